/*
 * Remote contract for account-number conversions. Deposit-to-IBAN and IBAN-to-deposit take request
 * entities and return Observables, while PAN-to-IBAN takes a raw string and returns a Single.
 */
package com.renlelin.data.datasource.conversion;

import com.renlelin.data.entity.conversion.DepositEntity;
import com.renlelin.data.entity.conversion.IbanEntity;
import com.renlelin.data.entity.conversion.PanResponseEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ConversionOnlineDataSource {

    Observable<IbanEntity> convertDepositToIban(DepositEntity request);

    Observable<DepositEntity> convertIbanToDeposit(IbanEntity request);

    Single<PanResponseEntity> convertPanToIban(String pan);


}
