package com.didichuxing.foundation.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface: the one registered for it, else none.
 */
public final class ServiceLoader<T> {

    private static final Map<Class<?>, Object> registry = new ConcurrentHashMap<>();

    private final Class<T> service;

    private ServiceLoader(Class<T> service) {
        this.service = service;
    }

    public static <T> ServiceLoader<T> load(Class<T> service) {
        return new ServiceLoader<>(service);
    }

    /**
     * Makes {@code implementation} the one found for {@code service} from now on; null removes it.
     */
    public static <T> void register(Class<T> service, T implementation) {
        if (implementation == null) {
            registry.remove(service);
        } else {
            registry.put(service, implementation);
        }
    }

    /**
     * The implementation, or null when none is registered.
     */
    public T get() {
        return service.cast(registry.get(service));
    }
}
