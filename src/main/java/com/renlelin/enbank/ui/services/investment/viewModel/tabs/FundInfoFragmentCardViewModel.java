/*
 * Fetches information for one fund by name and publishes the state of the request through a
 * LiveData. It also caches the last successful result for direct reads. getFundInfo posts a
 * loading state and runs the use case with the name. On success it stores the result in a field
 * and posts it as data. On failure it posts the throwable with no data.
 */
package com.renlelin.enbank.ui.services.investment.viewModel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class FundInfoFragmentCardViewModel extends ViewModel {

    private final GetInvestmentInfoUseCase useCase;
    private final AppLogger logger;
    /**
     * Holds the last successful result. It is null until one arrives, and a later failure leaves
     * it unchanged.
     */
    private InvestmentInfo data;

    public MutableLiveData<MutableViewModelModel> liveData = new MutableLiveData<>();

    @Inject
    public FundInfoFragmentCardViewModel(GetInvestmentInfoUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public void getFundInfo(String name) {
        MutableViewModelModel<InvestmentInfo> value = new MutableViewModelModel<>();
        value.setLoading(true);
        liveData.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentInfo>(logger) {
            @Override
            public void onSuccess(InvestmentInfo investmentInfo) {
                super.onSuccess(investmentInfo);
                // Stored before posting, so getInvestmentInfo already returns it when observers
                // react to the success.
                data = investmentInfo;
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(investmentInfo);
                liveData.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                // No data is posted on failure, but the cached field keeps the earlier result.
                value.setData(null);
                liveData.postValue(value);
            }
        }, name);
    }

    /**
     * Returns the cached field rather than the LiveData value, so after an error it can differ
     * from what the view last observed.
     */
    public InvestmentInfo getInvestmentInfo(){
        return data;
    }

}
