package com.renlelin.data.mapper.bill;

import com.renlelin.data.entity.bill.PayBillRequestEntity;
import com.renlelin.domain.request.bill.PayBillByCardRequest;
import com.renlelin.domain.request.bill.PayBillByDepositRequest;

import javax.inject.Inject;

public class PayBillRequestMapper {

    @Inject
    public PayBillRequestMapper() {
    }

    /**
     * A card request is paid from a card ("Card") and carries the card's pin, cvv2 and expiry
     * date; any other bill request is paid from a deposit ("Deposit").
     */
    public PayBillRequestEntity toEntity(PayBillByDepositRequest request, long requestSeq) {
        PayBillByCardRequest card = request instanceof PayBillByCardRequest ? (PayBillByCardRequest) request : null;
        return new PayBillRequestEntity(request.getAmount(), requestSeq, card != null ? "Card" : "Deposit",
                request.getResourceUniqueId(), request.getBillId(), request.getPaymentId(), request.getBillType(),
                request.getLocationLatitude(), request.getLocationLongitude(),
                card != null ? card.getPin() : null, card != null ? card.getCvv2() : null, card != null ? card.getExpDate() : null);
    }
}
