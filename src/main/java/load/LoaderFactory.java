package load;

import java.io.IOException;

import resource.Resource;

/**
 * Builds a Resource for the models that it handles.
 */
public interface LoaderFactory {

    Resource buildLoadData(Object model, int width, int height, LoadOptions options) throws IOException;

    boolean handles(Object model, LoadOptions options) throws IOException;
}
