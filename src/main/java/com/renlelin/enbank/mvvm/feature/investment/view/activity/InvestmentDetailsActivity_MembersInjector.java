/*
 * Fills InvestmentDetailsActivity's androidInjector field. injectMembers takes an instance from
 * the stored Provider and passes it to the static helper, which assigns the field.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InvestmentDetailsActivity_MembersInjector implements MembersInjector<InvestmentDetailsActivity> {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public InvestmentDetailsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(InvestmentDetailsActivity instance) {
        // The provider is queried on each call, so whether the instance is shared depends on that
        // provider's scope.
        injectAndroidInjector(instance, this.androidInjectorProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class must stay in the same package as
     * the activity.
     */
    public static void injectAndroidInjector(InvestmentDetailsActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
