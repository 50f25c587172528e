/*
 * Fills CardSettingFragment's three injected fields from providers. injectMembers takes one value
 * from each provider at call time and passes it to a static setter, which writes the fragment's
 * package-private field directly; this is why those fields are not private. create builds the same
 * injector as the constructor. The fragment triggers all of this through
 * AndroidSupportInjection.inject in onCreate.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.source.GetCardSourceUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardSettingFragment_MembersInjector implements MembersInjector<CardSettingFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<GetCardSourceUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public CardSettingFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<GetCardSourceUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<CardSettingFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<GetCardSourceUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    return new CardSettingFragment_MembersInjector(factoryProvider, useCaseProvider, loggerProvider);
  }

  @Override
  public void injectMembers(CardSettingFragment instance) {
    // Each injection asks every provider again, so the binding's scope decides whether instances
    // are shared between fragments.
    injectFactory(instance, factoryProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(CardSettingFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUseCase(CardSettingFragment instance, GetCardSourceUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectLogger(CardSettingFragment instance, AppLogger logger) {
    instance.logger = logger;
  }
}
