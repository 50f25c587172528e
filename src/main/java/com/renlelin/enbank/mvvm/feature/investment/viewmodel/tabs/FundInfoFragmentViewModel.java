package com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetInvestmentInfoUseCase;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;

import javax.inject.Inject;

public class FundInfoFragmentViewModel extends ViewModel {

    public MutableLiveData<MutableViewModelModel> liveData = new MutableLiveData<>();

    private final GetInvestmentInfoUseCase useCase;
    private final AppLogger logger;

    /**
     * Holds the last successful result. It stays null until a load succeeds and is not cleared by
     * a later error, so it may still hold an earlier investment's info.
     */
    private InvestmentInfo data;

    @Inject
    public FundInfoFragmentViewModel(GetInvestmentInfoUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public void getFundInfo(String investmentId){
        final MutableViewModelModel<InvestmentInfo> value = new MutableViewModelModel<>();
        value.setLoading(true);
        liveData.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentInfo>(logger){
            @Override
            public void onSuccess(InvestmentInfo investmentInfo) {
                super.onSuccess(investmentInfo);
                data = investmentInfo;

                value.setLoading(false);
                value.setThrowable(null);
                // Unlike the other loaders in this package, this one publishes the use case result
                // as it is, with no presentation mapping.
                value.setData(investmentInfo);
                liveData.postValue(value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                value.setLoading(false);
                value.setThrowable(throwable);
                value.setData(null);
                liveData.postValue(value);
            }
        } , investmentId);
    }

    public InvestmentInfo getInvestmentInfo(){
        return this.data;
    }
}
