/*
 * Loads an investment account's cycle entries through an injected use case and publishes loading,
 * success and error states on one LiveData for the screen to observe. getAccountList posts a
 * loading state first. The observer callback then fills the same model with the mapped data or the
 * throwable and posts it again. On a success outside filter mode it also rebuilds two in-memory
 * string lists of distinct values taken from the raw items, and the getters expose these lists.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.domain.model.investment.tabs.AccountCycleItem;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;
import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle.AccountStatusValue;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountCycleViewModel extends ViewModel {

    /**
     * Raw-typed LiveData carrying a MutableViewModelModel; one call posts the same model instance
     * twice, first in its loading state and then with its result.
     */
    public MutableLiveData accountCycle = new MutableLiveData();
    /**
     * Distinct values in first-seen order; only unfiltered successful loads rebuild this list and
     * statusList.
     */
    private List<String> accountCycleTypes = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    /**
     * Set by the members injector after construction; getAccountList throws a NullPointerException
     * if it runs before useCase and mapper are assigned.
     */
    @Inject
    GetAccountCycleUseCase useCase;
    @Inject
    InvestmentAccountCyclePresentationMapper mapper;

    @Inject
    public AccountCycleViewModel() {

    }

    /**
     * When filterMode is true the result is still mapped and posted, but the type and status lists
     * keep their earlier contents. A filtered load therefore never narrows the lists built from an
     * unfiltered one.
     */
    public void getAccountList(AccountCycleRequest request, boolean filterMode) {

        // One model object is mutated and reposted for the whole call, so an observer that keeps a
        // reference to it sees its fields change.
        final MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        accountCycle.postValue(value);

        useCase.execute(new BaseSingleObserver<AccountCycleList>() {
                            @Override
                            public void onSuccess(AccountCycleList list) {
                                super.onSuccess(list);
                                value.setLoading(false);
                                value.setThrowable(null);
                                value.setData(mapper.toPresentation(list));
                                accountCycle.postValue(value);
                                if (filterMode == false) {
                                    createAccountCycleTypeList(list);
                                    createStatusList(list);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                value.setLoading(false);
                                value.setThrowable(e);
                                value.setData(null);
                                accountCycle.postValue(value);
                            }
                        }
                , request);
    }

    /**
     * Adds each transaction type value not already present, keeping first-seen order; items typed
     * A, B, A give [A, B]. If the item list is null or empty, the old contents are left in place
     * rather than cleared.
     */
    private void createAccountCycleTypeList(AccountCycleList list){
        if (list.getAccountCycleItems()!=null&&list.getAccountCycleItems().size()>0){
            accountCycleTypes.clear();
            for (AccountCycleItem item : list.getAccountCycleItems()) {
                if (!accountCycleTypes.contains(item.getTransactionTypeValue()))
                accountCycleTypes.add(item.getTransactionTypeValue());
            }
        }
    }

    /**
     * Runs the same de-duplicating pass behind a fixed first entry, so items typed A, B, A give
     * [that entry, A, B]. A null or empty item list leaves statusList unchanged.
     */
    private void createStatusList(AccountCycleList list){
        if (list.getAccountCycleItems()!=null&&list.getAccountCycleItems().size()>0) {
            statusList.clear();
            statusList.add("همه");
            for (AccountCycleItem item : list.getAccountCycleItems()) {
                if (!statusList.contains(item.getTransactionTypeValue()))
                    statusList.add(item.getTransactionTypeValue());
            }
        }
        AccountStatusValue accountStatusValue = new AccountStatusValue();
        accountStatusValue.setStatusList(statusList);
    }

    /**
     * Returns the field itself rather than a copy, so a caller holding it sees later rebuilds.
     */
    public List<String> getAccountCycleTypes() {
        return accountCycleTypes;
    }

    public List<String> getStatusList() {
        return statusList;
    }
}
