/*
 * Serializable repeat settings that AutomaticBill embeds; all eight values are fixed by the
 * constructor and only title and unique id are exposed.
 */
package com.renlelin.domain.model.bankPardakht;

import java.io.Serializable;

public class RepeatDetail implements Serializable {
    /**
     * Two creation dates are kept side by side: this one as a String and creationDate as a Long.
     */
    private String bpCreationDate;
    private Long creationDate;
    private boolean disabled;
    private String lastModificationDate;
    private int payCountPerMonth;
    private String perDays;
    private String title;
    private String uniqueId;

    public RepeatDetail(String bpCreationDate, Long creationDate, boolean disabled, String lastModificationDate, int payCountPerMonth, String perDays, String title, String uniqueId) {
        this.bpCreationDate = bpCreationDate;
        this.creationDate = creationDate;
        this.disabled = disabled;
        this.lastModificationDate = lastModificationDate;
        this.payCountPerMonth = payCountPerMonth;
        this.perDays = perDays;
        this.title = title;
        this.uniqueId = uniqueId;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
