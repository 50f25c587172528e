/*
 * Fetches information for one fund by id through an injected use case and publishes loading,
 * success and error states on a LiveData. It also caches the last successful result so it can be
 * read synchronously. getFundInfo posts a loading state, then the observer fills the same model
 * with the data or the throwable and posts it again.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class FundInfoFragmentViewModel extends ViewModel {

    public MutableLiveData liveData = new MutableLiveData();
    @Inject
    GetInvestmentInfoUseCase useCase;
    /**
     * Last successful response. It stays null until a load succeeds and is not cleared by a later
     * error, so getInvestmentInfo can return data older than the state last posted.
     */
    private InvestmentInfo data;

    @Inject
    public FundInfoFragmentViewModel() {

    }

    public void getFundInfo(String fundId) {

        // Reused for both posts of this call, so observers receive the same instance with updated
        // fields.
        final MutableViewModelModel<InvestmentInfo> value = new MutableViewModelModel<>();
        value.setLoading(true);
        liveData.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentInfo>() {
            @Override
            public void onSuccess(InvestmentInfo responseData) {
                super.onSuccess(responseData);
                data = responseData;
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(responseData);
                liveData.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                value.setLoading(false);
                value.setThrowable(e);
                value.setData(null);
                liveData.postValue(value);
            }
        }, fundId);
    }

    public InvestmentInfo getInvestmentInfo() {
        return data;
    }
}
