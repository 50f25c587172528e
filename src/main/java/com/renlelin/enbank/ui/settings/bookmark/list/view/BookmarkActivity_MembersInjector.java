package com.renlelin.enbank.ui.settings.bookmark.list.view;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets the injected androidInjector field of BookmarkActivity from its provider.
 */
public final class BookmarkActivity_MembersInjector implements MembersInjector<BookmarkActivity> {
    private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    @Override
    public void injectMembers(BookmarkActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the activity's
     * package.
     */
    public static void injectAndroidInjector(BookmarkActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
