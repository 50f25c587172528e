package com.renlelin.data.repository.bill;

import android.content.Context;

import com.renlelin.data.datasource.bill.BillCacheDataSource;
import com.renlelin.data.datasource.bill.BillOnlineDataSource;
import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;
import com.renlelin.data.mapper.bill.BillTypeMapper;
import com.renlelin.data.mapper.bill.MobileBillInfoMapper;
import com.renlelin.data.mapper.bill.PayBillRequestMapper;
import com.renlelin.data.mapper.bill.SavedBillMapper;
import com.renlelin.data.mapper.transaction.TransactionMapper;
import com.renlelin.data.network.util.RequestSequenceHandler;
import com.renlelin.domain.model.bill.BillTypeDomainModel;
import com.renlelin.domain.model.bill.MobileBillInfoResponseDomainModel;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.model.transaction.TransactionDomainModel;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.bill.BillRepository;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.domain.request.bill.GetMobileBillInfoRequest;
import com.renlelin.domain.request.bill.PayBillByDepositRequest;
import com.renlelin.domain.request.transaction.TransactionRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Saved bills are kept on the server and mirrored in the savedBill table, like saved charges.
 * Bill types are fetched on request and stored; the rest goes to the server only.
 */
public class BillDataRepository implements BillRepository {
    private final BillOnlineDataSource onlineDataSource;
    private final BillCacheDataSource cacheDataSource;
    private final SavedBillMapper savedBillMapper;
    private final BillTypeMapper billTypeMapper;
    private final MobileBillInfoMapper mobileBillInfoMapper;
    private final PayBillRequestMapper payBillRequestMapper;
    private final TransactionMapper transactionMapper;
    private final Context context;

    @Inject
    public BillDataRepository(BillOnlineDataSource onlineDataSource, BillCacheDataSource cacheDataSource,
                              SavedBillMapper savedBillMapper, BillTypeMapper billTypeMapper,
                              MobileBillInfoMapper mobileBillInfoMapper, PayBillRequestMapper payBillRequestMapper,
                              TransactionMapper transactionMapper, Context context) {
        this.onlineDataSource = onlineDataSource;
        this.cacheDataSource = cacheDataSource;
        this.savedBillMapper = savedBillMapper;
        this.billTypeMapper = billTypeMapper;
        this.mobileBillInfoMapper = mobileBillInfoMapper;
        this.payBillRequestMapper = payBillRequestMapper;
        this.transactionMapper = transactionMapper;
        this.context = context;
    }

    /**
     * CACHE_FIRST reads only the cache. Other strategies fetch online, replace the cached bills
     * with the answer, and fall back to the cache when the server fails.
     */
    @Override
    public Observable<List<SavedBill>> getSavedBills(CacheStrategy cacheStrategy) {
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            return cacheDataSource.getSavedBills().map(response -> savedBillMapper.toDomain(response.getUserBills()));
        }
        return onlineDataSource.getSavedBills()
                .doOnNext(response -> cacheDataSource.saveSavedBills(response.getUserBills()))
                .onErrorResumeNext(Observable.defer(cacheDataSource::getSavedBills))
                .map(response -> savedBillMapper.toDomain(response.getUserBills()));
    }

    /**
     * The bill the server returns, with its unique id, is cached and emitted.
     */
    @Override
    public Observable<SavedBill> saveBill(SavedBill savedBill) {
        return onlineDataSource.saveBill(savedBillMapper.toEntity(savedBill))
                .doOnNext(cacheDataSource::saveSavedBill)
                .map(savedBillMapper::toDomain);
    }

    /**
     * Only the title changes; the cached row is renamed after the server accepts it.
     */
    @Override
    public Observable<SavedBill> updateBill(SavedBill savedBill) {
        UpdateBillBodyEntity body = new UpdateBillBodyEntity(savedBill.getTitle(), savedBill.getBillId());
        return onlineDataSource.updateBill(savedBill.getUserBillUniqueId(), body)
                .doOnNext(updated -> cacheDataSource.updateBill(body))
                .map(savedBillMapper::toDomain);
    }

    @Override
    public Completable deleteSavedBill(String userBillUniqueId) {
        return onlineDataSource.deleteSavedBill(userBillUniqueId)
                .andThen(Completable.fromAction(() -> cacheDataSource.deleteSavedBill(userBillUniqueId)));
    }

    @Override
    public Observable<Boolean> hasBillItem(String billType, String billId) {
        return cacheDataSource.hasItem(billType, billId);
    }

    /**
     * FETCH loads the types from the server and stores them; GET reads the stored ones and
     * completes empty when none are stored.
     */
    @Override
    public Maybe<List<BillTypeDomainModel>> getBillTypes(RequestType requestType) {
        Maybe<List<BillTypeEntity>> billTypes = requestType == RequestType.FETCH
                ? onlineDataSource.getBillTypes().doOnSuccess(cacheDataSource::saveBillTypes).toMaybe()
                : cacheDataSource.getBillTypes();
        return billTypes.map(billTypeMapper::toDomain);
    }

    /**
     * The mobile bill screen passes the mobile number, the operator key and the term type in the
     * request's three fields, in that order.
     */
    @Override
    public Single<MobileBillInfoResponseDomainModel> getMobileBillInfo(GetMobileBillInfoRequest request) {
        return onlineDataSource.getMobileBillInfo(request.getOperatorCode(), request.getBillId(), request.getPaymentId())
                .map(mobileBillInfoMapper::toDomain);
    }

    /**
     * Each payment takes the next request sequence number, as the app's other payments do.
     */
    @Override
    public Single<TransactionDomainModel> payBill(TransactionRequest request) {
        return onlineDataSource.payBill(payBillRequestMapper.toEntity((PayBillByDepositRequest) request,
                        RequestSequenceHandler.getRequestSeqAndIncrement(context)))
                .map(transactionMapper::toDomain);
    }
}
