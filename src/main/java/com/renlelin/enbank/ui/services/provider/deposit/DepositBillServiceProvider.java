/*
 * Builds the account bill-payment group. Each of five tiles, bill inquiry, bill payment, PIN
 * top-up, payment by id and automatic bill payment, is added in that fixed order only when the
 * Environment enables its action.
 */
package com.renlelin.enbank.ui.services.provider.deposit;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;

import java.util.ArrayList;
import java.util.List;

import static com.renlelin.enbank.action.Actions.AUTOMATIC_BILL_PAYMENT;
import static com.renlelin.enbank.action.Actions.BILL_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.PAYMENT_BY_ID_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.TOPUP_BY_ACCOUNT;

public class DepositBillServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public DepositBillServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * Unlike the investment group, this group is returned even when nothing is enabled, in which
     * case its tile list is empty. environment must not be null.
     */
    public HomeActionGroup getDepositBillServices() {
        List<HomeAction> homeActionList = new ArrayList<>();

        if (environment.hasAction(Actions.BILL_INQUIRY_BY_ACCOUNT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(Actions.BILL_INQUIRY_BY_ACCOUNT));
        }

        if (environment.hasAction(BILL_BY_ACCOUNT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(BILL_BY_ACCOUNT));
        }

        // TOPUP_BY_ACCOUNT resolves to a tile with the PIN_CHARGE key and the PIN top-up title.
        if (environment.hasAction(TOPUP_BY_ACCOUNT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(TOPUP_BY_ACCOUNT));
        }

        if (environment.hasAction(PAYMENT_BY_ID_BY_ACCOUNT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(PAYMENT_BY_ID_BY_ACCOUNT));
        }

        // AUTOMATIC_BILL_PAYMENT has no account or card variant, so the same constant is checked
        // here as elsewhere.
        if (environment.hasAction(AUTOMATIC_BILL_PAYMENT)) {
            homeActionList.add(homeActionItemProvider.getHomeActionById(AUTOMATIC_BILL_PAYMENT));
        }

        return new HomeActionGroup(context.getString(R.string.deposit_bill_services), homeActionList);
    }
}
