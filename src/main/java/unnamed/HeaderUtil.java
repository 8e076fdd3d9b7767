/*
 * Tells which header names carry secrets, so printed headers can mask their values.
 */
package unnamed;

public final class HeaderUtil {
    private HeaderUtil() {
    }

    public static boolean isSensitiveHeader(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
