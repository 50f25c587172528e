/*
 * Keeps one model type cached in memory and in a local ORMLite table, filtered by the current
 * role, and refreshes that table from the server. A sync request goes through DataService when the
 * service can be started and runs directly otherwise. The sync fetches every item over Retrofit on
 * a background task, merges each item with its stored copy, replaces the current role's rows in
 * one batch, and then reloads from the database. Loads and data requests are queued on a private
 * HandlerThread. Sync listeners and data observers are called on the main thread. Subclasses
 * supply the server call, the response parsing and any extra query conditions.
 */
package com.renlelin.enbank.data.dataholder;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.renlelin.enbank.data.DBHelper;
import com.renlelin.enbank.data.RoledModel;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.DataObserver;
import com.renlelin.enbank.data.listener.ListenerHandler;
import com.renlelin.enbank.data.listener.OnDataReadyListener;
import com.renlelin.enbank.data.listener.OnSyncFinishedListener;
import com.renlelin.enbank.data.listener.WeakListenerHandler;
import com.renlelin.enbank.environment.DataController;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.util.SerialExecutor;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Subclasses implement createCallToGetAll, getDataFromCallResponse and prepareQuery. The holder
 * reports itself as not modifiable, so its contents change only through a sync or wipeData.
 */
public abstract class DataHolder<T extends RoledModel> extends DataController<T> {
    private final static String TAG = "DataHolder";

    private Context mContext;
    private RuntimeExceptionDao<T, Long> mDao;
    private Class<T> mClass;
    private Handler mSelfThreadHandler;
    private Handler mMainThreadHandler;
    /**
     * Set on the holder thread when a sync starts and cleared in onSyncingDataFinished.
     * DataService and DataHolderDataFinder read it before asking for another sync.
     */
    private boolean mIsSyncing = false;
    /**
     * Stays false until the first sync finishes. It becomes true only when the server list was
     * fetched and the persist step was reached.
     */
    private boolean mLastSyncResult = false;
    /**
     * Callers that must hear about completion keep their own reference to the listener, as
     * DataService does with its handlers.
     */
    private WeakListenerHandler<OnSyncFinishedListener> mOnSyncFinishedListeners = new WeakListenerHandler<>(2);
    /**
     * Data requests that arrived while no cached list existed; the list is drained and cleared
     * each time a database load completes.
     */
    private ListenerHandler<OnDataReadyListenerHolder<T>> mPendingOnDataReadyListeners = new ListenerHandler<>(2);
    private WeakListenerHandler<DataObserver> mDataObservers = new WeakListenerHandler<>(8);
    /**
     * Database loads run on this executor, while syncs use the shared AsyncTask thread pool.
     */
    private Executor mExecutor = new SerialExecutor();

    /**
     * Internal use. Used to determine if we are currently fetching the data from database or not.
     */
    private boolean mIsLoading = false;
    /**
     * Data loaded from the database, or null if it hasn't been loaded yet or the memory cache
     * has been cleared.
     */
    private List<T> mData = null;

    private CharSequence mLatestErrorMessage = null;

    /**
     * new Handler() binds to the calling thread's looper, so this constructor must run on the main
     * thread for mMainThreadHandler to post there. The roleName argument is not used; the role
     * always comes from Environment.
     */
    protected DataHolder(Context context, Class<T> dataClass, String roleName) {
        super();

        mContext = context.getApplicationContext();

        mClass = dataClass;
        mDao = DBHelper.getInstance(mContext)
                .getRuntimeExceptionDao(mClass);

        mMainThreadHandler = new Handler();
        // Each holder starts its own thread named after the model class, and every runnable posted
        // to mSelfThreadHandler runs on it in posting order.
        HandlerThread thread = new HandlerThread(mClass.getSimpleName() + " DataHolder thread");
        thread.start();

        mSelfThreadHandler = new Handler(thread.getLooper());
    }

    protected Executor getExecutor() {
        return mExecutor;
    }

    @Override
    public IDataProvider<T> newDataProvider() {
        return new DataHolderDataProvider<T>(this);
    }

    /**
     * The result is not returned here; it arrives later through sync listeners and data observers.
     */
    @Override
    public void refresh() {
        syncData();
    }

    /**
     * Together with applyModification returning false, callers cannot edit the data through the
     * DataController modifier path.
     */
    @Override
    public boolean isModifiable() {
        return false;
    }

    @Override
    protected boolean applyModification(DataController<T>.DataModifier modifier) {
        return false;
    }

    /**
     * Starts syncing the data of this holder through DataService.
     */
    private Runnable mSyncDataRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The intent carries only the model class name; DataService finds this holder
                // again and calls syncDataInternal on it.
                Intent syncIntent = DataService.getSyncIntent(mContext, mClass);
                mContext.startService(syncIntent);
            } catch (Throwable e) {
                // The service could not be started, so sync here instead.
                syncDataInternal();
            }
        }
    };

    /**
     * Callable from any thread; the service start or the fallback sync always happens on the main
     * thread.
     */
    public final void syncData() {
        mMainThreadHandler.post(mSyncDataRunnable);
    }

    public final boolean isSyncing() {
        return mIsSyncing;
    }

    public final boolean getLastSyncResult() {
        return mLastSyncResult;
    }

    public CharSequence getLastErrorMessage() {
        return mLatestErrorMessage;
    }

    public final void registerOnSyncFinishedListener(OnSyncFinishedListener listener) {
        mOnSyncFinishedListeners.registerListener(listener);
    }

    public final void unregisterOnSyncFinishedListener(OnSyncFinishedListener listener) {
        mOnSyncFinishedListeners.unregisterListener(listener);
    }

    /**
     * Syncs the data of this holder on its own thread. Normally started from DataService.
     */
    protected final void syncDataInternal() {
        mSelfThreadHandler.post(mSyncDataInternalRunnable);
    }

    private Runnable mSyncDataInternalRunnable = new Runnable() {
        @Override
        public void run() {
            // Reached when a second sync request gets to the holder thread before the first one
            // finishes, because only onSyncingDataFinished clears the flag.
            if (mIsSyncing) {
                Log.wtf(TAG, "Internal sync requested while sync is already in progress. "
                        + "Use isSyncing() to avoid this error.");
                return;
            }

            mIsSyncing = true;

            new com.renlelin.enbank.util.AsyncTask<Boolean>() {
                @Override
                protected Boolean doInBackground() {
                    // Returns null on any failure; for a failed response or an IOException,
                    // mLatestErrorMessage has already been set.
                    List<T> data = getAllFromServer(mContext);
                    Environment env = Environment.get();
                    // Without an Environment there is no role to store the rows under, so the sync
                    // reports failure.
                    if (env == null) {
                        return false;
                    }
                    if (data == null) {
                        return false;
                    }
                    // Each fresh item may take values from the stored item with the same id
                    // through the hook. It is then stamped with the current role, so the next
                    // sync's delete-by-role covers it.
                    for (T newData : data) {
                        T oldData = findInstanceInDatabase(newData);
                        if (oldData != null) {
                            updateNewInstanceWithOldInstance(oldData, newData);
                        }
                        newData.setRoleName(getRoleName());
                    }
                    // The hook sees the merged, role-stamped list just before it is written.
                    onPrePersist(data);
                    // Delete and insert run together inside ORMLite's batch task. For example, if
                    // role r had 5 rows and the server returns 3, role r ends with those 3 rows,
                    // and other roles' rows are untouched.
                    mDao.callBatchTasks(new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            // If the role became null since the loop above, nothing is written,
                            // yet the sync still reports true.
                            if (getRoleName() != null) {
                                DeleteBuilder<T, Long> deleteBuilder = mDao.deleteBuilder();
                                deleteBuilder.setWhere(deleteBuilder.where().eq("roleName", getRoleName()));
                                deleteBuilder.delete();
                                mDao.create(data);
                            }

                            return null;
                        }
                    });

                    return true;
                }

                @Override
                protected void onPostExecute(Boolean result) {
                    // Runs once per sync, whether it succeeded or failed.
                    onSyncingDataFinished(result);
                }
            }.execute(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * Returning null means there is no request to make; getAllFromServer then returns null and the
     * sync fails.
     */
    protected abstract Call createCallToGetAll(Context context);

    /**
     * Blocks on call.execute(), so it must run off the main thread. It returns the parsed list
     * only when checkResponse accepts the response, and null for a null call, a rejected response
     * or an IOException.
     */
    protected List<T> getAllFromServer(Context context) {
        Call call = createCallToGetAll(context);
        if (call == null) {
            return null;
        }

        try {
            Response response = call.execute();
            if (ServerResponseHandler.checkResponse(response)) {
                return getDataFromCallResponse(response);
            } else {
                String errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, context);
                String msg = "Failed to get data from server with message '"
                        + errorMessage + "'.";
                Log.e(TAG, msg);
                AppLogger.logCaughtException(new Exception(msg));

                ServerResponseHandler.handleFailedResponse(response, context, false, null);



                setLatestErrorMessage(errorMessage);

                return null;
            }
        } catch (IOException e) {
            // IOException covers transport failures such as no connection or a timeout, as opposed
            // to an error status from the server.
            String errorMessage = ServerResponseHandler.getErrorMessage(e, context);
            String msg =  "Failed to get data from server with message '" +
                    errorMessage + "'.";

            Log.e(TAG, msg, e);
            AppLogger.logCaughtException(new Exception(msg, e));

            setLatestErrorMessage(errorMessage);
            return null;
        }
    }

    /**
     * Stores the error message of the latest failed request to the server.
     *
     * @param errorMessage Error message.
     */
    protected void setLatestErrorMessage(CharSequence errorMessage) {
        mLatestErrorMessage = errorMessage;
    }

    /**
     * Only called with responses that ServerResponseHandler.checkResponse accepted.
     */
    protected abstract List<T> getDataFromCallResponse(Response response);

    /**
     * The flags are updated before listeners are notified, so a listener sees isSyncing false and
     * the new result. The reload runs only on success, so a failed sync leaves the cached list as
     * it was.
     */
    private void onSyncingDataFinished(boolean result) {
        mIsSyncing = false;
        mLastSyncResult = result;
        notifySyncingDataFinished();

        if (result) {
            loadDataFromDatabase();
        }
    }

    /**
     * Notifies all {@link OnSyncFinishedListener}s in the main thread.
     */
    private void notifySyncingDataFinished() {
        mMainThreadHandler.post(mNotifySyncingDataFinishedRunnable);
    }

    private Runnable mNotifySyncingDataFinishedRunnable = () -> {
        for (OnSyncFinishedListener listener : mOnSyncFinishedListeners.getListeners()) {
            listener.onSyncFinished();
        }
    };

    public final void registerDataObserver(DataObserver observer) {
        mDataObservers.registerListener(observer);
    }

    public final void unregisterDataObserver(DataObserver observer) {
        mDataObservers.unregisterListener(observer);
    }

    /**
     * Blocks like getDataImmediately when nothing is cached.
     */
    public List<T> getAll() {
        return getDataImmediately();
    }

    /**
     * @return All data saved in this DataHolder. This method waits until the data is available.
     */
    public List<T> getDataImmediately() {
        // Fast path: a cached list is returned directly, without a trip to the holder thread.
        List<T> cachedData = mData;
        if (cachedData != null) {
            return cachedData;
        }

        // The semaphore starts with zero permits, so acquire() waits until the callback releases
        // one. The callback goes to a temporary thread so it can run while the calling thread is
        // blocked in acquire().
        final Semaphore semaphore = new Semaphore(0);
        HandlerThread thread = new HandlerThread("getDataImmediately("
                + getClass().getSimpleName() + ") thread");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        getData(new OnDataReadyListener<T>() {
            @Override
            public void onDataReady(List<T> data) {
                semaphore.release();
            }
        }, handler);

        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            throw new RuntimeException("PLEASE CALL JORDAN IMMEDIATELY.");
        }

        // The temporary thread serves only this one callback, so its looper is stopped once the
        // wait ends.
        Looper looper = handler.getLooper();
        looper.quit();

        // mData is read again after the wait rather than taken from the callback.
        return mData;
    }


    public final void getData(OnDataReadyListener<T> listener) {
        getData(listener, null);
    }

    /**
     * A null handler means the listener is called on the main thread.
     */
    public final void getData(OnDataReadyListener<T> listener, Handler callbackHandler) {
        getData(false, listener, callbackHandler);
    }

    /**
     * When a list is cached, the listener is answered at once. Otherwise the listener is queued,
     * and a load starts only if none is running, so requests made during a load share one query.
     */
    private void getData(boolean forceReload, OnDataReadyListener<T> listener,
                         Handler callbackHandler) {
        mSelfThreadHandler.post(() -> {
            if (mData != null && !forceReload) {
                OnDataReadyListenerHolder listenerHolder =
                        new OnDataReadyListenerHolder<>(listener, callbackHandler);
                listenerHolder.onDataReady(mData);
                return;
            }

            OnDataReadyListenerHolder listenerHolder =
                    new OnDataReadyListenerHolder<T>(listener, callbackHandler);
            mPendingOnDataReadyListeners.register(listenerHolder);

            if (mIsLoading) {
                return;
            }

            // The load is posted as another runnable, so it starts after this request finishes on
            // the holder thread.
            loadDataFromDatabase();
        });
    }

    /**
     * Returns the cache as it is, possibly null, without starting a load.
     */
    protected List<T> peekData() {
        return mData;
    }

    protected final void loadDataFromDatabase() {
        mSelfThreadHandler.post(mLoadDataFromDatabaseRunnable);
    }

    /**
     * mIsLoading is set on the holder thread, which is also where getData checks it before
     * starting another load.
     */
    private Runnable mLoadDataFromDatabaseRunnable = new Runnable() {
        @Override
        public void run() {
            mIsLoading = true;

            new com.renlelin.enbank.util.AsyncTask<List<T>>() {
                @Override
                protected List<T> doInBackground() {
                    String roleName = getRoleName();
                    // With no role the result is an empty list rather than null, so the cache
                    // becomes non-null and waiting listeners receive an empty list.
                    if (roleName == null) {
                        return new ArrayList<>();
                    }
                    QueryBuilder<T, Long> queryBuilder = mDao.queryBuilder();
                    Where<T, Long> where = queryBuilder.where();

                    try {
                        // When the subclass added conditions they are ANDed with the role, for
                        // example "status = 1 AND roleName = r"; otherwise the query is only
                        // "roleName = r".
                        if (prepareQuery(where, queryBuilder))
                            where.and();

                        where.eq("roleName", roleName);

                        queryBuilder.setWhere(where);

                        return queryBuilder.query();
                    } catch (SQLException e) {
                        // ORMLite builder errors are rethrown unchecked, because doInBackground
                        // cannot throw a checked exception.
                        throw new RuntimeException("Failed to create where clause.", e);
                    }
                }

                @Override
                protected void onPostExecute(List<T> data) {
                    // The cache is updated first, then observers are notified, and then every
                    // queued listener receives the same list instance as mData.
                    mIsLoading = false;

                    mData = data;
                    notifyDataSetChanged();

                    ArrayList<OnDataReadyListenerHolder<T>> listeners = mPendingOnDataReadyListeners.getListeners();
                    mPendingOnDataReadyListeners.clear();
                    for (OnDataReadyListenerHolder<T> listenerHolder : listeners) {
                        listenerHolder.onDataReady(mData);
                    }
                }
            }.execute(mExecutor);
        }
    };

    /**
     * Null when no Environment exists; a sync then reports failure and a load yields an empty
     * list.
     */
    private String getRoleName() {
        if (Environment.get() != null)
            return Environment.get().getRoleName();
        else
            return null;
    }

    /**
     * Notifies data set changed in the main thread.
     */
    protected void notifyDataSetChanged() {
        mMainThreadHandler.post(mNotifyDataSetChangedRunnable);
    }

    private Runnable mNotifyDataSetChangedRunnable = () -> {
        for (DataObserver observer : mDataObservers.getListeners()) {
            observer.onDataChanged();
        }
    };

    /**
     * Must be called in non-UI thread.
     * @param data The new instance
     * @return The old instance stored in database if exists, or null
     */
    protected T findInstanceInDatabase(T data) {
        // The match uses the id of the given item, so items without a stored counterpart yield
        // null.
        return mDao.queryForSameId(data);
    }

    /**
     * Default does nothing; the new instance is stored exactly as it came from the server.
     */
    protected void updateNewInstanceWithOldInstance(T oldData, T newData) {

    }

    /**
     * @param queryBuilder The QueryBuilder instance that is used to query the database to
     *                     get all items.
     * @return Whether conditions have been added to <code>where</code>. If this returns true,
     * they are AND'ed with the <code>roleName</code> condition; otherwise only the
     * <code>roleName</code> column is queried.
     * @throws SQLException When an exception occurs inside. It should be left to propagate to
     *                      the caller.
     */
    protected abstract boolean prepareQuery(Where<T, Long> where, QueryBuilder<T, Long> queryBuilder) throws SQLException;

    public final boolean isLoading() {
        return mIsLoading;
    }

    protected final RuntimeExceptionDao<T, Long> getDao() {
        return mDao;
    }

    /**
     * Default does nothing.
     */
    protected void onPrePersist(List<T> data) {

    }

    /**
     * Pairs a listener with the handler it should be called on. Its own T parameter shadows the
     * holder's T.
     */
    private class OnDataReadyListenerHolder<T> {
        private OnDataReadyListener<T> onDataReadyListener;
        private Handler handler;

        private OnDataReadyListenerHolder(OnDataReadyListener<T> onDataReadyListener,
                                          Handler handler) {
            super();

            this.onDataReadyListener = onDataReadyListener;
            this.handler = handler;
        }

        /**
         * Always posts rather than calling directly, so the listener runs later even when the data
         * is already cached.
         */
        private void onDataReady(List<T> data) {
            if (handler != null) {
                handler.post(() -> onDataReadyListener.onDataReady(data));
            } else {
                mMainThreadHandler.post(() -> onDataReadyListener.onDataReady(data));
            }
        }
    }



    /**
     * Call this when you want to wipe all data you have on database.
     * NOTE that you are allowed to call this method without worrying about whether it should be
     * called from UI-thread or not. However, the actual work is done on another thread.
     */
    public void wipeData() {
        // The delete builder has no where clause, so rows of every role are removed, not only the
        // current role's rows.
        mSelfThreadHandler.post(() -> {
            try {
                getDao().deleteBuilder().delete();

                loadDataFromDatabase();
            } catch (SQLException e) {
                String msg = "Failed to wipe data on " + mClass.getName();
                Log.e(TAG, msg);

                AppLogger.logCaughtException(new Exception(msg, e));
            }
        });

        // Posted after the wipe runnable. On the holder thread the order is delete, clear the
        // cache, then the reload that the wipe posted, so requests in between find no cache and
        // wait for the reload.
        clearMemoryCache();
    }

    public void clearMemoryCache() {
        // Runs on the holder thread, in order with loads and requests; the next getData call will
        // then query the database again.
        mSelfThreadHandler.post(() -> mData = null);
    }
}
