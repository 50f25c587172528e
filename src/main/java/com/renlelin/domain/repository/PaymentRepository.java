/*
 * Declares the payment operations as RxJava Observables. They cover listing adjustable deposits
 * and adjusting a new one, listing and cancelling automatic bill payments, adding and cancelling
 * bills, and verifying a code. They also cover listing repeat details and editing an adjusted
 * deposit. Requests and responses are the payment domain models.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.payment.AddBillRequest;
import com.renlelin.domain.model.payment.RepeatDetailList;
import com.renlelin.domain.model.payment.adjustedDepositList.AddBillResponse;
import com.renlelin.domain.model.payment.adjustedDepositList.AdjustedDeposit;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPaymentList;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelAutomaticBillPaymentRequest;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelBillRequest;
import com.renlelin.domain.model.payment.editAdjustedDeposit.EditAdjustedDepositRequest;
import com.renlelin.domain.model.payment.editAdjustedDeposit.EditAdjustedDepositResponse;
import com.renlelin.domain.model.payment.submitNewAccount.AdjustableDepositList;
import com.renlelin.domain.model.payment.submitNewAccount.adjustNewDepositRequest;
import com.renlelin.domain.model.payment.verifyCode.AddBillVerifyCodeRequest;
import com.renlelin.domain.model.payment.verifyCode.AddBillVerifyCodeResponse;

import io.reactivex.Observable;

public interface PaymentRepository {
    Observable<AdjustableDepositList> getAdjustableDeposits();

    /**
     * Emits an AdjustedDeposit directly, not the SubmitNewAccountResponse wrapper that holds one.
     */
    Observable<AdjustedDeposit> adjustNewDeposit(adjustNewDepositRequest adjustNewDepositRequest);

    /**
     * The billType is a plain String. The same kind of value appears in AddBillVerifyCodeRequest.
     */
    Observable<AutomaticBillPaymentList> getAutomaticBillPayments(String billType);

    /**
     * Takes the four-field request carrying automatic bill payment id, bill type, repeat detail id
     * and verification code.
     */
    Observable<AddBillVerifyCodeResponse> verifyCode(AddBillVerifyCodeRequest addBillVerifyCodeRequest);

    /**
     * Emits Object, so callers get no typed payload and can rely only on emission or error.
     */
    Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequest cancelAutomaticBillPaymentRequest);

    Observable<AddBillResponse> addBill(AddBillRequest addBillRequest);

    Observable<Object> cancelBill(CancelBillRequest cancelBillRequest);

    Observable<RepeatDetailList> getRepeatDetails();

    /**
     * The request carries the amount, the unlimited flag and the deposit unique id. The response
     * wraps a single deposit id.
     */
    Observable<EditAdjustedDepositResponse> editAdjustedDeposit(EditAdjustedDepositRequest editAdjustedDepositRequest);

}
