/*
 * Loads the investment list through GetInvestmentUseCase and publishes its progress to the
 * investment LiveData as a MutableViewModelModel. Each getInvestmentList call first posts a
 * loading state. It then posts again, either from onSuccess with the mapped presentation data or
 * from onError with the throwable. The same model object is updated and posted each time.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.domain.model.investment.InvestmentList;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import javax.inject.Inject;

public class InvestmentViewModel extends ViewModel {

    @Inject
    GetInvestmentUseCase useCase;
    @Inject
    InvestmentPresentationMapper investmentPresentationMapper;

    /**
     * Written only with postValue, so the callbacks may run off the main thread. Observers still
     * receive values on the main thread, and posts made before it runs collapse to the latest one.
     */
    public MutableLiveData investment = new MutableLiveData();

    @Inject
    InvestmentViewModel() {
    }

    public void getInvestmentList() {

        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        investment.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentList>() {
            @Override
            public void onSuccess(InvestmentList investmentList) {
                super.onSuccess(investmentList);
                value.setLoading(false);
                value.setThrowable(null);
                // The domain list goes through the mapper, so observers only ever see presentation
                // data.
                value.setData(investmentPresentationMapper.toPresentation(investmentList));
                investment.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                investment.postValue(value);
            }
        }, "");
    }
}
