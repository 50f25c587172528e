/*
 * Contract for the investment backend: seven operations that take entity-level requests or plain
 * ids and return RxJava streams of response entities. Reads of lists and details return a Single,
 * which emits one value or an error. Submissions and registration return an Observable.
 */
package com.renlelin.data.repository.dataSource.investment;

import com.renlelin.data.entity.investment.FundRegisterBody;
import com.renlelin.data.entity.investment.InvestmentItemEntity;
import com.renlelin.data.entity.investment.issuance.IssuanceRequestEntity;
import com.renlelin.data.entity.investment.issuance.IssuanceResponseEntity;
import com.renlelin.data.entity.investment.revocation.RevokeRequestEntity;
import com.renlelin.data.entity.investment.revocation.RevokeResponseEntity;
import com.renlelin.data.entity.investment.tabs.AccountCycleRequestEntity;
import com.renlelin.data.entity.investment.tabs.AccountCycleResponseEntity;
import com.renlelin.data.entity.investment.tabs.InvestmentInfoEntity;
import com.renlelin.data.entity.investment.tabs.InvestmentOrderRequestEntity;
import com.renlelin.data.entity.investment.tabs.OrdersResponseEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface InvestmentDataSource {

    /**
     * The whole fund list arrives as one List in a single emission, which InvestmentDataRepository
     * maps in one step.
     */
    Single<List<InvestmentItemEntity>> getInvestmentItem();
    Single<InvestmentInfoEntity> getInvestmentInfo(String fundId);
    Observable<IssuanceResponseEntity> submitIssuance(IssuanceRequestEntity issuanceRequestEntity);
    Single<OrdersResponseEntity> getInvestmentOrderList(InvestmentOrderRequestEntity investmentOrderRequestEntity);
    /**
     * Returns an untyped Object stream that the repository passes on without mapping. The element
     * type is set only by the implementation.
     */
    Observable<Object> fundUserRegister(String fundId, FundRegisterBody fundRegisterBody);
    Observable<RevokeResponseEntity> submitRevoke(RevokeRequestEntity revokeRequestEntity);
    Single<AccountCycleResponseEntity> getInvestmentAccountCycle(AccountCycleRequestEntity accountCycleRequestEntity);
}
