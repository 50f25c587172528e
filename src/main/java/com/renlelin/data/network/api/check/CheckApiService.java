/*
 * Online check data source that forwards each operation to the Retrofit CheckRetrofitService. It
 * covers issuing, transferring and confirming checks, holder, issuer and transfer inquiries,
 * cartable listing, detail and actions, and owner state lookup. Most methods pass the domain
 * request object straight to the service with no entity mapper in between. getCartableList is the
 * exception: it unpacks its request into separate values. All calls need Retrofit injected after
 * construction.
 */
package com.renlelin.data.network.api.check;

import com.renlelin.data.datasource.check.CheckOnlineDataSource;
import com.renlelin.data.entity.check.CheckCartableActionResponseEntity;
import com.renlelin.data.entity.check.CheckCartableDetailEntity;
import com.renlelin.data.entity.check.CheckCartableResponseEntity;
import com.renlelin.data.entity.check.CheckHolderInquiryEntity;
import com.renlelin.data.entity.check.CheckIssuerInquiryEntity;
import com.renlelin.data.entity.check.CheckTransferInquiryEntity;
import com.renlelin.data.entity.check.ConfirmCheckEntity;
import com.renlelin.data.entity.check.IssueCheckEntity;
import com.renlelin.data.entity.check.TransferCheckEntity;
import com.renlelin.data.entity.check.ownerstate.OwnerStateEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.CheckRetrofitService;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.domain.model.check.request.GetCheckCartableListRequest;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.domain.model.check.request.SubmitCheckCartableActionRequest;
import com.renlelin.domain.model.check.request.TransferCheckRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class CheckApiService extends AbstractService<CheckRetrofitService> implements CheckOnlineDataSource {

    @Inject
    public CheckApiService() {
        // Records the interface class; the service exists only after setRetrofit has been called.
        super(CheckRetrofitService.class);
    }

    @Override
    public Single<IssueCheckEntity> issue(IssueCheckRequest request) {
        // The domain request is handed to Retrofit unchanged, so its fields are what the call
        // receives.
        return this.getService().issue(request);
    }

    @Override
    public Single<TransferCheckEntity> transfer(TransferCheckRequest request) {
        return this.getService().transfer(request);
    }

    @Override
    public Single<ConfirmCheckEntity> confirm(ConfirmCheckRequest request) {
        return this.getService().confirm(request);
    }

    /**
     * holderInquiry, issuerInquiry and transferInquiry all take the same CheckPersonRequest type.
     * They differ only in which service method runs and which entity comes back.
     */
    @Override
    public Single<CheckHolderInquiryEntity> holderInquiry(CheckPersonRequest request) {
        return this.getService().holderInquiry(request);
    }

    @Override
    public Single<CheckIssuerInquiryEntity> issuerInquiry(CheckPersonRequest request) {
        return this.getService().issuerInquiry(request);
    }

    @Override
    public Single<CheckTransferInquiryEntity> transferInquiry(CheckPersonRequest request) {
        return this.getService().transferInquiry(request);
    }

    @Override
    public Single<CheckCartableResponseEntity> getCartableList(GetCheckCartableListRequest request) {
        // Unpacks page, limit and status so each becomes its own argument of the service call. A
        // null request throws NullPointerException here, before any call is made.
        return this.getService().getCartableList(request.getPage(), request.getLimit(), request.getStatus());
    }

    @Override
    public Single<CheckCartableDetailEntity> getCartableDetail(String requestId) {
        // The request id is passed through as a plain string with no checks.
        return this.getService().getCartableDetail(requestId);
    }

    @Override
    public Single<CheckCartableActionResponseEntity> submitCartableAction(SubmitCheckCartableActionRequest request) {
        // The action request goes through unchanged, and the Single yields the action response
        // entity.
        return this.getService().submitCartableAction(request);
    }

    @Override
    public Single<OwnerStateEntity> ownerState(String sayadId) {
        // The sayadId string is forwarded as is; an empty or null value is not caught here.
        return this.getService().ownerState(sayadId);
    }
}
