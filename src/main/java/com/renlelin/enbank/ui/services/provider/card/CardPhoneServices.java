/*
 * Builds the card phone section from the internet, PIN top-up and direct top-up items, each
 * included only if the environment has its action. Items keep that order under a localized title,
 * and a group is always returned, possibly with no items.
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

public class CardPhoneServices {
    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public CardPhoneServices(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * With INTERNET_BY_CARD and TOPUP_DIRECT_BY_CARD enabled, the list is internet then direct
     * top-up. With none enabled, an empty titled group is still returned, not null.
     */
    public HomeActionGroup getCardPhoneServices() {
        List<HomeAction> items = new ArrayList<>();
        if (environment.hasAction(Actions.INTERNET_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.INTERNET_BY_CARD));
        }
        if (environment.hasAction(Actions.TOPUP_PIN_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.TOPUP_PIN_BY_CARD));
        }
        if (environment.hasAction(Actions.TOPUP_DIRECT_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.TOPUP_DIRECT_BY_CARD));
        }

        return new HomeActionGroup(context.getString(R.string.title_card_phone_services), items);
    }
}
