/*
 * Builds the account cycle request entity from the fund's unique id, the from and to dates and the
 * order type, in that constructor order.
 */
package com.renlelin.data.mapper.investment.tabs;

import com.renlelin.data.entity.investment.tabs.AccountCycleRequestEntity;
import com.renlelin.domain.model.investment.tabs.AccountCycleRequest;

import javax.inject.Inject;

public class AccountCycleRequestMapper {

    @Inject
    public AccountCycleRequestMapper() {
    }

    public AccountCycleRequestEntity toEntity(AccountCycleRequest request) {
        return new AccountCycleRequestEntity(request.getFundUniqueId(), request.getFromDate(), request.getToDate(),
                request.getOrderType());
    }
}
