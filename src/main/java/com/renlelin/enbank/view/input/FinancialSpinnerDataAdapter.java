/*
 * Adapts an IDataProvider to a BaseAdapter for pop-up lists, keeping RecyclerView-style holders on
 * the row views so getView can reuse them. It registers a LoadableDataObserver with the provider
 * and redraws on each data change; loading changes are ignored. setDataProvider moves that
 * registration to the new provider. Subclasses create and bind the holders, and bindData and
 * unbindData pass straight through to the provider.
 */
package com.renlelin.enbank.view.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;

/**
 * List adapter over a data provider that builds its rows with RecyclerView view holders, per view
 * type. Rows a subclass adds through getCount come before the provider's items.
 */
public abstract class FinancialSpinnerDataAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter {
    private IDataProvider<T> mDataProvider;
    /**
     * One observer instance is kept so that the same object can later be unregistered.
     */
    private final LoadableDataObserver mObserver = new LoadableDataObserver() {
        @Override
        public void onDataChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onLoadingChanged() {
        }
    };

    public FinancialSpinnerDataAdapter(IDataProvider<T> dataProvider) {
        mDataProvider = dataProvider;
        mDataProvider.registerObserver(mObserver);
    }

    public void setDataProvider(IDataProvider<T> dataProvider) {
        // The observer leaves the old provider first, so the old provider's changes no longer
        // redraw this list. A null provider here or in the constructor throws at the observer
        // call.
        mDataProvider.unregisterObserver(mObserver);
        mDataProvider = dataProvider;
        mDataProvider.registerObserver(mObserver);
        notifyDataSetChanged();
    }

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(@NonNull VH holder, T item);

    public IDataProvider<T> getDataProvider() {
        return mDataProvider;
    }

    public void bindData() {
        mDataProvider.bindData();
    }

    public void unbindData() {
        mDataProvider.unbindData();
    }

    @Override
    public int getCount() {
        return mDataProvider.getCount();
    }

    /**
     * Null for a row before the provider's items.
     */
    public T getItemAtPosition(int position) {
        // Rows that a subclass adds through getCount shift the provider's items down. With
        // getCount returning the provider count plus one, position 0 gives index -1 and null, and
        // position 1 gives provider item 0. The base getCount gives an offset of 0.
        int index = position - (getCount() - mDataProvider.getCount());
        return index < 0 ? null : mDataProvider.getItemAtPosition(index);
    }

    @Override
    public Object getItem(int position) {
        return getItemAtPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        VH holder = null;
        // A view is reused only when this adapter tagged it with a holder of the same view type.
        // Otherwise a new holder is made, so a row of another type is never bound as the wrong
        // holder.
        if (convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder && Integer.valueOf(type).equals(convertView.getTag(com.renlelin.enbank.R.id.spinner_view_type)))
            holder = (VH) convertView.getTag();
        if (holder == null) {
            holder = onCreateViewHolder(parent, type);
            // Both tags go on each new row so the check above finds them when the view comes back
            // as convertView.
            holder.itemView.setTag(holder);
            holder.itemView.setTag(com.renlelin.enbank.R.id.spinner_view_type, type);
        }
        onBindViewHolder(holder, getItemAtPosition(position));
        return holder.itemView;
    }
}
