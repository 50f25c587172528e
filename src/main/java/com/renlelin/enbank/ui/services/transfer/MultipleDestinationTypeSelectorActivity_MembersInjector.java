/*
 * Sets the activity's androidInjector field from a provider. injectMembers reads the provider once
 * per call and passes the value to the static injectAndroidInjector, which writes the
 * package-private field directly. For that reason this class has to stay in the same package as
 * the activity.
 */
package com.renlelin.enbank.ui.services.transfer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class MultipleDestinationTypeSelectorActivity_MembersInjector
        implements MembersInjector<MultipleDestinationTypeSelectorActivity> {


    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public MultipleDestinationTypeSelectorActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<MultipleDestinationTypeSelectorActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new MultipleDestinationTypeSelectorActivity_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(MultipleDestinationTypeSelectorActivity instance) {
        // The provider is queried on every injectMembers call, so each injected activity receives
        // whatever instance the provider returns at that moment.
        injectAndroidInjector(instance, androidInjectorProvider.get());

    }

    public static void injectAndroidInjector(
            MultipleDestinationTypeSelectorActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
