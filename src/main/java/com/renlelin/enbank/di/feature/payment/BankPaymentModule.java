/*
 * Dagger module that binds payment interfaces to their implementations, so callers depend only on
 * PaymentRepository and PaymentOnlineDataSource.
 */
package com.renlelin.enbank.di.feature.payment;

import com.renlelin.data.datasource.payment.PaymentOnlineDataSource;
import com.renlelin.data.network.api.payment.PaymentApiService;
import com.renlelin.data.repository.payment.PaymentDataRepository;
import com.renlelin.domain.repository.PaymentRepository;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BankPaymentModule {
    @Binds
    abstract PaymentRepository bindBankPaymentRepository(PaymentDataRepository bankPaymentDataRepository);

    /**
     * This binding compiles only if PaymentApiService is a subtype of PaymentOnlineDataSource.
     */
    @Binds
    abstract PaymentOnlineDataSource bindPaymentOnlineDataSource(PaymentApiService paymentApiService);
}
