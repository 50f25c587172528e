/*
 * Shows a plain list of presentation models in a RecyclerView. Each item's view type comes from
 * its model, and subclasses build a holder for each type in getViewHolder. At bind time only
 * DataViewHolder instances receive the shared click listener and their model. The list is stored
 * by reference, so edits to it appear only after the adapter is notified.
 */
package com.renlelin.enbank.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.mvvm.base.model.ViewPresentationModel;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

public abstract class BaseAdapter<M extends ViewPresentationModel> extends RecyclerView.Adapter<BaseViewHolder<M>> {

    protected List<M> data;

    private OnAdapterItemClickListener<M> adapterItemClickListener;
    private Runnable refreshRunnable;

    public BaseAdapter(List<M> data) {
        this.data = data;
    }

    @Override
    public BaseViewHolder<M> onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<M> holder, int position) {
        if (holder instanceof DataViewHolder) {
            DataViewHolder<M> dataViewHolder = (DataViewHolder<M>) holder;
            // The listener is set again on every bind because a recycled holder may still carry
            // one from an earlier bind. It is null if none was set.
            dataViewHolder.setItemClickListener(adapterItemClickListener);
            dataViewHolder.onBindView(data.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, and with zero items RecyclerView makes no bind or
        // view-type calls, so data.get is never reached on a null list.
        return !CollectionUtils.isEmpty(data) ? data.size() : 0;
    }

    public void setAdapterItemClickListener(OnAdapterItemClickListener<M> adapterItemClickListener) {
        this.adapterItemClickListener = adapterItemClickListener;
    }

    protected abstract BaseViewHolder<M> getViewHolder(ViewGroup parent, int viewType);

    public void setRefreshRunnable(Runnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    protected List<M> getData() {
        return data;
    }

    protected View createView(ViewGroup parent, int layoutRes) {
        // attachToRoot is false so the parent only supplies layout params; RecyclerView attaches
        // the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
