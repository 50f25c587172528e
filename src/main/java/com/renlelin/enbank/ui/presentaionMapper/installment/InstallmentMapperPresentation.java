/*
 * Turns insurance records from the domain layer into the view's insurance models, either one item
 * or a whole list. The list overload walks the list's user insurances in order and passes each
 * item through the single-item toPresentation, so both paths build items the same way. The mapper
 * keeps no state, so one instance can be shared between callers.
 */
package com.renlelin.enbank.ui.presentaionMapper.installment;

import com.renlelin.domain.model.installment.InsuranceItem;
import com.renlelin.domain.model.installment.InsuranceList;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceListPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InstallmentMapperPresentation implements
        PresentationLayerMapper<InsuranceItemPresentation, InsuranceItem> {

    @Inject
    public InstallmentMapperPresentation() {

    }

    @Override
    public InsuranceItem toDomain(InsuranceItemPresentation presentationModel) {
        return null;
    }

    @Override
    public InsuranceItemPresentation toPresentation(InsuranceItem domainModel) {
        // Passes the eight domain fields positionally, so the argument order must match the
        // presentation constructor's parameter order. A null domainModel throws
        // NullPointerException at the first getter.
        return new InsuranceItemPresentation(domainModel.getInsuranceNo(),domainModel.getInsuranceId(),domainModel.getInsurerCode(),domainModel.getIssueDate(),
                domainModel.getInsurerName(), domainModel.getIssueCode() ,domainModel.getCustomerName(),domainModel.getIssueLocation()
        );
    }

    public InsuranceListPresentation toPresentation(InsuranceList insuranceList) {
        // A new list is built on each call and keeps the source order. An empty source gives an
        // empty, non-null list inside the result.
        List<InsuranceItemPresentation> insuranceItemPresentationList = new ArrayList<>();
        for (InsuranceItem insuranceItem : insuranceList.getUserInsurances()) {
            insuranceItemPresentationList.add(toPresentation(insuranceItem));
        }
        return new InsuranceListPresentation(insuranceItemPresentationList);
    }
}
