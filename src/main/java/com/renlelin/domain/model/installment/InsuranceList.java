/*
 * Wraps a user's InsuranceItem list; the constructor stores the caller's list reference and the
 * getter returns that same reference.
 */
package com.renlelin.domain.model.installment;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

public class InsuranceList implements BaseDomainModel {
    private  List<InsuranceItem> userInsurances;

    public InsuranceList(List<InsuranceItem> userInsurances) {
        this.userInsurances = userInsurances;
    }

    public List<InsuranceItem> getUserInsurances() {
        return userInsurances;
    }
}
