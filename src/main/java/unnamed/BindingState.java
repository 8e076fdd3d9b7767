/*
 * The binding a view is bound with.
 */
package unnamed;

public interface BindingState {
}
