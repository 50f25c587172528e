/*
 * Converts an add-bill response from the data layer into its domain form by handing the embedded
 * automatic bill to the injected AutomaticBillMapper and wrapping the result in an
 * AddBillResponse.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AddBillResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.adjustedDepositList.AddBillResponse;

import javax.inject.Inject;

public class AddBillResponseMapper implements DataLayerMapper<AddBillResponseEntity, AddBillResponse> {

    private AutomaticBillMapper automaticBillMapper;

    @Inject
    public AddBillResponseMapper(AutomaticBillMapper automaticBillMapper) {
        this.automaticBillMapper = automaticBillMapper;

    }

    @Override
    public AddBillResponse toDomain(AddBillResponseEntity entity) {
        // The nested bill goes through AutomaticBillMapper, so its repeat detail comes out null
        // when the entity has none, not as an error.
        return new AddBillResponse(automaticBillMapper.toDomain(entity.getAutomaticBillPayment()));
    }

    @Override
    public AddBillResponseEntity toEntity(AddBillResponse domain) {
        return null;
    }
}
