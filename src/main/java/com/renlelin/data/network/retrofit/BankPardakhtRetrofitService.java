/*
 * Declares the automatic bill-payment HTTP endpoints as a Retrofit interface, and each call
 * returns an RxJava Observable of the parsed response body. The paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this service. Each {name}
 * placeholder is filled from the @Path argument with the same name, and each @Body object is
 * serialized as the request body.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.bankPardakht.RepeatDetailListEntity;
import com.renlelin.data.entity.bankPardakht.addBill.AddBillRequestEntity;
import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeRequestEntity;
import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeResponseEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AddBillResponseEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentListEntity;
import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestEntity;
import com.renlelin.data.entity.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustNewDepositResponseEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.AdjustableDepositListEntity;
import com.renlelin.data.entity.bankPardakht.submitNewAccount.adjustNewDepositRequestEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BankPardakhtRetrofitService {

    @GET("en/api/v1/bill/payment/automatic/deposit")
    Observable<AdjustableDepositListEntity> getAdjustableDeposits();

    @POST("en/api/v1/bill/payment/automatic/deposit/register")
    Observable<AdjustNewDepositResponseEntity> adjustNewDeposit(@Body adjustNewDepositRequestEntity request);

    /**
     * The type argument fills the last path segment, so type "A" requests .../deposit/adjusted/A.
     */
    @GET("en/api/v1/bill/payment/automatic/deposit/adjusted/{type}")
    Observable<AutomaticBillPaymentListEntity> getAutomaticBillPayments(@Path("type") String type);

    @DELETE("en/api/v1/bill/payment/automatic/cancel/deposit/{automaticBillPaymentDepositId}/{billType}")
    Observable<Object> cancelAutomaticBillPayment(@Path("automaticBillPaymentDepositId") String automaticBillPaymentDepositId,
                                                  @Path("billType") String billType);

    /**
     * Differs from cancelAutomaticBillPayment only in its path, which has no deposit segment and
     * takes a single automatic bill payment id.
     */
    @DELETE("en/api/v1/bill/payment/automatic/cancel/{automaticBillPaymentId}/{billType}")
    Observable<Object> cancelBill(@Path("automaticBillPaymentId") String automaticBillPaymentId,
                                  @Path("billType") String billType);

    /**
     * The deposit id goes in the URL and the changed values in the PUT body.
     */
    @PUT("en/api/v1/bill/payment/automatic/deposit/{automaticBillPaymentDepositId}")
    Observable<EditAdjustedDepositResponseEntity> editAdjustedDeposit(@Path("automaticBillPaymentDepositId") String automaticBillPaymentDepositId,
                                                                 @Body EditAdjustedDepositRequestEntity request);

    @POST("en/api/v1/bill/payment/automatic/register/{billType}")
    Observable<AddBillResponseEntity> addBill(@Path("billType") String billType,
                                              @Body AddBillRequestEntity request);

    @GET("en/api/v1/bill/payment/automatic/repeatDetail")
    Observable<RepeatDetailListEntity> getRepeatDetails();

    /**
     * The payment id and bill type select the record in the path, and the code itself travels in
     * the body.
     */
    @POST("en/api/v1/bill/payment/automatic/verify/{automaticBillPaymentId}/{billType}")
    Observable<AddBillVerifyCodeResponseEntity> verifyCode(@Path("automaticBillPaymentId") String automaticBillPaymentId,
                                           @Path("billType") String billType,
                                           @Body AddBillVerifyCodeRequestEntity requestEntity);
}
