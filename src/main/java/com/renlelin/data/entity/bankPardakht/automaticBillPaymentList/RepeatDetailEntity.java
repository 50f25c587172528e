/*
 * Holds the repeat schedule of an automatic bill payment: creation and modification stamps, a
 * disabled flag, payments per month, the perDays value, a title and a unique id. Gson or the
 * constructor fills it, and the getters return the stored values unchanged.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class RepeatDetailEntity implements BaseEntity {

    /**
     * The two creation fields have different types: bpCreationDate is a String and creationDate is
     * a boxed Long, so callers must handle each one separately.
     */
    @SerializedName("bpCreationDate")
    private String bpCreationDate;

    @SerializedName("creationDate")
    private Long creationDate;

    /**
     * This is a primitive, so a missing key deserializes as false.
     */
    @SerializedName("disabled")
    private boolean disabled;

    @SerializedName("lastModificationDate")
    private String lastModificationDate;

    /**
     * A primitive int, so a missing key gives 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("payCountPerMonth")
    private int payCountPerMonth;

    /**
     * This is kept as a raw String, and nothing in this class parses it.
     */
    @SerializedName("perDays")
    private String perDays;

    @SerializedName("title")
    private String title;

    /**
     * This is the only identifier in this entity.
     */
    @SerializedName("uniqueId")
    private String uniqueId;

    public RepeatDetailEntity(String bpCreationDate, Long creationDate, boolean disabled, String lastModificationDate,
                              int payCountPerMonth, String perDays, String title, String uniqueId) {
        this.bpCreationDate = bpCreationDate;
        this.creationDate = creationDate;
        this.disabled = disabled;
        this.lastModificationDate = lastModificationDate;
        this.payCountPerMonth = payCountPerMonth;
        this.perDays = perDays;
        this.title = title;
        this.uniqueId = uniqueId;
    }

    public String getBpCreationDate() {
        return bpCreationDate;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public String getLastModificationDate() {
        return lastModificationDate;
    }

    public int getPayCountPerMonth() {
        return payCountPerMonth;
    }

    public String getPerDays() {
        return perDays;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
