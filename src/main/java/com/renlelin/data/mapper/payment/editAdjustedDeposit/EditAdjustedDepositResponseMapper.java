/*
 * Converts the bank-payment edit response entity into its domain form, carrying across only the
 * automatic bill payment deposit id. Dagger can build it through the @Inject constructor.
 */
package com.renlelin.data.mapper.payment.editAdjustedDeposit;

import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.editAdjustedDeposit.EditAdjustedDepositResponse;

import javax.inject.Inject;

public class EditAdjustedDepositResponseMapper implements DataLayerMapper<EditAdjustedDepositResponseEntity, EditAdjustedDepositResponse> {

    /**
     * Package-private, so construction is limited to this package, for example
     * EditAdjustedDepositResponseMapper_Factory.
     */
    @Inject
    EditAdjustedDepositResponseMapper() {
    }

    @Override
    public EditAdjustedDepositResponse toDomain(EditAdjustedDepositResponseEntity editAdjustedDepositResponseEntity) {
        // The id is passed on as the entity getter returns it, with no checks or conversion. A
        // null entity throws NullPointerException here.
        return new EditAdjustedDepositResponse(editAdjustedDepositResponseEntity.getAutomaticBillPaymentDepositId());
    }

    @Override
    public EditAdjustedDepositResponseEntity toEntity(EditAdjustedDepositResponse editAdjustedDepositResponse) {
        return null;
    }
}
