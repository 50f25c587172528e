/*
 * A holder that receives a click listener and a model; BaseAdapter sets the listener before each
 * onBindView call, so subclasses can wire clicks while binding.
 */
package com.renlelin.enbank.data.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public abstract class DataViewHolder<M extends PresentationModel> extends BaseViewHolder<M> {

    protected OnAdapterItemClickListener<M> itemClickListener;

    public DataViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBindView(M model);

    public void setItemClickListener(OnAdapterItemClickListener<M> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
