/*
 * Serializable holder for a deposit's amount, deposit number, title and unique id, all set only by
 * the constructor.
 */
package com.renlelin.domain.model.payment;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;

public class AdjustableDeposit implements BaseDomainModel, Serializable {


    /**
     * Boxed Long, so the amount can be null, and callers must check it before unboxing.
     */
    private Long amount;

    private String depositNumber;

    private String title;

    private String uniqueId;

    public AdjustableDeposit(Long amount, String depositNumber, String title, String uniqueId) {
        this.amount = amount;
        this.depositNumber = depositNumber;
        this.title = title;
        this.uniqueId = uniqueId;
    }

    public Long getAmount() {
        return amount;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
