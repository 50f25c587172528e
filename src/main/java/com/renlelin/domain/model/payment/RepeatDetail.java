/*
 * Serializable record of a repeat schedule: dates, a disabled flag, a monthly pay count, a
 * per-days value, a title and a unique id. Every field is set only by the constructor, and the
 * getters return them unchanged.
 */
package com.renlelin.domain.model.payment;

import com.renlelin.domain.model.BaseDomainModel;

import java.io.Serializable;

/**
 * Serializable is required here because AutomaticBill, itself Serializable, holds a RepeatDetail
 * field; without it, serializing an AutomaticBill that carries a repeat detail throws
 * NotSerializableException.
 */
public class RepeatDetail implements BaseDomainModel, Serializable {

    private String bpCreationDate;

    /**
     * The only date stored as a boxed Long rather than a String, so it can be null; unboxing it
     * without a check throws NullPointerException.
     */
    private Long creationDate;

    private boolean disabled;

    private String lastModificationDate;

    /**
     * A primitive int, so it is never null.
     */
    private int payCountPerMonth;

    private String perDays;

    private String title;

    private String uniqueId;

    /**
     * The parameter types alternate, but bpCreationDate, lastModificationDate, perDays, title and
     * uniqueId are all Strings, so keep their positions exactly as declared.
     */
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
