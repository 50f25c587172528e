/*
 * Dagger factory for AddBillVerifyCodeResponseMapper. create() hands out the single factory held
 * by InstanceHolder, which the JVM initializes only on first access, and every get() call returns
 * a new mapper through newInstance().
 */
package com.renlelin.data.mapper.payment.addBill;

import dagger.internal.Factory;

public final class AddBillVerifyCodeResponseMapper_Factory
        implements Factory<AddBillVerifyCodeResponseMapper> {
    @Override
    public AddBillVerifyCodeResponseMapper get() {
        return newInstance();
    }

    public static AddBillVerifyCodeResponseMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddBillVerifyCodeResponseMapper newInstance() {
        return new AddBillVerifyCodeResponseMapper();
    }

    private static final class InstanceHolder {
        private static final AddBillVerifyCodeResponseMapper_Factory INSTANCE = new AddBillVerifyCodeResponseMapper_Factory();
    }
}
