/*
 * Sets BillActivity's androidInjector field for Dagger. injectMembers takes a fresh value from the
 * provider on each call and passes it to the static injectAndroidInjector. That method writes the
 * field directly, which works because the field is visible within the package.
 */
package com.renlelin.enbank.ui.services.bill;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {

    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BillActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(BillActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(
            BillActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
