/*
 * Declares loading the theme list, answered once through a Single.
 */
package com.renlelin.domain.repository.theme;

import com.renlelin.domain.model.theme.ThemeList;

import io.reactivex.Single;

public interface ThemeRepository {
    Single<ThemeList> getThemes();
}
