/*
 * Fills the androidInjector field of InvestmentCardDetailsActivity for Dagger. injectMembers
 * fetches a DispatchingAndroidInjector from the provider given at construction and passes it to
 * the static injectAndroidInjector, which assigns the field directly.
 */
package com.renlelin.enbank.ui.services.investment.view.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InvestmentCardDetailsActivity_MembersInjector
        implements MembersInjector<InvestmentCardDetailsActivity> {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public InvestmentCardDetailsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(
            InvestmentCardDetailsActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    /**
     * Static so a single field can be set on its own; the direct assignment works because this
     * class shares the activity's package and the field is not private.
     */
    public static void injectAndroidInjector(
            InvestmentCardDetailsActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
