/*
 * Assigns BlockUserCardActivity's two @Inject fields from Dagger providers. injectMembers takes
 * one value from each provider and hands it to a static helper that writes the field directly.
 * This direct write relies on the fields being package-private in the same package. The static
 * helpers can also be called on their own to set a single field.
 */
package com.renlelin.enbank.model.usercard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BlockUserCardActivity_MembersInjector implements MembersInjector<BlockUserCardActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BlockUserCardActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Factory method equivalent to the constructor, taking the same two providers.
   */
  public static MembersInjector<BlockUserCardActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BlockUserCardActivity_MembersInjector(viewModelFactoryProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(BlockUserCardActivity instance) {
    // The view model factory is assigned before the Android injector, and each provider is asked
    // once per injected instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectViewModelFactory(BlockUserCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAndroidInjector(BlockUserCardActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
