/*
 * Shows one selectable menu row, with an icon, a title whose digits become Persian numerals, and
 * an optional divider and left arrow, all taken from a MenuItemPresentation. The click handler is
 * set once at construction and reads whichever model was last bound. Because of this, a reused row
 * reports the key of its current item.
 */
package com.renlelin.enbank.mvvm.screens.menu.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.menu.MenuItemPresentation;
import com.renlelin.enbank.mvvm.screens.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.screens.menu.adapters.MenuAdapter;
import com.renlelin.enbank.util.Utils;

public class MenuItemViewHolder extends BaseViewHolder {

    private MenuItemPresentation model;

    private AppCompatImageView icon;
    private AppCompatTextView title;
    private View divider;
    private AppCompatImageView leftArrow;

    private MenuAdapter.OnMenuItemSelectedListener onMenuItemSelectedListener;

    public MenuItemViewHolder(View itemView, MenuAdapter.OnMenuItemSelectedListener onMenuItemSelectedListener) {
        super(itemView);
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
        initializeUi();
    }

    private void initializeUi() {
        icon = itemView.findViewById(com.renlelin.enbank.R.id.icon);
        title = itemView.findViewById(R.id.title);
        divider = itemView.findViewById(com.renlelin.enbank.R.id.divider);
        leftArrow = itemView.findViewById(com.renlelin.enbank.R.id.leftArrow);
        // The model field is read when the click happens rather than captured here, so rebinding
        // changes the reported key.
        itemView.setOnClickListener(v -> {
            if (onMenuItemSelectedListener != null) {
                onMenuItemSelectedListener.onMenuItemSelected(model.getKey());
            }
        });
    }

    @Override
    public void bind(PresentationModel presentation) {
        // The adapter routes only item_menu view types here, which is the only thing that makes
        // this cast succeed.
        this.model = (MenuItemPresentation) presentation;
        icon.setImageResource(model.getRightIconResId());
        title.setText(Utils.toPersianNumber(itemView.getResources().getString(model.getTitleResId())));
        setDivider();
        setLeftArrow();
    }

    /**
     * Both toggles use GONE rather than INVISIBLE, so a hidden divider or arrow takes no space.
     */
    private void setDivider() {
        if (model.hasDivider())
            divider.setVisibility(View.VISIBLE);
        else
            divider.setVisibility(View.GONE);
    }

    private void setLeftArrow() {
        if (model.hasLeftArrow())
            leftArrow.setVisibility(View.VISIBLE);
        else
            leftArrow.setVisibility(View.GONE);
    }
}
