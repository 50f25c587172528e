package com.renlelin.enbank.ui.presentaionModel.bill.companies;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

/**
 * A utility company a bill can be paid to: its bill code and name.
 */
public class BillCompaniesItemPresentation implements PresentationModel {
    private final String code;
    private final String companyName;

    public BillCompaniesItemPresentation(String code, String companyName) {
        this.code = code;
        this.companyName = companyName;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }
}
