/*
 * Builds the domain pay-insurance request from values the view collected, working only in the
 * view-to-domain direction. The mapper keeps no state.
 */
package com.renlelin.enbank.ui.presentaionMapper.installment;

import com.renlelin.domain.model.installment.PayInsuranceRequest;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.installment.PayInsuranceRequestPresentation;

import javax.inject.Inject;

public class PayInsuranceRequestMapperPresentation implements
        PresentationLayerMapper<PayInsuranceRequestPresentation, PayInsuranceRequest> {

    @Inject
    public PayInsuranceRequestMapperPresentation() {

    }

    @Override
    public PayInsuranceRequest toDomain(PayInsuranceRequestPresentation domainModel) {
        // Copies amount, insurance debit id and insurance id in that order, matching the request
        // constructor. A null argument throws NullPointerException at the first getter.
        return new PayInsuranceRequest(domainModel.getAmount() , domainModel.getInsuranceDebitId() , domainModel.getInsuranceId());
    }

    @Override
    public PayInsuranceRequestPresentation toPresentation(PayInsuranceRequest presentationModel) {
        return null;
    }
}
