/*
 * Declares the bill endpoints. Saved bills under bills/users can be listed, created, updated and
 * deleted; the other calls read bill types, look up a mobile bill and post a payment. Create and
 * update answer with the stored bill, while delete only signals completion or failure.
 */
package com.renlelin.data.network.retrofit;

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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BillRetrofitService {

    @GET("en/api/v1/bills/users")
    Observable<SavedBillResponseEntity> getSavedBills();

    @POST("en/api/v1/bills/users")
    Observable<SavedBillEntity> saveBill(@Body SavedBillEntity savedBill);

    /**
     * The unique id fills the path segment and picks the saved bill; the body carries the new
     * values.
     */
    @PUT("en/api/v1/bills/users/{userBillUniqueId}")
    Observable<SavedBillEntity> updateBill(@Path("userBillUniqueId") String userBillUniqueId, @Body UpdateBillBodyEntity body);

    @DELETE("en/api/v1/bills/users/{userBillUniqueId}")
    Completable deleteSavedBill(@Path("userBillUniqueId") String userBillUniqueId);

    @GET("en/api/v1/bills/types")
    Single<List<BillTypeEntity>> getBillTypes();

    /**
     * The three arguments become the mobileNo, billCode and paymentCode query parameters, matched
     * by position, so a caller must pass its values in this order. Retrofit leaves out any that is
     * null.
     */
    @GET("en/api/v1/bills/mobile")
    Single<MobileBillInfoResponseEntity> getMobileBillInfo(@Query("mobileNo") String mobileNo, @Query("billCode") String billCode,
                                                           @Query("paymentCode") String paymentCode);

    /**
     * Answers with the resulting transaction as a single value, so a failed payment arrives as the
     * Single's error.
     */
    @POST("en/api/v1/bills/payments")
    Single<TransactionEntity> payBill(@Body PayBillRequestEntity request);
}
