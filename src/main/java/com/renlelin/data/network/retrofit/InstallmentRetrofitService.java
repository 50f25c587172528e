/*
 * Retrofit declarations for insurance installments. They list a person's insurances by national
 * code and fetch one insurance's debits by id. They register a debit payment and post the payment
 * transaction, each emitting a single Single result.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.installment.InsuranceDebitsEntity;
import com.renlelin.data.entity.installment.InsuranceListEntity;
import com.renlelin.data.entity.installment.InsuranceTransactionRequestEntity;
import com.renlelin.data.entity.installment.InsuranceTransactionResponseEntity;
import com.renlelin.data.entity.installment.PayInsuranceRequestEntity;
import com.renlelin.data.entity.installment.PayInsuranceResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstallmentRetrofitService {

    @GET("en/api/v1/insurance/users")
    Single<InsuranceListEntity> getInstallmentList(@Query("nationalCode") String nationalCode);

    @GET("en/api/v1/insurance/users/{insuranceId}/debits")
    Single<InsuranceDebitsEntity> getInsuranceDebits(@Path("insuranceId") String insuranceId);

    @POST("en/api/v1/insurance/users")
    Single<PayInsuranceResponseEntity> payInsuranceDebit(@Body PayInsuranceRequestEntity payInsuranceRequestEntity);

    @POST("en/api/transaction/insurance/payment")
    Single<InsuranceTransactionResponseEntity> transactionInsurancePayment(@Body InsuranceTransactionRequestEntity transactionRequestEntity);
}
