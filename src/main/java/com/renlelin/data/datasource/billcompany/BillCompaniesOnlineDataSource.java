/*
 * Remote contract that fetches the bill company list as a one-result Single.
 */
package com.renlelin.data.datasource.billcompany;

import com.renlelin.data.entity.billCompanies.BillCompaniesLisEntity;

import io.reactivex.Single;

public interface BillCompaniesOnlineDataSource {

    Single<BillCompaniesLisEntity> getBillCompanies();
}
