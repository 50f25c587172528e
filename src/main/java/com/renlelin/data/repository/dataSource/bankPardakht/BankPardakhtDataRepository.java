/*
 * Implements the bank bill-payment repository: domain requests are turned into entities, sent
 * through a data source, and the replies are turned back into domain models. Every method asks
 * sourceFactory for a source with the ONLINE_FIRST strategy and calls the matching operation on
 * it. Request mapping and the source call happen as soon as the method is invoked, while response
 * mapping runs inside RxJava map only as items are emitted. Errors from the source pass through
 * unmapped, and an exception thrown by a response mapper ends the stream with that error. The
 * class holds no state beyond the collaborators it receives at construction.
 */
package com.renlelin.data.repository.dataSource.bankPardakht;

import com.renlelin.data.mapper.bankPardakht.AdjustableDepositMapper;
import com.renlelin.data.mapper.bankPardakht.RepeatDetailsListMapper;
import com.renlelin.data.mapper.bankPardakht.SubmitNewAccount.AdjustNewDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeResponseMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AddBillResponseMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseMapper;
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
import com.renlelin.domain.repository.BankPardakhtRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import static com.renlelin.domain.repository.CacheStrategy.ONLINE_FIRST;

@Singleton
public class BankPardakhtDataRepository implements BankPardakhtRepository {

    /**
     * Like every field here, this is set once by the injected constructor and never reassigned in
     * this class, and it is shared by all calls.
     */
    private AdjustNewDepositRequestMapper adjustNewDepositRequestMapper;
    private AdjustableDepositMapper adjustableDepositMapper;
    private AutomaticBillPaymentMapper automaticBillPaymentMapper;
    private EditAdjustedDepositResponseMapper editAdjustedDepositResponseMapper;
    private EditAdjustedDepositRequestMapper editAdjustedDepositRequestMapper;
    private DeleteAdjustedAutomaticBillRequestMapper deleteAdjustedAutomaticBillRequestMapper;
    private DeleteAdjustedDepositRequestMapper deleteAdjustedDepositRequestMapper;
    private AddBillRequestMapper addBillRequestMapper;
    private AddBillResponseMapper addBillResponseMapper;
    /**
     * create is called again for each operation, so this repository never caches a source object.
     */
    private BankPardakhtDataSourceFactory sourceFactory;
    private RepeatDetailsListMapper repeatDetailsListMapper;
    private AddBillVerifyCodeRequestMapper addBillVerifyCodeRequestMapper;
    private AddBillVerifyCodeResponseMapper addBillVerifyCodeResponseMapper;
    private AdjustedDepositMapper adjustedDepositMapper;

    /**
     * All fourteen collaborators arrive through injection and none is checked for null, so a
     * missing one fails only when a method that uses it runs.
     */
    @Inject
    public BankPardakhtDataRepository(AdjustNewDepositRequestMapper adjustNewDepositRequestMapper,
                                      AdjustableDepositMapper adjustableDepositMapper,
                                      AutomaticBillPaymentMapper automaticBillPaymentMapper,
                                      EditAdjustedDepositResponseMapper editAdjustedDepositResponseMapper,
                                      EditAdjustedDepositRequestMapper editAdjustedDepositRequestMapper,
                                      DeleteAdjustedAutomaticBillRequestMapper deleteAdjustedAutomaticBillRequestMapper,
                                      DeleteAdjustedDepositRequestMapper deleteAdjustedDepositRequestMapper,
                                      AddBillRequestMapper addBillRequestMapper,
                                      AddBillResponseMapper addBillResponseMapper,
                                      BankPardakhtDataSourceFactory sourceFactory,
                                      RepeatDetailsListMapper repeatDetailsListMapper,
                                      AddBillVerifyCodeRequestMapper addBillVerifyCodeRequestMapper,
                                      AddBillVerifyCodeResponseMapper addBillVerifyCodeResponseMapper,
                                      AdjustedDepositMapper adjustedDepositMapper) {
        this.adjustNewDepositRequestMapper = adjustNewDepositRequestMapper;
        this.adjustableDepositMapper = adjustableDepositMapper;
        this.automaticBillPaymentMapper = automaticBillPaymentMapper;
        this.editAdjustedDepositResponseMapper = editAdjustedDepositResponseMapper;
        this.editAdjustedDepositRequestMapper = editAdjustedDepositRequestMapper;
        this.deleteAdjustedAutomaticBillRequestMapper = deleteAdjustedAutomaticBillRequestMapper;
        this.deleteAdjustedDepositRequestMapper = deleteAdjustedDepositRequestMapper;
        this.addBillRequestMapper = addBillRequestMapper;
        this.addBillResponseMapper = addBillResponseMapper;
        this.sourceFactory = sourceFactory;
        this.repeatDetailsListMapper = repeatDetailsListMapper;
        this.addBillVerifyCodeRequestMapper = addBillVerifyCodeRequestMapper;
        this.addBillVerifyCodeResponseMapper = addBillVerifyCodeResponseMapper;
        this.adjustedDepositMapper = adjustedDepositMapper;

    }

    /**
     * Only the deposit inside the response reaches the caller: getDeposit() is unwrapped and
     * mapped with adjustedDepositMapper, so the response wrapper itself is never returned. A null
     * deposit is handed to that mapper as it is.
     */
    @Override
    public Observable<AdjustedDeposit> adjustNewDeposit(adjustNewDepositRequest request) {
        return sourceFactory.create(ONLINE_FIRST).adjustNewDeposit(adjustNewDepositRequestMapper.toEntity(request))
                .map(adjustNewDepositResponseEntity -> adjustedDepositMapper.toDomain(adjustNewDepositResponseEntity.getDeposit()));
    }

    @Override
    public Observable<AdjustableDepositList> getAdjustableDeposits() {
        return sourceFactory.create(ONLINE_FIRST).getAdjustableDeposits().map(
                adjustableDepositListEntity -> adjustableDepositMapper.toDomain(adjustableDepositListEntity)
        );
    }

    /**
     * type is forwarded to the source untouched, with no mapping or check.
     */
    @Override
    public Observable<AutomaticBillPaymentList> getAutomaticBillPayments(String type) {
        return sourceFactory.create(ONLINE_FIRST).getAutomaticBillPayments(type)
                .map(automaticBillPaymentListEntity -> automaticBillPaymentMapper.toDomain(automaticBillPaymentListEntity));
    }

    /**
     * The deposit id is read from the domain request and passed beside the mapped body, so it
     * travels separately from the entity. The request mapper runs at invocation time, before the
     * source call.
     */
    @Override
    public Observable<EditAdjustedDepositResponse> editAdjustedDeposit(EditAdjustedDepositRequest request) {
        return sourceFactory.create(ONLINE_FIRST).editAdjustedDeposit(request.getDepositUniqueId(),
                editAdjustedDepositRequestMapper.toEntity(request)).map(
                editAdjustedDepositResponseEntity -> editAdjustedDepositResponseMapper.toDomain(editAdjustedDepositResponseEntity)
        );
    }

    /**
     * Unlike the fetch methods, both cancel operations return the source's Observable<Object>
     * directly without a response mapper. Each passes the whole request through its delete mapper
     * as a single entity.
     */
    @Override
    public Observable<Object> cancelBill(CancelBillRequest request) {
        return sourceFactory.create(ONLINE_FIRST).cancelBill(deleteAdjustedAutomaticBillRequestMapper.toEntity(request));
    }

    /**
     * Same shape as cancelBill, but it uses deleteAdjustedDepositRequestMapper for the
     * deposit-level request.
     */
    @Override
    public Observable<Object> cancelAutomaticBillPayment(CancelAutomaticBillPaymentRequest request) {
        return sourceFactory.create(ONLINE_FIRST).cancelAutomaticBillPayment(deleteAdjustedDepositRequestMapper.toEntity(request));
    }

    /**
     * billType goes to the source as its own argument, alongside the entity built from the same
     * request.
     */
    @Override
    public Observable<AddBillResponse> addBill(AddBillRequest request) {
        return sourceFactory.create(ONLINE_FIRST).addBill(request.getBillType(), addBillRequestMapper.toEntity(request)).
                map(addBillResponseEntity -> addBillResponseMapper.toDomain(addBillResponseEntity));
    }

    /**
     * Takes no parameters, and repeatDetailsListMapper maps each emitted list entity.
     */
    @Override
    public Observable<RepeatDetailList> getRepeatDetails() {
        return sourceFactory.create(ONLINE_FIRST).getRepeatDetails().map(
                repeatDetailListEntity -> repeatDetailsListMapper.toDomain(repeatDetailListEntity)
        );
    }

    /**
     * The payment id and bill type are read from the request and passed with the mapped entity in
     * that order. Swapping these two String arguments would still compile but would send each
     * value in the other's place.
     */
    @Override
    public Observable<AddBillVerifyCodeResponse> verifyCode(AddBillVerifyCodeRequest request) {
        return sourceFactory.create(ONLINE_FIRST).verifyCode(request.getAutomaticBillPaymentId(), request.getBillType(),
                addBillVerifyCodeRequestMapper.toEntity(request)).map(
                addBillVerifyCodeResponseEntity -> addBillVerifyCodeResponseMapper.toDomain(addBillVerifyCodeResponseEntity)
        );
    }
}
