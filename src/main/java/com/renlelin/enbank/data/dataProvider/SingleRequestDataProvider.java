package com.renlelin.enbank.data.dataProvider;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * A data provider abstract implementation that is responsible to load the data with a single request.
 */
public abstract class SingleRequestDataProvider<T> extends ListDataProvider<T> {

    private Context mContext;

    public SingleRequestDataProvider(Context context) {
        mContext = context;
    }

    @Override
    public void bindData() {
        super.bindData();
        // Requests only when no data is held and none is loading; a failed request leaves the data
        // null, so the next bindData tries again.
        if (getAll() == null && !isLoading()) {
            setIsLoading(true);
            performRequest();
        }
    }

    /**
     * Loads the data asynchronously.
     */
    private void performRequest() {

        new com.renlelin.enbank.util.AsyncTask<List<T>>() {

            @Override
            protected List<T> doInBackground() {
                try {
                    return SingleRequestDataProvider.this.performRequest(mContext);
                } catch (Exception e) {
                    // Any exception becomes null data, which getCount reports as zero items.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<T> result) {
                // Data is set before loading is lowered, so both changes can reach observers in
                // one notification pass.
                setData(result);
                setIsLoading(false);
            }

        }.execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Asynchronously get the list we need for this adapter
     *
     * @throws Exception
     */
    protected abstract List<T> performRequest(Context context) throws Exception;
}
