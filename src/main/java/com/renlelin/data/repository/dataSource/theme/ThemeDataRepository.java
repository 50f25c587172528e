/*
 * Supplies the theme list to the domain layer: getThemes asks ThemeDataSourceFactory for a data
 * source under CacheStrategy.ONLINE_FIRST, takes the ThemeEntity list it emits, and turns that
 * list into a domain ThemeList with ThemeMapper.
 */
package com.renlelin.data.repository.dataSource.theme;

import com.renlelin.data.mapper.theme.ThemeMapper;
import com.renlelin.domain.model.theme.ThemeList;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.theme.ThemeRepository;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ThemeDataRepository implements ThemeRepository {

    private ThemeDataSourceFactory dataSourceFactory;
    private ThemeMapper mapper;

    @Inject
    ThemeDataRepository(ThemeDataSourceFactory dataSourceFactory, ThemeMapper mapper) {
        this.dataSourceFactory = dataSourceFactory;
        this.mapper = mapper;
    }

    @Override
    public Single<ThemeList> getThemes() {
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .getThemes()
                .map(themeList -> mapper.toDomain(themeList));
    }
}
