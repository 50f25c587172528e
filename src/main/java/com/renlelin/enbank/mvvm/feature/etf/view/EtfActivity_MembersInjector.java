/*
 * Gives an EtfActivity its DispatchingAndroidInjector through Dagger's MembersInjector contract.
 * The provider passed in at construction is asked for a value on each injectMembers call, and the
 * static helper writes that value straight into the activity's androidInjector field.
 */
package com.renlelin.enbank.mvvm.feature.etf.view;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EtfActivity_MembersInjector implements MembersInjector<EtfActivity> {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public EtfActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(EtfActivity instance) {
        // get() is called on every injection, so whether activities share one injector depends on
        // the provider.
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(EtfActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

}
