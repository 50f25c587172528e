/*
 * Groups a user's insurance items into one presentation model; the list passed in is kept and
 * handed back as the same reference.
 */
package com.renlelin.enbank.ui.presentaionModel.installment;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class InsuranceListPresentation implements PresentationModel {

    private List<InsuranceItemPresentation> userInsurances;

    public InsuranceListPresentation(List<InsuranceItemPresentation> userInsurances) {
        this.userInsurances = userInsurances;
    }

    public List<InsuranceItemPresentation> getUserInsurances() {
        return userInsurances;
    }
}
