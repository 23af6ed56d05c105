package resource;

/**
 * A loaded resource: what it holds, its class and its size.
 */
public interface Resource {

    Class getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
