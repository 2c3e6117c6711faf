/*
 * Maps each element class to a factory object in one static map. init() must run before
 * register(), and after clear() register() throws until init() runs again.
 */
package registry.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The factory registered for each kind of element.
 */
public final class FactoryRegistry {
    private static Map<Class<?>, Object> factories;

    public static void clear() {
        factories = null;
    }

    public static void init() {
        factories = new HashMap<>();
    }

    public static void register(Class<?> type, Object factory) {
        factories.put(type, factory);
    }
}
