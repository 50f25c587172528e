package com.renlelin.enbank.data.dataholder;

import com.renlelin.enbank.data.RoledModel;
import com.renlelin.enbank.data.listener.OnDataReadyListener;
import com.renlelin.enbank.data.listener.OnSyncFinishedListener;

import java.util.List;

/**
 * Looks up one item that matches the Indicator. It tries local data first, then syncs once and
 * retries. mHasRequestedSync is never reset, so each lookup needs a new instance.
 */
public class DataHolderDataFinder<T extends RoledModel> implements OnDataReadyListener<T>, OnSyncFinishedListener {
    private DataHolder<T> mDataHolder;
    private OnDataLookupResultListener<T> mOnResultListener;
    private Indicator<T> mIndicator;
    private boolean mHasRequestedSync = false;

    public DataHolderDataFinder(DataHolder<T> dataHolder, Indicator<T> indicator) {
        mDataHolder = dataHolder;
        mIndicator = indicator;
    }

    public void find(OnDataLookupResultListener<T> onResultListener) {
        mOnResultListener = onResultListener;
        mDataHolder.getData(this);
    }

    /**
     * Called when data has been read from database (not from server).
     */
    @Override
    public void onDataReady(List<T> data) {
        // The first match wins.
        for (T item : data) {
            if (mIndicator.isIntendedData(item)) {
                mOnResultListener.onDataFound(item);
                return;
            }
        }

        // Reached after a successful sync whose fresh data still lacks the item, so the item is
        // reported as missing.
        if (mHasRequestedSync) {
            // We have already requested for a sync and its result
            // is here. We haven't found it.
            mOnResultListener.onFailedToFindData(OnDataLookupResultListener.REASON_NOT_EXISTS, null);
            return;
        }

        // The data wasn't found locally, so force a sync and search again.
        // This takes time, so inform the UI.
        mOnResultListener.onFindingDataTakesTime();

        // The listener is registered before the sync is requested so its finish is not missed. If
        // a sync is already running, the lookup waits on that one.
        mHasRequestedSync = true;
        mDataHolder.registerOnSyncFinishedListener(this);
        if (!mDataHolder.isSyncing()) {
            mDataHolder.syncData();
        }
    }

    @Override
    public void onSyncFinished() {
        mDataHolder.unregisterOnSyncFinishedListener(this);
        // On success this re-reads the database. On failure it reports a network error with the
        // holder's latest message.
        if (mDataHolder.getLastSyncResult()) {
            mDataHolder.getData(this);
        } else {
            mOnResultListener.onFailedToFindData(OnDataLookupResultListener.REASON_NETWORK_ERROR, mDataHolder.getLastErrorMessage());
        }
    }

    public interface OnDataLookupResultListener<T> {
        int REASON_NOT_EXISTS = 1, REASON_NETWORK_ERROR = 0;

        void onDataFound(T data);

        /**
         * It means that we couldn't find the data in the list of local data,
         * so the data is requested from the server. This may take some time,
         * so this may affect the UI.
         */
        void onFindingDataTakesTime();

        /**
         * It means we tried to get all data from server but we didn't
         * find the data. This may happen for several reasons, such as:
         * <p>
         * 1. there is a network error
         * 2. the data could not be found on server.
         *
         * @param reason       {@link #REASON_NETWORK_ERROR} or {@link #REASON_NOT_EXISTS}.
         * @param errorMessage If <code>reason</code> is {@link #REASON_NETWORK_ERROR},
         *                     this parameter will contain the latest error message of the sync.
         */
        void onFailedToFindData(int reason, CharSequence errorMessage);
    }

    public interface Indicator<T> {
        boolean isIntendedData(T data);
    }
}
