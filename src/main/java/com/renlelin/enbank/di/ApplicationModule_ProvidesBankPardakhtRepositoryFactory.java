package com.renlelin.enbank.DI;

import com.renlelin.data.repository.dataSource.bankPardakht.BankPardakhtDataRepository;
import com.renlelin.domain.repository.BankPardakhtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides BankPardakhtRepository by handing the data implementation through the module. There is
 * no caching here, so every get() repeats the lookup unless the component scopes the binding.
 */
public final class ApplicationModule_ProvidesBankPardakhtRepositoryFactory
    implements Factory<BankPardakhtRepository> {
  private final ApplicationModule module;

  private final Provider<BankPardakhtDataRepository> bankPardakhtDataRepositoryProvider;

  public ApplicationModule_ProvidesBankPardakhtRepositoryFactory(
      ApplicationModule module,
      Provider<BankPardakhtDataRepository> bankPardakhtDataRepositoryProvider) {
    this.module = module;
    this.bankPardakhtDataRepositoryProvider = bankPardakhtDataRepositoryProvider;
  }

  @Override
  public BankPardakhtRepository get() {
    return provideInstance(module, bankPardakhtDataRepositoryProvider);
  }

  /**
   * The provider is resolved at call time, so the data repository is obtained again on each
   * invocation.
   */
  public static BankPardakhtRepository provideInstance(
      ApplicationModule module,
      Provider<BankPardakhtDataRepository> bankPardakhtDataRepositoryProvider) {
    return proxyProvidesBankPardakhtRepository(module, bankPardakhtDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesBankPardakhtRepositoryFactory create(
      ApplicationModule module,
      Provider<BankPardakhtDataRepository> bankPardakhtDataRepositoryProvider) {
    return new ApplicationModule_ProvidesBankPardakhtRepositoryFactory(module, bankPardakhtDataRepositoryProvider);
  }

  /**
   * Throws NullPointerException with the message below if providesBankPardakhtRepository returns
   * null.
   */
  public static BankPardakhtRepository proxyProvidesBankPardakhtRepository(
      ApplicationModule instance, BankPardakhtDataRepository bankPardakhtDataRepository) {
    return Preconditions.checkNotNull(
        instance.providesBankPardakhtRepository(bankPardakhtDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
