/*
 * A view made by a ContextViewFactory.
 */
package unnamed;

public interface ViewImpl {
}
