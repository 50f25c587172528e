/*
 * Declares one Single-returning fetch of the bill companies list.
 */
package com.renlelin.domain.repository.bill.companies;

import com.renlelin.domain.model.bill.companies.BillCompaniesList;

import io.reactivex.Single;

public interface BillCompaniesRepository {

	Single<BillCompaniesList> getBillCompanies();
}
