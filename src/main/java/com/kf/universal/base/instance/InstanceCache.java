/*
 * Lazily creates and caches one instance per class by calling its no-argument constructor
 * reflectively, even when that constructor is private. Reads go through a ConcurrentHashMap, with
 * creation guarded by a lock on the Class object; remove and clearAll drop entries so the next
 * getInstance builds a new one.
 */
package com.kf.universal.base.instance;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clz) {
        @SuppressWarnings("unchecked")
        T instance = (T) instances.get(clz);
        if (instance != null) {
            return instance;
        }
        // The lock on clz serializes creation per class, and the repeated get stops a thread that
        // waited from building a second instance.
        synchronized (clz) {
            instance = (T) instances.get(clz);
            if (instance != null) {
                return instance;
            }
            try {
                Constructor<T> constructor = clz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                // If the lookup or construction throws, nothing is cached and the method returns
                // null.
                instances.put(clz, instance);
            } catch (Exception e) {
            }
        }
        return instance;
    }


    public static void remove(Class<?> clz) {
        instances.remove(clz);
    }


    public static void clearAll() {
        instances.clear();
    }

}
