/*
 * Remote contract for automatic bill payments and adjustable deposits, where every call returns an
 * Observable. On the bill side, payments are listed by bill type, cancelled through two different
 * request entities, added, and then verified with a separate call. On the deposit side, adjustable
 * deposits are listed, a new one is adjusted from a request body alone, and an existing one is
 * edited by deposit id. Repeat details are fetched with no arguments.
 */
package com.renlelin.data.datasource.payment;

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

public interface PaymentOnlineDataSource {

    Observable<AutomaticBillPaymentListEntity> getAutomaticBillPayments(String billType);

    /**
     * The two cancel calls take different request entities. Both replies are typed as Object, so
     * callers can rely only on completion or error, not on the reply's content.
     */
    Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequestEntity entity);

    Observable<Object> cancelBill(CancelBillRequestEntity cancelBillRequestEntity);


    /**
     * Adding a bill and verifying its code are separate calls. verifyCode also needs an automatic
     * bill payment id alongside the bill type.
     */
    Observable<AddBillResponseEntity> addBill(String billType, AddBillRequestEntity billRequestEntity);

    Observable<AddBillVerifyCodeResponseEntity> verifyCode(String automaticBillPaymentId, String billType, AddBillVerifyCodeRequestEntity verifyCodeRequestEntity);

    /**
     * Editing targets an existing deposit through depositId, whereas adjustNewDeposit takes only a
     * request body with no id.
     */
    Observable<EditAdjustedDepositResponseEntity> editAdjustedDeposit(String depositId, EditAdjustedDepositRequestEntity editAdjustedDepositRequest);

    Observable<AdjustNewDepositResponseEntity> adjustNewDeposit(adjustNewDepositRequestEntity adjustNewDepositRequest);

    Observable<AdjustableDepositListEntity> getAdjustableDeposits();

    Observable<RepeatDetailListEntity> getRepeatDetails();

}
