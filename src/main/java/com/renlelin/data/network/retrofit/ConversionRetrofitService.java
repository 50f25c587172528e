/*
 * Retrofit declarations that convert between deposit numbers, IBANs and card PANs by GET query.
 * The first two emit Observables, while the PAN conversion emits a Single.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.conversion.DepositEntity;
import com.renlelin.data.entity.conversion.IbanEntity;
import com.renlelin.data.entity.conversion.PanResponseEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConversionRetrofitService {

    @GET("en/api/iban/depositToIban")
    Observable<IbanEntity> convertDepositToIban(@Query("depositNumber") String depositNumber);

    @GET("en/api/iban/ibanToDeposit")
    Observable<DepositEntity> convertIbanToDeposit(@Query("iban") String iban);

    @GET("en/api/iban/panToIban")
    Single<PanResponseEntity> convertPanToIban(@Query("pan") String pan);
}
