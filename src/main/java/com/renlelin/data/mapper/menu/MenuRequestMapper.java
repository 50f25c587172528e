/*
 * Maps a domain menu request to its entity, carrying only the role and the theme.
 */
package com.renlelin.data.mapper.menu;

import com.renlelin.data.entity.menu.MenuRequestEntity;
import com.renlelin.domain.model.menu.MenuRequest;

import javax.inject.Inject;

public class MenuRequestMapper {

    @Inject
    public MenuRequestMapper() {
    }

    /**
     * A null request throws NullPointerException, since nothing is checked before the getters run.
     */
    public MenuRequestEntity toEntity(MenuRequest request) {
        return new MenuRequestEntity(request.getRole(), request.getTheme());
    }
}
