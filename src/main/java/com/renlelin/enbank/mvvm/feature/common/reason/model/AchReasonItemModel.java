/*
 * Immutable reason entry: a code, a display title, and whether it belongs to PAYA or SATNA.
 * toString returns only the title, so anything that renders the item through toString shows just
 * that text.
 */
package com.renlelin.enbank.mvvm.feature.common.reason.model;

public class AchReasonItemModel {

    private final String reasonCode;
    private final String reasonTitle;
    private final AchReasonType type;

    public AchReasonItemModel(String reasonCode, String reasonTitle, AchReasonType type) {
        this.reasonCode = reasonCode;
        this.reasonTitle = reasonTitle;
        this.type = type;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public AchReasonType getType() {
        return type;
    }

    @Override
    public String toString() {
        return reasonTitle;
    }
}
