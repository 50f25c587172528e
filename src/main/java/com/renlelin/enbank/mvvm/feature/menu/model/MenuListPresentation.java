/*
 * Wraps a list of menu rows as one PresentationModel, storing and returning the list exactly as
 * passed.
 */
package com.renlelin.enbank.mvvm.feature.menu.model;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class MenuListPresentation implements PresentationModel {
    private List<MenuPresentation> items;

    public MenuListPresentation(List<MenuPresentation> items) {
        this.items = items;
    }

    public List<MenuPresentation> getItems() {
        return items;
    }
}
