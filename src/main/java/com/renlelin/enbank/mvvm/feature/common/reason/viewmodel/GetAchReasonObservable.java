/*
 * Loads reason codes through the use case and publishes them as LiveData. getAchReasons creates a
 * fresh LiveData set to loading and starts the use case with an inner observer. That observer maps
 * the codes, or takes the error, and writes the result into the liveData field. The observer reads
 * the field when the result arrives, so a result goes to whichever LiveData the latest
 * getAchReasons call created. clear disposes the use case and is how an owner stops the request.
 */
package com.renlelin.enbank.mvvm.feature.common.reason.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.ach.GetAchReasonUseCase;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.model.ach.AchReasonCode;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.mvvm.mapper.reason.AchReasonPresentationMapper;

import java.util.List;

import javax.inject.Inject;

public class GetAchReasonObservable {

    private final GetAchReasonUseCase useCase;
    private final AchReasonPresentationMapper mapper;
    private final AppLogger logger;
    private MutableLiveData<MutableViewModelModel<AchReasonListModel>> liveData;

    @Inject
    public GetAchReasonObservable(GetAchReasonUseCase useCase, AchReasonPresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<AchReasonListModel>> getAchReasons(CacheStrategy strategy) {
        liveData = new MutableLiveData<>();
        // Loading state: the in-progress flag is true and there is no data or error yet. The
        // observer replaces this value when the use case answers.
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new GetAchReasonObserver(), strategy);
        return liveData;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetAchReasonObserver extends BaseObserver<List<AchReasonCode>> {

        GetAchReasonObserver() {
            super(logger);
        }

        @Override
        public void onNext(List<AchReasonCode> data) {
            super.onNext(data);
            // setValue requires the main thread, so this holds only if the use case delivers
            // onNext there. The result has the loading flag false and the mapped list as data.
            liveData.setValue(new MutableViewModelModel<>(false, mapper.toPresentationList(data), null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            liveData.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
