/*
 * The style of a progress card, as recovered from a posted card; the app posts none itself.
 */
package unnamed;

public final class ProgressStyle extends NotificationStyle {}
