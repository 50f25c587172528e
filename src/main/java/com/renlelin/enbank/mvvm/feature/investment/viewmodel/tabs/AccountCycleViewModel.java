package com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.domain.model.investment.tabs.AccountCycleItem;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;
import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleListPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountStatusValue;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountCycleViewModel extends ViewModel {

    public MutableLiveData<MutableViewModelModel<AccountCycleListPresentation>> accountCycle = new MutableLiveData<>();
    private List<String> accountCycleTypes = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();

    private final GetAccountCycleUseCase useCase;
    private final InvestmentAccountCyclePresentationMapper mapper;
    private final AppLogger logger;

    @Inject
    public AccountCycleViewModel(GetAccountCycleUseCase useCase,
                                 InvestmentAccountCyclePresentationMapper mapper,
                                 AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getAccountList(AccountCycleRequest model , boolean queryParamsMode){
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        accountCycle.postValue(value);

        this.useCase.execute(new BaseSingleObserver<AccountCycleList>(logger){

            @Override
            public void onSuccess(AccountCycleList data) {
                super.onSuccess(data);

                value.setLoading(false);
                value.setThrowable(null);
                value.setData(mapper.toPresentation(data));
                accountCycle.postValue(value);

                // Skipping this on a query-mode load keeps the filter choices from the previous
                // full load, rather than narrowing them to the filtered result.
                if (!queryParamsMode){
                    createAccountCycleTypeList(data);
                    createStatusList(data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                value.setLoading(false);
                value.setThrowable(throwable);
                value.setData(null);
                accountCycle.postValue(value);
            }
        } , model);
    }

    /**
     * Collects each distinct transaction type value in first-seen order: for items with values A,
     * B, A the list becomes [A, B]. A null or empty item list leaves the previous contents
     * untouched.
     */
    private void createAccountCycleTypeList(AccountCycleList accountCycle){
        if (accountCycle.getAccountCycleItems() != null &&
                accountCycle.getAccountCycleItems().size() > 0){

            accountCycleTypes.clear();
            for (AccountCycleItem item : accountCycle.getAccountCycleItems()){
                // contains compares with equals, so duplicate values are dropped and a null value
                // is kept at most once.
                if (!accountCycleTypes.contains(item.getTransactionTypeValue()))
                    accountCycleTypes.add(item.getTransactionTypeValue());
            }
        }
    }

    private void createStatusList (AccountCycleList accountCycle){
        if (accountCycle.getAccountCycleItems() != null &&
                accountCycle.getAccountCycleItems().size() > 0){

            statusList.clear();
            // A fixed entry always comes first, ahead of the distinct item values, so for values
            // A, B, A the list is [fixed entry, A, B].
            statusList.add("همه");

            for (AccountCycleItem item : accountCycle.getAccountCycleItems()){
                if (!statusList.contains(item.getTransactionTypeValue()))
                    statusList.add(item.getTransactionTypeValue());
            }
        }
        // This runs whether or not the list was rebuilt, so a null or empty response still passes
        // on the previous list.
        new AccountStatusValue().setStatusList(statusList);
    }

    /**
     * Returns the internal list, not a copy, so its contents change when a later full load
     * rebuilds it.
     */
    public List<String> getAccountCycleTypes(){
        return accountCycleTypes;
    }

    public List<String> getStatusList() {
        return statusList;
    }
}
