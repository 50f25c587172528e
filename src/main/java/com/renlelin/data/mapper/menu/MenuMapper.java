/*
 * Builds a domain menu list from an entity list, keeping the entries' order and picking a domain
 * type for each entry.
 */
package com.renlelin.data.mapper.menu;

import com.renlelin.data.entity.menu.MenuEntity;
import com.renlelin.data.entity.menu.MenuItemEntity;
import com.renlelin.data.entity.menu.MenuListEntity;
import com.renlelin.data.entity.menu.MenuTitleEntity;
import com.renlelin.domain.model.menu.Menu;
import com.renlelin.domain.model.menu.MenuItem;
import com.renlelin.domain.model.menu.MenuList;
import com.renlelin.domain.model.menu.MenuTitle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MenuMapper {

    @Inject
    public MenuMapper() {
    }

    public MenuList toDomain(MenuListEntity entity) {
        List<Menu> items = new ArrayList<>();
        // Each MenuItemEntity becomes a MenuItem, and every other entry is treated as a title. For
        // example, [title, item, item] gives [MenuTitle, MenuItem, MenuItem].
        for (MenuEntity menu : entity.getItems()) {
            if (menu instanceof MenuItemEntity) {
                MenuItemEntity item = (MenuItemEntity) menu;
                items.add(new MenuItem(item.getKey(), item.getTitleResId(), item.getRightIconResId(), item.isDivider(),
                        item.isLeftArrow()));
            } else {
                // An entry of any other subtype throws ClassCastException here. A null entry
                // passes the cast but fails on getTitleResId.
                items.add(new MenuTitle(((MenuTitleEntity) menu).getTitleResId()));
            }
        }
        return new MenuList(items);
    }
}
