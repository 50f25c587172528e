/*
 * Dagger factory for AdjustNewDepositRequestMapper, which has no dependencies. create() always
 * returns the same factory object from the holder class, which is initialized on first access, and
 * get() delegates to newInstance(), so every call builds a new mapper.
 */
package com.renlelin.data.mapper.payment.SubmitNewAccount;

import dagger.internal.Factory;

public final class AdjustNewDepositRequestMapper_Factory
        implements Factory<AdjustNewDepositRequestMapper> {
    @Override
    public AdjustNewDepositRequestMapper get() {
        return newInstance();
    }

    public static AdjustNewDepositRequestMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdjustNewDepositRequestMapper newInstance() {
        return new AdjustNewDepositRequestMapper();
    }

    private static final class InstanceHolder {
        private static final AdjustNewDepositRequestMapper_Factory INSTANCE = new AdjustNewDepositRequestMapper_Factory();
    }
}
