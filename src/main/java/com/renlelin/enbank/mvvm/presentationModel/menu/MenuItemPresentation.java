/*
 * Describes one selectable menu row: a string key that identifies it, a title and a right-icon
 * resource id, and two display flags. getViewType returns the item-row layout id, which differs
 * from the view type of title rows.
 */
package com.renlelin.enbank.mvvm.presentationModel.menu;

import com.renlelin.enbank.R;

public class MenuItemPresentation extends MenuPresentation {

    private String key;
    private int titleResId, rightIconResId;
    /**
     * Both flags start true, and callers turn the arrow or divider off through the setters.
     */
    private boolean leftArrow = true;
    private boolean divider = true;

    public MenuItemPresentation(String key, int titleResId, int rightIconResId) {
        this.key = key;
        this.titleResId = titleResId;
        this.rightIconResId = rightIconResId;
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
        return R.layout.item_boarding_menu_item;
    }

}
