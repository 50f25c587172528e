/*
 * Declares the bill operations the domain layer asks of storage and the server: listing, saving,
 * updating and deleting saved bills, checking whether a bill exists, loading bill types and mobile
 * bill info, and paying. Saved bills are read under a CacheStrategy, while bill types take a
 * RequestType and complete empty through the Maybe when there are none.
 */
package com.renlelin.domain.repository.bill;

import com.renlelin.domain.model.bill.BillTypeDomainModel;
import com.renlelin.domain.model.bill.MobileBillInfoResponseDomainModel;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.model.transaction.TransactionDomainModel;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.request.bill.GetMobileBillInfoRequest;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.domain.request.transaction.TransactionRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface BillRepository {
    Observable<List<SavedBill>> getSavedBills(CacheStrategy cacheStrategy);

    Observable<SavedBill> saveBill(SavedBill savedBill);

    Observable<SavedBill> updateBill(SavedBill savedBill);

    Completable deleteSavedBill(String userBillUniqueId);

    /**
     * Looks a bill up by its type and id, emitting true or false instead of the bill itself.
     */
    Observable<Boolean> hasBillItem(String billType, String billId);

    Maybe<List<BillTypeDomainModel>> getBillTypes(RequestType requestType);

    Single<MobileBillInfoResponseDomainModel> getMobileBillInfo(GetMobileBillInfoRequest request);

    /**
     * Takes any TransactionRequest subtype, such as PayBillByDepositRequest or its card variant.
     */
    Single<TransactionDomainModel> payBill(TransactionRequest request);
}
