/*
 * Builds the account-to-account banking group. Three transfer tiles appear only when the
 * Environment enables their action, and two tiles looked up by key are always appended. The group
 * therefore holds between two and five tiles and is never left empty.
 */
package com.renlelin.enbank.ui.services.provider.deposit;

import android.content.Context;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;

import java.util.ArrayList;
import java.util.List;

import static com.renlelin.enbank.action.Actions.AUTO_TRANSFER_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.TRANSFER_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.TRANSFER_BY_ACCOUNT_INTERBANK;

public class DepositBankServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public DepositBankServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * Checks run in a fixed order, which sets the display order. For example, if only the
     * interbank transfer is enabled, the list is interbank transfer, IBAN conversion, then PAYA
     * list. environment must not be null, because it is used directly.
     */
    public HomeActionGroup getDepositBankServices() {
        List<HomeAction> homeActionList = new ArrayList<>();

        if (environment.hasAction(TRANSFER_BY_ACCOUNT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(TRANSFER_BY_ACCOUNT));
        }

        if (environment.hasAction(TRANSFER_BY_ACCOUNT_INTERBANK)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(TRANSFER_BY_ACCOUNT_INTERBANK));
        }

        if (environment.hasAction(AUTO_TRANSFER_BY_ACCOUNT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(AUTO_TRANSFER_BY_ACCOUNT));
        }

        // Both tiles come from getHomeActionByKey, so they carry no Actions value and are not
        // gated by the Environment.
        homeActionList.add(homeActionItemProvider.getHomeActionByKey(ServicesItemKey.IBAN_NUMBER_CONVERSION));
        homeActionList.add(homeActionItemProvider.getHomeActionByKey(ServicesItemKey.PAYA_TRANSFER_LIST));

        return new HomeActionGroup(context.getString(R.string.deposit_bank_services), homeActionList);
    }
}
