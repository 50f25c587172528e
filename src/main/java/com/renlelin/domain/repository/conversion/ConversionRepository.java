/*
 * Declares conversions between deposit numbers, IBANs and card PANs.
 */
package com.renlelin.domain.repository.conversion;

import com.renlelin.domain.model.conversion.DepositNumber;
import com.renlelin.domain.model.conversion.IbanNumber;
import com.renlelin.domain.model.conversion.PanResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ConversionRepository {

	Observable<IbanNumber> convertDepositToIban(DepositNumber depositNumber);

	Observable<DepositNumber> convertIbanToDeposit(IbanNumber ibanNumber);

	/**
	 * Unlike the deposit/IBAN pair above, this takes a raw String and returns a Single rather than
	 * an Observable.
	 */
	Single<PanResponse> convertPanToIban(String pan);
}
