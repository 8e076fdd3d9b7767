/*
 * Model of an image drawn from a blurhash uri at the given width and height.
 */
package unnamed;

import android.net.Uri;

public final class BlurhashModel {
    public final Uri uri;
    public final int width;
    public final int height;

    public BlurhashModel(Uri uri, int width, int height) {
        this.uri = uri;
        this.width = width;
        this.height = height;
    }
}
