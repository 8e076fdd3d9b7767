/*
 * Process-wide table of factories by the module type they make.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Factories live in one shared concurrent map keyed by module type. entryOf pairs a type with its
 * factory in an immutable entry. register copies that pair into the map, so registering a type
 * again replaces its earlier factory.
 */
public final class Registry {
    public static final Map<Class<?>, ModuleFactory> factories = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static Map.Entry<Class<?>, ModuleFactory> entryOf(Class<?> type, ModuleFactory factory) {
        return new AbstractMap.SimpleImmutableEntry<>(type, factory);
    }

    public static void register(Map.Entry<Class<?>, ModuleFactory> entry) {
        factories.put(entry.getKey(), entry.getValue());
    }
}
