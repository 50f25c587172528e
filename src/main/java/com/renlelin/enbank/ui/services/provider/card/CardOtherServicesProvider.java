/*
 * Builds the card other-services section, which only ever holds the charity item; when
 * CHARITY_BY_CARD is not enabled it returns null rather than an empty group.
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

public class CardOtherServicesProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public CardOtherServicesProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    public HomeActionGroup getCardOtherServices() {
        List<HomeAction> items = new ArrayList<>();
        if (environment.hasAction(Actions.CHARITY_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.CHARITY_BY_CARD));
            // The group is built inside the branch, so a non-null result always carries exactly
            // one item.
            return new HomeActionGroup(context.getString(R.string.title_card_other_services), items);
        }
        // Null lets the caller leave this section out of the list entirely.
        return null;
    }
}
