/*
 * The style of a card with a custom view in the system's frame, as recovered from a posted card; the app posts none itself.
 */
package unnamed;

public final class DecoratedCustomViewStyle extends NotificationStyle {}
