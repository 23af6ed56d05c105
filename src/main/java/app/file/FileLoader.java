/*
 * Treats each model as a File and wraps it in a FileFetcher, ignoring width, height and options;
 * handles reports true for every model that passes the File cast.
 */
package app.file;

import java.io.File;
import java.io.IOException;

import load.LoadOptions;
import load.LoaderFactory;

import resource.Resource;

public class FileLoader implements LoaderFactory {

    @Override
    public Resource buildLoadData(Object model, int width, int height, LoadOptions options) throws IOException {
        File file = (File) model;
        return new FileFetcher(file);
    }

    @Override
    public boolean handles(Object model, LoadOptions options) throws IOException {
        File file = (File) model;
        return true;
    }
}
