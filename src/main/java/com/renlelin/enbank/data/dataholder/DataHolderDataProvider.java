/*
 * Adapts a DataHolder to the list provider interface. Binding asks the holder for its data once
 * and copies it in. After that first delivery, the provider registers as an observer so each later
 * change replaces the list. Unbinding removes the observer, and a first delivery that arrives
 * after unbinding is ignored.
 */
package com.renlelin.enbank.data.dataholder;

import com.renlelin.enbank.data.RoledModel;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.DataObserver;
import com.renlelin.enbank.data.listener.OnDataReadyListener;

import java.util.ArrayList;
import java.util.List;

public class DataHolderDataProvider<T extends RoledModel> extends ListDataProvider<T> {
    private DataHolder<T> mDataHolder;
    private boolean mIsBoundToData = false;
    private OnDataReadyListener<T> mOnDataReadyListener = new OnDataReadyListener<T>() {
        @Override
        public void onDataReady(List<T> data) {
            // A getData request cannot be withdrawn, so the callback may still arrive after
            // unbindData.
            if (!mIsBoundToData) {
                return;
            }

            if (isLoading()) {
                setIsLoading(false);
            }

            replaceData(data);
            // Registering only after the first delivery means the observer never runs before the
            // initial list is in place.
            mDataHolder.registerDataObserver(mDataObserver);
        }
    };
    private DataObserver mDataObserver = new DataObserver() {
        @Override
        public void onDataChanged() {
            if (isLoading()) {
                setIsLoading(false);
            }

            // Observers run on the main thread; if the holder's cache was cleared, this call
            // blocks there until the database load completes.
            replaceData(mDataHolder.getDataImmediately());
        }
    };

    public DataHolderDataProvider(DataHolder<T> dataHolder) {
        mDataHolder = dataHolder;
    }

    @Override
    public void bindData() {
        if (mIsBoundToData) {
            return;
        }

        mIsBoundToData = true;

        if (!isLoading()) {
            setIsLoading(true);
        }

        mDataHolder.getData(mOnDataReadyListener);
    }

    @Override
    public void unbindData() {
        if (!mIsBoundToData) {
            return;
        }

        mIsBoundToData = false;
        mDataHolder.unregisterDataObserver(mDataObserver);
    }

    @Override
    public boolean isBoundToData() {
        return mIsBoundToData;
    }

    private void replaceData(List<T> data) {
        // A copy, so the provider never shares the holder's cached list instance.
        setData(new ArrayList<>(data));
    }
}
