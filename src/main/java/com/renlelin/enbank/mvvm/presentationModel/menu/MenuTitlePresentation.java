/*
 * Menu section heading that holds only a title string resource. Its view type is the title-row
 * layout id, unlike item rows.
 */
package com.renlelin.enbank.mvvm.presentationModel.menu;

import com.renlelin.enbank.R;

public class MenuTitlePresentation extends MenuPresentation {

    private int titleResId;

    public MenuTitlePresentation(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    @Override
    public int getViewType() {
        return R.layout.item_boarding_menu_title;
    }

}
