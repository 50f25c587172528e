/*
 * Writes the three injected fields of InviteFriendsActivity from providers, including the
 * DispatchingAndroidInjector that the activity returns from androidInjector(). create builds an
 * instance with the same three providers as the constructor. injectMembers takes one value from
 * each provider per call. Each value goes to a static method that assigns a single package-visible
 * field directly, which is why the activity's fields are not private and why this class shares the
 * activity's package.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import com.renlelin.domain.interactor.Constant.GetConstantByKeyUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {
  private Provider<GetConstantByKeyUseCase> constantByKeyUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public InviteFriendsActivity_MembersInjector(
      Provider<GetConstantByKeyUseCase> constantByKeyUseCaseProvider,
      Provider<AppLogger> loggerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.constantByKeyUseCaseProvider = constantByKeyUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(
      Provider<GetConstantByKeyUseCase> constantByKeyUseCaseProvider,
      Provider<AppLogger> loggerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new InviteFriendsActivity_MembersInjector(
        constantByKeyUseCaseProvider, loggerProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    // The three assignments don't depend on one another. Each is a plain field write, and each
    // get() runs on every injection.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectConstantByKeyUseCase(instance, constantByKeyUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectConstantByKeyUseCase(InviteFriendsActivity instance,
      GetConstantByKeyUseCase constantByKeyUseCase) {
    instance.constantByKeyUseCase = constantByKeyUseCase;
  }

  public static void injectLogger(InviteFriendsActivity instance, AppLogger logger) {
    instance.logger = logger;
  }

  public static void injectAndroidInjector(InviteFriendsActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
