/*
 * Converts account-cycle domain data into presentation models. The single-item toPresentation
 * copies the transaction type, its value, the balance, the debit and credit amounts and the
 * transaction date into an AccountCycleItemPresentation. The list overload applies it to each item
 * and wraps the results in an AccountCycleListPresentation.
 */
package com.renlelin.enbank.mvvm.mapper.investment.tabs;

import com.renlelin.domain.model.investment.tabs.AccountCycleItem;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleListPresentation;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvestmentAccountCyclePresentationMapper implements PresentationLayerMapper<AccountCycleItemPresentation, AccountCycleItem> {

    @Inject
    public InvestmentAccountCyclePresentationMapper() {
    }

    @Override
    public AccountCycleItemPresentation toPresentation(AccountCycleItem from) {
        // Arguments are matched by position to the AccountCycleItemPresentation constructor, so a
        // reorder there must be mirrored here.
        return new AccountCycleItemPresentation(from.getTransactionType(), from.getTransactionTypeValue(), from.getBalance(), from.getDebitAmount(),
                from.getCreditAmount(), from.getTransactionDate());
    }

    public AccountCycleListPresentation toPresentation(AccountCycleList from) {
        List<AccountCycleItemPresentation> accountCycleItemList = new ArrayList<>();
        // Keeps input order, so an empty cycle list gives an empty wrapper.
        for (AccountCycleItem accountCycle : from.getAccountCycleItems()) {
            accountCycleItemList.add(toPresentation(accountCycle));
        }
        return new AccountCycleListPresentation(accountCycleItemList);
    }

    @Override
    public AccountCycleItem toDomain(AccountCycleItemPresentation from) {
        return null;
    }
}
