/*
 * Feeds a StoredData source into the ListDataProvider machinery by copying its getData() result
 * through setData. The constructor copies only when hasData() reports data. While bound, a
 * DataObserver on the StoredData re-copies on every change, and unbinding unregisters it so later
 * changes are no longer copied.
 */
package com.renlelin.enbank.data.storeddata;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.DataObserver;

public class StoredDataDataProvider<T extends Sortable> extends ListDataProvider<T> {
    private StoredData<T> mStoredData;
    private DataObserver mDataObserver = new DataObserver() {
        @Override
        public void onDataChanged() {
            setData(mStoredData.getData());
        }
    };

    public StoredDataDataProvider(StoredData<T> storedData) {
        this.mStoredData = storedData;
        if (mStoredData.hasData()) {
            this.setData(mStoredData.getData());
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        mStoredData.registerDataObserver(mDataObserver);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        mStoredData.unregisterDataObserver(mDataObserver);
    }
}
