/*
 * Gives a FestivalActivity its DispatchingAndroidInjector through Dagger's MembersInjector
 * contract. injectMembers asks the stored provider for a value on each call, and the static helper
 * assigns it to the activity's androidInjector field, which other injection code can also call
 * directly.
 */
package com.renlelin.enbank.mvvm.feature.festival.view;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FestivalActivity_MembersInjector implements MembersInjector<FestivalActivity> {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public FestivalActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(FestivalActivity instance) {
        // A fresh get() per injection, so sharing depends entirely on the provider's scope.
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(FestivalActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

}
