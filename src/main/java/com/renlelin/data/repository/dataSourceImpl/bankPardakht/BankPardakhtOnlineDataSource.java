/*
 * Forwards bank-payment requests to a Retrofit service interface and returns its RxJava
 * Observables unchanged: adjustable deposits, automatic bill payments, adding a bill with code
 * verification, and repeat details. The class keeps no state of its own. The constructor hands the
 * authorization manager and the BankPardakhtRetrofitService class to the superclass, and every
 * method calls the inherited service field. Several methods unpack fields from a request entity
 * into separate service arguments, so the entity getters and the service parameter order must stay
 * in step.
 */
package com.renlelin.data.repository.dataSourceImpl.bankPardakht;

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
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.BankPardakhtRetrofitService;
import com.renlelin.data.repository.dataSource.bankPardakht.BankPardakhtDataSource;

import io.reactivex.Observable;

public class BankPardakhtOnlineDataSource extends AbstractService<BankPardakhtRetrofitService> implements BankPardakhtDataSource {

    /**
     * The interface class given here matches the generic type argument of AbstractService, whose
     * service field every method below calls.
     */
    public BankPardakhtOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, BankPardakhtRetrofitService.class);
    }

    @Override
    public Observable<AdjustNewDepositResponseEntity> adjustNewDeposit(adjustNewDepositRequestEntity adjustNewDepositRequestEntity) {
        return this.service.adjustNewDeposit(adjustNewDepositRequestEntity);
    }

    @Override
    public Observable<AdjustableDepositListEntity> getAdjustableDeposits() {
        return this.service.getAdjustableDeposits();
    }

    @Override
    public Observable<AutomaticBillPaymentListEntity> getAutomaticBillPayments(String billType) {
        return this.service.getAutomaticBillPayments(billType);
    }

    @Override
    public Observable<Object> cancelBill(CancelBillRequestEntity cancelBillRequestEntity) {
        // Only the payment id and bill type are read from the entity and sent as two separate
        // arguments, so any other field of the entity never reaches the service. The Object result
        // means the response is not mapped to a typed entity.
        return this.service.cancelBill(cancelBillRequestEntity.getAutomaticBillPaymentId(), cancelBillRequestEntity.getBillType());
    }

    @Override
    public Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequestEntity cancelAutomaticBillPaymentRequest) {
        // Unlike cancelBill, this reads the deposit id rather than the payment id, so the two
        // cancel methods send different ids alongside the bill type.
        return this.service.cancelAutomaticBillPayment(cancelAutomaticBillPaymentRequest.getAutomaticBillPaymentDepositId(), cancelAutomaticBillPaymentRequest.getBillType());
    }

    @Override
    public Observable<EditAdjustedDepositResponseEntity> editAdjustedDeposit(String automaticBillPaymentDepositId, EditAdjustedDepositRequestEntity editAdjustedDepositRequestEntity) {
        // The deposit id is passed apart from the body, so it does not have to be in the request
        // entity.
        return this.service.editAdjustedDeposit(automaticBillPaymentDepositId, editAdjustedDepositRequestEntity);
    }

    @Override
    public Observable<AddBillResponseEntity> addBill(String billType, AddBillRequestEntity addBillRequestEntity) {
        // The bill type goes as its own argument, while the request entity is passed whole.
        return this.service.addBill(billType, addBillRequestEntity);
    }

    @Override
    public Observable<RepeatDetailListEntity> getRepeatDetails() {
        return this.service.getRepeatDetails();
    }

    @Override
    public Observable<AddBillVerifyCodeResponseEntity> verifyCode(String automaticBillPaymentId, String billType, AddBillVerifyCodeRequestEntity verifyCodeRequestEntity) {
        // The payment id and bill type go as separate arguments next to the body. Their order must
        // match the service signature, since both are Strings and a swap would still compile.
        return this.service.verifyCode(automaticBillPaymentId, billType, verifyCodeRequestEntity);
    }
}
