package com.renlelin.enbank.data.adapter;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataProvider.PagingDataProvider;
import com.renlelin.enbank.view.LoadingViewHolder;

/**
 * Adds a trailing loading row and asks for the next page as binding nears the end of the
 * provider's items.
 */
public abstract class PagingRecyclerAdapter<T>
        extends BaseRecyclerAdapter<RecyclerView.ViewHolder, T>
        implements PagingDataProvider.LoadMoreListener {

    /**
     * Binding any of the last 10 provider items starts a load; with 30 items, position 21 (30 - 21
     * = 9) triggers it.
     */
    private static final int ITEM_COUNT_BEFORE_LOADING_MORE_STARTS = 10;

    /**
     * User view types are shifted up by one so that 0 stays reserved for the loading row.
     */
    private static final int VIEW_TYPE_LOADING = 0;

    private Handler mHandler;

    private boolean mLoadMoreRequested = false;

    public PagingRecyclerAdapter(PagingDataProvider<T> dataProvider) {
        super(dataProvider);
        mHandler = new Handler();
        dataProvider.setLoadMoreListener(this);
    }

    @Override
    public PagingDataProvider<T> getDataProvider() {
        return (PagingDataProvider<T>) super.getDataProvider();
    }

    /**
     * Add support for getting view types of user's items.
     */
    @Override
    public final int getItemViewType(int position) {
        // The loading row is the last position before footers; with 20 items and loading shown the
        // count is 21, so position 20 is the loading row.
        return (position == getItemCount() - getFooterCount() - 1 && shouldShowLoading() ?
                VIEW_TYPE_LOADING :
                getItemViewType2(position) + 1);
    }

    /**
     * Override this method in order to provide types for view items.
     *
     * @param position
     *            the position to get view type of.
     * @return item view type
     */
    public int getItemViewType2(int position) {
        return 0;
    }

    /**
     * Creates view holders that can holder loaders too.
     * More data is requested in onBindViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return getLoadingViewHolder(parent);
        }

        // Undoes the +1 shift so subclasses see their own view types.
        return onCreateViewHolder2(parent, viewType - 1);
    }

    /**
     * Similar to onCreateViewHolder of Adapter, but without the limitations due to loading.
     *
     * @param parent
     *            the parent container.
     * @param viewType
     *            the view type.
     * @return the view holder.
     */
    public abstract RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType);

    /**
     * Overrides the bind view holder to add support for loaders.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the provider count, not getItemCount, so the loading row does not move the
        // threshold.
        boolean loadMore = (super.getItemCount() - position < ITEM_COUNT_BEFORE_LOADING_MORE_STARTS);

        // The request flag stops repeated binds from asking again until the provider reports back
        // through onLoadMoreStateChanged.
        if (!mLoadMoreRequested && !isLoading() && loadMore && hasMore()) {
            mLoadMoreRequested = true;
            loadMore();
        }

        // The loading row has nothing to bind, so subclasses never receive its position.
        if (getItemViewType(position) != VIEW_TYPE_LOADING) {
            onBindViewHolder2(holder, position);
        }
    }

    /**
     * Similar to onBindViewHolder of Adapter, but without the limitations due to loading.
     *
     * @param holder
     *            the view holder.
     * @param position
     *            the position of the item.
     */
    public abstract void onBindViewHolder2(final RecyclerView.ViewHolder holder, int position);

    /**
     * Handles the loadMoreStateChanged requests coming from the data provider.
     */
    @Override
    public void onLoadMoreStateChanged(boolean isLoadingMore) {
        // Any state report clears the request flag and allows the next request.
        mLoadMoreRequested = false;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
        // Loading state decides whether the loading row exists, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Loads more data through {@link PagingDataProvider#loadMore()}.
     */
    protected void loadMore() {
        getDataProvider().loadMore();
    }

    /**
     * Measures whether there are more data to get from the provider or not.
     *
     * @return true if the provider has more data or false otherwise.
     */
    public boolean hasMore() {
        return getDataProvider().hasMore();
    }

    /**
     * Overrides the item counts to add loading items if necessary.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + (shouldShowLoading() ? 1 : 0);
    }

    /**
     * @return The number of footer items.
     */
    protected int getFooterCount() {
        return 0;
    }

    /**
     * @return True if the adapter should provide a loading item to the recycler view or not.
     */
    protected boolean shouldShowLoading() {
        // The row also shows while pages remain but no request has started, so the list never
        // looks finished early.
        return isLoading() || mLoadMoreRequested || hasMore();
    }

    /**
     * @param parent
     *            the parent container.
     * @return the view holder for loading.
     */
    protected RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        return LoadingViewHolder.newInstance(parent);
    }
}
