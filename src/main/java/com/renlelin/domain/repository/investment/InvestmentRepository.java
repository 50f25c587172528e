/*
 * Declares the investment fund operations: listing funds, reading one fund's info by fund id, and
 * registering a user in a fund by fund id and national code. It also covers submitting issuance
 * and revoke requests and reading order lists and account cycles. The reads return Single, while
 * registration, issuance and revocation return Observable.
 */
package com.renlelin.domain.repository.investment;

import com.renlelin.domain.model.investment.InvestmentList;
import com.renlelin.domain.model.investment.issuance.IssuanceRequest;
import com.renlelin.domain.model.investment.issuance.IssuanceResponse;
import com.renlelin.domain.model.investment.revocation.RevokeRequest;
import com.renlelin.domain.model.investment.revocation.RevokeResponse;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;
import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderList;
import com.renlelin.domain.model.investment.tabs.InvestmentOrderRequest;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface InvestmentRepository {
    Single<InvestmentList> getInvestmentItems();

    Single<InvestmentInfo> getInvestmentInfo(String fundId);

    /**
     * The result is typed Object, so callers can read no fields from it.
     */
    Observable<Object> fundUserRegister(String fundId, String nationalCode);

    Observable<IssuanceResponse> submitIssuance(IssuanceRequest issuanceRequest);

    Single<InvestmentOrderList> getInvestmentOrderList(InvestmentOrderRequest investmentOrderRequest);

    Observable<RevokeResponse> submitRevoke(RevokeRequest revokeRequest);

    Single<AccountCycleList> getInvestmentAccountCycleList(AccountCycleRequest accountCycleRequest);
}
