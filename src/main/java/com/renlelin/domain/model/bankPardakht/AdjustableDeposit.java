/*
 * Serializable deposit record whose amount, deposit number, title and unique id are all set once
 * by the constructor; only number and unique id have getters.
 */
package com.renlelin.domain.model.bankPardakht;

import java.io.Serializable;

public class AdjustableDeposit implements Serializable {
    private String depositNumber;
    private String title;
    private String uniqueId;
    private Long amount;

    public AdjustableDeposit(Long amount, String depositNumber, String title, String uniqueId) {
        this.amount = amount;
        this.depositNumber = depositNumber;
        this.title = title;
        this.uniqueId = uniqueId;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
