/*
 * Connects an IDataProvider to RecyclerView: counts, items and ids are read straight from the
 * provider. A private observer turns data-change callbacks into a full notifyDataSetChanged and
 * loading callbacks into onLoadingChanged. bindData must be called to register that observer and
 * start the provider, and unbindData detaches both. Stable ids are fixed once, at construction,
 * from the provider's hasStableIds.
 */
package com.renlelin.enbank.data.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;

import java.util.List;

/**
 * A RecyclerView.Adapter implementation that supports loading data from an IDataProvider and
 * displaying them as list of items.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    private IDataProvider<? extends T> mDataProvider;

    /**
     * A single field instance, so the same object is registered in bindData and removed in
     * unbindData; DataProvider's registerObserver ignores a second registration of it.
     */
    private LoadableDataObserver mDataObserver = new LoadableDataObserver() {
        @Override
        public void onDataChanged() {
            BaseRecyclerAdapter.this.onDataChanged();
        }

        @Override
        public void onLoadingChanged() {
            BaseRecyclerAdapter.this.onLoadingChanged(mDataProvider.isLoading());
        }
    };

    public BaseRecyclerAdapter(IDataProvider<? extends T> dataProvider) {
        mDataProvider = dataProvider;
        // RecyclerView rejects setHasStableIds once an observer is attached to the adapter, so
        // this is decided here rather than in bindData.
        setHasStableIds(dataProvider.hasStableIds());
    }

    /**
     * The ListDataProvider starts with a null query, so applyQuery publishes this list as given
     * without filtering.
     */
    public BaseRecyclerAdapter(List<T> list) {
        this(new ListDataProvider<>(list));
    }


    public IDataProvider<? extends T> getDataProvider() {
        return mDataProvider;
    }

    /**
     * Binds the adapter to the data provider.
     */
    public void bindData() {
        mDataProvider.registerObserver(mDataObserver);
        mDataProvider.bindData();
    }

    /**
     * Unbinds the adapter from the provider.
     */
    public void unbindData() {
        mDataProvider.unregisterObserver(mDataObserver);
        mDataProvider.unbindData();
    }

    public boolean isBoundToData() {
        return mDataProvider.isBoundToData();
    }

    public void onDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Empty hook for subclasses that react to loading state, such as showing a loader row.
     */
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * @return whether the data is being loaded at the moment or not.
     */
    public boolean isLoading() {
        return mDataProvider.isLoading();
    }

    @Override
    public int getItemCount() {
        return mDataProvider.getCount();
    }

    public T getItemAtPosition(int position) {
        return mDataProvider.getItemAtPosition(position);
    }

    @Override
    public long getItemId(int position) {
        return mDataProvider.getItemId(position);
    }
}
