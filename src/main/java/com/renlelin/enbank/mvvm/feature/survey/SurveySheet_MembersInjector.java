/*
 * Writes the viewModelFactory field of a SurveySheet from a Provider. injectMembers takes a
 * factory from the provider on each call and passes it to the static injectViewModelFactory, which
 * assigns the package-private field directly.
 */
package com.renlelin.enbank.mvvm.feature.survey;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveySheet_MembersInjector implements MembersInjector<SurveySheet> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SurveySheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SurveySheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      SurveySheet instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
