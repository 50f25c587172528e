/*
 * Holds an id and a deposit id, both set only by the constructor and read back through getters;
 * nothing in the class changes them afterward.
 */
package com.renlelin.domain.model.investment;

import com.renlelin.domain.model.BaseDomainModel;

public class FundRegister implements BaseDomainModel {

    private String id;
    private String depositId;

    public FundRegister(String id, String depositId) {
        this.id = id;
        this.depositId = depositId;
    }

    public String getId() {
        return id;
    }

    public String getDepositId() {
        return depositId;
    }
}
