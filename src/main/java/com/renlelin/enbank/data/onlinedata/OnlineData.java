/*
 * Holds a list of items fetched from a server one page at a time, and tells registered observers
 * when the list or the loading state changes. loadMore asks getDataFromServer for the page after
 * the lowest id held, appends the result, and then moves the high and low ids to the first and
 * last items. reset clears everything, but while a page is loading it only marks a pending reset;
 * onDataChanged carries that out once the page lands and then loads again. The hot methods edit
 * the held list in place without contacting the server.
 */
package com.renlelin.enbank.data.onlinedata;

import android.content.Context;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.environment.DataController;
import com.renlelin.enbank.util.AsyncTask;
import com.renlelin.enbank.data.listener.ListenerHandler;
import com.renlelin.enbank.util.SerialExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class OnlineData<Id, T extends IdentifiableOnlineObject<Id>> extends DataController<T> {
    /**
     * Has the same bit value as States.STATE_LOADING_MORE. It is set while a page request is
     * running and makes a second loadMore return at once.
     */
    public static final int STATE_LOADING_MORE = 2;

    /**
     * Number of items asked for in each request; a reply shorter than this ends paging.
     */
    private static final int SERVER_READ_PAGE_SIZE = 20;

    private static final String TAG = "OnlineData";

    private Context mContext;

    private Executor mNetworkExecutor = new SerialExecutor();

    /**
     * mLowId is the id of the last item held and mHighId the id of the first. Both are null until
     * a page has loaded, and again after reset.
     */
    private Id mLowId = null;
    private Id mHighId = null;
    /**
     * Null means nothing has been loaded yet, which getCount reports as 0.
     */
    private ArrayList<T> mData = null;
    private int mState = 0;
    private CharSequence mLatestErrorMessage = null;
    /**
     * Becomes false after a short page, a failed request, or when hasMultiplePage is false; reset
     * sets it back to true.
     */
    private boolean mHasMore = true;
    /**
     * Set when reset is asked for during a load; onDataChanged consumes it when that load
     * finishes.
     */
    private boolean mHasPendingReset = false;

    private ListenerHandler<DataObserver> mListenerHandler = new ListenerHandler<>(2);

    public OnlineData(Context context, String name) {
        mContext = context.getApplicationContext();
    }

    protected Context getContext() {
        return mContext;
    }

    protected Executor getExecutor() {
        return mNetworkExecutor;
    }

    public int getStates() {
        return mState;
    }

    public boolean hasStates(int states) {
        // Every given bit must be set: with state 0x3, hasStates(0x2) is true but hasStates(0x6)
        // is false.
        return (mState & states) == states;
    }

    public CharSequence getLatestErrorMessage() {
        return mLatestErrorMessage;
    }

    /**
     * Adds bits with OR, and notifies observers even when the bits were already set.
     */
    protected void setState(int state) {
        mState = mState | state;

        notifyStateChanged();
    }

    protected void removeState(int state) {
        mState = mState & (~state);

        notifyStateChanged();
    }

    public boolean hasMore() {
        return mHasMore;
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A second reset while one is already pending is dropped, because the single reset run after
     * the load covers both.
     */
    public void reset() {
        if (mHasPendingReset)
            return;

        if (hasStates(STATE_LOADING_MORE)) {
            mHasPendingReset = true;
            return;
        }

        mLowId = null;
        mHighId = null;
        mData = null;
        mLatestErrorMessage = null;
        mHasMore = true;

        // mHasPendingReset is false at this point, so onDataChanged only notifies observers.
        onDataChanged();
    }

    public void loadMore() {
        // Only one page request runs at a time; calling again while loading does nothing.
        if (hasStates(STATE_LOADING_MORE))
            return;

        setState(STATE_LOADING_MORE);

        new AsyncTask<List<T>>() {
            boolean removeHasMore = false;
            ServerResponseData<T> response;

            @Override
            protected List<T> doInBackground() {
                ServerResponseData<T> responseData = new ServerResponseData<>();
                // Requests the page below mLowId, where null on the first call means the first
                // page. The high id argument is always null here.
                getDataFromServer(null, mLowId, SERVER_READ_PAGE_SIZE, responseData);

                response = responseData;

                if (responseData.successful) {
                    onBeforeAddingData(responseData.data);

                    // For example, a reply of 15 items with a page size of 20 means the server has
                    // nothing more.
                    if (responseData.data.size() < SERVER_READ_PAGE_SIZE || !hasMultiplePage()) {
                        removeHasMore = true;
                    }

                    return responseData.data;
                } else {
                    removeHasMore = true;
                }

                return null;
            }

            @Override
            protected void onPostExecute(List<T> data) {
                // The error message, hasMore and the state are all updated before observers hear
                // about the data, so their callbacks read the final values.
                updateLatestErrorMessage(response);

                if (removeHasMore)
                    mHasMore = false;

                removeState(STATE_LOADING_MORE);

                if (data != null) {
                    if (mData == null) {
                        mData = new ArrayList<>(data);
                    } else {
                        mData.addAll(data);
                    }

                    // The first item gives mHighId and the last item gives mLowId, which the next
                    // loadMore pages from.
                    if (mData.size() > 0) {
                        mHighId = mData.get(0).getId();
                        mLowId = mData.get(mData.size() - 1).getId();
                    }

                    onDataChanged();
                } else if (mHasPendingReset) {
                    onDataChanged();
                }
            }
        }.execute(mNetworkExecutor);
    }

    private void updateLatestErrorMessage(ServerResponseData<T> responseData) {
        if (responseData.successful) {
            mLatestErrorMessage = null;
        } else {
            mLatestErrorMessage = responseData.errorMessage;
        }
    }

    /**
     * A deferred reset takes the place of the notification here, and reset notifies on its own.
     * The page that landed was asked for before the reset, so the list is loaded afresh.
     */
    protected void onDataChanged() {
        if (mHasPendingReset) {
            mHasPendingReset = false;
            // reset sees the flag already cleared, so it runs fully instead of deferring again.
            reset();
            loadMore();
        } else {
            notifyDataChanged();
        }
    }

    protected void notifyDataChanged() {
        for (DataObserver observer : mListenerHandler.getListeners()) {
            observer.onDataChanged();
        }
    }

    protected void notifyStateChanged() {
        for (DataObserver observer : mListenerHandler.getListeners()) {
            observer.onStateChanged(mState);
        }
    }


    public void registerDataObserver(DataObserver observer) {
        mListenerHandler.register(observer);
    }

    public void unregisterDataObserver(DataObserver observer) {
        mListenerHandler.unregister(observer);
    }

    /**
     * position must be below getCount(); while nothing is loaded, mData is null.
     */
    public T getData(int position) {
        return mData.get(position);
    }

    /**
     * Finds the first item whose id equals the given id and removes that object.
     */
    public boolean hotRemove(Id id) {
        if (mData == null || id == null)
            return false;

        for (T t : mData) {
            if (id.equals(t.getId()))
                return hotRemove(t);
        }

        return false;
    }

    /**
     * Removal uses equals. If the removed item held the low id, the low id moves to the new last
     * item so the next page request starts from there, or becomes null when the list is empty.
     */
    public boolean hotRemove(T data) {
        if (mData == null || !mData.remove(data))
            return false;

        //reinitialize mLowId!
        if (mLowId != null && mLowId.equals(data.getId())) {
            if (mData.size() == 0) {
                mLowId = null;
            } else {
                mLowId = mData.get(mData.size() - 1).getId();
            }
        }

        notifyDataChanged();

        return true;
    }

    public boolean hotUpdate(Id id, T updateWith) {
        if (mData == null || id == null)
            return false;

        for (T t : mData) {
            if (id.equals(t.getId())) {
                // The replacement is put in place first, so the delegated call finds it by equals
                // and then refreshes the low id and notifies observers.
                mData.set(mData.indexOf(t), updateWith);
                return hotUpdate(updateWith);
            }
        }

        return false;
    }

    public boolean hotUpdate(T updateWith) {
        if (mData == null) {
            return false;
        }

        // The replacement must equal an item already in the list, and it takes that item's
        // position.
        int position = mData.indexOf(updateWith);
        if (position == -1) {
            return false;
        }

        mData.remove(position);
        mData.add(position, updateWith);


        //reinitialize mLowId!
        if (mLowId != null && mLowId.equals(updateWith.getId())) {
            if (mData.size() == 0) {
                mLowId = null;
            } else {
                mLowId = mData.get(mData.size() - 1).getId();
            }
        }

        notifyDataChanged();

        return true;
    }

    @Override
    public boolean isModifiable() {
        // Generic modifications through the controller are refused; the list changes through loads
        // and the hot methods.
        return false;
    }

    @Override
    public List<T> getAll() {
        return mData;
    }

    @Override
    protected boolean applyModification(DataController<T>.DataModifier dataModifier) {
        return false;
    }

    @Override
    public IDataProvider<T> newDataProvider() {
        return new OnlineDataDataProvider<>(this);
    }

    @Override
    public void refresh() {
        // Clears the list, or defers clearing while a load runs, and then asks for the first page
        // again. If a load is running, loadMore returns at once and the pending reset reloads
        // afterwards.
        reset();
        loadMore();
    }

    /**
     * if the server supports data paging or not;
     * @return true if data is paged on the server
     *         false if server sends all data in one page (if data is big, e.g. 100 elements, client will ask for new elements no more)
     */
    public boolean hasMultiplePage(){
        return true;
    }

    protected void onBeforeAddingData(List<T> data) {

    }

    /**
     * Subclasses fetch up to count items below lowId. They must set successful, and then data on
     * success or errorMessage on failure.
     */
    protected abstract void getDataFromServer(Id highId, Id lowId, int count, ServerResponseData<T> responseData);

    /**
     * Filled in by getDataFromServer; loadMore reads data only when successful is true.
     */
    public class ServerResponseData<T> {
        public boolean successful;
        public CharSequence errorMessage = null;
        public List<T> data;
    }

    /**
     * onStateChanged receives the whole set of state bits, not just the bit that changed.
     */
    public interface DataObserver {
        void onDataChanged();

        void onStateChanged(int states);
    }
}
