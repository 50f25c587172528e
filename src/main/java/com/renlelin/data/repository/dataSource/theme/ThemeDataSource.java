/*
 * Contract for any source of themes: a Single that emits the raw ThemeEntity list.
 */
package com.renlelin.data.repository.dataSource.theme;

import com.renlelin.data.entity.theme.ThemeEntity;

import io.reactivex.Single;

import java.util.List;

public interface ThemeDataSource {

    Single<List<ThemeEntity>> getThemes();

}
