/*
 * Gives RecyclerView rows a common base: each subclass hands its item view to the superclass
 * constructor and fills it from any PresentationModel passed to bind.
 */
package com.renlelin.enbank.mvvm.feature.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(PresentationModel item);
}
