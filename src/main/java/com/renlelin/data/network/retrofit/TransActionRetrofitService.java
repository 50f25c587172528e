/*
 * Declares two Retrofit DELETE calls on user transactions, each sending a TransactionBodyEntity.
 * @HTTP with hasBody = true is needed because the plain @DELETE annotation does not allow a @Body,
 * and the second call returns a Number.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.transaction.TransactionBodyEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.HTTP;

public interface TransActionRetrofitService {

    @HTTP(method = "DELETE", path = "en/api/transaction/users", hasBody = true)
    Observable<Object> deleteUserTransaction(@Body TransactionBodyEntity transactionBodyEntity);

    @HTTP(method = "DELETE", path = "en/api/transaction/users/count ", hasBody = true)
    Observable<Number> countDeleteUserTransaction(@Body TransactionBodyEntity transactionBodyEntity);

}
