package com.renlelin.enbank.ui.settings.bookmark.add.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BookmarkAddActivity_MembersInjector implements MembersInjector<BookmarkAddActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Each provider's get() is called once per injection, and the two assignments do not depend on
   * each other.
   */
  @Override
  public void injectMembers(BookmarkAddActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAndroidInjector(BookmarkAddActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(BookmarkAddActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
