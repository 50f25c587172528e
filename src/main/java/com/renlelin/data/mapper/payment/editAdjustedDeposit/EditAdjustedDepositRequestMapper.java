/*
 * Turns a domain EditAdjustedDepositRequest into the bank-payment request entity by copying its
 * amount and its unlimited flag. Dagger can build it through the @Inject constructor.
 */
package com.renlelin.data.mapper.payment.editAdjustedDeposit;

import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.editAdjustedDeposit.EditAdjustedDepositRequest;

import javax.inject.Inject;

public class EditAdjustedDepositRequestMapper implements DataLayerMapper<EditAdjustedDepositRequestEntity, EditAdjustedDepositRequest> {

    /**
     * Package-private, so only code in this package can construct it, such as
     * EditAdjustedDepositRequestMapper_Factory.
     */
    @Inject
    EditAdjustedDepositRequestMapper() {
    }

    @Override
    public EditAdjustedDepositRequestEntity toEntity(EditAdjustedDepositRequest editAdjustedDepositRequest) {
        // The entity constructor takes arguments by position: amount first, then the unlimited
        // flag. A null request throws NullPointerException before any entity is built.
        return new EditAdjustedDepositRequestEntity(
                editAdjustedDepositRequest.getAmount(),
                editAdjustedDepositRequest.isUnlimited()
        );
    }

    @Override
    public EditAdjustedDepositRequest toDomain(EditAdjustedDepositRequestEntity editAdjustedDepositRequestEntity) {
        return null;
    }
}
