/*
 * Links the PaymentRepository binding to ApplicationModule.providesBankPardakhtRepository. The
 * stored provider yields a PaymentDataRepository, and the static provideInstance passes it with
 * the module to the proxy. The proxy calls the module method and rejects null. The class and
 * method names carry the module method's name rather than the Payment types, so a search for
 * PaymentRepository alone will not find them.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.payment.PaymentDataRepository;
import com.renlelin.domain.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides PaymentRepository by handing the data implementation through the module. There is
 * no caching here, so every get() repeats the lookup unless the component scopes the binding.
 */
public final class ApplicationModule_ProvidesBankPardakhtRepositoryFactory
    implements Factory<PaymentRepository> {
  private final ApplicationModule module;

  private final Provider<PaymentDataRepository> bankPardakhtDataRepositoryProvider;

  public ApplicationModule_ProvidesBankPardakhtRepositoryFactory(
      ApplicationModule module,
      Provider<PaymentDataRepository> bankPardakhtDataRepositoryProvider) {
    this.module = module;
    this.bankPardakhtDataRepositoryProvider = bankPardakhtDataRepositoryProvider;
  }

  @Override
  public PaymentRepository get() {
    return provideInstance(module, bankPardakhtDataRepositoryProvider);
  }

  public static PaymentRepository provideInstance(
      ApplicationModule module,
      Provider<PaymentDataRepository> bankPardakhtDataRepositoryProvider) {
    // Because the module method returns its argument unchanged, the result is the same
    // PaymentDataRepository obtained from the provider on this call.
    return proxyProvidesBankPardakhtRepository(module, bankPardakhtDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesBankPardakhtRepositoryFactory create(
      ApplicationModule module,
      Provider<PaymentDataRepository> bankPardakhtDataRepositoryProvider) {
    return new ApplicationModule_ProvidesBankPardakhtRepositoryFactory(module, bankPardakhtDataRepositoryProvider);
  }

  public static PaymentRepository proxyProvidesBankPardakhtRepository(
      ApplicationModule instance, PaymentDataRepository bankPardakhtDataRepository) {
    // The message names the rule being enforced: a @Provides method without @Nullable must not
    // return null.
    return Preconditions.checkNotNull(
        instance.providesBankPardakhtRepository(bankPardakhtDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
