/*
 * Joins list elements into one string with a separator, and wraps the work in a helper that
 * rethrows any failure without declaring it.
 */
package unnamed;

import java.util.List;

public abstract class ListJoiner {
    public static String join(String separator, List elements) {
        try {
            StringBuilder builder = new StringBuilder();
            int count = elements.size();
            int index = 0;
            // The separator goes before every element except the first, so an empty list gives an
            // empty string and one element gives that element alone.
            for (int i = 0; i < count; i++) {
                Object element = elements.get(i);
                index++;
                if (index > 1) {
                    builder.append(separator);
                }
                // CharSequences are appended as they are and Characters as a single char.
                // Everything else, null included, goes through String.valueOf, so a null element
                // becomes the text null.
                if (element instanceof CharSequence) {
                    builder.append((CharSequence) element);
                } else if (element instanceof Character) {
                    builder.append(((Character) element).charValue());
                } else {
                    builder.append(String.valueOf(element));
                }
            }
            return builder.toString();
        } catch (Throwable error) {
            // Any throwable, such as one from the list's get, reaches the caller unchanged rather
            // than wrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
