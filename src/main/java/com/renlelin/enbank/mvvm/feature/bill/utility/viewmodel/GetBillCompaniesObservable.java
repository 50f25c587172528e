/*
 * Loads the list of bill companies through a single-result use case and exposes the outcome as
 * LiveData. getBillCompanies creates a LiveData, seeds it with a flag-true state that has no data
 * and no error, and starts the use case with the inner observer. The inner observer then replaces
 * that state with either the mapped list or the throwable, in both cases with the flag false.
 * clear disposes the use case.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.bill.GetBillCompaniesUseCase;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillCompaniesListPresentation;
import com.renlelin.enbank.mvvm.mapper.bill.BillCompaniesMapperPresentation;

import javax.inject.Inject;

public class GetBillCompaniesObservable {

    private final BillCompaniesMapperPresentation mapper;
    private final GetBillCompaniesUseCase useCase;
    private final AppLogger logger;
    /**
     * Replaced on every getBillCompanies call, and the observer reads this field only when it
     * fires, so a result lands in the LiveData from the latest call.
     */
    private MutableLiveData<MutableViewModelModel<BillCompaniesListPresentation>> billCompanies;

    @Inject
    public GetBillCompaniesObservable(BillCompaniesMapperPresentation mapper, GetBillCompaniesUseCase useCase, AppLogger logger) {
        this.mapper = mapper;
        this.useCase = useCase;
        this.logger = logger;
    }

    public LiveData<MutableViewModelModel<BillCompaniesListPresentation>> getBillCompanies() {
        billCompanies = new MutableLiveData<>();
        billCompanies.setValue(new MutableViewModelModel<>(true, null, null));
        // The seed value is set before the request starts, so anything observing the returned
        // LiveData first sees the flag-true state.
        useCase.execute(new GetBillCompaniesObserver(), "");
        return billCompanies;
    }

    public void clear() {
        useCase.dispose();
    }

    private class GetBillCompaniesObserver extends BaseSingleObserver<BillCompaniesList> {

        public GetBillCompaniesObserver() {
            super(logger);
        }

        @Override
        public void onSuccess(BillCompaniesList billCompaniesList) {
            super.onSuccess(billCompaniesList);
            // setValue is LiveData's main-thread setter, so this callback has to arrive on the
            // main thread.
            billCompanies.setValue(new MutableViewModelModel<>(false, mapper.toPresentation(billCompaniesList), null));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            billCompanies.setValue(new MutableViewModelModel<>(false, null, e));
        }
    }
}
