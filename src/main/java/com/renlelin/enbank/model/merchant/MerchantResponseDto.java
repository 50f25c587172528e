/*
 * Gson envelope for the server's merchants array, typed to the requested Merchant subclass.
 */
package com.renlelin.enbank.model.merchant;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MerchantResponseDto<T extends Merchant> {
    @Expose
    private List<T> merchants;

    public List<T> getMerchants() {
        return merchants;
    }
}
