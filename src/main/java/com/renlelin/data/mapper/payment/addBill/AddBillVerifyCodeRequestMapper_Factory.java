/*
 * Dagger factory for AddBillVerifyCodeRequestMapper. The mapper has no dependencies, so create()
 * returns one shared factory from a lazily initialized holder. get() and newInstance() each
 * construct a new mapper through its package-private constructor.
 */
package com.renlelin.data.mapper.payment.addBill;

import dagger.internal.Factory;

public final class AddBillVerifyCodeRequestMapper_Factory
        implements Factory<AddBillVerifyCodeRequestMapper> {
    @Override
    public AddBillVerifyCodeRequestMapper get() {
        return newInstance();
    }

    public static AddBillVerifyCodeRequestMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddBillVerifyCodeRequestMapper newInstance() {
        return new AddBillVerifyCodeRequestMapper();
    }

    private static final class InstanceHolder {
        private static final AddBillVerifyCodeRequestMapper_Factory INSTANCE = new AddBillVerifyCodeRequestMapper_Factory();
    }
}
