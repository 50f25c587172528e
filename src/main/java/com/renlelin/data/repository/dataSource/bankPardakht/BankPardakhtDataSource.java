package com.renlelin.data.repository.dataSource.bankPardakht;

import com.renlelin.data.entity.bankPardakht.RepeatDetailListEntity;
import com.renlelin.data.entity.bankPardakht.addBill.AddBillRequestEntity;
import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeRequestEntity;
import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeResponseEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AddBillResponseEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentListEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.CancelAutomaticBillPaymentRequestEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.CancelBillRequestEntity;
import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestEntity;
import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustNewDepositResponseEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustableDepositListEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.adjustNewDepositRequestEntity;

import io.reactivex.Observable;

/**
 * Contract for the bank-pardakht backend calls, each returning an Observable. Only
 * getAutomaticBillPayments, editAdjustedDeposit, addBill and verifyCode take String path values
 * (a bill type, a deposit id or a payment id). The others receive no such value through this
 * interface.
 */
public interface BankPardakhtDataSource {
    Observable<AdjustNewDepositResponseEntity> adjustNewDeposit(adjustNewDepositRequestEntity adjustNewDepositRequestEntity);
    Observable<AdjustableDepositListEntity> getAdjustableDeposits();
    Observable<AutomaticBillPaymentListEntity> getAutomaticBillPayments(String billType);
    Observable<EditAdjustedDepositResponseEntity> editAdjustedDeposit(String automaticBillPaymentDepositId,EditAdjustedDepositRequestEntity editAdjustedDepositRequestEntity);
    /**
     * Emits Object because no response type is mapped for cancellation; callers should only rely
     * on completion or error.
     */
    Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequestEntity cancelAutomaticBillPaymentRequestEntity);
    Observable<Object> cancelBill(CancelBillRequestEntity cancelBillRequestEntity);
    Observable<RepeatDetailListEntity> getRepeatDetails();
    Observable<AddBillResponseEntity> addBill(String billType ,AddBillRequestEntity addBillRequestEntity);
    /**
     * The automatic bill payment id and bill type travel as separate arguments, alongside the
     * request entity.
     */
    Observable<AddBillVerifyCodeResponseEntity> verifyCode(String automaticBillPaymentId, String billType , AddBillVerifyCodeRequestEntity addBillVerifyCodeRequestEntity);
}
