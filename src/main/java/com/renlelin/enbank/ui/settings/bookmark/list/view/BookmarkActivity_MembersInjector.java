/*
 * Fills BookmarkActivity's androidInjector field from a Provider. create wraps the provider, and
 * injectMembers fetches a value from it on each call and assigns it through the static
 * injectAndroidInjector, which can also be called directly with a ready value.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookmarkActivity_MembersInjector implements MembersInjector<BookmarkActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public BookmarkActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<BookmarkActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new BookmarkActivity_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(BookmarkActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(BookmarkActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        // This is a direct field write, so the field must stay non-private and this class must
        // stay in the activity's package.
        instance.androidInjector = androidInjector;
    }
}
