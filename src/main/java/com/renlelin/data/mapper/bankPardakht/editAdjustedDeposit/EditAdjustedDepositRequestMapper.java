/*
 * Converts an edit-adjusted-deposit request from its domain model into the entity form for the
 * data layer, copying the amount and the unlimited flag into the entity constructor in that order.
 */
package com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit;

import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestEntity;
import com.renlelin.domain.model.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EditAdjustedDepositRequestMapper {

    @Inject
    EditAdjustedDepositRequestMapper() {
    }

    public EditAdjustedDepositRequestEntity toEntity(EditAdjustedDepositRequest domainModel) {
        return new EditAdjustedDepositRequestEntity(domainModel.getAmount(), domainModel.isUnlimited());
    }
}
