/*
 * Sets OrderListCardFragment's package-private viewModelFactory field from a Provider. The static
 * create builds the injector, injectMembers asks the provider for a value on each call and passes
 * it to the static injectViewModelFactory, which can also be called on its own. It lives in the
 * fragment's package so it can write that field.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListCardFragment_MembersInjector implements MembersInjector<OrderListCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderListCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderListCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderListCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderListCardFragment instance) {
    // The provider is asked at injection time, not when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OrderListCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
