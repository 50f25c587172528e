/*
 * Assembles the ordered list of card service sections for the services home screen. It creates a
 * fresh section provider for each part, passing the same context, environment and item provider.
 * Sections are added in a fixed order and the two that can be null are skipped. Last, the second
 * slot is replaced by a new-services group computed from the assembled list.
 */
package com.renlelin.enbank.ui.services.provider.card;

import android.content.Context;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionItemModel;
import com.renlelin.enbank.ui.services.provider.common.HomeActionItemProvider;
import com.renlelin.enbank.ui.services.provider.common.NewServiceProvider;
import com.renlelin.enbank.ui.services.provider.common.UsefulServiceProvider;

import java.util.ArrayList;
import java.util.List;

public class CardServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public CardServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * Resulting order is useful services, new services, optional ETF, bank, phone, bill, optional
     * other. For example, with ETF and charity disabled there are five groups: useful, new, bank,
     * phone, bill.
     */
    public List<HomeActionGroup> getCardServices(List<UsefulActionItemModel> list) {
        List<HomeActionGroup> items = new ArrayList<>();

        items.add(getUsefulServices(list));
        // Placeholder with a fixed title and no items that reserves index 1, so the new-services
        // group sits right after the useful group.
        items.add(new HomeActionGroup("سرویس های جدید", new ArrayList<>()));

        HomeActionGroup cardETFServices = getCardETFServices();
        if (cardETFServices != null) {
            items.add(cardETFServices);
        }

        items.add(getCardBankServices());
        items.add(getCardPhoneServices());
        items.add(getCardBillServices());

        HomeActionGroup cardOtherServices = getCardOtherServices();
        if (cardOtherServices != null) {
            items.add(cardOtherServices);
        }

        // Must run after every section is added, because filterNewServices receives the full list,
        // including this placeholder. set keeps the size and all other positions. Index 1 always
        // exists since two groups were added unconditionally first.
        items.set(1, getNewCardServices(items));

        return items;
    }

    /**
     * Each helper builds a new provider on every call, so no state carries over between calls to
     * getCardServices.
     */
    private HomeActionGroup getUsefulServices(List<UsefulActionItemModel> list) {
        return new UsefulServiceProvider(context, environment, homeActionItemProvider).getUsefulServices(list);
    }

    private HomeActionGroup getCardETFServices() {
        return new CardETFServiceProvider(context, environment, homeActionItemProvider).getCardETFServices();
    }

    private HomeActionGroup getCardBankServices() {
        return new CardBankServiceProvider(context, environment, homeActionItemProvider).getCardBankServices();
    }

    private HomeActionGroup getCardPhoneServices() {
        return new CardPhoneServices(context, environment, homeActionItemProvider).getCardPhoneServices();
    }

    private HomeActionGroup getCardBillServices() {
        return new CardBillServiceProvider(context, environment, homeActionItemProvider).getCardBillServices();
    }

    private HomeActionGroup getCardOtherServices() {
        return new CardOtherServicesProvider(context, environment, homeActionItemProvider).getCardOtherServices();
    }

    private HomeActionGroup getNewCardServices(List<HomeActionGroup> items) {
        return new NewServiceProvider().filterNewServices(context, environment, items);
    }
}
