package com.renlelin.domain.model.menu;

import com.renlelin.domain.model.BaseDomainModel;

/**
 * One row of a menu: a {@link MenuTitle} or a {@link MenuItem}.
 */
public interface Menu extends BaseDomainModel {
}
