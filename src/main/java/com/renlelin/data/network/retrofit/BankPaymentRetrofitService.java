/*
 * Retrofit declarations for automatic bill payment. They cover listing deposits that can be
 * adjusted, registering or editing such a deposit, and adding a bill and then verifying it with a
 * code. They also list automatic payments by type, fetch repeat-detail options, and cancel either
 * a single bill or a whole deposit's payments. Every path is relative, so it resolves against the
 * Retrofit base URL. Each {name} placeholder is filled from the matching @Path argument, which
 * Retrofit URL-encodes.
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

public interface BankPaymentRetrofitService {

    @GET("en/api/v1/bill/payment/automatic/deposit")
    Observable<AdjustableDepositListEntity> getAdjustableDeposits();

    @POST("en/api/v1/bill/payment/automatic/deposit/register")
    Observable<AdjustNewDepositResponseEntity> adjustNewDeposit(@Body adjustNewDepositRequestEntity requestBody);

    /**
     * PUT to the deposit's own id, with the new settings carried in the body.
     */
    @PUT("en/api/v1/bill/payment/automatic/deposit/{automaticBillPaymentDepositId}")
    Observable<EditAdjustedDepositResponseEntity> editAdjustedDeposit(@Path("automaticBillPaymentDepositId") String automaticBillPaymentDepositId, @Body EditAdjustedDepositRequestEntity requestBody);

    @POST("en/api/v1/bill/payment/automatic/register/{billType}")
    Observable<AddBillResponseEntity> addBill(@Path("billType") String billType, @Body AddBillRequestEntity entity);

    /**
     * Needs both the payment id and the bill type in the path, plus the code in the body.
     */
    @POST("en/api/v1/bill/payment/automatic/verify/{automaticBillPaymentId}/{billType}")
    Observable<AddBillVerifyCodeResponseEntity> verifyCode(@Path("automaticBillPaymentId") String automaticBillPaymentId, @Path("billType") String billType,
                                                           @Body AddBillVerifyCodeRequestEntity requestEntity);

    /**
     * The type segment picks which list of adjusted-deposit payments comes back.
     */
    @GET("en/api/v1/bill/payment/automatic/deposit/adjusted/{type}")
    Observable<AutomaticBillPaymentListEntity> getAutomaticBillPayments(@Path("type") String type);

    @GET("en/api/v1/bill/payment/automatic/repeatDetail")
    Observable<RepeatDetailListEntity> getRepeatDetails();

    /**
     * Cancels one bill, keyed by payment id. The call below cancels by deposit id instead, and
     * both leave the reply untyped as Object.
     */
    @DELETE("en/api/v1/bill/payment/automatic/cancel/{automaticBillPaymentId}/{billType}")
    Observable<Object> cancelBill(@Path("automaticBillPaymentId") String automaticBillPaymentId, @Path("billType") String billType);

    @DELETE("en/api/v1/bill/payment/automatic/cancel/deposit/{automaticBillPaymentDepositId}/{billType}")
    Observable<Object> cancelAutomaticBillPayment(@Path("automaticBillPaymentDepositId") String automaticBillPaymentDepositId, @Path("billType") String billType);

}
