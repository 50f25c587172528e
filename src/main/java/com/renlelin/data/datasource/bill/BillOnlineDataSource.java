/*
 * Remote operations for bills: listing, saving, updating and deleting saved bills, fetching bill
 * types, looking up a mobile bill and paying a bill.
 */
package com.renlelin.data.datasource.bill;

import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.data.entity.bill.MobileBillInfoResponseEntity;
import com.renlelin.data.entity.bill.PayBillRequestEntity;
import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.entity.bill.SavedBillResponseEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;
import com.renlelin.data.entity.transaction.TransactionEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface BillOnlineDataSource {

    Observable<SavedBillResponseEntity> getSavedBills();

    Observable<SavedBillEntity> saveBill(SavedBillEntity savedBill);

    /**
     * Unlike the cache version, this takes the bill's userBillUniqueId separately from the body.
     */
    Observable<SavedBillEntity> updateBill(String userBillUniqueId, UpdateBillBodyEntity body);

    /**
     * Completable: reports only success or failure, with no result body.
     */
    Completable deleteSavedBill(String userBillUniqueId);

    Single<List<BillTypeEntity>> getBillTypes();

    Single<MobileBillInfoResponseEntity> getMobileBillInfo(String mobileNo, String billCode, String paymentCode);

    /**
     * The payment result arrives as a TransactionEntity.
     */
    Single<TransactionEntity> payBill(PayBillRequestEntity request);
}
