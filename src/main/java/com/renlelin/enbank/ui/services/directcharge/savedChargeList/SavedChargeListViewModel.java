/*
 * View model that loads saved charges through GetSavedChargesUseCase and publishes the progress on
 * the charge LiveData as a MutableViewModelModel. It first posts a loading state, then either the
 * mapped presentation list or the error. The fragment triggers this by calling getChargeList.
 */
package com.renlelin.enbank.ui.services.directcharge.savedChargeList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.charge.GetSavedChargesUseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.charge.SavedChargePresentation;
import com.renlelin.enbank.mvvm.mapper.charge.ChargePresentationMapper;

import java.util.List;

import javax.inject.Inject;

public class SavedChargeListViewModel extends ViewModel {

    private final GetSavedChargesUseCase useCase;
    private final ChargePresentationMapper mapper;
    private final AppLogger logger;
    /**
     * Updated through postValue, so results can arrive from any thread. The fragment checks
     * loading first, then the throwable, then the data.
     */
    public MutableLiveData charge = new MutableLiveData<MutableViewModelModel>();

    @Inject
    public SavedChargeListViewModel(GetSavedChargesUseCase useCase, ChargePresentationMapper mapper, AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getChargeList() {
        // One model object per call is posted first as loading, then updated and posted again with
        // the outcome.
        final MutableViewModelModel<List<SavedChargePresentation>> value = new MutableViewModelModel<>();
        value.setLoading(true);
        charge.postValue(value);
        useCase.execute(new BaseObserver<List<SavedCharge>>(logger) {
            @Override
            public void onNext(List<SavedCharge> savedCharges) {
                // Calling super first keeps BaseObserver's own handling, which is built with the
                // logger, for each result.
                super.onNext(savedCharges);
                value.setLoading(false);
                value.setThrowable(null);
                // Domain SavedCharge objects become SavedChargePresentation items here, so the
                // fragment only deals with presentation types.
                value.setData(mapper.toPresentation(savedCharges));
                charge.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                // Clearing the data keeps the model from carrying an older list alongside the
                // error.
                value.setData(null);
                charge.postValue(value);
            }
        }, CacheStrategy.CACHE_FIRST);
    }

}
