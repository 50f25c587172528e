/*
 * Builds the whole ordered list of service groups for the deposit screen. It reserves the second
 * slot, adds the useful, investment, bank and bill groups, and then fills that slot with the
 * new-services group computed from all the others. Every sub-provider is created per call and
 * receives the same Context, Environment and HomeActionItemProvider, so all tiles share one theme
 * and one ETF title.
 */
package com.renlelin.enbank.ui.services.provider.deposit;

import android.content.Context;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionItemModel;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;
import com.renlelin.enbank.ui.services.provider.common.NewServiceProvider;
import com.renlelin.enbank.ui.services.provider.common.UsefulServiceProvider;

import java.util.ArrayList;
import java.util.List;

public class DepositServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public DepositServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * The returned list has five groups when the investment group exists and four otherwise. The
     * new-services group is always at index 1.
     */
    public List<HomeActionGroup> getDepositServices(List<UsefulActionItemModel> actionItemEntses) {
        List<HomeActionGroup> homeActionGroupList = new ArrayList<>();

        homeActionGroupList.add(getUsefulServices(actionItemEntses));
        // The empty group reserves index 1 so that the new-services group appears second, even
        // though it can only be computed after the other groups exist.
        homeActionGroupList.add(new HomeActionGroup("سرویس های جدید", new ArrayList<>()));

        // InvestmentServiceProvider returns null when none of its actions is enabled, so the group
        // is skipped rather than shown empty.
        HomeActionGroup investmentItem = getInvestmentServices();
        if (investmentItem != null)
            homeActionGroupList.add(investmentItem);

        homeActionGroupList.add(getDepositBankServices());
        homeActionGroupList.add(getDepositBillServices());

        // the placeholder at index 1 is replaced once all other groups are known
        homeActionGroupList.set(1, getDepositNewServices(homeActionGroupList));

        return homeActionGroupList;
    }

    private HomeActionGroup getUsefulServices(List<UsefulActionItemModel> actionItemEntses) {
        return new UsefulServiceProvider(
                context,
                environment,
                homeActionItemProvider
        ).getUsefulServices(actionItemEntses);
    }

    private HomeActionGroup getInvestmentServices() {
        return new InvestmentServiceProvider(
                context,
                environment,
                homeActionItemProvider
        ).getInvestmentServices();
    }

    private HomeActionGroup getDepositBankServices() {
        return new DepositBankServiceProvider(
                context,
                environment,
                homeActionItemProvider
        ).getDepositBankServices();
    }

    private HomeActionGroup getDepositBillServices() {
        return new DepositBillServiceProvider(
                context,
                environment,
                homeActionItemProvider
        ).getDepositBillServices();
    }

    /**
     * The list passed in includes the useful group and the empty group at index 1. The empty group
     * adds nothing, but an action found in both the useful group and a category group is only
     * merged if HomeAction equality treats the two separately built tiles as equal.
     */
    private HomeActionGroup getDepositNewServices(List<HomeActionGroup> serviceGroups) {
        return new NewServiceProvider().filterNewServices(context, environment, serviceGroups);
    }


}
