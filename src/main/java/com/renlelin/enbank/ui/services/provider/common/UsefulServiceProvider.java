/*
 * Builds the useful-services group from a list of saved action ids. Each id is resolved to its
 * Actions constant, turned into a tile by HomeActionItemProvider, and kept only if the Environment
 * enables it. Collection stops once the group holds four tiles.
 */
package com.renlelin.enbank.ui.services.provider.common;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;
import com.renlelin.enbank.ui.presentaionModel.action.UsefulActionItemModel;

import java.util.ArrayList;
import java.util.List;

public class UsefulServiceProvider {

    private final Context context;
    private final Environment environment;
    private final HomeActionItemProvider homeActionItemProvider;

    public UsefulServiceProvider(Context context, Environment environment, HomeActionItemProvider homeActionItemProvider) {
        this.context = context;
        this.environment = environment;
        this.homeActionItemProvider = homeActionItemProvider;
    }

    /**
     * Order follows the input list. For example, with six models where the second one is disabled,
     * tiles 1, 3, 4 and 5 are taken and the sixth is never examined.
     */
    public HomeActionGroup getUsefulServices(List<UsefulActionItemModel> usefulActionItemModels) {
        final List<HomeAction> homeActionItems = new ArrayList<>();
        // Read once before the loop, because values() builds a new array on every call.
        final Actions[] actionItemEntities = Actions.values();
        for (UsefulActionItemModel usefulActionItemModel : usefulActionItemModels) {
            Actions actionItemEntity = null;

            // A linear scan that takes the first constant whose getActionId equals the model's id.
            for (Actions actions : actionItemEntities)
                if (actions.getActionId() == usefulActionItemModel.getActionId()) {
                    actionItemEntity = actions;
                    break;
                }

            HomeAction actionItem = homeActionItemProvider.getHomeActionById(actionItemEntity);

            // A tile is only added when it exists and the Environment is present and enables the
            // action.
            if (actionItem != null && environment != null && environment.hasAction(actionItemEntity)) {
                homeActionItems.add(actionItem);
            }
            // The size is checked after each model, so the group never holds more than four tiles.
            if (homeActionItems.size() == 4) {
                break;
            }
        }
        return new HomeActionGroup(context.getString(R.string.useful_services), homeActionItems);
    }
}
