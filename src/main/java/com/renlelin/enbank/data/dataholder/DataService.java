/*
 * Runs DataHolder syncs as an Android service. Each start intent names a model class; the service
 * gets that class's holder through Environment and caches it. When the network is connected or the
 * holder is already syncing, the sync starts now. Otherwise the holder waits in a list while the
 * service listens for connectivity broadcasts, and it moves to the working list once a connection
 * appears. Each finished sync removes its holder from the working list, and the service stops
 * itself when both lists are empty.
 */
package com.renlelin.enbank.data.dataholder;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import com.renlelin.enbank.data.RoledModel;
import com.renlelin.enbank.data.listener.OnSyncFinishedListener;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DataService extends Service {
    private static final String TAG = "DataService";
    private static final String EXTRA_DATA_CLASS = "data_class";
    /**
     * Keyed by the model class name taken from the intent.
     */
    private HashMap<String, DataHolder> mDataHolders = new HashMap<>(8);
    /**
     * Holders whose sync has been started or was already running when requested.
     */
    private ArrayList<DataHolder> mWorkingDataHolders = new ArrayList<>(8);
    /**
     * Holders waiting for a network connection before their sync can start.
     */
    private ArrayList<DataHolder> mWaitingDataHolders = new ArrayList<>(8);
    /**
     * A holder keeps its sync listeners only weakly, so the service holds them until they finish.
     */
    private ArrayList<OnSyncFinishedHandler> mOnSyncFinishedHandlers = new ArrayList<>(8);
    private BroadcastReceiver mConnectionChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver may still fire after the waiting holders were handled another way.
            if (mWaitingDataHolders.size() == 0) {
                // Nothing is waiting for a connection, so just unregister.
                // onStartCommand() registers this receiver again when needed.
                unregisterReceiver(this);
                return;
            }

            if (NetworkUtil.isNetworkConnected(context)) {
                for (DataHolder waitingDataHolder : mWaitingDataHolders) {
                    if (!waitingDataHolder.isSyncing()) {
                        waitingDataHolder.syncDataInternal();
                    } else {
                        Log.wtf(TAG, "DataHolder (" + waitingDataHolder.getClass().getSimpleName()
                                + ") is syncing while it must not be!");
                    }
                }
                // Every waiting holder was started or was already syncing, so all of them move to
                // the working list.
                mWorkingDataHolders.addAll(mWaitingDataHolders);
                mWaitingDataHolders.clear();

                // Guarded because the receiver may already have been unregistered.
                try {
                    unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "Failed to unregister receiver", e);
                    AppLogger.logCaughtException(e);
                }
            }
        }
    };

    /**
     * The class is passed by name, and getDataHolder loads it again with the service's class
     * loader.
     */
    public static Intent getSyncIntent(Context context, Class<? extends RoledModel> dataModelClass) {
        Intent result = new Intent(context, DataService.class);
        result.putExtra(EXTRA_DATA_CLASS, dataModelClass.getName());

        return result;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // This service won't do anything without having
            // this intent. Therefore, stop it.
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        DataHolder dataHolder = getDataHolder(intent);
        // A new handler is made for every start, so two starts for the same holder register two
        // handlers; each one removes itself when the sync finishes.
        OnSyncFinishedHandler onSyncFinishedHandler = new OnSyncFinishedHandler(dataHolder);
        mOnSyncFinishedHandlers.add(onSyncFinishedHandler);
        dataHolder.registerOnSyncFinishedListener(onSyncFinishedHandler);

        // A holder that is already syncing counts as working even without a connection.
        if (NetworkUtil.isNetworkConnected(this) || dataHolder.isSyncing()) {
            if (!mWorkingDataHolders.contains(dataHolder)) {
                mWorkingDataHolders.add(dataHolder);
            }
            if (mWaitingDataHolders.contains(dataHolder)) {
                mWaitingDataHolders.remove(dataHolder);
            }

            if (!dataHolder.isSyncing()) {
                dataHolder.syncDataInternal();
            }
        } else {
            if (!mWaitingDataHolders.contains(dataHolder)) {
                mWaitingDataHolders.add(dataHolder);
            }
            if (mWorkingDataHolders.contains(dataHolder)) {
                mWorkingDataHolders.remove(dataHolder);
            }

            // The receiver is registered only when this holder is not syncing.
            if (!dataHolder.isSyncing()) {
                registerConnectionChangedReceiver();
            } else {
                Log.wtf(TAG, "There is no connection but DataHolder ("
                        + dataHolder.getClass().getSimpleName()
                        + ") is in sync.");
            }
        }

        return START_NOT_STICKY;
    }

    private DataHolder getDataHolder(Intent intent) {
        return getDataHolder(getDataClassName(intent));
    }

    /**
     * Resolved once per class name and then cached. Any failure is rethrown unchecked, so it
     * propagates out of onStartCommand.
     */
    private DataHolder getDataHolder(String dataHolderClassName) {
        DataHolder result = mDataHolders.get(dataHolderClassName);
        if (result != null) {
            return result;
        }

        try {
            result = (DataHolder) Environment.dataController((Class) getClassLoader().loadClass(
                    dataHolderClassName));
            mDataHolders.put(dataHolderClassName, result);
        } catch (Throwable t) {
            throw new RuntimeException("Failed to get DataHolder instance with class name '"
                    + dataHolderClassName + "'.", t);
        }

        return result;
    }

    private String getDataClassName(Intent intent) {
        return intent.getStringExtra(EXTRA_DATA_CLASS);
    }

    private void registerConnectionChangedReceiver() {
        // Listens for the platform's network connectivity change broadcast.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mConnectionChangedReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Guarded because the receiver may never have been registered, or may already have
            // been unregistered.
            unregisterReceiver(mConnectionChangedReceiver);
        } catch (IllegalArgumentException e) {
            // The receiver was not registered.
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it is driven only by start intents.
        return null;
    }

    private class OnSyncFinishedHandler implements OnSyncFinishedListener {
        private DataHolder mDataHolder;

        protected OnSyncFinishedHandler(DataHolder dataHolder) {
            mDataHolder = dataHolder;
        }

        @Override
        public void onSyncFinished() {
            mDataHolder.unregisterOnSyncFinishedListener(this);
            // Dropping the handler here removes the only reference the service kept to it.
            mOnSyncFinishedHandlers.remove(this);

            mWorkingDataHolders.remove(mDataHolder);
            // The service stops only when no holder is waiting for a connection either.
            if (mWorkingDataHolders.size() == 0 && mWaitingDataHolders.size() == 0) {
                // No pending request. Stop the service.
                stopSelf();
            }
        }
    }
}
