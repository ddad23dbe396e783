package com.didichuxing.foundation.service;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface: the one registered for it, else the first
 * one named in META-INF/services/&lt;interface name&gt;, else none.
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
     * The implementation, or null when none is registered or listed.
     */
    public T get() {
        Object registered = registry.get(service);
        if (registered != null) {
            return service.cast(registered);
        }
        try {
            Iterator<T> it = java.util.ServiceLoader.load(service, service.getClassLoader()).iterator();
            return it.hasNext() ? it.next() : null;
        } catch (ServiceConfigurationError e) {
            return null;
        }
    }
}
