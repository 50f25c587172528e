/*
 * Supplies TransactionRequestCreator instances. get creates an instance with the package-private
 * no-argument constructor, then sets fusedLocationClient from the provider through the members
 * injector.
 */
package com.renlelin.enbank.ui.services.transfer;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TransactionRequestCreator_Factory implements Factory<TransactionRequestCreator> {

    private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    public TransactionRequestCreator_Factory(
            Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
        this.fusedLocationClientProvider = fusedLocationClientProvider;
    }

    @Override
    public TransactionRequestCreator get() {
        // Each get call builds a new object. Injection happens after construction because the
        // client is a field, not a constructor parameter.
        TransactionRequestCreator instance = newInstance();
        TransactionRequestCreator_MembersInjector.injectFusedLocationClient(instance, fusedLocationClientProvider.get());
        return instance;
    }

    public static TransactionRequestCreator_Factory create(
            Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
        return new TransactionRequestCreator_Factory(fusedLocationClientProvider);
    }

    /**
     * Static so that other components can construct an instance without a factory. The result has
     * no location client until injectFusedLocationClient runs.
     */
    public static TransactionRequestCreator newInstance() {
        return new TransactionRequestCreator();
    }
}
