/*
 * Holds mutable in-memory state that injected classes share: refresh flags for Karpoosheh and
 * auto-transfer, a Karpoosheh summary model, a bill-types sync flag and a transaction-history
 * string. Values persist only as long as the instance does.
 */
package com.renlelin.enbank.common;

import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecondLevelCache {

    /**
     * Booleans start false and references start null until a setter runs, so readers see no
     * pending refresh by default.
     */
    private boolean refreshKarpoosheh;
    private boolean refreshAutoTransfer;
    private KarpooshehSummeryModel refreshKartablModel;
    private boolean billTypesSynced;
    private String refreshTransactionHistory;

    @Inject
    public SecondLevelCache() {
    }

    public void setRefreshAutoTransfer(boolean refreshAutoTransfer) {
        this.refreshAutoTransfer = refreshAutoTransfer;
    }

    public void setRefreshKarpoosheh(boolean refreshKarpoosheh) {
        this.refreshKarpoosheh = refreshKarpoosheh;
    }

    public void setRefreshKartablModel(KarpooshehSummeryModel refreshKartablModel) {
        this.refreshKartablModel = refreshKartablModel;
    }

    public boolean isRefreshKarpoosheh() {
        return refreshKarpoosheh;
    }

    /**
     * Returns null until setRefreshKartablModel has been called.
     */
    public KarpooshehSummeryModel getRefreshKartablModel() {

        return refreshKartablModel;
    }

    public boolean isRefreshAutoTransfer() {
        return refreshAutoTransfer;
    }

    public boolean isBillTypesSynced() {
        return billTypesSynced;
    }

    public void setBillTypesSynced(boolean billTypesSynced) {
        this.billTypesSynced = billTypesSynced;
    }

    public void setRefreshTransactionHistory(String refreshTransactionHistory) {
        this.refreshTransactionHistory = refreshTransactionHistory;
    }
}
