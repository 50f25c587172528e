/*
 * Builds the card bill section: the bill inquiry item and then the bill payment item are each
 * added when the environment has the matching action, and both go under a localized title.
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

public class CardBillServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public CardBillServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * The group is returned even when neither action is enabled, so callers can receive a titled
     * group with an empty item list; the ETF and other-services providers return null in that case
     * instead.
     */
    public HomeActionGroup getCardBillServices() {
        List<HomeAction> items = new ArrayList<>();
        if (environment.hasAction(Actions.BILL_INQUIRY_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.BILL_INQUIRY_BY_CARD));
        }
        if (environment.hasAction(Actions.BILL_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.BILL_BY_CARD));
        }

        return new HomeActionGroup(context.getString(R.string.title_card_bill_services), items);
    }

}
