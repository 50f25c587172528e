/*
 * Builds the card banking section of the services home screen. Three card actions are each
 * included only when the environment reports them enabled, and a key-based item is then always
 * appended. The result is a HomeActionGroup with a localized title whose item order follows the
 * checks.
 */
package com.renlelin.enbank.ui.services.provider.card;

import android.content.Context;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.enbank.R;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;

import java.util.ArrayList;
import java.util.List;

public class CardBankServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public CardBankServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * Items come out as transfer, balance, statement, then PAN_TO_IBAN; for example, with only
     * BALANCE_BY_CARD enabled the group holds two items, balance then PAN_TO_IBAN, so the group is
     * never empty.
     */
    public HomeActionGroup getCardBankServices() {
        List<HomeAction> items = new ArrayList<>();
        if (environment.hasAction(Actions.TRANSFER_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.TRANSFER_BY_CARD));
        }
        if (environment.hasAction(Actions.BALANCE_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.BALANCE_BY_CARD));
        }
        if (environment.hasAction(Actions.STATEMENT_BY_CARD)) {
            items.add(homeActionItemProvider.getHomeActionById(Actions.STATEMENT_BY_CARD));
        }
        // Added with no hasAction check, and looked up by ServicesItemKey through
        // getHomeActionByKey rather than by an Actions id.
        items.add(homeActionItemProvider.getHomeActionByKey(ServicesItemKey.PAN_TO_IBAN));

        return new HomeActionGroup(context.getString(R.string.title_card_bank_services), items);
    }
}
