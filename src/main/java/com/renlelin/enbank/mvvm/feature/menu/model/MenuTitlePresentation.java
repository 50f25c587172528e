/*
 * A menu section header that holds either a string resource id or a literal title. Its view type
 * is item_menu_title, so MenuAdapter binds it with MenuTitleViewHolder.
 */
package com.renlelin.enbank.mvvm.feature.menu.model;

import com.renlelin.enbank.R;

public class MenuTitlePresentation extends MenuPresentation {
    private int titleResId;
    private String title;

    /**
     * Leaves title null, which makes the holder show this resource.
     */
    public MenuTitlePresentation(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * A header whose text is given as is (titleResId stays 0).
     */
    public MenuTitlePresentation(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getViewType() {
        return R.layout.item_menu_title;
    }
}
