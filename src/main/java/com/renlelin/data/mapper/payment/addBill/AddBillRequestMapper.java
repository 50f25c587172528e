/*
 * Converts the domain request for adding a bill into the entity the data layer works with. It
 * copies the automatic bill payment deposit unique id, the bill id and the phone number, in that
 * constructor order.
 */
package com.renlelin.data.mapper.payment.addBill;

import com.renlelin.data.entity.bankPardakht.addBill.AddBillRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.AddBillRequest;

import javax.inject.Inject;

public class AddBillRequestMapper implements DataLayerMapper<AddBillRequestEntity, AddBillRequest> {

    /**
     * Package-private, so instances outside this package come through Dagger.
     */
    @Inject
    AddBillRequestMapper() {
    }


    @Override
    public AddBillRequestEntity toEntity(AddBillRequest addBillRequest) {
        return new AddBillRequestEntity(addBillRequest.getAutomaticBillPaymentDepositUniqueId(),
                addBillRequest.getBillId(),addBillRequest.getPhoneNumber());
    }

    @Override
    public AddBillRequest toDomain(AddBillRequestEntity addBillRequestEntity) {
        return null;
    }


}
