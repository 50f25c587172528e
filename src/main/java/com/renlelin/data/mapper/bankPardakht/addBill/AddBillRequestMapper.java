/*
 * Builds an AddBillRequestEntity from a domain AddBillRequest by copying the automatic bill
 * payment deposit unique id, bill id and phone number, in that order.
 */
package com.renlelin.data.mapper.bankPardakht.addBill;

import com.renlelin.data.entity.bankPardakht.addBill.AddBillRequestEntity;
import com.renlelin.domain.model.bankPardakht.AddBillRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AddBillRequestMapper {

    /**
     * Package-private, so callers outside this package get instances through injection.
     */
    @Inject
    AddBillRequestMapper() {
    }

    public AddBillRequestEntity toEntity(AddBillRequest addBillRequest) {
        return new AddBillRequestEntity(
                addBillRequest.getAutomaticBillPaymentDepositUniqueId(),
                addBillRequest.getBillId(),
                addBillRequest.getPhoneNumber());
    }
}
