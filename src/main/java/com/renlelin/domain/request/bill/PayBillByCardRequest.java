package com.renlelin.domain.request.bill;

import lombok.Getter;
import lombok.Setter;

/**
 * Card payments also carry the card's second password (pin), cvv2 and expiry date.
 */
@Getter
@Setter
public class PayBillByCardRequest extends PayBillByDepositRequest {
    private String pin;
    private String cvv2;
    private String expDate;
}
