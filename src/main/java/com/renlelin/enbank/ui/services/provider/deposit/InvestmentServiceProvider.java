/*
 * Builds the investment and installment group. Investment, SAJAM and installment tiles are each
 * added when the Environment enables their action, in that order. The method returns null instead
 * of an empty group when none of the three is enabled.
 */
package com.renlelin.enbank.ui.services.provider.deposit;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;

import java.util.ArrayList;
import java.util.List;

import static com.renlelin.enbank.action.Actions.INSTALLMENT;
import static com.renlelin.enbank.action.Actions.INVESTMENT_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.SAJAM_BY_ACCOUNT;

public class InvestmentServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public InvestmentServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * hasAction is evaluated twice per action: once to fill the list and once to decide on null.
     * Results agree as long as the Environment does not change between the calls.
     */
    public HomeActionGroup getInvestmentServices() {
        List<HomeAction> homeActionList = new ArrayList<>();

        if (environment.hasAction(INVESTMENT_BY_ACCOUNT))
            homeActionList.add(homeActionItemProvider.getHomeActionById(INVESTMENT_BY_ACCOUNT));

        if (environment.hasAction(SAJAM_BY_ACCOUNT))
            homeActionList.add(homeActionItemProvider.getHomeActionById(SAJAM_BY_ACCOUNT));

        if (environment.hasAction(INSTALLMENT))
            homeActionList.add(homeActionItemProvider.getHomeActionById(INSTALLMENT));

        // The group is null only when all three checks fail. For example, if only INSTALLMENT is
        // enabled, the result is a group holding a single installment tile.
        return !environment.hasAction(INVESTMENT_BY_ACCOUNT) && !environment.hasAction(SAJAM_BY_ACCOUNT) && !environment.hasAction(INSTALLMENT)
                ? null
                : new HomeActionGroup(context.getString(R.string.investment_installment_services), homeActionList);
    }
}
