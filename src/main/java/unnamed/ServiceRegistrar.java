/*
 * Holds a zero default-flags constant, and loading the class resolves RegisteredService's class
 * name.
 */
package unnamed;

public abstract class ServiceRegistrar {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        TypeHelper.INSTANCE.classOf(RegisteredService.class).getName();
    }
}
