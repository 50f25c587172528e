/*
 * Implements PaymentRepository over a single PaymentOnlineDataSource. Most methods turn a domain
 * request into a data-layer entity with a request mapper, call the data source, and map each
 * emitted entity back to a domain model with a response mapper inside the returned RxJava
 * Observable. Request mapping runs as soon as a method is called, because toEntity is evaluated as
 * an argument before the data source is reached. Response mapping runs once per emission inside
 * map. The two cancel methods return the data source's Observable<Object> as it is, with no
 * response mapping. The class keeps no mutable state; every field is final and set once by the
 * constructor.
 */
package com.renlelin.data.repository.payment;

import com.renlelin.data.datasource.payment.PaymentOnlineDataSource;
import com.renlelin.data.mapper.payment.AdjustableDepositMapper;
import com.renlelin.data.mapper.payment.RepeatDetailsListMapper;
import com.renlelin.data.mapper.payment.SubmitNewAccount.AdjustNewDepositRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeResponseMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AddBillResponseMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AutomaticBillPaymentMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositResponseMapper;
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
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Each of the thirteen mappers is used by exactly one method, so a mapper can be swapped or
 * removed by following that single method.
 */
public class PaymentDataRepository implements PaymentRepository {

    /**
     * Maps the request for adjustNewDeposit. The response of that call goes through
     * adjustedDepositMapper, declared below, and not through a mapper named after the request.
     */
    private final AdjustNewDepositRequestMapper adjustNewDepositRequestMapper;
    private final AdjustableDepositMapper adjustableDepositMapper;
    private final AutomaticBillPaymentMapper automaticBillPaymentMapper;
    private final EditAdjustedDepositResponseMapper editAdjustedDepositResponseMapper;
    private final EditAdjustedDepositRequestMapper editAdjustedDepositRequestMapper;
    /**
     * Used only by cancelBill; the delete-adjusted-deposit mapper on the next line is used by
     * cancelAutomaticBillPayment. Keep this pairing when changing either method.
     */
    private final DeleteAdjustedAutomaticBillRequestMapper deleteAdjustedAutomaticBillRequestMapper;
    private final DeleteAdjustedDepositRequestMapper deleteAdjustedDepositRequestMapper;
    private final AddBillRequestMapper addBillRequestMapper;
    private final AddBillResponseMapper addBillResponseMapper;
    private final RepeatDetailsListMapper repeatDetailsListMapper;
    private final AddBillVerifyCodeRequestMapper addBillVerifyCodeRequestMapper;
    private final AddBillVerifyCodeResponseMapper addBillVerifyCodeResponseMapper;
    private final AdjustedDepositMapper adjustedDepositMapper;

    /**
     * The only remote source; every public method delegates to it.
     */
    private final PaymentOnlineDataSource onlineDataSource;

    /**
     * The data source comes first in the parameter list even though it is declared last among the
     * fields. The factory's newInstance passes arguments in this order, so any reordering here
     * must be matched there.
     */
    @Inject
    public PaymentDataRepository(PaymentOnlineDataSource onlineDataSource,
                                 AdjustNewDepositRequestMapper adjustNewDepositRequestMapper,
                                 AdjustableDepositMapper adjustableDepositMapper,
                                 AutomaticBillPaymentMapper automaticBillPaymentMapper,
                                 EditAdjustedDepositResponseMapper editAdjustedDepositResponseMapper,
                                 EditAdjustedDepositRequestMapper editAdjustedDepositRequestMapper,
                                 DeleteAdjustedAutomaticBillRequestMapper deleteAdjustedAutomaticBillRequestMapper,
                                 DeleteAdjustedDepositRequestMapper deleteAdjustedDepositRequestMapper,
                                 AddBillRequestMapper addBillRequestMapper,
                                 AddBillResponseMapper addBillResponseMapper,
                                 RepeatDetailsListMapper repeatDetailsListMapper,
                                 AddBillVerifyCodeRequestMapper addBillVerifyCodeRequestMapper,
                                 AddBillVerifyCodeResponseMapper addBillVerifyCodeResponseMapper,
                                 AdjustedDepositMapper adjustedDepositMapper) {
        // Plain assignments with no null checks, so a missing dependency only shows up when the
        // method that uses it is called.
        this.onlineDataSource = onlineDataSource;
        this.adjustNewDepositRequestMapper = adjustNewDepositRequestMapper;
        this.adjustableDepositMapper = adjustableDepositMapper;
        this.automaticBillPaymentMapper = automaticBillPaymentMapper;
        this.editAdjustedDepositResponseMapper = editAdjustedDepositResponseMapper;
        this.editAdjustedDepositRequestMapper = editAdjustedDepositRequestMapper;
        this.deleteAdjustedAutomaticBillRequestMapper = deleteAdjustedAutomaticBillRequestMapper;
        this.deleteAdjustedDepositRequestMapper = deleteAdjustedDepositRequestMapper;
        this.addBillRequestMapper = addBillRequestMapper;
        this.addBillResponseMapper = addBillResponseMapper;
        this.repeatDetailsListMapper = repeatDetailsListMapper;
        this.addBillVerifyCodeRequestMapper = addBillVerifyCodeRequestMapper;
        this.addBillVerifyCodeResponseMapper = addBillVerifyCodeResponseMapper;
        this.adjustedDepositMapper = adjustedDepositMapper;
    }

    /**
     * Only getDeposit() of the response entity is mapped, so callers receive a bare
     * AdjustedDeposit and any other fields of the response are dropped here.
     */
    @Override
    public Observable<AdjustedDeposit> adjustNewDeposit(adjustNewDepositRequest model) {
        return onlineDataSource.adjustNewDeposit(adjustNewDepositRequestMapper.toEntity(model))
                .map(adjustNewDepositResponseEntity -> adjustedDepositMapper.toDomain(adjustNewDepositResponseEntity.getDeposit()));
    }

    @Override
    public Observable<AdjustableDepositList> getAdjustableDeposits() {
        // Takes no input; each emitted entity is converted whole by adjustableDepositMapper.
        return onlineDataSource.getAdjustableDeposits()
                .map(adjustableDepositMapper::toDomain);
    }

    /**
     * The domain list comes straight from automaticBillPaymentMapper, one conversion per emission.
     */
    @Override
    public Observable<AutomaticBillPaymentList> getAutomaticBillPayments(String billType) {
        // The bill type is forwarded unchanged, and no check is made here.
        return onlineDataSource.getAutomaticBillPayments(billType)
                .map(automaticBillPaymentMapper::toDomain);
    }

    /**
     * The deposit unique id is read from the domain model and passed as its own argument next to
     * the mapped body. The data source therefore gets the id whether or not the request mapper
     * copies it into the entity.
     */
    @Override
    public Observable<EditAdjustedDepositResponse> editAdjustedDeposit(EditAdjustedDepositRequest model) {
        return onlineDataSource.editAdjustedDeposit(model.getDepositUniqueId(), editAdjustedDepositRequestMapper.toEntity(model))
                .map(editAdjustedDepositResponseMapper::toDomain);
    }

    @Override
    public Observable<Object> cancelBill(CancelBillRequest model) {
        // The emitted values reach the caller unconverted, so subscribers get whatever Object the
        // data source emits.
        return onlineDataSource.cancelBill(deleteAdjustedAutomaticBillRequestMapper.toEntity(model));
    }

    /**
     * Has the same pass-through shape as cancelBill but uses the other delete mapper.
     */
    @Override
    public Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequest model) {
        return onlineDataSource.cancelAutomaticBillPayment(deleteAdjustedDepositRequestMapper.toEntity(model));
    }

    @Override
    public Observable<AddBillResponse> addBill(AddBillRequest model) {
        // The bill type goes to the data source twice in effect: once as a separate argument taken
        // from the model, and once inside whatever the request mapper places in the body.
        return onlineDataSource.addBill(model.getBillType(), addBillRequestMapper.toEntity(model))
                .map(addBillResponseMapper::toDomain);
    }

    @Override
    public Observable<RepeatDetailList> getRepeatDetails() {
        // Takes no input and converts each response with repeatDetailsListMapper.
        return onlineDataSource.getRepeatDetails()
                .map(repeatDetailsListMapper::toDomain);
    }

    /**
     * Each emitted response entity becomes an AddBillVerifyCodeResponse through
     * addBillVerifyCodeResponseMapper.
     */
    @Override
    public Observable<AddBillVerifyCodeResponse> verifyCode(AddBillVerifyCodeRequest model) {
        // The argument order is automatic bill payment id, then bill type, then body. Both strings
        // are read from the domain model before it is mapped.
        return onlineDataSource.verifyCode(model.getAutomaticBillPaymentId(), model.getBillType(), addBillVerifyCodeRequestMapper.toEntity(model))
                .map(addBillVerifyCodeResponseMapper::toDomain);
    }
}
