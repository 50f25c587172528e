/*
 * Fetches settings menu items. A domain MenuRequest is mapped to its entity form and passed to the
 * data source chosen for cache-first access, and each emitted list entity is mapped back to a
 * domain MenuList.
 */
package com.renlelin.data.repository.dataSource.menu;

import com.renlelin.data.mapper.menu.MenuMapper;
import com.renlelin.data.mapper.menu.MenuRequestMapper;
import com.renlelin.domain.model.menu.MenuList;
import com.renlelin.domain.model.menu.MenuRequest;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.MenuRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenuDataRepository implements MenuRepository {
    private MenuDataSourceFactory sourceFactory;
    private MenuMapper menuMapper;
    private MenuRequestMapper menuRequestMapper;

    @Inject
    public MenuDataRepository(MenuDataSourceFactory sourceFactory, MenuMapper menuMapper, MenuRequestMapper menuRequestMapper) {
        this.sourceFactory = sourceFactory;
        this.menuMapper = menuMapper;
        this.menuRequestMapper = menuRequestMapper;
    }

    @Override
    public Observable<MenuList> getSettingsItems(MenuRequest request) {
        // The request is mapped eagerly, when this method is called, while the result mapping runs
        // only as each list is emitted to a subscriber.
        return sourceFactory.create(CacheStrategy.CACHE_FIRST).getSettingsItems(menuRequestMapper.toEntity(request))
                .map(menuList -> menuMapper.toDomain(menuList));
    }
}
