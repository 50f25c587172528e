/*
 * Loads saved charges through GetSavedChargesUseCase using a caller-chosen CacheStrategy. It maps
 * each emitted List of SavedCharge with ChargePresentationMapper into a ChargeListPresentation and
 * publishes it on one LiveData. Unlike the other observables in this package, the LiveData is
 * created once in the constructor and every getChargeList call reuses it, so anyone observing an
 * earlier call also sees later loads.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.charge.GetSavedChargesUseCase;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.charge.ChargePresentationMapper;
import com.renlelin.enbank.ui.presentaionModel.charge.ChargeListPresentation;

import java.util.List;

import javax.inject.Inject;

public class GetSavedChargesObservable {
    private final MutableLiveData<MutableViewModelModel<ChargeListPresentation>> charge;
    private final GetSavedChargesUseCase getSavedChargesUseCase;
    private final ChargePresentationMapper mapper;
    private final AppLogger logger;

    @Inject
    public GetSavedChargesObservable(GetSavedChargesUseCase getSavedChargesUseCase, ChargePresentationMapper mapper, AppLogger logger) {
        this.getSavedChargesUseCase = getSavedChargesUseCase;
        this.mapper = mapper;
        this.logger = logger;
        // Created once here, so every getChargeList call returns this same instance.
        charge = new MutableLiveData<>();
    }

    public MutableLiveData<MutableViewModelModel<ChargeListPresentation>> getChargeList(CacheStrategy cacheStrategy) {
        // Resets the shared LiveData to the flag-true state before each load, replacing any
        // previous list or error.
        charge.setValue(new MutableViewModelModel(true, null, null));

        getSavedChargesUseCase.execute(new GetSavedChargesObserver(), cacheStrategy);
        return charge;
    }

    private class GetSavedChargesObserver extends BaseObserver<List<SavedCharge>> {

        public GetSavedChargesObserver() {
            super(logger);
        }

        @Override
        public void onNext(List<SavedCharge> topUps) {
            super.onNext(topUps);
            // Each emitted list is mapped and replaces the current value, so several emissions
            // produce several updates.
            charge.setValue(new MutableViewModelModel(false, mapper.toPresentation(topUps), null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // onComplete is not overridden, so after a successful load the last value stays the
            // mapped list with the flag false.
            charge.setValue(new MutableViewModelModel(false, null, e));
        }
    }
}
