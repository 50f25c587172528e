/*
 * Serves a list, optionally filtered by a search query, as an IDataProvider. setData and setQuery
 * both go through applyQuery. When the list is null or empty, or the query is empty, applyQuery
 * publishes the list unchanged. Otherwise it filters on a background task and raises the loading
 * count until the task ends. getCount and getItemAtPosition read only the filtered list.
 */
package com.renlelin.enbank.data.dataProvider;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ListDataProvider<T> extends DataProvider<T> implements Searchable {

    private String mQuery = null;
    private List<T> mDataAfterQuery = null;
    /**
     * Incremented by each applyQuery call; a background result is used only if no newer call has
     * started since, so results that arrive out of order are dropped.
     */
    private int mQueryGeneration = 0;


    private List<T> mData;
    private BiPredicate<T, String> mConstraint;

    public ListDataProvider() {
        mData = null;
    }

    public ListDataProvider(List<T> data) {
        setData(data);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void unbindData() {
    }

    @Override
    public boolean isBoundToData() {
        return true;
    }

    @Override
    public int getCount() {
        return mDataAfterQuery == null ? 0 : mDataAfterQuery.size();
    }

    @Override
    public T getItemAtPosition(int position) {
        // Position -1 (RecyclerView.NO_POSITION) gives null instead of indexing the list.
        return position == -1 ? null : mDataAfterQuery.get(position);
    }

    /**
     * @return the data after applying the query.
     */
    public List<T> getAll() {
        return mDataAfterQuery;
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data;
        applyQuery(mQuery, mData);
    }

    @Override
    public String getQuery() {
        return mQuery;
    }

    @Override
    public void setQuery(String query) {
        // An unchanged query does nothing; TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(query, mQuery)) {
            return;
        }
        mQuery = query;
        applyQuery(query, getData());
    }

    private void applyQuery(final String query, final List<T> data) {
        final int generation = ++mQueryGeneration;

        // On this path the raw list itself becomes the visible list, so later edits to it show
        // through without a copy.
        if (data == null || data.size() == 0 || TextUtils.isEmpty(query)) {
            mDataAfterQuery = data;
            notifyDataChanged();
            return;
        }

        setIsLoading(true);
        new com.renlelin.enbank.util.AsyncTask<List<T>>() {

            @Override
            protected List<T> doInBackground() {
                return filterData(query, data);
            }

            @Override
            protected void onPostExecute(List<T> result) {
                // A stale result still lowers the loading count it raised, which keeps
                // setIsLoading balanced, but the result is discarded. Example: setQuery("a") then
                // setQuery("ab") give generations 1 and 2, so when the "a" result arrives 1 != 2
                // and it is dropped.
                if (generation != mQueryGeneration) {
                    setIsLoading(false);
                    return;
                }
                mDataAfterQuery = result;
                setIsLoading(false);
                notifyDataChanged();
            }

        }.execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private List<T> filterData(String query, List<T> data) {
        if (!TextUtils.isEmpty(query)) {
            List<T> filteredList = new ArrayList<>(data.size());
            for (T value : data) {
                if (matchesWithQuery(value, query)) {
                    // An item is kept only if it passes matchesWithQuery and, when one is set, the
                    // constraint.
                    if (mConstraint == null || mConstraint.test(value, query)) {
                        filteredList.add(value);
                    }
                }
            }
            return filteredList;
        }
        return data;
    }

    protected List<T> getDataAfterQuery() {
        return mDataAfterQuery;
    }

    /**
     * Determines whether a value matches with the query or not. Subclasses can override this
     * method to filter the data when setQuery is called.
     *
     * @param value
     *            the value to check against the query.
     * @param query
     *            the constraint to filter the passed data.
     * @return true if the value matches with the constraint or false otherwise.
     */
    protected boolean matchesWithQuery(T value, String query) {
        // The default accepts every value, so a non-empty query still runs a background copy but
        // drops nothing unless a subclass or constraint filters.
        return true;
    }

    public void setConstraint(BiPredicate<T, String> mConstraint) {
        // The constraint is read only during filtering, so setting it does not refilter the
        // current list; it takes effect on the next setData or setQuery that filters.
        this.mConstraint = mConstraint;
    }
}
