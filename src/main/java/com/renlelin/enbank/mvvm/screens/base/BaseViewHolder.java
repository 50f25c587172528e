/*
 * Base RecyclerView holder whose subclasses fill their item view from any PresentationModel passed
 * to bind.
 */
package com.renlelin.enbank.mvvm.screens.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
    public abstract void bind(PresentationModel listItemPresentation);
}
