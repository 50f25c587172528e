/*
 * Binds a section header row: it casts the model to MenuTitlePresentation and shows the literal
 * title when one is set, otherwise the string resource.
 */
package com.renlelin.enbank.mvvm.feature.menu.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuTitlePresentation;

public class MenuTitleViewHolder extends BaseViewHolder {

    private AppCompatTextView title;

    public MenuTitleViewHolder(View itemView) {
        super(itemView);

        initializeUi();
    }

    private void initializeUi() {
        title = itemView.findViewById(R.id.title);

    }

    @Override
    public void bind(PresentationModel model) {
        MenuTitlePresentation menuTitlePresentation = (MenuTitlePresentation) model;
        // A header built from a resource id has a null title and takes the resource branch. One
        // built from a string leaves titleResId at 0, so the null check has to come first.
        if (menuTitlePresentation.getTitle() != null) title.setText(menuTitlePresentation.getTitle());
        else title.setText(menuTitlePresentation.getTitleResId());
    }
}
