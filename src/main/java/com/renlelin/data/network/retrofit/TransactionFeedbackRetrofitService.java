/*
 * Retrofit declaration that posts transaction feedback under the request's unique id. The reply is
 * parsed as the same entity type that was sent.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.transaction.feedback.TransactionFeedbackRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TransactionFeedbackRetrofitService {

    @POST("en/api/transaction/suggestion/{requestUniqueId}")
    Single<TransactionFeedbackRequestEntity> submitTransactionFeedback(@Path("requestUniqueId") String requestUniqueId, @Body TransactionFeedbackRequestEntity entity);

}
