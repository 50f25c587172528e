/*
 * Declares the check operations the domain layer depends on, each answered once through a Single.
 * They are issuing, transferring and confirming a check, three inquiries, the cartable list, its
 * detail and its actions, and an owner-state inquiry. Each call takes its own request type, and
 * one model type comes back per call.
 */
package com.renlelin.domain.repository.check;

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
import com.renlelin.domain.request.check.ownerstate.OwnerStateRequest;

import io.reactivex.Single;

import java.util.List;

public interface CheckRepository {
    Single<IssueCheckDomainModel> issue(IssueCheckRequest request);

    Single<TransferCheckDomainModel> transfer(TransferCheckRequest request);

    Single<ConfirmCheckDomainModel> confirm(ConfirmCheckRequest request);

    /**
     * Holder, issuer and transfer inquiries share the CheckPersonRequest input and differ only in
     * the model they return.
     */
    Single<CheckHolderInquiryDomainModel> holderInquiry(CheckPersonRequest request);

    Single<CheckIssuerInquiryDomainModel> issuerInquiry(CheckPersonRequest request);

    Single<CheckTransferInquiryDomainModel> transferInquiry(CheckPersonRequest request);

    /**
     * The cartable list comes back whole in one emission, not paged item by item.
     */
    Single<List<CheckCartableItemDomainModel>> getCheckCartableList(GetCheckCartableListRequest request);

    Single<CheckCartableDetailDomainModel> getCheckCartableDetail(GetCheckCartableDetailRequest request);

    /**
     * Submitting an action on a cartable item answers with its own response model rather than an
     * updated item.
     */
    Single<CheckCartableActionResponseDomainModel> submitCheckCartableAction(SubmitCheckCartableActionRequest request);

    Single<OwnerStateDomainModel> ownerStateInquiry(OwnerStateRequest request);
}
