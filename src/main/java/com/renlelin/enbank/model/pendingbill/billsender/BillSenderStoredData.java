package com.renlelin.enbank.model.pendingbill.billsender;

import android.content.Context;

import com.renlelin.enbank.data.listener.DataObserver;
import com.renlelin.enbank.data.listener.ListenerHandler;
import com.renlelin.enbank.data.storeddata.StoredData;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Checks SMS senders against the stored suffix list. When nothing is stored yet, the answer can be
 * deferred until the data first changes.
 */
public class BillSenderStoredData extends StoredData<BillSender> {

    @Override
    protected boolean prepareQuery(Where<BillSender, Long> where, QueryBuilder<BillSender, Long> queryBuilder) throws SQLException {
        return false;
    }

    public interface ValidationResultListener {
        void onValidationResult(boolean valid);
    }

    private ListenerHandler<ValidationResultListener> mResultListeners = new ListenerHandler<>(1);
    /**
     * Weak keys: a listener no longer referenced elsewhere drops out together with its pending
     * sender, and is then skipped after sync.
     */
    private WeakHashMap<ValidationResultListener, String> mSenderLookupMap = new WeakHashMap<>(1);

    public BillSenderStoredData(Context context, String tableName) {
        super(context, BillSender.class, tableName);
        // The observer removes itself on its first call and is registered again whenever a
        // request is queued, so the next data change answers the queued requests.
        registerDataObserver(mAfterSyncDataObserver);
    }

    public void isSenderValid(String sender, ValidationResultListener resultListener) {
        isSenderValid(sender, resultListener, true);
    }

    /**
     * With an empty list and waitForSync set, the listener is queued and gets no callback until
     * the data changes. A sender not in the list is answered after a sync of the stored list.
     * Without waitForSync, the answer is false at once.
     */
    private void isSenderValid(final String sender, final ValidationResultListener resultListener, boolean waitForSync) {

        List<BillSender> billSenderList = getData();
        if (billSenderList == null || billSenderList.isEmpty()) {
            if (!waitForSync) {
                resultListener.onValidationResult(false);
                return;
            }
            queueUntilDataChanges(sender, resultListener);
            return;
        }

        isSenderValid(billSenderList, sender, resultListener, waitForSync);
    }

    private void isSenderValid(List<BillSender> senderList, String sender, ValidationResultListener resultListener, boolean waitForSync) {

        for (BillSender billSender : senderList) {
            if (billSender.isSentBy(sender)) {
                resultListener.onValidationResult(true);
                return;
            }
        }
        if (waitForSync) {
            queueUntilDataChanges(sender, resultListener);
            refresh();
        } else {
            resultListener.onValidationResult(false);
        }
    }

    /** The listener is answered by the next change of the stored list. */
    private void queueUntilDataChanges(String sender, ValidationResultListener resultListener) {
        mResultListeners.register(resultListener);
        mSenderLookupMap.put(resultListener, sender);
        registerDataObserver(mAfterSyncDataObserver);
    }

    /**
     * The pending listeners are taken and the handler cleared before rechecking. The recheck
     * passes waitForSync=false, so each queued listener gets exactly one answer and none is queued
     * again.
     */
    private DataObserver mAfterSyncDataObserver = new DataObserver() {
        @Override
        public void onDataChanged() {
            unregisterDataObserver(mAfterSyncDataObserver);
            ArrayList<ValidationResultListener> listeners = mResultListeners.getListeners();
            mResultListeners.clear();
            for (ValidationResultListener listener : listeners) {
                String sender = mSenderLookupMap.get(listener);
                if (sender == null) {
                    continue;
                }
                mSenderLookupMap.remove(listener);
                isSenderValid(sender, listener, false);
            }
        }
    };

}
