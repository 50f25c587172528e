/*
 * Converts investment operations between domain models and the data layer. Each method gets a data
 * source from InvestmentDataSourceFactory, turns any domain request into its entity form with a
 * request mapper, calls the matching data-source method and maps the result back with a response
 * mapper. The fund list, fund info, order list and account-cycle list come back as a Single.
 * Registration, issuance and revocation come back as an Observable. Each method uses its own pair
 * of request and response mappers, held as fields.
 */
package com.renlelin.data.repository.dataSource.investment;

import com.renlelin.data.entity.investment.FundRegisterBody;
import com.renlelin.data.mapper.investment.InvestmentMapper;
import com.renlelin.data.mapper.investment.issuance.IssuanceRequestMapper;
import com.renlelin.data.mapper.investment.issuance.IssuanceResponseMapper;
import com.renlelin.data.mapper.investment.revocation.RevokeRequestMapper;
import com.renlelin.data.mapper.investment.revocation.RevokeResponseMapper;
import com.renlelin.data.mapper.investment.tabs.AccountCycleMapper;
import com.renlelin.data.mapper.investment.tabs.AccountCycleRequestMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentInfoMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderMapper;
import com.renlelin.data.mapper.investment.tabs.InvestmentOrderRequestMapper;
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
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

public class InvestmentDataRepository implements InvestmentRepository {

    private InvestmentDataSourceFactory dataSourceFactory;
    private InvestmentMapper investmentMapper;
    private InvestmentInfoMapper investmentInfoMapper;
    private InvestmentOrderMapper investmentOrderMapper;
    private InvestmentOrderRequestMapper investmentOrderRequestMapper;
    private IssuanceResponseMapper issuanceResponseMapper;
    private IssuanceRequestMapper issuanceRequestMapper;
    private RevokeResponseMapper revokeResponseMapper;
    private RevokeRequestMapper revokeRequestMapper;
    private AccountCycleMapper accountCycleMapper;
    private AccountCycleRequestMapper accountCycleRequestMapper;


    /**
     * Fields are set only here and never reassigned in this class, so one repository uses the same
     * mapper instances for every call.
     */
    @Inject
    public InvestmentDataRepository(InvestmentDataSourceFactory dataSourceFactory, InvestmentMapper investmentMapper, InvestmentInfoMapper investmentInfoMapper, InvestmentOrderMapper investmentOrderMapper, InvestmentOrderRequestMapper investmentOrderRequestMapper, IssuanceResponseMapper issuanceResponseMapper, IssuanceRequestMapper issuanceRequestMapper, RevokeResponseMapper revokeResponseMapper, RevokeRequestMapper revokeRequestMapper, AccountCycleMapper accountCycleMapper, AccountCycleRequestMapper accountCycleRequestMapper) {
        this.dataSourceFactory = dataSourceFactory;
        this.investmentMapper = investmentMapper;
        this.investmentInfoMapper = investmentInfoMapper;
        this.investmentOrderMapper = investmentOrderMapper;
        this.investmentOrderRequestMapper = investmentOrderRequestMapper;
        this.issuanceResponseMapper = issuanceResponseMapper;
        this.issuanceRequestMapper = issuanceRequestMapper;
        this.revokeResponseMapper = revokeResponseMapper;
        this.revokeRequestMapper = revokeRequestMapper;
        this.accountCycleMapper = accountCycleMapper;
        this.accountCycleRequestMapper = accountCycleRequestMapper;
    }

    @Override
    public Single<InvestmentList> getInvestmentItems() {
        // The fund list is requested with ONLINE_FIRST. Because a Single emits exactly one value,
        // the mapper receives the whole List of InvestmentItemEntity at once and builds a single
        // InvestmentList from it.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).getInvestmentItem().map(investmentItemEntities -> investmentMapper.toDomain(investmentItemEntities));
    }

    @Override
    public Single<InvestmentInfo> getInvestmentInfo(String fundId) {
        // fundId is passed unchanged to the data source. The one InvestmentInfoEntity it emits
        // becomes an InvestmentInfo.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).getInvestmentInfo(fundId).map(investmentInfoEntity -> investmentInfoMapper.toDomain(investmentInfoEntity));
    }

    @Override
    public Observable<Object> fundUserRegister(String fundId, String nationalCode) {
        // The national code is wrapped in a FundRegisterBody here rather than by a mapper. The
        // data source's Observable<Object> is returned as it is, so callers receive whatever the
        // source emits without conversion.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).fundUserRegister(fundId, new FundRegisterBody(nationalCode));
    }

    @Override
    public Observable<IssuanceResponse> submitIssuance(IssuanceRequest issuanceRequest) {
        // issuanceRequestMapper converts the request as soon as this method runs, before anyone
        // subscribes. A failure in toEntity is therefore thrown to the caller directly instead of
        // reaching the subscriber as an error. The response mapper runs once per emitted entity.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).submitIssuance(issuanceRequestMapper.toEntity(issuanceRequest)).map(issuanceResponseEntity -> issuanceResponseMapper.toDomain(issuanceResponseEntity));
    }

    @Override
    public Single<InvestmentOrderList> getInvestmentOrderList(InvestmentOrderRequest investmentOrderRequest) {
        // Order lists are requested with CACHE_FIRST, unlike the ONLINE_FIRST calls. The request
        // passes through investmentOrderRequestMapper, and the emitted OrdersResponseEntity
        // becomes an InvestmentOrderList.
        return dataSourceFactory.create(CacheStrategy.CACHE_FIRST).getInvestmentOrderList(investmentOrderRequestMapper.toEntity(investmentOrderRequest)).map(investmentOrderEntity -> investmentOrderMapper.toDomain(investmentOrderEntity));
    }

    @Override
    public Observable<RevokeResponse> submitRevoke(RevokeRequest revokeRequest) {
        // Same shape as submitIssuance: the RevokeRequest is mapped immediately, and each
        // RevokeResponseEntity becomes a RevokeResponse.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).submitRevoke(revokeRequestMapper.toEntity(revokeRequest)).map(revokeResponseEntity -> revokeResponseMapper.toDomain(revokeResponseEntity));
    }

    @Override
    public Single<AccountCycleList> getInvestmentAccountCycleList(AccountCycleRequest accountCycleRequest) {
        // Account cycles also use CACHE_FIRST. The request goes through accountCycleRequestMapper,
        // and the AccountCycleResponseEntity goes through accountCycleMapper to produce an
        // AccountCycleList.
        return dataSourceFactory.create(CacheStrategy.CACHE_FIRST).getInvestmentAccountCycle(accountCycleRequestMapper.toEntity(accountCycleRequest)).map(accountCycleResponseEntity -> accountCycleMapper.toDomain(accountCycleResponseEntity));    }
}
