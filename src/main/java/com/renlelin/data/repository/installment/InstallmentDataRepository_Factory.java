/*
 * Supplies InstallmentDataRepository for Dagger from seven providers, one for each constructor
 * parameter in the same order. get() resolves all seven and hands them to newInstance, which calls
 * the constructor, so each get() yields a new repository. The public constructor and the static
 * create() build the factory from the same providers.
 */
package com.renlelin.data.repository.installment;

import com.renlelin.data.datasource.installment.InstallmentOnlineDataSource;
import com.renlelin.data.mapper.installment.InstallmentListMapper;
import com.renlelin.data.mapper.installment.InsuranceDebitsMapper;
import com.renlelin.data.mapper.installment.InsuranceTransactionRequestMapper;
import com.renlelin.data.mapper.installment.InsuranceTransactionResponseMapper;
import com.renlelin.data.mapper.installment.PayInsuranceRequestMapper;
import com.renlelin.data.mapper.installment.PayInsuranceResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallmentDataRepository_Factory implements Factory<InstallmentDataRepository> {
  /**
   * This provider supplies the online data source, which is the only dependency that is not a
   * mapper.
   */
  private final Provider<InstallmentOnlineDataSource> onlineDataSourceProvider;

  /**
   * The six mapper providers follow the repository constructor's parameter order: list, debits,
   * pay response, pay request, transaction request, transaction response.
   */
  private final Provider<InstallmentListMapper> installmentListMapperProvider;

  private final Provider<InsuranceDebitsMapper> insuranceDebitsMapperProvider;

  private final Provider<PayInsuranceResponseMapper> payInsuranceResponseMapperProvider;

  private final Provider<PayInsuranceRequestMapper> payInsuranceRequestMapperProvider;

  private final Provider<InsuranceTransactionRequestMapper> insuranceTransactionRequestMapperProvider;

  private final Provider<InsuranceTransactionResponseMapper> insuranceTransactionResponseMapperProvider;

  /**
   * The providers are only stored here and none is called yet. A binding that cannot be resolved
   * therefore shows up only when get() runs.
   */
  public InstallmentDataRepository_Factory(
      Provider<InstallmentOnlineDataSource> onlineDataSourceProvider,
      Provider<InstallmentListMapper> installmentListMapperProvider,
      Provider<InsuranceDebitsMapper> insuranceDebitsMapperProvider,
      Provider<PayInsuranceResponseMapper> payInsuranceResponseMapperProvider,
      Provider<PayInsuranceRequestMapper> payInsuranceRequestMapperProvider,
      Provider<InsuranceTransactionRequestMapper> insuranceTransactionRequestMapperProvider,
      Provider<InsuranceTransactionResponseMapper> insuranceTransactionResponseMapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.installmentListMapperProvider = installmentListMapperProvider;
    this.insuranceDebitsMapperProvider = insuranceDebitsMapperProvider;
    this.payInsuranceResponseMapperProvider = payInsuranceResponseMapperProvider;
    this.payInsuranceRequestMapperProvider = payInsuranceRequestMapperProvider;
    this.insuranceTransactionRequestMapperProvider = insuranceTransactionRequestMapperProvider;
    this.insuranceTransactionResponseMapperProvider = insuranceTransactionResponseMapperProvider;
  }

  @Override
  public InstallmentDataRepository get() {
    // The argument order must match newInstance. Each parameter has a distinct type, so swapping
    // two of them fails to compile rather than silently wiring the wrong mapper.
    return newInstance(onlineDataSourceProvider.get(), installmentListMapperProvider.get(), insuranceDebitsMapperProvider.get(), payInsuranceResponseMapperProvider.get(), payInsuranceRequestMapperProvider.get(), insuranceTransactionRequestMapperProvider.get(), insuranceTransactionResponseMapperProvider.get());
  }

  /**
   * This static entry point is equivalent to calling the constructor with the same seven
   * providers.
   */
  public static InstallmentDataRepository_Factory create(
      Provider<InstallmentOnlineDataSource> onlineDataSourceProvider,
      Provider<InstallmentListMapper> installmentListMapperProvider,
      Provider<InsuranceDebitsMapper> insuranceDebitsMapperProvider,
      Provider<PayInsuranceResponseMapper> payInsuranceResponseMapperProvider,
      Provider<PayInsuranceRequestMapper> payInsuranceRequestMapperProvider,
      Provider<InsuranceTransactionRequestMapper> insuranceTransactionRequestMapperProvider,
      Provider<InsuranceTransactionResponseMapper> insuranceTransactionResponseMapperProvider) {
    return new InstallmentDataRepository_Factory(onlineDataSourceProvider, installmentListMapperProvider, insuranceDebitsMapperProvider, payInsuranceResponseMapperProvider, payInsuranceRequestMapperProvider, insuranceTransactionRequestMapperProvider, insuranceTransactionResponseMapperProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the repository without providers.
   * get() also routes through here, so construction happens in one place.
   */
  public static InstallmentDataRepository newInstance(
      InstallmentOnlineDataSource onlineDataSource,
      InstallmentListMapper installmentListMapper,
      InsuranceDebitsMapper insuranceDebitsMapper,
      PayInsuranceResponseMapper payInsuranceResponseMapper,
      PayInsuranceRequestMapper payInsuranceRequestMapper,
      InsuranceTransactionRequestMapper insuranceTransactionRequestMapper,
      InsuranceTransactionResponseMapper insuranceTransactionResponseMapper) {
    return new InstallmentDataRepository(onlineDataSource, installmentListMapper, insuranceDebitsMapper, payInsuranceResponseMapper, payInsuranceRequestMapper, insuranceTransactionRequestMapper, insuranceTransactionResponseMapper);
  }
}
