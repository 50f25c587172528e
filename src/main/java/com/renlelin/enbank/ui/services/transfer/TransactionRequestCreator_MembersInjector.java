/*
 * Sets TransactionRequestCreator's fusedLocationClient field from a provider. It writes the
 * package-private field directly, so it must share that class's package.
 */
package com.renlelin.enbank.ui.services.transfer;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TransactionRequestCreator_MembersInjector implements MembersInjector<TransactionRequestCreator> {

    private Provider<FusedLocationProviderClient> fusedLocationClientProvider;

    public TransactionRequestCreator_MembersInjector(
            Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
        this.fusedLocationClientProvider = fusedLocationClientProvider;
    }

    @Override
    public void injectMembers(TransactionRequestCreator instance) {
        injectFusedLocationClient(instance, fusedLocationClientProvider.get());
    }

    public static void injectFusedLocationClient(TransactionRequestCreator instance, FusedLocationProviderClient fusedLocationClient) {
        // Overwrites any existing client. The creator needs this to run before it calls
        // getLastLocation.
        instance.fusedLocationClient = fusedLocationClient;
    }
}
