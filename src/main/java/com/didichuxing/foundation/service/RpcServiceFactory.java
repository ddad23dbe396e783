package com.didichuxing.foundation.service;

/**
 * Finds the implementation of a service interface through the same registry as
 * {@link ServiceLoader}.
 */
public final class RpcServiceFactory<T> {

    private final Class<T> service;

    private RpcServiceFactory(Class<T> service) {
        this.service = service;
    }

    public static <T> RpcServiceFactory<T> of(Class<T> service) {
        return new RpcServiceFactory<>(service);
    }

    public T getService() {
        return ServiceLoader.load(service).get();
    }
}
