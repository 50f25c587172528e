/*
 * Sends the suggestion-answer-seen flag through its use case and reports the outcome as LiveData.
 * updateSummaryAnswerSeen wraps isSeen in a request, publishes a pending value, and starts the use
 * case with an observer tied to the new LiveData. On completion the observer posts true as data,
 * and on error it posts the Throwable, each with the flag false. So the posted true means the call
 * finished; it is not the value of isSeen, and passing false still yields true on completion.
 */
package com.renlelin.enbank.mvvm.feature.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.profile.update.UpdateProfileSuggestionAnswerSeenUseCase;
import com.renlelin.domain.model.profile.UpdateProfileSuggestionAnswerSeenRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class UpdateProfileSuggestionAnswerSeenObservable {

    private final UpdateProfileSuggestionAnswerSeenUseCase useCase;
    private final AppLogger logger;

    @Inject
    public UpdateProfileSuggestionAnswerSeenObservable(UpdateProfileSuggestionAnswerSeenUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    private MutableLiveData<MutableViewModelModel<Boolean>> liveData;

    public MutableLiveData<MutableViewModelModel<Boolean>> updateSummaryAnswerSeen(boolean isSeen) {
        liveData = new MutableLiveData<>();
        // setValue requires the main thread, and so do the observer's callbacks that call it.
        liveData.setValue(new MutableViewModelModel<>(true, null, null));

        useCase.execute(new UpdateSuggestionAnswerSeenObserver(), new UpdateProfileSuggestionAnswerSeenRequest(isSeen));

        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class UpdateSuggestionAnswerSeenObserver extends BaseCompletableObserver {
        /**
         * Captured when the observer is constructed, so a later call that replaces liveData does
         * not redirect this request's result.
         */
        private final MutableLiveData<MutableViewModelModel<Boolean>> target = liveData;

        public UpdateSuggestionAnswerSeenObserver() {
            super(logger);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            target.setValue(new MutableViewModelModel<>(false, true, null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            target.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
