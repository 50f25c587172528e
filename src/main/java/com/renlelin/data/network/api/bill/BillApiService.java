/*
 * Online bill data source that forwards each call unchanged to the Retrofit BillRetrofitService.
 * It covers listing, saving, updating and deleting saved bills, listing bill types, mobile bill
 * lookup and bill payment. It adds no mapping or error handling, so callers get the RxJava types
 * the service returns. Every call depends on setRetrofit having run after construction.
 */
package com.renlelin.data.network.api.bill;

import com.renlelin.data.datasource.bill.BillOnlineDataSource;
import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.data.entity.bill.MobileBillInfoResponseEntity;
import com.renlelin.data.entity.bill.PayBillRequestEntity;
import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.entity.bill.SavedBillResponseEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;
import com.renlelin.data.entity.transaction.TransactionEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.BillRetrofitService;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class BillApiService extends AbstractService<BillRetrofitService> implements BillOnlineDataSource {

    @Inject
    public BillApiService() {
        // Stores only the interface class; the service itself is created later, when Retrofit is
        // injected.
        super(BillRetrofitService.class);
    }

    @Override
    public Observable<SavedBillResponseEntity> getSavedBills() {
        // Returns the service's Observable as is, and the caller decides threading and
        // subscription.
        return getService().getSavedBills();
    }

    @Override
    public Observable<SavedBillEntity> saveBill(SavedBillEntity savedBill) {
        return getService().saveBill(savedBill);
    }

    /**
     * The saved bill's unique id and the update body are passed through unchanged.
     */
    @Override
    public Observable<SavedBillEntity> updateBill(String userBillUniqueId, UpdateBillBodyEntity body) {
        return getService().updateBill(userBillUniqueId, body);
    }

    /**
     * Returns a Completable, which only signals completion or an error and carries no value.
     */
    @Override
    public Completable deleteSavedBill(String userBillUniqueId) {
        return getService().deleteSavedBill(userBillUniqueId);
    }

    @Override
    public Single<List<BillTypeEntity>> getBillTypes() {
        return getService().getBillTypes();
    }

    /**
     * Arguments pass in the order mobile number, bill code, payment code. Swapping any two would
     * still compile, since all are strings.
     */
    @Override
    public Single<MobileBillInfoResponseEntity> getMobileBillInfo(String mobileNo, String billCode, String paymentCode) {
        return getService().getMobileBillInfo(mobileNo, billCode, paymentCode);
    }

    /**
     * Payment yields a TransactionEntity, the input type that TransactionMapper turns into a
     * domain model.
     */
    @Override
    public Single<TransactionEntity> payBill(PayBillRequestEntity request) {
        return getService().payBill(request);
    }
}
