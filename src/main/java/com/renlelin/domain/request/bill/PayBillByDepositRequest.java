/*
 * Adds bill id, bill type and payment id to a TransactionRequest; the card payment request extends
 * this class.
 */
package com.renlelin.domain.request.bill;

import com.renlelin.domain.request.transaction.TransactionRequest;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayBillByDepositRequest extends TransactionRequest {
    private String billId;
    private String billType;
    private String paymentId;
}
