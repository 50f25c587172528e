/*
 * Builds the card investment section from the ETF, INVESTMENT_BANK_TRANSFER and SAJAM_BY_CARD
 * items, each added only when its action is enabled. It returns null when neither ETF nor
 * INVESTMENT_BANK_TRANSFER is enabled, so callers must check the result before use.
 */
package com.renlelin.enbank.ui.services.provider.card;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;

import java.util.ArrayList;
import java.util.List;

public class CardETFServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public CardETFServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    public HomeActionGroup getCardETFServices() {
        List<HomeAction> items = new ArrayList<>();
        if (environment.hasAction(Actions.ETF)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.ETF));
        }
        if (environment.hasAction(Actions.INVESTMENT_BANK_TRANSFER)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.INVESTMENT_BANK_TRANSFER));
        }
        if (environment.hasAction(Actions.SAJAM_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.SAJAM_BY_CARD));
        }
        // Only the first two actions decide whether the group exists, and SAJAM_BY_CARD alone does
        // not. With only SAJAM_BY_CARD enabled the list holds one item, yet null is returned. With
        // only ETF enabled, a one-item group is returned.
        if (environment.hasAction(Actions.ETF) || environment.hasAction(Actions.INVESTMENT_BANK_TRANSFER)) {
            return new HomeActionGroup(context.getString(R.string.title_card_etf_services), items);
        }
        // Null marks the section as absent; CardServiceProvider skips null groups rather than
        // adding them.
        return null;
    }
}
