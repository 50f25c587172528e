/*
 * Plain holder for a card's unique id and BIN code, both strings. The @Expose marks let a Gson
 * instance that excludes unannotated fields still read and write them.
 */
package com.renlelin.enbank.model.bank;

import com.google.gson.annotations.Expose;

public class CardBin {

    @Expose
    private String uniqueId;

    @Expose
    private String binCode;

    public CardBin(String uniqueId, String binCode) {
        this.uniqueId = uniqueId;
        this.binCode = binCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBinCode() {
        return binCode;
    }

    public void setBinCode(String binCode) {
        this.binCode = binCode;
    }
}
