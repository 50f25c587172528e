package com.renlelin.data.datasource.bank;

import com.renlelin.data.entity.bank.BankListEntity;

import io.reactivex.Maybe;

public interface BankCacheDataSource {

    /**
     * Completes empty while no list has been saved.
     */
    Maybe<BankListEntity> getBankList();

    void saveBankList(BankListEntity bankList);
}
