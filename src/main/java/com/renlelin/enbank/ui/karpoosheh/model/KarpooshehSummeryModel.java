/*
 * Holds one history row's fields, marked with Gson's @Expose; after creation only kartablId, seen
 * and status can be changed. Two rows count as equal when their kartablId values match, and the
 * row reports its layout resource as its view type.
 */
package com.renlelin.enbank.ui.karpoosheh.model;

import android.text.TextUtils;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;
import com.google.gson.annotations.Expose;

/**
 * One row of the history list, drawn with the item_karpoosheh layout.
 */
public class KarpooshehSummeryModel extends KarpooshehModel {
    @Expose
    String kartablId;
    @Expose
    String serviceName;
    @Expose
    KarpooshehState status;
    @Expose
    String description;
    @Expose
    String sourceDeposit;
    @Expose
    Long creationDate;
    @Expose
    Long expirationDate;
    @Expose
    boolean seen;

    public void setKartablId(String kartablId) {
        this.kartablId = kartablId;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public void setStatus(KarpooshehState status) {
        this.status = status;
    }

    public String getKartablId() {
        return kartablId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public KarpooshehState getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public boolean isSeen() {
        return seen;
    }

    /**
     * Any other field may differ: two rows with the same kartablId but different status or seen
     * flags are still equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KarpooshehSummeryModel)) {
            return false;
        }

        // TextUtils.equals treats two null ids as equal, so two rows that both lack a kartablId
        // also compare equal.
        return TextUtils.equals(((KarpooshehSummeryModel) obj).getKartablId(), kartablId);
    }

    /**
     * The layout resource id serves as the view type, which keeps this row apart from the wait
     * row, whose layout id is different.
     */
    @Override
    public int getViewType() {
        return R.layout.item_karpoosheh;
    }
}
