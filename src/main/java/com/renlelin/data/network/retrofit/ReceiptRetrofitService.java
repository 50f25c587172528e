/*
 * Loads the receipt themes as one list emitted through an Observable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.receipt.ReceiptThemeEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface ReceiptRetrofitService {

    @GET("en/api/v1/theme/receipt")
    Observable<List<ReceiptThemeEntity>> getReceiptList();
}
