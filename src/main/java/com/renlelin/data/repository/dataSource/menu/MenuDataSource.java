/*
 * Contract for a source that turns a menu request entity into an observable list of menu entities.
 */
package com.renlelin.data.repository.dataSource.menu;

import com.renlelin.data.entity.menu.MenuListEntity;
import com.renlelin.data.entity.menu.MenuRequestEntity;

import io.reactivex.Observable;

public interface MenuDataSource {
    Observable<MenuListEntity> getSettingsItems(MenuRequestEntity menuRequestEntity);
}
