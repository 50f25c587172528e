/*
 * Immutable result of an ETF registration, carrying a unique id, the available and purchased
 * amounts as ints and a cost as a Long. It also implements Serializable, and its field types are
 * String, int and Long, all of which are serializable themselves.
 */
package com.renlelin.domain.model.etf.register;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;

public class RegisterETFResponse implements BaseDomainModel, Serializable {
    private String uniqueId;
    private int availableETFAmount;
    private Long etfCost;
    private int purchasedETFAmount;

    public RegisterETFResponse(String uniqueId, int availableETFAmount, Long etfCost, int purchasedETFAmount) {
        this.uniqueId = uniqueId;
        this.availableETFAmount = availableETFAmount;
        this.etfCost = etfCost;
        this.purchasedETFAmount = purchasedETFAmount;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getAvailableETFAmount() {
        return availableETFAmount;
    }

    public Long getEtfCost() {
        return etfCost;
    }

    public int getPurchasedETFAmount() {
        return purchasedETFAmount;
    }
}
