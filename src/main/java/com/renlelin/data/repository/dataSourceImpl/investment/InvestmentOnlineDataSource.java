/*
 * Forwards investment-fund requests to InvestmentRetrofitService through the service field
 * supplied by AbstractService: listing items, registering users, reading info, order lists and
 * account cycles, and submitting issuance and revocation. The get methods return Single and the
 * register and submit methods return Observable, matching the service without conversion. Request
 * entities are either unpacked into separate arguments or passed whole next to their fund id, so
 * any new entity field must also be wired into the matching service call.
 */
package com.renlelin.data.repository.dataSourceImpl.investment;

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
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.InvestmentRetrofitService;
import com.renlelin.data.repository.dataSource.investment.InvestmentDataSource;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class InvestmentOnlineDataSource extends AbstractService<InvestmentRetrofitService> implements InvestmentDataSource {

    public InvestmentOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, InvestmentRetrofitService.class);
    }

    @Override
    public Single<List<InvestmentItemEntity>> getInvestmentItem() {
        return this.service.getInvestmentItem();
    }

    @Override
    public Observable<Object> fundUserRegister(String fundUniqueId, FundRegisterBody fundRegisterBody) {
        return this.service.fundUserRegister(fundUniqueId, fundRegisterBody);
    }

    @Override
    public Single<InvestmentInfoEntity> getInvestmentInfo(String investmentId) {
        return this.service.getInvestmentInfo(investmentId);
    }

    @Override
    public Single<OrdersResponseEntity> getInvestmentOrderList(InvestmentOrderRequestEntity investmentOrderRequestEntity) {
        // The entity's five fields are sent as separate arguments in the order fund id, from date,
        // to date, order type, status value. The entity itself is not sent, and the service method
        // has a different name, getInvestmentRequestList.
        return this.service.getInvestmentRequestList(
                investmentOrderRequestEntity.getFundUniqueId(),
                investmentOrderRequestEntity.getFromDate(),
                investmentOrderRequestEntity.getToDate(),
                investmentOrderRequestEntity.getOrderType(),
                investmentOrderRequestEntity.getFoStatusValue()
        );
    }

    @Override
    public Observable<IssuanceResponseEntity> submitIssuance(IssuanceRequestEntity issuanceRequestEntity) {
        // The fund id is read from the entity and also sent beside it; submitRevoke below follows
        // the same pattern.
        return this.service.submitIssuance(issuanceRequestEntity.getFundUniqueId(), issuanceRequestEntity);
    }

    @Override
    public Observable<RevokeResponseEntity> submitRevoke(RevokeRequestEntity revokeRequestEntity) {
        return this.service.submitRevoke(revokeRequestEntity.getFundUniqueId(), revokeRequestEntity);
    }

    @Override
    public Single<AccountCycleResponseEntity> getInvestmentAccountCycle(AccountCycleRequestEntity accountCycleRequestEntity) {
        return this.service.getInvestmentAccountCycle(
                accountCycleRequestEntity.getFundUniqueId(),
                1, 20,
                accountCycleRequestEntity.getFromDate(),
                accountCycleRequestEntity.getToDate(),
                accountCycleRequestEntity.getTransactionType()
        );
    }
}
