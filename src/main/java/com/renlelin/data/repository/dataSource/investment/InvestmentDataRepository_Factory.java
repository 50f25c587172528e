/*
 * Builds InvestmentDataRepository instances for Dagger from eleven Providers, one for each
 * repository constructor parameter. get() passes the stored providers to the static
 * provideInstance, which takes one value from each and calls the repository constructor. The
 * static create only wraps a set of providers in a new factory. No repository is cached, so each
 * get() call produces a new one, and any sharing of mappers or data source factory comes from the
 * providers' own scoping.
 */
package com.renlelin.data.repository.dataSource.investment;

import com.renlelin.data.mapper.investment.InvestmentMapper;
import com.renlelin.data.mapper.investment.issuance.IssuanceRequestMapper;
import com.renlelin.data.mapper.investment.issuance.IssuanceResponseMapper;
import com.renlelin.data.mapper.investment.revocation.RevokeRequestMapper;
import com.renlelin.data.mapper.investment.revocation.RevokeResponseMapper;
import com.renlelin.data.mapper.investment.tabs.AccountCycleMapper;
import com.renlelin.data.mapper.investment.tabs.AccountCycleRequestMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentInfoMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderRequestMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvestmentDataRepository_Factory implements Factory<InvestmentDataRepository> {
  /**
   * There is one final provider field per repository constructor parameter, declared in the same
   * order. The data source factory comes first, and the request and response mappers follow in the
   * constructor's order.
   */
  private final Provider<InvestmentDataSourceFactory> investmentDataSourceFactoryProvider;

  private final Provider<InvestmentMapper> investmentMapperProvider;

  private final Provider<InvestmentInfoMapper> investmentInfoMapperProvider;

  private final Provider<InvestmentOrderMapper> investmentOrderMapperProvider;

  private final Provider<InvestmentOrderRequestMapper> investmentOrderRequestMapperProvider;

  private final Provider<IssuanceResponseMapper> issuanceResponseMapperProvider;

  private final Provider<IssuanceRequestMapper> issuanceRequestMapperProvider;

  private final Provider<RevokeResponseMapper> revokeResponseMapperProvider;

  private final Provider<RevokeRequestMapper> revokeRequestMapperProvider;

  private final Provider<AccountCycleMapper> accountCycleMapperProvider;

  private final Provider<AccountCycleRequestMapper> accountCycleRequestMapperProvider;

  /**
   * The providers are only stored here. None of them is asked for a value until get() or
   * provideInstance runs, so building this factory creates no mapper and no data source factory.
   */
  public InvestmentDataRepository_Factory(
      Provider<InvestmentDataSourceFactory> investmentDataSourceFactoryProvider,
      Provider<InvestmentMapper> investmentMapperProvider,
      Provider<InvestmentInfoMapper> investmentInfoMapperProvider,
      Provider<InvestmentOrderMapper> investmentOrderMapperProvider,
      Provider<InvestmentOrderRequestMapper> investmentOrderRequestMapperProvider,
      Provider<IssuanceResponseMapper> issuanceResponseMapperProvider,
      Provider<IssuanceRequestMapper> issuanceRequestMapperProvider,
      Provider<RevokeResponseMapper> revokeResponseMapperProvider,
      Provider<RevokeRequestMapper> revokeRequestMapperProvider,
      Provider<AccountCycleMapper> accountCycleMapperProvider,
      Provider<AccountCycleRequestMapper> accountCycleRequestMapperProvider) {
    this.investmentDataSourceFactoryProvider = investmentDataSourceFactoryProvider;
    this.investmentMapperProvider = investmentMapperProvider;
    this.investmentInfoMapperProvider = investmentInfoMapperProvider;
    this.investmentOrderMapperProvider = investmentOrderMapperProvider;
    this.investmentOrderRequestMapperProvider = investmentOrderRequestMapperProvider;
    this.issuanceResponseMapperProvider = issuanceResponseMapperProvider;
    this.issuanceRequestMapperProvider = issuanceRequestMapperProvider;
    this.revokeResponseMapperProvider = revokeResponseMapperProvider;
    this.revokeRequestMapperProvider = revokeRequestMapperProvider;
    this.accountCycleMapperProvider = accountCycleMapperProvider;
    this.accountCycleRequestMapperProvider = accountCycleRequestMapperProvider;
  }

  @Override
  public InvestmentDataRepository get() {
    // Forwards the stored providers in constructor order. get() and the static provideInstance
    // path therefore build repositories the same way, and each call produces a separate
    // InvestmentDataRepository.
    return provideInstance(
        investmentDataSourceFactoryProvider,
        investmentMapperProvider,
        investmentInfoMapperProvider,
        investmentOrderMapperProvider,
        investmentOrderRequestMapperProvider,
        issuanceResponseMapperProvider,
        issuanceRequestMapperProvider,
        revokeResponseMapperProvider,
        revokeRequestMapperProvider,
        accountCycleMapperProvider,
        accountCycleRequestMapperProvider);
  }

  /**
   * Static, so code that already holds the providers can build a repository without creating a
   * factory instance. The parameter list has to match the repository constructor's order.
   */
  public static InvestmentDataRepository provideInstance(
      Provider<InvestmentDataSourceFactory> investmentDataSourceFactoryProvider,
      Provider<InvestmentMapper> investmentMapperProvider,
      Provider<InvestmentInfoMapper> investmentInfoMapperProvider,
      Provider<InvestmentOrderMapper> investmentOrderMapperProvider,
      Provider<InvestmentOrderRequestMapper> investmentOrderRequestMapperProvider,
      Provider<IssuanceResponseMapper> issuanceResponseMapperProvider,
      Provider<IssuanceRequestMapper> issuanceRequestMapperProvider,
      Provider<RevokeResponseMapper> revokeResponseMapperProvider,
      Provider<RevokeRequestMapper> revokeRequestMapperProvider,
      Provider<AccountCycleMapper> accountCycleMapperProvider,
      Provider<AccountCycleRequestMapper> accountCycleRequestMapperProvider) {
    // The eleven get() calls run left to right as Java evaluates arguments, in the order of the
    // repository constructor's parameters. Every parameter has a different type, so a misplaced
    // argument here fails to compile instead of wiring the wrong mapper.
    return new InvestmentDataRepository(
        investmentDataSourceFactoryProvider.get(),
        investmentMapperProvider.get(),
        investmentInfoMapperProvider.get(),
        investmentOrderMapperProvider.get(),
        investmentOrderRequestMapperProvider.get(),
        issuanceResponseMapperProvider.get(),
        issuanceRequestMapperProvider.get(),
        revokeResponseMapperProvider.get(),
        revokeRequestMapperProvider.get(),
        accountCycleMapperProvider.get(),
        accountCycleRequestMapperProvider.get());
  }

  /**
   * Only builds a new factory around the given providers and calls none of them. The first
   * repository is constructed on the first get().
   */
  public static InvestmentDataRepository_Factory create(
      Provider<InvestmentDataSourceFactory> investmentDataSourceFactoryProvider,
      Provider<InvestmentMapper> investmentMapperProvider,
      Provider<InvestmentInfoMapper> investmentInfoMapperProvider,
      Provider<InvestmentOrderMapper> investmentOrderMapperProvider,
      Provider<InvestmentOrderRequestMapper> investmentOrderRequestMapperProvider,
      Provider<IssuanceResponseMapper> issuanceResponseMapperProvider,
      Provider<IssuanceRequestMapper> issuanceRequestMapperProvider,
      Provider<RevokeResponseMapper> revokeResponseMapperProvider,
      Provider<RevokeRequestMapper> revokeRequestMapperProvider,
      Provider<AccountCycleMapper> accountCycleMapperProvider,
      Provider<AccountCycleRequestMapper> accountCycleRequestMapperProvider) {
    return new InvestmentDataRepository_Factory(
        investmentDataSourceFactoryProvider,
        investmentMapperProvider,
        investmentInfoMapperProvider,
        investmentOrderMapperProvider,
        investmentOrderRequestMapperProvider,
        issuanceResponseMapperProvider,
        issuanceRequestMapperProvider,
        revokeResponseMapperProvider,
        revokeRequestMapperProvider,
        accountCycleMapperProvider,
        accountCycleRequestMapperProvider);
  }
}
