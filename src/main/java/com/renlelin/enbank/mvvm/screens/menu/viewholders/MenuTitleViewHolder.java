/*
 * Shows a section heading in the menu list, with its text set from the title string resource of a
 * MenuTitlePresentation.
 */
package com.renlelin.enbank.mvvm.screens.menu.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.menu.MenuTitlePresentation;
import com.renlelin.enbank.mvvm.screens.base.BaseViewHolder;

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
    public void bind(PresentationModel presentation) {
        // The adapter sends every view type other than item_menu here, so those models must be
        // MenuTitlePresentation or this cast fails.
        MenuTitlePresentation model = (MenuTitlePresentation) presentation;
        title.setText(model.getTitleResId());
    }
}
