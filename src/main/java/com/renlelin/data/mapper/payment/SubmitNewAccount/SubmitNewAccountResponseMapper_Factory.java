/*
 * Dagger factory for SubmitNewAccountResponseMapper. It keeps a Provider for the
 * AdjustedDepositMapper rather than a mapper. get() obtains the dependency from that provider each
 * time and passes it to newInstance(), which can reach the package-private constructor because it
 * shares the mapper's package.
 */
package com.renlelin.data.mapper.payment.SubmitNewAccount;

import com.renlelin.data.mapper.payment.automaticBillPaymentList.AdjustedDepositMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitNewAccountResponseMapper_Factory
        implements Factory<SubmitNewAccountResponseMapper> {
    private final Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

    public SubmitNewAccountResponseMapper_Factory(
            Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
        this.adjustedDepositMapperProvider = adjustedDepositMapperProvider;
    }

    @Override
    public SubmitNewAccountResponseMapper get() {
        return newInstance(adjustedDepositMapperProvider.get());
    }

    /**
     * Unlike the dependency-free factories, this one is not shared, so each create call wraps the
     * given provider in a new factory.
     */
    public static SubmitNewAccountResponseMapper_Factory create(
            Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
        return new SubmitNewAccountResponseMapper_Factory(adjustedDepositMapperProvider);
    }

    public static SubmitNewAccountResponseMapper newInstance(
            AdjustedDepositMapper adjustedDepositMapper) {
        return new SubmitNewAccountResponseMapper(adjustedDepositMapper);
    }
}
