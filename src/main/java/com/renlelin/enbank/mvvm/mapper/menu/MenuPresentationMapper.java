/*
 * Turns domain menu entries into presentation models for the menu screen. The list overload walks
 * a MenuList and sends each entry through the single-entry toPresentation, which picks the
 * presentation type from the entry's runtime class. The mapper keeps no fields, so one shared
 * instance serves every caller.
 */
package com.renlelin.enbank.mvvm.mapper.menu;

import com.renlelin.domain.model.menu.Menu;
import com.renlelin.domain.model.menu.MenuItem;
import com.renlelin.domain.model.menu.MenuList;
import com.renlelin.domain.model.menu.MenuTitle;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuItemPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuListPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuTitlePresentation;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenuPresentationMapper implements PresentationLayerMapper<MenuPresentation, Menu> {

    @Inject
    public MenuPresentationMapper() {
    }

    @Override
    public Menu toDomain(MenuPresentation presentation) {
        return null;
    }

    @Override
    public MenuPresentation toPresentation(Menu domain) {
        MenuPresentation presentation = null;
        // A MenuItem's key, title and right icon go to the constructor, while its divider and
        // left-arrow flags are copied afterwards through setters.
        if (domain instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) domain;
            presentation = new MenuItemPresentation(menuItem.getKey(), menuItem.getTitleResId(), menuItem.getRightIconResId());
            ((MenuItemPresentation) presentation).setDivider(menuItem.hasDivider());
            ((MenuItemPresentation) presentation).setLeftArrow(menuItem.hasLeftArrow());
        } else if (domain instanceof MenuTitle) {
            MenuTitle menuTitle = (MenuTitle) domain;
            presentation = new MenuTitlePresentation(menuTitle.getTitleResId());
        }
        // An entry that is neither a MenuItem nor a MenuTitle, including null, yields null here.
        return presentation;
    }

    public MenuListPresentation toPresentation(MenuList menuList) {
        List<MenuPresentation> menuPresentationList = new ArrayList<>();
        // The output keeps the input's order and size, so an unrecognised entry shows up as a null
        // element rather than being dropped.
        for (Menu menu : menuList.getItems()) {
            menuPresentationList.add(toPresentation(menu));
        }
        return new MenuListPresentation(menuPresentationList);
    }
}
