package com.renlelin.data.network.base;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Base of the Retrofit-backed sources. The service comes either from the AuthorizationManager's
 * Retrofit (constructor) or from an injected Retrofit (setter, after construction).
 */
public abstract class AbstractService<S> {

    private final Class<S> serviceClass;
    protected S service;

    public AbstractService(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public AbstractService(AuthorizationManager authorizationManager, Class<S> serviceClass) {
        this(serviceClass);
        setRetrofit(authorizationManager.getRetrofit());
    }

    @Inject
    public void setRetrofit(Retrofit retrofit) {
        service = retrofit.create(serviceClass);
    }

    protected S getService() {
        return service;
    }
}
