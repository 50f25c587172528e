/*
 * Holds state for the card-and-deposit settings screen. It exposes the bank list from
 * GetBankListObservable and sends resource-order changes through ResourceOrderUseCase, publishing
 * loading, result and error states in liveData. Its dependencies arrive through the injected
 * constructor, and onCleared clears the bank-list observable when the ViewModel is discarded.
 */
package com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.resourceOrder.ResourceOrderUseCase;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;
import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankListObservable;

import java.util.List;

import javax.inject.Inject;

public class CardNDepositSettingViewModel extends ViewModel {

    /**
     * Declared with a raw type; postResourceOrder fills it with
     * MutableViewModelModel<List<ChangeResource>> objects, so observers must cast the data.
     */
    public MutableLiveData<MutableViewModelModel> liveData = new MutableLiveData<>();
    private final GetBankListObservable getBankListObservable;
    /**
     * Package-private and not final, unlike the other dependencies.
     */
    ResourceOrderUseCase useCase;
    private final AppLogger logger;


    /**
     * The constructor is package-private, so instances are created through the Factory in this
     * package.
     */
    @Inject
    CardNDepositSettingViewModel(GetBankListObservable getBankListObservable, ResourceOrderUseCase useCase, AppLogger logger) {
        this.getBankListObservable = getBankListObservable;
        this.useCase = useCase;
        this.logger = logger;
    }

    /**
     * Delegates to GetBankListObservable with RequestType.GET and returns its LiveData as is.
     */
    public MutableLiveData<MutableViewModelModel<List<BankModel>>> getBankList() {
        return getBankListObservable.getBankList(RequestType.GET);
    }

    /**
     * Posts a loading state first, then posts a new object with the result. Success clears the
     * throwable, and an error clears the data. postValue allows either callback to run off the
     * main thread.
     */
    void postResourceOrder(ResourceOrder request) {
        MutableViewModelModel<List<ChangeResource>> value = new MutableViewModelModel<>();
        value.setLoading(true);
        liveData.postValue(value);
        // The request is passed as the second argument to execute, after the observer that
        // receives the result.
        useCase.execute(new BaseObserver<List<ChangeResource>>(logger) {
            @Override
            public void onNext(List<ChangeResource> changeResources) {
                // super.onNext and super.onError keep BaseObserver's own handling, which was built
                // with the logger.
                super.onNext(changeResources);
                MutableViewModelModel<List<ChangeResource>> result = new MutableViewModelModel<>();
                result.setLoading(false);
                result.setThrowable(null);
                result.setData(changeResources);
                liveData.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MutableViewModelModel<List<ChangeResource>> result = new MutableViewModelModel<>();
                result.setLoading(false);
                result.setThrowable(e);
                result.setData(null);
                liveData.postValue(result);
            }
        }, request);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Runs when the ViewModel's owner is gone for good, so GetBankListObservable is cleared
        // only once per ViewModel.
        getBankListObservable.clear();
    }


}
