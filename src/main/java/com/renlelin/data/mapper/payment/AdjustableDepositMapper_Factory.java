/*
 * Dagger factory for AdjustableDepositMapper. The mapper needs no dependencies, so create()
 * returns one shared factory from a lazily loaded holder class, while get() and newInstance()
 * build a new mapper on every call.
 */
package com.renlelin.data.mapper.payment;

import dagger.internal.Factory;

public final class AdjustableDepositMapper_Factory
        implements Factory<AdjustableDepositMapper> {
    @Override
    public AdjustableDepositMapper get() {
        return newInstance();
    }

    public static AdjustableDepositMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdjustableDepositMapper newInstance() {
        return new AdjustableDepositMapper();
    }

    private static final class InstanceHolder {
        private static final AdjustableDepositMapper_Factory INSTANCE = new AdjustableDepositMapper_Factory();
    }
}
