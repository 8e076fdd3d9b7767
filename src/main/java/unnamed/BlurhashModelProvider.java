/*
 * Value holder for a Uri and a width and height that builds a fresh BlurhashModel from them on
 * each create call. Equality, hashing and toString all cover the same three fields.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class BlurhashModelProvider implements ModelProvider {
    public final Uri uri;
    public final int width;
    public final int height;

    public BlurhashModelProvider(Uri uri, int width, int height) {
        super();
        // Rejects a null uri with NullPointerException, which lets equals and hashCode use uri
        // without null checks.
        uri.getClass();
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object create() {
        // A new model is built on every call, so equal providers still hand out distinct objects.
        return new BlurhashModel(uri, width, height);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlurhashModelProvider)) {
            return false;
        }
        BlurhashModelProvider other = (BlurhashModelProvider) obj;
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the uri hash, multiplied by 31, with width through HashUtils and then adds
        // height's hash, so providers that are equal always hash alike.
        return Integer.hashCode(height) + HashUtils.hashStep(width, uri.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlurhashModelProvider(uri=");
        sb.append(uri);
        sb.append(", width=");
        sb.append(width);
        sb.append(", height=");
        // Output has the form BlurhashModelProvider(uri=..., width=..., height=...).
        return Strings.appendAndClose(sb, height, ")");
    }
}
