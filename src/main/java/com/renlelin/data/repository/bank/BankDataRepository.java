package com.renlelin.data.repository.bank;

import com.renlelin.data.datasource.bank.BankCacheDataSource;
import com.renlelin.data.datasource.bank.BankOnlineDataSource;
import com.renlelin.data.entity.bank.BankListEntity;
import com.renlelin.data.mapper.bank.BankMapper;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.repository.bank.BankRepository;
import com.renlelin.domain.request.base.read.RequestType;

import io.reactivex.Maybe;

import java.util.List;

import javax.inject.Inject;

public class BankDataRepository implements BankRepository {
    private final BankOnlineDataSource onlineDataSource;
    private final BankCacheDataSource cacheDataSource;
    private final BankMapper mapper;

    @Inject
    public BankDataRepository(BankOnlineDataSource onlineDataSource, BankCacheDataSource cacheDataSource, BankMapper mapper) {
        this.onlineDataSource = onlineDataSource;
        this.cacheDataSource = cacheDataSource;
        this.mapper = mapper;
    }

    /**
     * FETCH loads the list from the server and stores it; its errors reach the caller. GET reads
     * only the stored list and completes empty when none has been fetched yet.
     */
    @Override
    public Maybe<List<BankDomainModel>> getBankList(RequestType requestType) {
        Maybe<BankListEntity> banks = requestType == RequestType.FETCH
                ? onlineDataSource.getBankList().doOnSuccess(cacheDataSource::saveBankList).toMaybe()
                : cacheDataSource.getBankList();
        return banks.map(bankList -> mapper.toDomain(bankList.getBanks()));
    }
}
