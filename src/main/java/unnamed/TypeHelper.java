/*
 * Resolves the runtime class that stands for a declared type.
 */
package unnamed;

public final class TypeHelper {
    public static final TypeHelper INSTANCE = new TypeHelper();

    private TypeHelper() {
    }

    public Class<?> classOf(Class<?> type) {
        return type;
    }
}
