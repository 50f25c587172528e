/*
 * Loads the investment list for a card and exposes it to the UI through one LiveData that carries
 * a loading flag, an error and mapped data. getInvestmentList first posts a loading state. The use
 * case then calls back the anonymous observer, which either maps the domain list with the
 * presentation mapper or records the throwable, and reposts the same object.
 */
package com.renlelin.enbank.ui.services.investment.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.domain.model.investment.InvestmentList;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentListPresentation;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import javax.inject.Inject;

public class InvestmentCardViewModel extends ViewModel {

    private final GetInvestmentUseCase useCase;
    private final InvestmentPresentationMapper investmentPresentationMapper;
    private final AppLogger logger;


    /**
     * Observed by the view. Each emission holds the loading state, the mapped presentation data or
     * the error from the latest request.
     */
    public MutableLiveData<MutableViewModelModel<InvestmentListPresentation>> investment = new MutableLiveData<>();

    @Inject
    InvestmentCardViewModel(GetInvestmentUseCase useCase,
                            InvestmentPresentationMapper investmentPresentationMapper,
                            AppLogger logger) {
        this.useCase = useCase;
        this.investmentPresentationMapper = investmentPresentationMapper;
        this.logger = logger;
    }

    public void getInvestmentList() {
        // One instance per call is changed and reposted by both callbacks, so observers receive
        // the same object with different fields. postValue hands values to the main thread, and
        // posts not yet delivered are merged, so only the last one is seen.
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        investment.postValue(value);
        useCase.execute(new BaseSingleObserver<InvestmentList>(logger) {
            @Override
            public void onSuccess(InvestmentList investmentList) {
                super.onSuccess(investmentList);
                value.setLoading(false);
                // Success clears any error and sets the mapped list, so a view can test the
                // throwable for null to tell the two outcomes apart.
                value.setThrowable(null);
                value.setData(investmentPresentationMapper.toPresentation(investmentList));
                investment.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                // Data is cleared on failure, so the posted state never holds mapped data next to
                // an error.
                value.setData(null);
                investment.postValue(value);
            }
        }, "");
    }

}
