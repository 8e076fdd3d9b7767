/*
 * Checker singleton whose static initializer registers a ModuleFactory for ModuleClass with
 * Registry when the class loads.
 */
package unnamed;

public final class ClassCastGuard implements Checker {
    public static final ClassCastGuard INSTANCE = new ClassCastGuard();

    static {
        Registry.register(Registry.entryOf(ModuleClass.class, new ModuleFactory(1)));
    }

    @Override
    public void check(Object obj, Object obj2) {
        if (obj == null) {
            CastHolder holder = (CastHolder) obj2;
            throw null;
        }
        // check never returns normally, and any non-null first argument ends in
        // ClassCastException.
        throw new ClassCastException();
    }
}
