/*
 * Checks FileLoader through the LoaderFactory calls: a File model is accepted, and loading it
 * yields a Resource that holds that very File with a size of 1.
 */
package app.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import load.LoadOptions;
import resource.Resource;

import org.junit.Test;

public class FileLoaderTest {

    @Test
    public void aFileIsHandledAndLoadedAsAResourceOfSizeOne() throws Exception {
        File file = new File("README.md");
        FileLoader loader = new FileLoader();
        assertTrue(loader.handles(file, new LoadOptions()));

        Resource resource = loader.buildLoadData(file, 100, 100, new LoadOptions());
        assertSame(file, resource.get());
        assertEquals(1, resource.getSize());
        // A null model fails at once with NullPointerException instead of yielding a Resource.
        assertThrows(NullPointerException.class, () -> loader.buildLoadData(null, 0, 0, new LoadOptions()));
    }
}
