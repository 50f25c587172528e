/*
 * Reduces one or more data sources to a single has-pending-work flag for registered clients. Each
 * source is paired with a PendingWorkProvider in a ManagementUnit. When the source's data changes,
 * the unit requests a fresh count, stores it and calls back into the manager. The manager then
 * sums all units and tells each client whether the total is above zero. Units run only while at
 * least one client is registered.
 */
package com.renlelin.enbank.data.pendingwork;

import com.renlelin.enbank.data.dataProvider.DataProvider;
import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.data.dataholder.DataHolderDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.pagingdata.PagingData;
import com.renlelin.enbank.data.pagingdata.PagingDataDataProvider;
import com.renlelin.enbank.data.storeddata.StoredData;
import com.renlelin.enbank.data.storeddata.StoredDataDataProvider;

import java.util.ArrayList;

public class PendingWorkManager {
    private ManagementUnit[] mManagementUnits;

    /**
     * Clients in notification order; duplicates are kept, so a client added twice is notified
     * twice and needs two stopManaging calls to leave.
     */
    private ArrayList<PendingWorkable> mPendingWorkables = new ArrayList<>(2);
    private UpdateRequestListener mUpdateRequestListener = this::updatePendingWorkStatus;


    private PendingWorkManager(ManagementUnit... managementUnits) {
        mManagementUnits = managementUnits;
        for (ManagementUnit managementUnit : managementUnits) {
            managementUnit.setUpdateRequestListener(mUpdateRequestListener);
        }
    }

    //region managing getting callback of update request from ManagementUnits
    private interface UpdateRequestListener {
        void updatePendingWorkStatus();
    }
    //endregion

    //region define the way, tracking data is received
    public PendingWorkManager(PagingData data, PendingWorkProvider pendingWorkProvider) {
        this(new PagingDataDataProvider(data), pendingWorkProvider);
    }

    public PendingWorkManager(StoredData data, PendingWorkProvider pendingWorkProvider) {
        this(new StoredDataDataProvider(data), pendingWorkProvider);
    }

    public PendingWorkManager(DataProvider data, PendingWorkProvider pendingWorkProvider) {
        this(new ManagementUnit(data, pendingWorkProvider));
    }
    //endregion

    /**
     * Starts the management units when the first client is added, then reports the current pending status to it.
     *
     * @param pendingWorkable the view which expects to get pending status updates
     */
    public void startManaging(PendingWorkable pendingWorkable) {
        // Checked before the add, so only the first client starts the units.
        if (mPendingWorkables.isEmpty()) {
            for (ManagementUnit managementUnit : mManagementUnits) {
                managementUnit.start();
            }
        }

        mPendingWorkables.add(pendingWorkable);
        // When this is the first client and a provider answers synchronously inside start(), that
        // broadcast reaches an empty list, so this call is what informs the new client; until a
        // reply arrives, units report 0 or the count kept from an earlier run.
        updatePendingWorkStatus(pendingWorkable, getPendingWorkCount());
    }

    /**
     * Removes the client and stops the management units once no client is left.
     *
     * @param pendingWorkable the view which no longer needs pending status updates
     */
    public void stopManaging(PendingWorkable pendingWorkable) {
        // Removing an unregistered client changes nothing, but any call that leaves the list empty
        // stops every unit again.
        mPendingWorkables.remove(pendingWorkable);
        if (mPendingWorkables.isEmpty()) {
            for (ManagementUnit managementUnit : mManagementUnits) {
                managementUnit.stop();
            }
        }
    }

    /**
     * Sums each unit's last received count, e.g. 2 and 0 give 2, so clients see true.
     */
    public int getPendingWorkCount() {
        int count = 0;
        for (ManagementUnit managementUnit : mManagementUnits) {
            count += managementUnit.pendingWorkCount;
        }
        return count;
    }

    //region update status of clients
    private void updatePendingWorkStatus() {
        int mPendingWorkCount = getPendingWorkCount();
        // Clients must not register or unregister from inside setHasPendingWork, since changing
        // the ArrayList during this for-each can throw ConcurrentModificationException.
        for (PendingWorkable pendingWorkable : mPendingWorkables) {
            updatePendingWorkStatus(pendingWorkable, mPendingWorkCount);
        }
    }

    private void updatePendingWorkStatus(PendingWorkable pendingWorkable, int pendingWorkCount) {
        pendingWorkable.setHasPendingWork(pendingWorkCount > 0);
    }
    //endregion

    public static class Builder {
        private ArrayList<ManagementUnit> mManagementUnits = new ArrayList<>();

        public Builder add(DataProvider data, PendingWorkProvider pendingWorkProvider) {
            mManagementUnits.add(new ManagementUnit(data, pendingWorkProvider));
            return this;
        }

        public Builder add(DataHolder data, PendingWorkProvider pendingWorkProvider) {
            return add(new DataHolderDataProvider(data), pendingWorkProvider);
        }

        public PendingWorkManager build() {
            // Units are shared by every manager built from this builder, and each build re-points
            // their listener at the newest manager, so build once per builder.
            return new PendingWorkManager(mManagementUnits.toArray(new ManagementUnit[mManagementUnits.size()]));
        }
    }

    private static class ManagementUnit implements LoadableDataObserver, PendingWorkProvider.PendingWorkCountReceiver {
        private final DataProvider dataProvider;
        private final PendingWorkProvider pendingWorkProvider;
        private UpdateRequestListener updateRequestListener;
        private int pendingWorkCount = 0;

        protected ManagementUnit(DataProvider dataProvider, PendingWorkProvider pendingWorkProvider) {
            this.dataProvider = dataProvider;
            this.pendingWorkProvider = pendingWorkProvider;
        }

        protected void setUpdateRequestListener(UpdateRequestListener updateRequestListener) {
            this.updateRequestListener = updateRequestListener;
        }

        protected void start() {
            dataProvider.registerObserver(this);
            dataProvider.bindData();

            // Requested on every start, so a restarted unit refreshes a count that went stale
            // while stopped.
            pendingWorkProvider.getPendingWorkCount(this);
        }

        protected void stop() {
            // A count request already sent is not cancelled; a reply arriving after stop still
            // updates the count and notifies the manager.
            dataProvider.unregisterObserver(this);
            dataProvider.unbindData();
        }

        @Override
        public void onDataChanged() {
            //pending work count should be retrieved again
            pendingWorkProvider.getPendingWorkCount(this);
        }

        @Override
        public void onPendingWorkCountResult(int pendingWorkCount) {
            this.pendingWorkCount = pendingWorkCount;
            //update clients on pending work count change
            updateRequestListener.updatePendingWorkStatus();
        }

        /**
         * Loading-state changes are ignored; only data changes trigger a new count request.
         */
        @Override
        public void onLoadingChanged() {
        }
    }
}
