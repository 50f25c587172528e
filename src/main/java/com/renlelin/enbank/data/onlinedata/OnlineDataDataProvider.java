/*
 * Exposes an OnlineData list to list views as a paging data provider. bindData and unbindData
 * attach and detach an observer that passes on list changes and state changes. State changes also
 * update the loading flag and tell the LoadMoreListener when loading starts or stops. Counts and
 * items come straight from the OnlineData unless a query is set, in which case the filtered list
 * is used.
 */
package com.renlelin.enbank.data.onlinedata;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.dataProvider.PagingDataProvider;

import java.util.List;

public class OnlineDataDataProvider<Id, T extends IdentifiableOnlineObject<Id>>
					extends ListDataProvider<T>
					implements PagingDataProvider<T> {

    private OnlineData<Id, T> mOnlineData;
    /**
     * The last loading-more value seen, kept so that transitions can be detected.
     */
    private boolean mIsLoadingMore;

    private LoadMoreListener mLoadMoreListener = null;

    private OnlineData.DataObserver mDataObserver = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            notifyDataChanged();
        }

        @Override
        public void onStateChanged(int states) {
            notifyLoadingChanged();
            OnlineDataDataProvider.this.onStateChanged(states);
        }
    };

    public OnlineDataDataProvider(OnlineData<Id, T> onlineData) {
        mOnlineData = onlineData;

        // Brings the loading flags in line with the current state; no listener is set yet, so none
        // is called.
        onStateChanged(mOnlineData.getStates());
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public boolean hasMore() {
        return mOnlineData.hasMore();
    }

    @Override
    public void loadMore() {
        mOnlineData.loadMore();
    }

    @Override
    public boolean isLoadingMore() {
        return mIsLoadingMore;
    }

    @Override
    public void bindData() {
        mOnlineData.registerDataObserver(mDataObserver);
    }

    @Override
    public void unbindData() {
        mOnlineData.unregisterDataObserver(mDataObserver);
    }

    @Override
    public int getCount() {
        // A null or empty query means no filtering.
        if (getQuery() == null || getQuery().equals("")) {
            return mOnlineData.getCount();
        }

        List<T> data = getDataAfterQuery();
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItemAtPosition(int position) {
        if (getQuery() == null || getQuery().equals("")) {
            return mOnlineData.getData(position);
        }

        List<T> data = getDataAfterQuery();
        // position must be within the size of the filtered list.
        return data == null ? null : data.get(position);
    }

    @Override
    public List<T> getData() {
        return mOnlineData.getAll();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isBoundToData() {
        return true;
    }

    public void reset(){
        mOnlineData.reset();
    }

    public boolean hotRemove(Id id) {
        return mOnlineData.hotRemove(id);
    }

    public boolean hotRemove(T data) {
        return mOnlineData.hotRemove(data);
    }

    public boolean hotUpdate(Id id, T updatedData) {
        return mOnlineData.hotUpdate(id, updatedData);
    }

    public boolean hotUpdate(T updatedData) {
        return mOnlineData.hotUpdate(updatedData);
    }

    protected void onStateChanged(int states) {
        setIsLoading(mOnlineData.hasStates(OnlineData.STATE_LOADING_MORE));

        boolean isLoadingMore = mOnlineData.hasStates(OnlineData.STATE_LOADING_MORE);
        // The listener fires only on a change, from false to true when a load starts and from true
        // to false when it ends, not on every state update.
        boolean loadingMoreChanged = mIsLoadingMore != isLoadingMore;
        mIsLoadingMore = isLoadingMore;

        //noinspection ConstantConditions
        if (loadingMoreChanged && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMoreStateChanged(isLoadingMore);
        }
    }

    public OnlineData getOnlineData() {
        return mOnlineData;
    }
}
