package com.renlelin.enbank.mvvm.feature.menu.model;

import com.renlelin.enbank.R;

/**
 * A tappable menu row whose key is what the click listener reports. The arrow and divider are
 * shown by default. titleString is set only by the second constructor; otherwise it stays null and
 * the title falls back to titleResId.
 */
public class MenuItemPresentation extends MenuPresentation {
    private int rightIconResId;
    private String titleString;
    private int titleResId;
    private String key;
    private boolean leftArrow = true;
    private boolean divider = true;

    public MenuItemPresentation(String key, int titleId, int iconResId) {
        this.key = key;
        this.titleResId = titleId;
        this.rightIconResId = iconResId;
    }

    /**
     * A row whose title is given as is; titleResId stays 0.
     */
    public MenuItemPresentation(String key, String titleString, int iconResId) {
        this.key = key;
        this.titleString = titleString;
        this.rightIconResId = iconResId;
    }

    public String getTitleString() {
        return titleString;
    }

    public String getKey() {
        return key;
    }

    public int getRightIconResId() {
        return rightIconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean hasLeftArrow() {
        return leftArrow;
    }

    public void setLeftArrow(boolean leftArrow) {
        this.leftArrow = leftArrow;
    }

    public boolean hasDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    @Override
    public int getViewType() {
        return R.layout.item_menu;
    }
}
