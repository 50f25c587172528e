package com.renlelin.enbank.mvvm.feature.investment.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.GetInvestmentUseCase;
import com.renlelin.domain.model.investment.InvestmentList;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.mapper.investment.InvestmentPresentationMapper;

import javax.inject.Inject;

public class InvestmentViewModel extends ViewModel {

    public MutableLiveData<MutableViewModelModel> investment = new MutableLiveData<>();
    private final GetInvestmentUseCase useCase;
    private final InvestmentPresentationMapper investmentPresentationMapper;
    private final AppLogger logger;

    @Inject
    InvestmentViewModel(GetInvestmentUseCase useCase,
                        InvestmentPresentationMapper investmentPresentationMapper,
                        AppLogger logger) {
        this.useCase = useCase;
        this.investmentPresentationMapper = investmentPresentationMapper;
        this.logger = logger;
    }

    public void getInvestmentList() {
        // One raw-typed model is created per call and changed by both callbacks, so observers
        // receive the same object each time. A later call starts with a fresh object.
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        // postValue lets callbacks on any thread publish. If several posts happen before the main
        // thread runs, LiveData delivers only the last one, so a fast result can replace the
        // loading state before it is seen.
        investment.postValue(value);

        useCase.execute(new BaseSingleObserver<InvestmentList>(logger) {

            @Override
            public void onSuccess(InvestmentList data) {
                super.onSuccess(data);

                value.setLoading(false);
                value.setThrowable(null);
                value.setData(investmentPresentationMapper.toPresentation(data));
                investment.postValue(value);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                value.setLoading(false);
                value.setThrowable(throwable);
                // Data is set to null on error, so observers never see an error state next to
                // stale data.
                value.setData(null);
                investment.postValue(value);
            }

        } , "");
    }
}
