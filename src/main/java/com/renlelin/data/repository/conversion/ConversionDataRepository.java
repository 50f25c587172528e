/*
 * Turns domain conversion requests into calls on the online data source and turns the replies back
 * into domain objects. Deposit and IBAN requests are wrapped in request entities, and the results
 * come back as Observable streams. A PAN is sent as a raw string, and its Single reply goes
 * through the injected mapper. Nothing is cached.
 */
package com.renlelin.data.repository.conversion;

import com.renlelin.data.datasource.conversion.ConversionOnlineDataSource;
import com.renlelin.data.entity.conversion.DepositEntity;
import com.renlelin.data.entity.conversion.IbanEntity;
import com.renlelin.data.mapper.convention.PanToIbanMapper;
import com.renlelin.domain.model.conversion.DepositNumber;
import com.renlelin.domain.model.conversion.IbanNumber;
import com.renlelin.domain.model.conversion.PanResponse;
import com.renlelin.domain.repository.conversion.ConversionRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

public class ConversionDataRepository implements ConversionRepository {

    private final ConversionOnlineDataSource onlineDataSource;
    private final PanToIbanMapper mapper;

    @Inject
    public ConversionDataRepository(ConversionOnlineDataSource onlineDataSource, PanToIbanMapper mapper) {
        this.onlineDataSource = onlineDataSource;
        this.mapper=mapper;
    }

    @Override
    public Observable<IbanNumber> convertDepositToIban(DepositNumber depositNumber) {
        // Only the deposit number string goes into the request, while the IbanNumber built from
        // each reply carries both the IBAN and its owner name.
        return onlineDataSource.convertDepositToIban(new DepositEntity(depositNumber.getDepositNumber()))
                .map(entity -> new IbanNumber(entity.getIban(), entity.getIbanOwnerName()));
    }

    @Override
    public Observable<DepositNumber> convertIbanToDeposit(IbanNumber iban) {
        // This mirrors the deposit conversion: only the IBAN string is sent, and each reply
        // becomes a DepositNumber with its owner name.
        return onlineDataSource.convertIbanToDeposit(new IbanEntity(iban.getIban()))
                .map(entity -> new DepositNumber(entity.getDepositNumber(), entity.getDepositOwnerName()));
    }

    @Override
    public Single<PanResponse> convertPanToIban(String pan) {
        // The mapper runs on a successful reply only, and an error reaches the subscriber without
        // being mapped.
        return onlineDataSource.convertPanToIban(pan).map(mapper::toDomain);
    }
}
