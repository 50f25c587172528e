/*
 * Merchant subtype adding no state; its public constructor serves the mock generator.
 */
package com.renlelin.enbank.model.merchant;

import android.os.Parcel;

public class PayByIdEnabledMerchant extends Merchant {

    public PayByIdEnabledMerchant() {
    }

    protected PayByIdEnabledMerchant(Parcel in) {
        super(in);
    }
}
