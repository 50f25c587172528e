/*
 * Sets SettingActivity's androidInjector field for Dagger: injectMembers takes a value from the
 * held Provider on each call and passes it to the static injectAndroidInjector, which writes the
 * package-private field directly.
 */
package com.renlelin.enbank.ui.settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public SettingActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    /**
     * Static factory that does the same as the constructor, wrapping the given Provider.
     */
    public static MembersInjector<SettingActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new SettingActivity_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(
            SettingActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
