/*
 * Turns an account cycle answer into an AccountCycleList, one AccountCycleItem per entry with its
 * type, type value, balance, debit, credit and date.
 */
package com.renlelin.data.mapper.investment.tabs;

import com.renlelin.data.entity.investment.tabs.AccountCycleResponseEntity;
import com.renlelin.domain.model.investment.tabs.AccountCycleItem;
import com.renlelin.domain.model.investment.tabs.AccountCycleList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountCycleMapper {

    @Inject
    public AccountCycleMapper() {
    }

    public AccountCycleList toDomain(AccountCycleResponseEntity entity) {
        List<AccountCycleItem> items = new ArrayList<>();
        // Items are read without a null check, so a null item list throws NullPointerException,
        // while an empty list gives an empty AccountCycleList.
        for (AccountCycleResponseEntity.AccountCycleItemEntity i : entity.getItems()) {
            items.add(new AccountCycleItem(i.getTransactionType(), i.getTransactionTypeValue(), i.getBalance(),
                    i.getDebitAmount(), i.getCreditAmount(), i.getTransactionDate()));
        }
        return new AccountCycleList(items);
    }
}
