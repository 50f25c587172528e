/*
 * Loads the list of bill companies through the use case and publishes its progress in the
 * billCompanies LiveData as a MutableViewModelModel holding a loading flag, an error and the
 * mapped data. getBillCompanies first posts a loading state. The observer's success and error
 * callbacks then change that same model object and post it again, so observers see loading
 * followed by either data or an error.
 */
package com.renlelin.enbank.ui.services.billCompanies;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.bill.companies.BillCompaniesUseCase;
import com.renlelin.domain.model.bill.companies.BillCompaniesList;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.presentaionMapper.bill.companies.BillCompaniesMapperPresentation;

import javax.inject.Inject;

public class BillCompaniesViewModel extends ViewModel {
    /**
     * Raw-typed, so observers must cast to MutableViewModelModel; within one call every post
     * carries the same model instance.
     */
    public MutableLiveData billCompanies = new MutableLiveData<>();
    private final BillCompaniesMapperPresentation mapperPresentation;
    private final BillCompaniesUseCase useCase;
    private final AppLogger logger;

    @Inject
    public BillCompaniesViewModel(BillCompaniesMapperPresentation mapperPresentation,
                                  BillCompaniesUseCase useCase, AppLogger logger) {
        this.mapperPresentation = mapperPresentation;
        this.useCase = useCase;
        this.logger = logger;
    }

    public void getBillCompanies() {
        // A new model per call, shared by the loading post and both callbacks of that call only.
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        billCompanies.postValue(value);
        // Each callback runs the base observer's handling, built with the logger, before changing
        // the model; an empty string is passed as execute's second argument.
        useCase.execute(new BaseSingleObserver<BillCompaniesList>(logger) {
            @Override
            public void onSuccess(BillCompaniesList billCompaniesList) {
                super.onSuccess(billCompaniesList);
                value.setLoading(false);
                // Clearing the error on success and the data on error keeps each posted state from
                // carrying values left by a previous one.
                value.setThrowable(null);
                value.setData(mapperPresentation.toPresentation(billCompaniesList));
                billCompanies.postValue(value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                value.setLoading(false);
                value.setThrowable(throwable);
                value.setData(null);
                billCompanies.postValue(value);
            }
        }, "");
    }
}
