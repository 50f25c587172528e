/*
 * Returns one shared offline menu data source, injected once and handed back on every call to
 * create.
 */
package com.renlelin.data.repository.dataSource.menu;

import com.renlelin.data.repository.dataSourceImpl.menu.MenuOfflineDataSource;
import com.renlelin.domain.repository.CacheStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MenuDataSourceFactory {
    private MenuOfflineDataSource dataSource;

    @Inject
    public MenuDataSourceFactory(MenuOfflineDataSource dataSource) {
        this.dataSource = dataSource;
    }
    public MenuDataSource create(CacheStrategy strategy, String... cachePolicy){
        // Every caller gets this same instance, so they share any state it holds.
        return dataSource;
    }
}
