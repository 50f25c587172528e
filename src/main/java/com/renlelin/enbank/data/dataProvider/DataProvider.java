package com.renlelin.enbank.data.dataProvider;

import android.os.Handler;

import com.renlelin.enbank.data.CallHandler;
import com.renlelin.enbank.data.listener.LoadableDataObserver;

import java.util.ArrayList;

/**
 * An Abstract implementation for IDataProvider that subclasses for more specific data providers.
 * This implementation handles all the observer parts of the dataProvider giving the subclass the
 * opportunity to concentrate on providing the data.
 * <p>
 * <b>NOTE</b>: This class notifies ALL the observers registered with {@link #registerObserver(LoadableDataObserver)}
 * when the data set changes.
 * </p>
 */
public abstract class DataProvider<T> implements IDataProvider<T> {

    // Keeps track of number of subtasks
    private int mLoadingCount = 0;

    // Observable list of observers
    private ArrayList<LoadableDataObserver> mObservers = new ArrayList<>(4);

    // Flags indicating that data change or loading change is requested for
    // batched notification
    private boolean mNotifyDataChangedRequested = false;
    private boolean mNotifyLoadingChangedRequested = false;

    /**
     * One shared task handles both kinds of change, so a data and a loading change requested
     * before it runs produce a single pass.
     */
    private Runnable mInternalNotifyTask = () -> DataProvider.this.notifyInternal();

    /**
     * new Handler() binds to the looper of the thread that constructs the provider.
     */
    private CallHandler mCallHandler = new CallHandler(new Handler());

    /**
     * Helper method to increase or decrease the number of subtasks
     *
     * @param isLoading
     *            whether a new subtask is started or an old one is finished
     */
    protected void setIsLoading(boolean isLoading) {
        boolean wasLoading = isLoading();
        // Counts running subtasks; each true must be paired with a false, so two starts and one
        // finish still leave it loading.
        mLoadingCount += isLoading ? 1 : -1;
        // Observers hear only of transitions between zero and non-zero, not of every change in the
        // count.
        if (wasLoading != isLoading()) {
            notifyLoadingChanged();
        }
    }

    @Override
    public boolean isLoading() {
        return mLoadingCount > 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public long getItemId(int position) {
        T t = getItemAtPosition(position);
        if (t != null && t instanceof com.renlelin.enbank.data.Identifiable) {
            Long id = ((com.renlelin.enbank.data.Identifiable) t).getId();
            // Items without an id fall back to their position, which does not survive inserts or
            // removals.
            return id == null ? position : id;
        }
        return position;
    }

    @Override
    public void registerObserver(LoadableDataObserver observer) {
        // Registering the same observer twice still gives one callback per change.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void unregisterObserver(LoadableDataObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void notifyDataChanged() {
        // A change already queued is delivered by the pending task, so later calls before it runs
        // are merged into it.
        if (mNotifyDataChangedRequested) {
            return;
        }
        mNotifyDataChangedRequested = true;
        mCallHandler.call(mInternalNotifyTask);
    }

    @Override
    public void notifyLoadingChanged() {
        if (mNotifyLoadingChangedRequested) {
            return;
        }
        mNotifyLoadingChangedRequested = true;
        mCallHandler.call(mInternalNotifyTask);
    }

    /**
     * Used to notify the latest data & loading changes to observers
     */
    private void notifyInternal() {
        boolean notifyLoading = mNotifyLoadingChangedRequested;
        boolean notifyData = mNotifyDataChangedRequested;
        // Flags are cleared before any observer runs; a notify call made inside a callback
        // queues a new pass.
        mNotifyDataChangedRequested = false;
        mNotifyLoadingChangedRequested = false;
        // Iterates over a copy so observers may register or unregister during their callbacks.
        for (LoadableDataObserver observer: new ArrayList<>(mObservers)) {
            if (notifyLoading) {
                // For each observer, loading is delivered before data.
                observer.onLoadingChanged();
            }
            if (notifyData) {
                observer.onDataChanged();
            }
        }
    }
}
