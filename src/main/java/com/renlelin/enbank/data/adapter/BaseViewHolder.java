/*
 * Common base for this package's view holders, typed by the presentation model a subclass
 * displays.
 */
package com.renlelin.enbank.data.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public abstract class BaseViewHolder<M extends PresentationModel> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
