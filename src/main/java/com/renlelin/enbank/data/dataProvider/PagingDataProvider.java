package com.renlelin.enbank.data.dataProvider;

/**
 * An interface for IDataProviders that need paging.
 * For each paged data provider you need to implement {@link #loadMore()} to tell the provider how
 * to request for more data.
 *
 * For each PagingDataProvider you need to register a LoadMoreListener to handle LoadMoreStateChanged.
 * Your subclass needs to call {@link LoadMoreListener#onLoadMoreStateChanged(boolean)}
 * when all or some of its loadMore functions are done.
 *
 */
public interface PagingDataProvider<T> extends IDataProvider<T> {

    /**
     * Asks the provider to get more data. PagingDataProviders need to decide when and how to invoke
     * loadMore, usually {@link #loadMore()} is invoked each time that
     * isLoading/isLoadingMore/hasMore are false and data is displayed on screen.
     * Subclasses need to directly call the {@link LoadMoreListener#onLoadMoreStateChanged(boolean)}
     * so that the loadMore button in views like ListView/RecyclerView gets hidden.
     */
    public void loadMore();

    /**
     * @return true if the provider has more data or false otherwise.
     */
    public boolean hasMore();

    /**
     * @return true if provider is loading more data or false otherwise.
     */
    public boolean isLoadingMore();

    /**
     *
     * Allows to register a load more listener that can handle loadMoreStateChanged.
     *
     * @param listener
     *            the listener to notify when the isMoreLoading changes.
     */
    public void setLoadMoreListener(LoadMoreListener listener);

    /**
     * A listener to get notified when the LoadMoreState changes.
     */
    public interface LoadMoreListener {

        /**
         * Implementations must call this when a load ends, even with no new data;
         * PagingRecyclerAdapter clears its request flag here and asks for no further page until it
         * is called.
         */
        public void onLoadMoreStateChanged(boolean isLoadingMore);

    }
}
