/*
 * Remote source of the bank list, delivered once as a Single.
 */
package com.renlelin.data.datasource.bank;

import com.renlelin.data.entity.bank.BankListEntity;

import io.reactivex.Single;

public interface BankOnlineDataSource {

    Single<BankListEntity> getBankList();
}
