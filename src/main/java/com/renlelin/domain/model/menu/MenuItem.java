/*
 * Describes one menu row by key, title resource id and right icon resource id, plus two display
 * flags. The flags have no getters and are read through hasDivider and hasLeftArrow instead.
 */
package com.renlelin.domain.model.menu;

import lombok.Getter;

public class MenuItem implements Menu {
    @Getter
    private String key;
    @Getter
    private int titleResId;
    @Getter
    private int rightIconResId;
    private boolean divider;
    private boolean leftArrow;

    public MenuItem(String key, int titleResId, int rightIconResId, boolean divider, boolean leftArrow) {
        this.key = key;
        this.titleResId = titleResId;
        this.rightIconResId = rightIconResId;
        this.divider = divider;
        this.leftArrow = leftArrow;
    }

    public boolean hasDivider() {
        return divider;
    }

    public boolean hasLeftArrow() {
        return leftArrow;
    }
}
