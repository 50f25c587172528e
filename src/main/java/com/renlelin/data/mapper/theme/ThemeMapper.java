/*
 * Maps theme entities to a ThemeList of domain themes, copying each theme's id, key and name.
 */
package com.renlelin.data.mapper.theme;

import com.renlelin.data.entity.theme.ThemeEntity;
import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.domain.model.theme.Theme;
import com.renlelin.domain.model.theme.ThemeList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemeMapper {

    @Inject
    public ThemeMapper(MediaMapper mediaMapper) {
    }

    /**
     * Keeps input order. An empty list yields an empty ThemeList, and a null list throws
     * NullPointerException when the loop starts.
     */
    public ThemeList toDomain(List<ThemeEntity> entities) {
        List<Theme> themes = new ArrayList<>();
        for (ThemeEntity entity : entities) {
            themes.add(new Theme(entity.getId(), entity.getKey(), entity.getName()));
        }
        return new ThemeList(themes);
    }
}
