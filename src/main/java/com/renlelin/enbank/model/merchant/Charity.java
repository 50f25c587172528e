/*
 * Merchant subtype with no fields of its own; unparceling defers entirely to Merchant.
 */
package com.renlelin.enbank.model.merchant;

import android.os.Parcel;

public class Charity extends Merchant {

    protected Charity(Parcel in) {
        super(in);
    }
}
