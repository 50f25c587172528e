/*
 * Converts an add-bill response entity into the domain AddBillResponse by passing its single
 * automatic bill payment to the injected AutomaticBillMapper and wrapping the result.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AddBillResponseEntity;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AddBillResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AddBillResponseMapper {
    private AutomaticBillMapper automaticBillMapper;

    @Inject
    public AddBillResponseMapper(AutomaticBillMapper automaticBillMapper) {
        this.automaticBillMapper = automaticBillMapper;
    }

    /**
     * A null response entity throws NullPointerException, and so does a null inner payment,
     * because AutomaticBillMapper reads its fields directly.
     */
    public AddBillResponse toDomain(AddBillResponseEntity addBillResponseEntity) {
        return new AddBillResponse(automaticBillMapper.toDomain(addBillResponseEntity.getAutomaticBillPayment()));
    }
}
