package load;

/**
 * Options handed to a LoaderFactory.
 */
public class LoadOptions {
}
