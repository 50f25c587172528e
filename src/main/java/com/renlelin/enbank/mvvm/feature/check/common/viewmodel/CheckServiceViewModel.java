/*
 * Runs each Sayad call and publishes its progress on four LiveData fields that the fragments of
 * CheckServiceActivity observe. Every public method except getOwnerState builds a request where
 * needed and hands a use case, the request and the target LiveData to run(). run() posts a loading
 * state, then either the value or the throwable from the use case's observer. Issue, transfer,
 * confirm, the three inquiries and the cartable action all post to result, so its observer sees
 * whichever answered last. The cartable list and a cartable detail have their own fields.
 * getOwnerState is the one call that maps its answer, to OwnerStateModel, before posting.
 */
package com.renlelin.enbank.mvvm.feature.check.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.interactor.check.CheckHolderInquiryUseCase;
import com.renlelin.domain.interactor.check.CheckIssuerInquiryUseCase;
import com.renlelin.domain.interactor.check.CheckTransferInquiryUseCase;
import com.renlelin.domain.interactor.check.ConfirmCheckUseCase;
import com.renlelin.domain.interactor.check.GetCheckCartableDetailUseCase;
import com.renlelin.domain.interactor.check.GetCheckCartableListUseCase;
import com.renlelin.domain.interactor.check.IssueCheckUseCase;
import com.renlelin.domain.interactor.check.SubmitCheckCartableActionUseCase;
import com.renlelin.domain.interactor.check.TransferCheckUseCase;
import com.renlelin.domain.interactor.check.read.OwnerStateUseCase;
import com.renlelin.domain.model.check.CheckCartableDetailDomainModel;
import com.renlelin.domain.model.check.CheckCartableItemDomainModel;
import com.renlelin.domain.model.check.ownerstate.OwnerStateDomainModel;
import com.renlelin.domain.model.check.request.CheckPersonRequest;
import com.renlelin.domain.model.check.request.ConfirmCheckRequest;
import com.renlelin.domain.model.check.request.GetCheckCartableDetailRequest;
import com.renlelin.domain.model.check.request.GetCheckCartableListRequest;
import com.renlelin.domain.model.check.request.IssueCheckRequest;
import com.renlelin.domain.model.check.request.SubmitCheckCartableActionRequest;
import com.renlelin.domain.model.check.request.TransferCheckRequest;
import com.renlelin.domain.request.check.ownerstate.OwnerStateRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.mapper.OwnerStatePresentationMapper;
import com.renlelin.enbank.mvvm.feature.check.confirm.model.OwnerStateModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Runs the Sayad cheque services for CheckServiceActivity. A service's answer (issue, transfer,
 * confirm, an inquiry or a cartable action) reaches the screen through result; the owner's state,
 * the cartable and a cartable cheque's detail have their own LiveData. Each posts loading first,
 * then the data or the error.
 */
public class CheckServiceViewModel extends ViewModel {

    /**
     * Typed as Object so the answer of any service fits; CheckFields.of later chooses the lines by
     * the answer's runtime type.
     */
    public final MutableLiveData<MutableViewModelModel<Object>> result = new MutableLiveData<>();
    public final MutableLiveData<MutableViewModelModel<OwnerStateModel>> ownerState = new MutableLiveData<>();
    public final MutableLiveData<MutableViewModelModel<List<CheckCartableItemDomainModel>>> cartable = new MutableLiveData<>();
    public final MutableLiveData<MutableViewModelModel<CheckCartableDetailDomainModel>> cartableDetail = new MutableLiveData<>();

    private final IssueCheckUseCase issueCheckUseCase;
    private final TransferCheckUseCase transferCheckUseCase;
    private final ConfirmCheckUseCase confirmCheckUseCase;
    private final CheckHolderInquiryUseCase holderInquiryUseCase;
    private final CheckIssuerInquiryUseCase issuerInquiryUseCase;
    private final CheckTransferInquiryUseCase transferInquiryUseCase;
    private final GetCheckCartableListUseCase cartableListUseCase;
    private final GetCheckCartableDetailUseCase cartableDetailUseCase;
    private final SubmitCheckCartableActionUseCase cartableActionUseCase;
    private final OwnerStateUseCase ownerStateUseCase;
    private final OwnerStatePresentationMapper ownerStateMapper;
    private final AppLogger logger;

    /**
     * Every collaborator is injected, and the view model keeps no state besides these fields and
     * the LiveData.
     */
    @Inject
    public CheckServiceViewModel(IssueCheckUseCase issueCheckUseCase, TransferCheckUseCase transferCheckUseCase,
                                 ConfirmCheckUseCase confirmCheckUseCase, CheckHolderInquiryUseCase holderInquiryUseCase,
                                 CheckIssuerInquiryUseCase issuerInquiryUseCase, CheckTransferInquiryUseCase transferInquiryUseCase,
                                 GetCheckCartableListUseCase cartableListUseCase, GetCheckCartableDetailUseCase cartableDetailUseCase,
                                 SubmitCheckCartableActionUseCase cartableActionUseCase, OwnerStateUseCase ownerStateUseCase,
                                 OwnerStatePresentationMapper ownerStateMapper, AppLogger logger) {
        this.issueCheckUseCase = issueCheckUseCase;
        this.transferCheckUseCase = transferCheckUseCase;
        this.confirmCheckUseCase = confirmCheckUseCase;
        this.holderInquiryUseCase = holderInquiryUseCase;
        this.issuerInquiryUseCase = issuerInquiryUseCase;
        this.transferInquiryUseCase = transferInquiryUseCase;
        this.cartableListUseCase = cartableListUseCase;
        this.cartableDetailUseCase = cartableDetailUseCase;
        this.cartableActionUseCase = cartableActionUseCase;
        this.ownerStateUseCase = ownerStateUseCase;
        this.ownerStateMapper = ownerStateMapper;
        this.logger = logger;
    }

    /**
     * As with the other calls into result, a second call before the first answers posts loading
     * again, and the later answer overwrites the earlier one.
     */
    public void issue(IssueCheckRequest request) {
        run(issueCheckUseCase, request, result);
    }

    public void transfer(TransferCheckRequest request) {
        run(transferCheckUseCase, request, result);
    }

    public void confirm(ConfirmCheckRequest request) {
        run(confirmCheckUseCase, request, result);
    }

    public void holderInquiry(CheckPersonRequest request) {
        run(holderInquiryUseCase, request, result);
    }

    public void issuerInquiry(CheckPersonRequest request) {
        run(issuerInquiryUseCase, request, result);
    }

    public void transferInquiry(CheckPersonRequest request) {
        run(transferInquiryUseCase, request, result);
    }

    public void getCartable(GetCheckCartableListRequest request) {
        run(cartableListUseCase, request, cartable);
    }

    /**
     * Only the request id is known to the caller, so it is wrapped in the detail request here.
     */
    public void getCartableDetail(String requestId) {
        run(cartableDetailUseCase, new GetCheckCartableDetailRequest(requestId), cartableDetail);
    }

    /**
     * The action's answer goes to result, not cartableDetail, so the activity's result observer,
     * not the detail observer, stops the buttons' loading and shows the result.
     */
    public void submitCartableAction(String actionType, String requestId) {
        run(cartableActionUseCase, new SubmitCheckCartableActionRequest(actionType, requestId), result);
    }

    public void getOwnerState(String sayadId) {
        // Loading is posted before the call starts so observers can ignore it until data or an
        // error follows.
        ownerState.postValue(new MutableViewModelModel<>(true, null, null));
        ownerStateUseCase.execute(new BaseSingleObserver<OwnerStateDomainModel>(logger) {
            @Override
            public void onSuccess(OwnerStateDomainModel state) {
                super.onSuccess(state);
                // Only this call maps its domain answer, turning OwnerStateDomainModel into the
                // presentation OwnerStateModel before posting.
                ownerState.postValue(new MutableViewModelModel<>(false, ownerStateMapper.toPresentation(state), null));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ownerState.postValue(new MutableViewModelModel<>(false, null, t));
            }
        }, new OwnerStateRequest(sayadId));
    }

    /**
     * The use case's value type R must extend the LiveData's data type T. This lets a use case
     * with a specific answer type post into result, whose T is Object, while the cartable calls
     * post into fields of their exact types.
     */
    private <T, P, R extends T> void run(SingleUseCase<R, P> useCase, P params, MutableLiveData<MutableViewModelModel<T>> data) {
        // postValue works from any thread but applies on the main thread later. If several values
        // are posted before it runs, only the last is delivered, so a fast answer can replace the
        // loading state before observers see it.
        data.postValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new BaseSingleObserver<R>(logger) {
            @Override
            public void onSuccess(R value) {
                super.onSuccess(value);
                data.postValue(new MutableViewModelModel<>(false, value, null));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the data is null and the throwable is set; every observer in these
                // screens checks the throwable before reading the data.
                data.postValue(new MutableViewModelModel<>(false, null, t));
            }
        }, params);
    }
}
