/*
 * Loads saved bills through GetSavedBillsUseCase and exposes them as one MutableViewModelModel in
 * the bills LiveData. getBillList first posts the model in its loading state. The use case's
 * observer then fills in either the mapped data or the throwable and posts the same object again.
 */
package com.renlelin.enbank.ui.services.bill.savedBillList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.bill.BillPresentationMapper;
import com.renlelin.enbank.ui.presentaionModel.bill.BillListPresentation;

import java.util.List;

import javax.inject.Inject;

public class SavedBillListViewModel extends ViewModel {

    private final GetSavedBillsUseCase useCase;
    private final BillPresentationMapper mapper;
    private final AppLogger logger;

    /**
     * This field is public and mutable. The activity observes it, and here only getBillList posts
     * to it.
     */
    public MutableLiveData<MutableViewModelModel<BillListPresentation>> bills = new MutableLiveData<>();

    @Inject
    public SavedBillListViewModel(GetSavedBillsUseCase useCase,
                                  BillPresentationMapper mapper,
                                  AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getBillList() {
        // The loading post and the result callback share one model instance. postValue may merge
        // several posts made before the main thread runs, and because the same object is mutated,
        // the observer then sees only the final state.
        MutableViewModelModel<BillListPresentation> value = new MutableViewModelModel<>();

        value.setLoading(true);
        bills.postValue(value);

        useCase.execute(new BaseObserver<List<SavedBill>>(logger) {
            @Override
            public void onNext(List<SavedBill> savedBills) {
                super.onNext(savedBills);

                value.setLoading(false);
                // Clearing the throwable here, and the data in onError, keeps the model in one
                // state, because the activity checks loading first, then the throwable, then the
                // data.
                value.setThrowable(null);
                value.setData(mapper.toPresentation(savedBills));

                bills.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);

                bills.postValue(value);
            }
        }, CacheStrategy.CACHE_FIRST);
    }
}
