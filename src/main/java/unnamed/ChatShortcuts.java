/*
 * What a chat's shortcut is made from: the deep-link pattern whose match names the chat (group 1
 * is the chat's kind), and the two bundled group icons, decoded on first use.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatShortcuts {
    private ChatShortcuts() {}

    /** A chat's path in a deep link: "/", a one-letter kind, "/", the chat's id; e.g. "/c/42". */
    public static final Pattern DEEP_LINK_PATTERN = Pattern.compile("/([a-z])/([\\w-]+)");

    /** The icon of a group chat of kind "c". */
    public static final Lazy<Bitmap> KIND_C_ICON = LazyKt.lazy(() -> decode("chat_group_c.png"));

    /** The icon of any other group chat. */
    public static final Lazy<Bitmap> DEFAULT_ICON = LazyKt.lazy(() -> decode("chat_group.png"));

    private static Bitmap decode(String name) {
        return BitmapFactory.decodeStream(ChatShortcuts.class.getResourceAsStream(name));
    }
}
