/*
 * Runs the change-username use case and reports its progress through one LiveData. changeUsername
 * posts a loading state first. The observer's callbacks then post either success with data true or
 * failure with the throwable, and both clear loading.
 */
package com.renlelin.enbank.ui.settings.changepass.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.user.ChangeUsernameUseCase;
import com.renlelin.domain.model.user.Username;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class ChangeUsernameViewModel extends ViewModel {

    private final ChangeUsernameUseCase changeUsernameUseCase;
    private final AppLogger logger;

    /**
     * The same MutableViewModelModel object is reused within one call, so each post carries its
     * latest fields.
     */
    public MutableLiveData<MutableViewModelModel<Boolean>> data = new MutableLiveData<>();

    @Inject
    ChangeUsernameViewModel(ChangeUsernameUseCase changeUsernameUseCase, AppLogger logger) {
        this.changeUsernameUseCase = changeUsernameUseCase;
        this.logger = logger;
    }

    public void changeUsername(String nationalCode, String newUsername) {
        MutableViewModelModel<Boolean> value = new MutableViewModelModel<>();
        value.setLoading(true);
        // postValue lets the callbacks post from any thread; if two posts land before the main
        // thread runs, observers see only the last.
        data.postValue(value);
        changeUsernameUseCase.execute(new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                // The super calls keep the base observer's own handling, built with the logger,
                // before the state is reported.
                super.onComplete();
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(true);
                data.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                data.postValue(value);
            }
        }, new Username(nationalCode, newUsername));
    }
}
