/*
 * Menu row holding a key and two int ids fixed at construction. divider and leftArrow start true
 * and are the only fields with setters.
 */
package com.renlelin.data.entity.menu;

import lombok.Getter;
import lombok.Setter;

@Getter
public class MenuItemEntity implements MenuEntity {
    private final String key;
    private final int titleResId;
    private final int rightIconResId;
    @Setter
    private boolean divider = true;
    @Setter
    private boolean leftArrow = true;

    public MenuItemEntity(String key, int titleResId, int rightIconResId) {
        this.key = key;
        this.titleResId = titleResId;
        this.rightIconResId = rightIconResId;
    }
}
