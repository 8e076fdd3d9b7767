/*
 * A resource released by close.
 */
package unnamed;

public interface ClosableResource {
    void close();
}
