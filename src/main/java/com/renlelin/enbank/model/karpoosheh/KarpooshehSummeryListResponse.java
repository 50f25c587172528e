/*
 * Holds one page of karpoosheh summary items deserialized from JSON, together with the server's
 * total record count, so callers can tell whether more pages remain beyond the items received.
 */
package com.renlelin.enbank.model.karpoosheh;

import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;
import com.google.gson.annotations.Expose;

import java.util.List;

public class KarpooshehSummeryListResponse {

    // Properties
    ///////////////////////////////////////////////////////////////////////////
    @Expose
    private List<KarpooshehSummeryModel> kartablItems;
    /**
     * Boxed Integer, so it stays null when the JSON omits the count.
     */
    @Expose
    private Integer totalRecord;

    // Getter
    ///////////////////////////////////////////////////////////////////////////
    public Integer getTotalRecord() {
        return totalRecord;
    }

    /**
     * Returns the list itself, not a copy; it is null if the JSON had no items array.
     */
    public List<KarpooshehSummeryModel> getKartablItems() {
        return kartablItems;
    }

    // Setter
    ///////////////////////////////////////////////////////////////////////////
    public void setTotalRecord(Integer totalRecord) {
        // Accepts null, which then reads back as a missing count.
        this.totalRecord = totalRecord;
    }

    public void setKartablItems(List<KarpooshehSummeryModel> kartablItems) {
        this.kartablItems = kartablItems;
    }
}
