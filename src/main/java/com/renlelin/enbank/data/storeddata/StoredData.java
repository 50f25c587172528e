package com.renlelin.enbank.data.storeddata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renlelin.enbank.data.DBHelper;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.DataObserver;
import com.renlelin.enbank.data.listener.WeakListenerHandler;
import com.renlelin.enbank.environment.DataController;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of T kept only in the local database (nothing comes from the server). Reads are cached in
 * memory; every modification is written at once and observers are told on the main thread.
 */
public class StoredData<T extends Sortable> extends DataController<T> {
    private final RuntimeExceptionDao<T, Long> mDao;
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private final WeakListenerHandler<DataObserver> mDataObservers = new WeakListenerHandler<>(4);
    private List<T> mData;

    public StoredData(Context context, Class<T> dataClass, String name) {
        mDao = DBHelper.getInstance(context.getApplicationContext()).getRuntimeExceptionDao(dataClass);
    }

    /**
     * @return whether conditions were added to {@code where}; if not, all rows are read.
     */
    protected boolean prepareQuery(Where<T, Long> where, QueryBuilder<T, Long> queryBuilder) throws SQLException {
        return false;
    }

    public synchronized List<T> getData() {
        if (mData == null) {
            QueryBuilder<T, Long> queryBuilder = mDao.queryBuilder();
            try {
                if (!prepareQuery(queryBuilder.where(), queryBuilder)) {
                    queryBuilder.setWhere(null);
                }
                mData = queryBuilder.query();
            } catch (SQLException e) {
                throw new RuntimeException("Failed to read " + mDao.getDataClass().getSimpleName(), e);
            }
        }
        return mData;
    }

    public boolean hasData() {
        return !getData().isEmpty();
    }

    /**
     * Removes the stored row equal to {@code item}; the item need not carry the row's id.
     */
    public boolean remove(T item) {
        for (T stored : getData()) {
            if (stored.equals(item)) {
                mDao.delete(stored);
                onDataModified();
                return true;
            }
        }
        return false;
    }

    public void registerDataObserver(DataObserver observer) {
        mDataObservers.registerListener(observer);
    }

    public void unregisterDataObserver(DataObserver observer) {
        mDataObservers.unregisterListener(observer);
    }

    @Override
    public boolean isModifiable() {
        return true;
    }

    @Override
    protected synchronized boolean applyModification(DataModifier modifier) {
        int order = 0;
        if (modifier.hasReplacementData()) {
            mData = null;
            mDao.delete(getData());
            for (T item : modifier.getReplacementData()) {
                item.setSortOrder(order++);
                mDao.create(item);
            }
        } else {
            order = getData().size();
        }
        for (T item : modifier.getNewObjects()) {
            item.setSortOrder(order++);
            mDao.create(item);
        }
        for (T item : modifier.getUpdatedObjects()) {
            mDao.update(item);
        }
        for (T item : modifier.getDeletedObjects()) {
            mDao.delete(item);
        }
        onDataModified();
        return true;
    }

    @Override
    public IDataProvider<T> newDataProvider() {
        return new StoredDataDataProvider<>(this);
    }

    /**
     * Nothing comes from a server; the next read goes to the database again and observers are told.
     */
    @Override
    public synchronized void refresh() {
        onDataModified();
    }

    @Override
    public List<T> getAll() {
        return getData();
    }

    private synchronized void onDataModified() {
        mData = null;
        mMainThreadHandler.post(() -> {
            for (DataObserver observer : mDataObservers.getListeners()) {
                observer.onDataChanged();
            }
        });
    }
}
