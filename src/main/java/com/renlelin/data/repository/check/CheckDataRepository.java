package com.renlelin.data.repository.check;

import com.renlelin.data.datasource.check.CheckOnlineDataSource;
import com.renlelin.data.mapper.check.CheckMapper;
import com.renlelin.domain.model.check.CheckCartableActionResponseDomainModel;
import com.renlelin.domain.model.check.CheckCartableDetailDomainModel;
import com.renlelin.domain.model.check.CheckCartableItemDomainModel;
import com.renlelin.domain.model.check.CheckHolderInquiryDomainModel;
import com.renlelin.domain.model.check.CheckIssuerInquiryDomainModel;
import com.renlelin.domain.model.check.CheckTransferInquiryDomainModel;
import com.renlelin.domain.model.check.ConfirmCheckDomainModel;
import com.renlelin.domain.model.check.IssueCheckDomainModel;
import com.renlelin.domain.model.check.TransferCheckDomainModel;
import com.renlelin.domain.model.check.ownerstate.OwnerStateDomainModel;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.domain.model.check.request.GetCheckCartableDetailRequest;
import com.renlelin.domain.model.check.request.GetCheckCartableListRequest;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.domain.model.check.request.SubmitCheckCartableActionRequest;
import com.renlelin.domain.model.check.request.TransferCheckRequest;
import com.renlelin.domain.repository.check.CheckRepository;
import com.renlelin.domain.request.check.ownerstate.OwnerStateRequest;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * Repository for the Sayad cheque services. Every call goes to the online data source with no
 * cache, and the answers are mapped to domain models.
 */
public class CheckDataRepository implements CheckRepository {

    /**
     * Sole source of every answer; no method falls back to anything else when it errors.
     */
    private final CheckOnlineDataSource onlineDataSource;
    private final CheckMapper mapper;

    @Inject
    public CheckDataRepository(CheckOnlineDataSource onlineDataSource, CheckMapper mapper) {
        this.onlineDataSource = onlineDataSource;
        this.mapper = mapper;
    }

    @Override
    public Single<IssueCheckDomainModel> issue(IssueCheckRequest request) {
        return onlineDataSource.issue(request).map(mapper::toDomain);
    }

    @Override
    public Single<TransferCheckDomainModel> transfer(TransferCheckRequest request) {
        return onlineDataSource.transfer(request).map(mapper::toDomain);
    }

    @Override
    public Single<ConfirmCheckDomainModel> confirm(ConfirmCheckRequest request) {
        return onlineDataSource.confirm(request).map(mapper::toDomain);
    }

    @Override
    public Single<CheckHolderInquiryDomainModel> holderInquiry(CheckPersonRequest request) {
        return onlineDataSource.holderInquiry(request).map(mapper::toDomain);
    }

    @Override
    public Single<CheckIssuerInquiryDomainModel> issuerInquiry(CheckPersonRequest request) {
        return onlineDataSource.issuerInquiry(request).map(mapper::toDomain);
    }

    @Override
    public Single<CheckTransferInquiryDomainModel> transferInquiry(CheckPersonRequest request) {
        return onlineDataSource.transferInquiry(request).map(mapper::toDomain);
    }

    @Override
    public Single<List<CheckCartableItemDomainModel>> getCheckCartableList(GetCheckCartableListRequest request) {
        return onlineDataSource.getCartableList(request).map(mapper::toDomain);
    }

    @Override
    public Single<CheckCartableDetailDomainModel> getCheckCartableDetail(GetCheckCartableDetailRequest request) {
        // Only the request id is sent, and any other field of the request is ignored; a null
        // request throws here at call time rather than as an error of the Single.
        return onlineDataSource.getCartableDetail(request.getRequestId()).map(mapper::toDomain);
    }

    @Override
    public Single<CheckCartableActionResponseDomainModel> submitCheckCartableAction(SubmitCheckCartableActionRequest request) {
        return onlineDataSource.submitCartableAction(request).map(mapper::toDomain);
    }

    @Override
    public Single<OwnerStateDomainModel> ownerStateInquiry(OwnerStateRequest request) {
        // Only the Sayad id is forwarded, so the lookup depends on that field alone; as above, a
        // null request throws before any Single is returned.
        return onlineDataSource.ownerState(request.getSayadId()).map(mapper::toDomain);
    }
}
