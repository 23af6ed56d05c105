/*
 * Wraps one File, checked non-null with Preconditions.checkNotNull, as a Resource: get returns
 * that same object, the resource class is its runtime class, size is always 1 and recycle does
 * nothing.
 */
package app.file;

import java.io.File;

import util.Preconditions;

import resource.Resource;

public class FileFetcher implements Resource {
    public final Object file;

    public FileFetcher(File file) {
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
