/*
 * Turns deposit numbers, IBANs and card PANs into one another by calling the Retrofit interface
 * from getService(). Each method changes at most its request argument and returns the interface's
 * stream unchanged.
 */
package com.renlelin.data.network.api.conversion;

import com.renlelin.data.datasource.conversion.ConversionOnlineDataSource;
import com.renlelin.data.entity.conversion.DepositEntity;
import com.renlelin.data.entity.conversion.IbanEntity;
import com.renlelin.data.entity.conversion.PanResponseEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.ConversionRetrofitService;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

public class ConversionApiService extends AbstractService<ConversionRetrofitService> implements ConversionOnlineDataSource {

    @Inject
    public ConversionApiService(){
        super(ConversionRetrofitService.class);
    }

    @Override
    public Observable<IbanEntity> convertDepositToIban(DepositEntity depositEntity) {
        // Only the deposit number is sent, so the entity's other fields do not affect the request.
        return this.getService().convertDepositToIban(depositEntity.getDepositNumber());
    }

    @Override
    public Observable<DepositEntity> convertIbanToDeposit(IbanEntity iban) {
        // "IR" is put in front of the stored value. For example, a stored "0123" is sent as
        // "IR0123", and a value that already starts with "IR" would be sent with the prefix twice.
        return this.getService().convertIbanToDeposit("IR" + iban.getIban());
    }

    @Override
    public Single<PanResponseEntity> convertPanToIban(String pan) {
        return this.getService().convertPanToIban(pan);
    }
}
