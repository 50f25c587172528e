/*
 * Remote operations for checks: issue, transfer and confirm; three inquiries; cartable list,
 * detail and action; and an owner-state lookup. Every method returns a Single, so each call yields
 * exactly one result or an error. Requests use domain-layer request models directly, while results
 * come back as data-layer entities.
 */
package com.renlelin.data.datasource.check;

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
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.domain.model.check.request.GetCheckCartableListRequest;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.domain.model.check.request.SubmitCheckCartableActionRequest;
import com.renlelin.domain.model.check.request.TransferCheckRequest;

import io.reactivex.Single;

public interface CheckOnlineDataSource {

    Single<IssueCheckEntity> issue(IssueCheckRequest request);

    Single<TransferCheckEntity> transfer(TransferCheckRequest request);

    Single<ConfirmCheckEntity> confirm(ConfirmCheckRequest request);

    /**
     * The three inquiries share one CheckPersonRequest type but return distinct entities for
     * holder, issuer and transfer.
     */
    Single<CheckHolderInquiryEntity> holderInquiry(CheckPersonRequest request);

    Single<CheckIssuerInquiryEntity> issuerInquiry(CheckPersonRequest request);

    Single<CheckTransferInquiryEntity> transferInquiry(CheckPersonRequest request);

    /**
     * The whole list arrives wrapped in one CheckCartableResponseEntity.
     */
    Single<CheckCartableResponseEntity> getCartableList(GetCheckCartableListRequest request);

    /**
     * Detail is looked up by a plain requestId string rather than by a request model.
     */
    Single<CheckCartableDetailEntity> getCartableDetail(String requestId);

    Single<CheckCartableActionResponseEntity> submitCartableAction(SubmitCheckCartableActionRequest request);

    Single<OwnerStateEntity> ownerState(String sayadId);
}
