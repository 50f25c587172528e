/*
 * Dagger members injector that sets the fragment's three injected fields: the view model factory,
 * the deposit use case and the logger. injectMembers draws one instance from each provider per
 * call and assigns them in that order. The static methods let each field be set on its own.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.source.GetDepositSourceUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositSettingFragment_MembersInjector implements MembersInjector<DepositSettingFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<GetDepositSourceUseCase> useCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public DepositSettingFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<GetDepositSourceUseCase> useCaseProvider, Provider<AppLogger> loggerProvider) {
    this.factoryProvider = factoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Called from AndroidSupportInjection.inject in onAttach, so all three fields are set before the
   * fragment's view is created.
   */
  @Override
  public void injectMembers(DepositSettingFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectFactory(DepositSettingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectUseCase(DepositSettingFragment instance,
      GetDepositSourceUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectLogger(DepositSettingFragment instance, AppLogger logger) {
    instance.logger = logger;
  }
}
