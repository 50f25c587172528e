/*
 * Titled group of tiles. The list is stored and returned as given, so emptiness checks made by
 * callers see the caller's own list.
 */
package com.renlelin.enbank.mvvm.feature.services.model;

import java.util.List;

public class HomeActionGroup {

    private final String title;
    private final List<HomeAction> actions;

    public HomeActionGroup(String title, List<HomeAction> actions) {
        this.title = title;
        this.actions = actions;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeAction> getActions() {
        return actions;
    }
}
