/*
 * Loads the account cycle list for a request and publishes it through a LiveData as loading,
 * mapped data or error. It also keeps two option lists built from the raw domain items.
 * getAccountList posts the loading state and runs the use case with the request. On success it
 * maps the list with the presentation mapper, and it rebuilds both option lists only when
 * filterMode is false. The lists are plain fields read through getters, so they reflect the last
 * successful unfiltered load and are empty before one.
 */
package com.renlelin.enbank.ui.services.investment.viewModel.tabs;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.investment.tabs.GetAccountCycleUseCase;
import com.renlelin.domain.model.investment.tabs.AccountCycleItem;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;
import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountStatusValue;
import com.renlelin.enbank.mvvm.mapper.investment.tabs.InvestmentAccountCyclePresentationMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountCycleCardViewModel extends ViewModel {

    private final GetAccountCycleUseCase useCase;
    private final InvestmentAccountCyclePresentationMapper mapper;
    private final AppLogger logger;

    /**
     * Raw-typed, so observers receive MutableViewModelModel values with no compile-time type for
     * their data.
     */
    public MutableLiveData accountCycle = new MutableLiveData<>();
    /**
     * Distinct transaction type values in first-seen order. They are replaced only by an
     * unfiltered load with at least one item.
     */
    private List<String> accountCycleTypes = new ArrayList<>();
    /**
     * Filter choices: a fixed first entry followed by distinct transaction type values in
     * first-seen order.
     */
    private List<String> statusList = new ArrayList<>();

    @Inject
    public AccountCycleCardViewModel(GetAccountCycleUseCase useCase, InvestmentAccountCyclePresentationMapper mapper,
                                     AppLogger logger) {
        this.useCase = useCase;
        this.mapper = mapper;
        this.logger = logger;
    }

    public void getAccountList(AccountCycleRequest request, boolean filterMode) {
        MutableViewModelModel value = new MutableViewModelModel<>();
        value.setLoading(true);
        // Posting the loading state first lets the view show progress before the use case returns.
        accountCycle.postValue(value);
        useCase.execute(new BaseSingleObserver<AccountCycleList>(logger) {
            @Override
            public void onSuccess(AccountCycleList accountCycleList) {
                super.onSuccess(accountCycleList);
                value.setLoading(false);
                value.setThrowable(null);
                value.setData(mapper.toPresentation(accountCycleList));
                accountCycle.postValue(value);
                // Results loaded with filterMode true leave both option lists untouched, so the
                // choices stay those of the last load made with filterMode false.
                if (!filterMode) {
                    createAccountCycleTypeList(accountCycleList);
                    createStatusList(accountCycleList);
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
        }, request);
    }

    private void createAccountCycleTypeList(AccountCycleList accountCycleList) {
        // A null or empty item list leaves the previous contents in place instead of clearing
        // them. For example, items with types A, B, A give [A, B].
        if (accountCycleList.getAccountCycleItems() != null && accountCycleList.getAccountCycleItems().size() > 0) {
            accountCycleTypes.clear();
            for (AccountCycleItem accountCycleItem : accountCycleList.getAccountCycleItems()) {
                // The contains check drops duplicates and keeps the order of first appearance. It
                // costs a scan of the list for each item.
                if (!accountCycleTypes.contains(accountCycleItem.getTransactionTypeValue())) {
                    accountCycleTypes.add(accountCycleItem.getTransactionTypeValue());
                }
            }
        }
    }

    private void createStatusList(AccountCycleList accountCycleList) {
        if (accountCycleList.getAccountCycleItems() != null && accountCycleList.getAccountCycleItems().size() > 0) {
            statusList.clear();
            // Added right after clear, so it is always the first choice. Items of types A, B, A
            // give the fixed entry, A, B.
            statusList.add("همه");
            for (AccountCycleItem accountCycleItem : accountCycleList.getAccountCycleItems()) {
                if (!statusList.contains(accountCycleItem.getTransactionTypeValue())) {
                    statusList.add(accountCycleItem.getTransactionTypeValue());
                }
            }
        }
        AccountStatusValue accountStatusValue = new AccountStatusValue();
        accountStatusValue.setStatusList(statusList);
    }

    /**
     * Returns the list itself, so the caller sees it rebuilt in place by a later unfiltered load.
     */
    public List<String> getAccountCycleTypes() {
        return accountCycleTypes;
    }

    public List<String> getStatusList() {
        return statusList;
    }
}
