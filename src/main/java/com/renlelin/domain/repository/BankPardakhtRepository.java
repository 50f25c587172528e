/*
 * Declares the bank-side operations for automatic bill payments, each returning an RxJava
 * Observable the caller subscribes to: listing payments for a bill type and repeat details,
 * listing, adding and editing deposits, adding a bill and confirming it with a verification code,
 * and cancelling a bill or an automatic payment.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.bankPardakht.AddBillRequest;
import com.renlelin.domain.model.bankPardakht.RepeatDetailList;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AddBillResponse;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AdjustedDeposit;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBillPaymentList;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.CancelAutomaticBillPaymentRequest;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.CancelBillRequest;
import com.renlelin.domain.model.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequest;
import com.renlelin.domain.model.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponse;
import com.renlelin.domain.model.bankPardakht.submitNewAccount.AdjustableDepositList;
import com.renlelin.domain.model.bankPardakht.submitNewAccount.adjustNewDepositRequest;
import com.renlelin.domain.model.bankPardakht.verifyCode.AddBillVerifyCodeRequest;
import com.renlelin.domain.model.bankPardakht.verifyCode.AddBillVerifyCodeResponse;

import io.reactivex.Observable;

public interface BankPardakhtRepository {

    /**
     * This is scoped to a single bill type.
     */
    Observable<AutomaticBillPaymentList> getAutomaticBillPayments(String billType);

    /**
     * Takes no argument, so unlike getAutomaticBillPayments it is not scoped to a bill type.
     */
    Observable<RepeatDetailList> getRepeatDetails();

    /**
     * Emits the AdjustedDeposit itself rather than a response wrapper.
     */
    Observable<AdjustedDeposit> adjustNewDeposit(adjustNewDepositRequest request);

    /**
     * Emits one wrapper whose deposits list Gson reads from the JSON key deposits.
     */
    Observable<AdjustableDepositList> getAdjustableDeposits();

    Observable<EditAdjustedDepositResponse> editAdjustedDeposit(EditAdjustedDepositRequest request);

    Observable<AddBillResponse> addBill(AddBillRequest request);

    /**
     * Automatic bill payment id, bill type, repeat detail and code all travel together. The
     * response carries the automatic bill payment deposit id.
     */
    Observable<AddBillVerifyCodeResponse> verifyCode(AddBillVerifyCodeRequest request);

    /**
     * Typed Object, so callers get no typed payload and can rely only on completion or error;
     * cancelAutomaticBillPayment below works the same way.
     */
    Observable<Object> cancelBill(CancelBillRequest request);

    Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequest request);
}
