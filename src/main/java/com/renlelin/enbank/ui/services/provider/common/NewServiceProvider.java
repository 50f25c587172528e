/*
 * Collects the actions marked as new into a single titled group. It walks every action of every
 * given group in order, keeps those that Environment.checkIfActionIsNew accepts, and removes
 * repeats.
 */
package com.renlelin.enbank.ui.services.provider.common;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.services.model.HomeActionGroup;

import io.reactivex.Observable;

import java.util.List;

public class NewServiceProvider {

    /**
     * The result is never null; when no action is new, the group has an empty list.
     */
    public HomeActionGroup filterNewServices(Context context, Environment environment, List<HomeActionGroup> serviceGroups) {
        // No scheduler is applied, so the chain runs on the calling thread. blockingGet returns
        // the list once the iteration finishes. distinct compares HomeAction objects by their
        // equality, and the first occurrence keeps its place.
        final List<HomeAction> newServices = Observable.fromIterable(serviceGroups)
                .flatMapIterable(HomeActionGroup::getActions)
                .filter(homeAction -> environment.checkIfActionIsNew(homeAction.getActionId()))
                .distinct()
                .toList()
                .blockingGet();
        return new HomeActionGroup(context.getString(R.string.new_services), newServices);
    }

}
