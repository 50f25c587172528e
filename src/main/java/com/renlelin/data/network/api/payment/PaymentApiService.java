/*
 * Implements the online payment data source by passing each request to the
 * BankPaymentRetrofitService object that AbstractService's getService returns. Most methods
 * forward their arguments untouched. cancelBill and cancelAutomaticBillPayment instead unpack
 * their request entity and send an id and a bill type rather than the entity itself. Results come
 * back as the Retrofit Observables, with no mapping, retry or error handling added here, so errors
 * reach subscribers as they are.
 */
package com.renlelin.data.network.api.payment;

import com.renlelin.data.datasource.payment.PaymentOnlineDataSource;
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
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.BankPaymentRetrofitService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PaymentApiService extends AbstractService<BankPaymentRetrofitService> implements PaymentOnlineDataSource {
    /**
     * The empty constructor lets injection build this class. Its Retrofit is set afterwards by
     * PaymentApiService_Factory through a setter.
     */
    @Inject
    public PaymentApiService() {
        super(BankPaymentRetrofitService.class);
    }

    @Override
    public Observable<AdjustNewDepositResponseEntity> adjustNewDeposit(adjustNewDepositRequestEntity adjustNewDeposit) {
        return getService().adjustNewDeposit(adjustNewDeposit);
    }

    @Override
    public Observable<AdjustableDepositListEntity> getAdjustableDeposits() {
        return getService().getAdjustableDeposits();
    }

    @Override
    public Observable<AutomaticBillPaymentListEntity> getAutomaticBillPayments(String billType) {
        // billType is passed through exactly as given. Nothing here checks it, so a null or
        // unknown type is left to the service call.
        return getService().getAutomaticBillPayments(billType);
    }

    @Override
    public Observable<Object> cancelBill(CancelBillRequestEntity cancelBillRequestEntity) {
        // Only the payment id and the bill type are read from the entity, and any other field it
        // carries is not sent.
        return getService().cancelBill(cancelBillRequestEntity.getAutomaticBillPaymentId(), cancelBillRequestEntity.getBillType());
    }

    @Override
    public Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequestEntity cancelAutomaticBillPaymentRequestEntity) {
        // Unlike cancelBill, the id taken here is the automatic-bill-payment deposit id, read from
        // a different entity type.
        return getService().cancelAutomaticBillPayment(cancelAutomaticBillPaymentRequestEntity.getAutomaticBillPaymentDepositId(), cancelAutomaticBillPaymentRequestEntity.getBillType());
    }

    @Override
    public Observable<EditAdjustedDepositResponseEntity> editAdjustedDeposit(String automaticBillPaymentDepositId, EditAdjustedDepositRequestEntity editAdjustDepositRequestEntity) {
        // The deposit id travels separately from the request body, so both must be set.
        return getService().editAdjustedDeposit(automaticBillPaymentDepositId, editAdjustDepositRequestEntity);
    }

    @Override
    public Observable<AddBillResponseEntity> addBill(String billType, AddBillRequestEntity addBillRequestEntity) {
        // billType is sent separately from the body. Nothing here checks that it agrees with the
        // contents of addBillRequestEntity.
        return getService().addBill(billType, addBillRequestEntity);
    }

    @Override
    public Observable<RepeatDetailListEntity> getRepeatDetails() {
        // Takes no arguments and returns the server's repeat-detail list as it arrives.
        return getService().getRepeatDetails();
    }

    @Override
    public Observable<AddBillVerifyCodeResponseEntity> verifyCode(String automaticBillPaymentId,String billType,
                                                                AddBillVerifyCodeRequestEntity verifyCodeRequestModel) {
        // Both values are Strings passed by position, so swapping automaticBillPaymentId and
        // billType would still compile. Keep this order.
        return getService().verifyCode(automaticBillPaymentId,billType , verifyCodeRequestModel);
    }
}
