package com.renlelin.enbank.data.dataProvider;

import com.renlelin.enbank.data.listener.LoadableDataObserver;

/**
 * An Interface to provide data to the views.
 *
 * By default calls to this interface are not thread safe and you might need to perform them in main
 * thread only.
 *
 * Example of implementors of this interface are:
 * - The {@link ListDataProvider} that basically wraps a List into an IDataProvider.
 * - The {@link SingleRequestDataProvider} that asynchronously gets the data and notifies when it's done.
 * - The {@link PagingDataProvider} that does paging and implements {@link PagingDataProvider#loadMore()}
 *
 * @param <T>
 *            the type of data return by provider.
 */
public interface IDataProvider<T> {

    /**
     * Prepares the resources needed to provide data.
     */
    void bindData();

    /**
     * Frees all resources that have been allocated in {@link #bindData()}.
     */
    void unbindData();

    /**
     * @return whether the Data provider is in a usable state or not. If false bindData needs to be
     *         called again.
     */
    boolean isBoundToData();

    /**
     * @return the number of items provided by this provider.
     */
    int getCount();

    /**
     * Gets the data at the given position.
     *
     * @param position
     *            the position of the requested data.
     * @return the data at the position.
     */
    T getItemAtPosition(int position);

    /**
     * @return whether the implemented dataProvider has stable ids or not.
     */
    boolean hasStableIds();

    /**
     * Asks the provider to return a stable id for this item in the given position.
     *
     * @param position
     *            the position of the data.
     * @return stable id of the data at the given position.
     */
    long getItemId(int position);

    /**
     * @return whether this DataProvider is still loading.
     */
    boolean isLoading();

    /**
     * Allows to register an observer to be notified of Data or Loading changes.
     *
     * @param observer
     *            the observer to watch over the DataProvider.
     */
    void registerObserver(LoadableDataObserver observer);

    /**
     * Unregister the given observer from the DataProvider.
     *
     * @param observer
     *            the observer to remove.
     */
    void unregisterObserver(LoadableDataObserver observer);

   /**
    * Notifies all the registered observers that the data is changed. You can also use this method
    * from the subclasses to notify the change. You can also use this method from other thread since
    * the implementation handles changing the thread.
    */
   void notifyDataChanged();

    /**
     * Notifies all the registered observers that the loading state has changed. You can also use
     * this method from other thread since the implementation handles changing the thread.
     */
    void notifyLoadingChanged();
}
