/*
 * Fills InvestmentActivity's androidInjector field from a Provider. injectMembers fetches an
 * instance from the provider and hands it to the static helper, which assigns the field directly.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InvestmentActivity_MembersInjector implements MembersInjector<InvestmentActivity> {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public InvestmentActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(InvestmentActivity instance) {
        // Calls the provider on each injection, so the instance received depends on how that
        // provider is scoped.
        injectAndroidInjector(instance, this.androidInjectorProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class is in the
     * activity's package.
     */
    public static void injectAndroidInjector(InvestmentActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

}
