/*
 * Entry point that the login cards use for loading after login and for logout. The profile summary
 * and reason-list calls pass straight through to their observables. Saved charges and logout run
 * with observers that override nothing here, so callers get no result from them. runInitUseCases
 * wraps the bank-list use case in a MultipleUseCaseRunner and turns the runner's completion or
 * error into a single LiveData. onCleared tears down every source the ViewModel was given.
 */
package com.renlelin.enbank.mvvm.feature.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.bank.read.GetBankListUseCase;
import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.base.BaseMaybeObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.MultipleUseCaseRunner;
import com.renlelin.domain.interactor.base.MultipleUseCaseRunner.UseCaseWithObserverModel;
import com.renlelin.domain.interactor.charge.GetSavedChargesUseCase;
import com.renlelin.domain.interactor.user.LogoutUseCase;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.request.bank.read.GetBankListRequest;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.mvvm.feature.common.reason.viewmodel.GetAchReasonObservable;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.GetProfileSummaryObservable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Work the login cards start: the profile summary, the data loaded right after login, and logout.
 * runInitUseCases reports true once the bank list has been fetched from the server.
 */
public class LoginViewModel extends ViewModel {

    private final GetProfileSummaryObservable getProfileSummaryObservable;
    private final GetAchReasonObservable getAchReasonObservable;
    private final GetSavedChargesUseCase getSavedChargesUseCase;
    private final GetBankListUseCase getBankListUseCase;
    private final LogoutUseCase logoutUseCase;
    private final AppLogger logger;

    @Inject
    public LoginViewModel(GetProfileSummaryObservable getProfileSummaryObservable,
                          GetAchReasonObservable getAchReasonObservable,
                          GetSavedChargesUseCase getSavedChargesUseCase,
                          GetBankListUseCase getBankListUseCase,
                          LogoutUseCase logoutUseCase,
                          AppLogger logger) {
        this.getProfileSummaryObservable = getProfileSummaryObservable;
        this.getAchReasonObservable = getAchReasonObservable;
        this.getSavedChargesUseCase = getSavedChargesUseCase;
        this.getBankListUseCase = getBankListUseCase;
        this.logoutUseCase = logoutUseCase;
        this.logger = logger;
    }

    public LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> getProfileSummary(CacheStrategy strategy) {
        return getProfileSummaryObservable.getProfileSummary(strategy);
    }

    /**
     * Each call starts a new request, and the observable returns a new LiveData, so callers should
     * observe the object returned by this call.
     */
    public LiveData<MutableViewModelModel<AchReasonListModel>> getAchReasons(CacheStrategy strategy) {
        return getAchReasonObservable.getAchReasons(strategy);
    }

    public void getSavedCharges(CacheStrategy strategy) {
        // The plain BaseObserver has no overrides, so the charges never reach a caller; the method
        // returns nothing, and any effect stays inside the use case and that observer.
        getSavedChargesUseCase.execute(new BaseObserver<List<SavedCharge>>(logger), strategy);
    }

    public LiveData<MutableViewModelModel<Boolean>> runInitUseCases() {
        MutableLiveData<MutableViewModelModel<Boolean>> liveData = new MutableLiveData<>();
        // Loading state first, so observers see in-progress before the runner reports anything.
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        // The bank list is wrapped with its own observer, which overrides nothing, so the list
        // itself is not handed to the caller. Only the runner's observer below reports back, and
        // only whether the run finished.
        UseCaseWithObserverModel<GetBankListRequest> bankList = new UseCaseWithObserverModel<>(getBankListUseCase,
                new BaseMaybeObserver<List<BankDomainModel>>(logger), new GetBankListRequest(RequestType.FETCH), false);
        // The runner gets a one-element list, so its completion is the bank-list use case's
        // completion. onNext is not overridden here, so any items the runner emits are ignored.
        new MultipleUseCaseRunner(Collections.singletonList(bankList)).runUseCaseList(new BaseObserver<Object>(logger) {
            @Override
            public void onComplete() {
                // Success state: the loading flag is false and the data is true.
                liveData.setValue(new MutableViewModelModel<>(false, true, null));
            }

            @Override
            public void onError(Throwable e) {
                // A null throwable is replaced with an IllegalStateException. That keeps the error
                // slot non-null on failure, so observers can tell a failure (null data, error set)
                // from the loading state (null data, no error).
                liveData.setValue(new MutableViewModelModel<>(false, null, e != null ? e : new IllegalStateException()));
            }
        });
        // Returned before the runner finishes; the result arrives later through the callbacks
        // above.
        return liveData;
    }

    public void logout() {
        // Logout takes no request, so null is passed as the parameter.
        logoutUseCase.execute(new BaseCompletableObserver(logger), null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every source used here, either directly or through the two observables' clear
        // methods. For the reason observable, clear is its use case's dispose.
        getProfileSummaryObservable.clear();
        getAchReasonObservable.clear();
        getSavedChargesUseCase.dispose();
        getBankListUseCase.dispose();
        logoutUseCase.dispose();
    }
}
