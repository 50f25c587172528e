/*
 * Fetches the app's theme list online as a Single, through the inherited ThemeRetrofit service.
 * The constructor gives AbstractService the authorization manager and this interface class.
 */
package com.renlelin.data.repository.dataSourceImpl.them;

import com.renlelin.data.entity.theme.ThemeEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.ThemeRetrofit;
import com.renlelin.data.repository.dataSource.theme.ThemeDataSource;

import io.reactivex.Single;

import java.util.List;

public class ThemeOnlineDataSource extends AbstractService<ThemeRetrofit> implements ThemeDataSource {


    public ThemeOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, ThemeRetrofit.class);
    }

    @Override
    public Single<List<ThemeEntity>> getThemes() {
        // The single emission carries the whole theme list, not one theme.
        return service.getAppTheme();
    }
}
