/*
 * The style of a picture card, as recovered from a posted card; the app posts none itself.
 */
package unnamed;

public final class BigPictureStyle extends NotificationStyle {}
