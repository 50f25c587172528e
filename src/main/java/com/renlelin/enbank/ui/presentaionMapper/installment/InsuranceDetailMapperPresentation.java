/*
 * Converts lists of insurance debit records from the domain layer into the view's debit models.
 * Only toPresentationModel does this work: it walks the given list in order and builds one
 * presentation object from eight fields of each entry. The mapper holds no state between calls.
 */
package com.renlelin.enbank.ui.presentaionMapper.installment;

import com.renlelin.domain.model.installment.InsuranceDebitResponse;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceDebitPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InsuranceDetailMapperPresentation implements
        PresentationLayerMapper<InsuranceDebitPresentation, InsuranceDebitResponse> {

    @Inject
    public InsuranceDetailMapperPresentation() {

    }

    @Override
    public InsuranceDebitResponse toDomain(InsuranceDebitPresentation presentationModel) {
        return null;
    }

    @Override
    public InsuranceDebitPresentation toPresentation(InsuranceDebitResponse domainModel) {
        return null;
    }

    public List<InsuranceDebitPresentation> toPresentationModel(List<InsuranceDebitResponse> domainModel) {
        List<InsuranceDebitPresentation> debitPresentationsList = new ArrayList<>();
        // A null list throws NullPointerException here. An empty list yields an empty result list.
        for (InsuranceDebitResponse insuranceDebitResponse : domainModel){

            // Arguments follow the presentation constructor's parameter order: amount, available
            // amount, debit number, debit year, expiry date, pay date, debit id, then pending.
            debitPresentationsList.add(new InsuranceDebitPresentation(insuranceDebitResponse.getAmount(),insuranceDebitResponse.getAvailableAmount(),insuranceDebitResponse.getDebitNo(),
                    insuranceDebitResponse.getDebitYear(),insuranceDebitResponse.getExpDate(), insuranceDebitResponse.getPayDate(),
                    insuranceDebitResponse.getInsuranceDebitId(), insuranceDebitResponse.getPending()));
        }
        return debitPresentationsList;
    }
    }
