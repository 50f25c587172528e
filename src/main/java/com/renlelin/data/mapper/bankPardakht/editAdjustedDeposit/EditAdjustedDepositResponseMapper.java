/*
 * Turns the edit-adjusted-deposit response entity into its domain model, carrying over the
 * automatic bill payment deposit id as the only value passed to the response constructor.
 */
package com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit;

import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseEntity;
import com.renlelin.domain.model.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EditAdjustedDepositResponseMapper {

    @Inject
    EditAdjustedDepositResponseMapper() {
    }

    public EditAdjustedDepositResponse toDomain(EditAdjustedDepositResponseEntity entity) {
        return new EditAdjustedDepositResponse(entity.getAutomaticBillPaymentDepositId());
    }
}
