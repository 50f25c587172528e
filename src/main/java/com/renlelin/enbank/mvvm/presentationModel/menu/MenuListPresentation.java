/*
 * Holds the ordered menu rows typed as the base class, so item and title rows can share one list,
 * which is stored as passed.
 */
package com.renlelin.enbank.mvvm.presentationModel.menu;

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
