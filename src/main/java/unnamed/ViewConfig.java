/*
 * Settings a ContextViewFactory makes a view from.
 */
package unnamed;

public interface ViewConfig {
}
