/*
 * Describes what a receipt screen shows for a transaction: its state, title texts, an optional
 * header row, detail rows, request id, label, ads and share and repeat flags. The four
 * argument-taking constructors differ in which fields they take and in their defaults for
 * showLabel and isRepeatable, while the no-argument one leaves every field null or false.
 * Instances cross component boundaries as Parcels, nesting DetailRow and TransactionAdsDto
 * parcelables, and each field is also reachable through plain getters and setters.
 */
package com.renlelin.enbank.model.receipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.model.transaction.TransactionAdsDto;

import java.util.List;

public class Receipt implements Parcelable {

    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel in) {
            return new Receipt(in);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };
    /**
     * Must be non-null before writeToParcel, which calls name() on it.
     */
    private TransactionState transactionState;
    private String title;
    private String subtitle;
    private String contentHeader;
    private String contentSubHeader;
    private DetailRow contentHeaderRow;
    private String requestUniqueId;
    private List<DetailRow> details;
    private String label;
    private boolean showLabel;
    private TransactionAdsDto ads;
    private boolean shareable;
    private boolean isRepeatable;

    /**
     * Full form without showLabel or isRepeatable arguments: the label is shown and the receipt is
     * not repeatable.
     */
    public Receipt(TransactionState transactionState, String title, String subtitle, String contentHeader,
                   String contentSubHeader, DetailRow contentHeaderRow, List<DetailRow> details,
                   String requestUniqueId, String label, TransactionAdsDto ads, boolean shareable) {
        this.transactionState = transactionState;
        this.title = title;
        this.subtitle = subtitle;
        this.contentHeader = contentHeader;
        this.contentSubHeader = contentSubHeader;
        this.contentHeaderRow = contentHeaderRow;
        this.details = details;
        this.requestUniqueId = requestUniqueId;
        this.label = label;
        this.showLabel = true;
        this.ads = ads;
        this.shareable = shareable;
        this.isRepeatable = false;
    }

    /**
     * The only constructor that sets every field from its arguments.
     */
    public Receipt(TransactionState transactionState, String title, String subtitle, String contentHeader,
                   String contentSubHeader, DetailRow contentHeaderRow, List<DetailRow> details,
                   String requestUniqueId, String label, boolean showLabel, TransactionAdsDto ads, boolean shareable, boolean isRepeatable) {
        this.transactionState = transactionState;
        this.title = title;
        this.subtitle = subtitle;
        this.contentHeader = contentHeader;
        this.contentSubHeader = contentSubHeader;
        this.contentHeaderRow = contentHeaderRow;
        this.details = details;
        this.requestUniqueId = requestUniqueId;
        this.label = label;
        this.showLabel = showLabel;
        this.ads = ads;
        this.shareable = shareable;
        this.isRepeatable = isRepeatable;
    }

    /**
     * Short form used by BlockReceipt.getStatementReceipt: requestUniqueId, label and ads stay
     * null, the label is hidden and repeat is off.
     */
    public Receipt(TransactionState transactionState, String title, String subtitle, String contentHeader,
                   String contentSubHeader, DetailRow contentHeaderRow, List<DetailRow> details, boolean shareable) {
        this.transactionState = transactionState;
        this.title = title;
        this.subtitle = subtitle;
        this.contentHeader = contentHeader;
        this.contentSubHeader = contentSubHeader;
        this.contentHeaderRow = contentHeaderRow;
        this.details = details;
        this.shareable = shareable;
        this.showLabel = false;
        this.isRepeatable = false;
    }

    /**
     * Like the eight-argument form but also records requestUniqueId; label and ads stay null.
     */
    public Receipt(TransactionState transactionState, String title, String subtitle, String contentHeader,
                   String contentSubHeader, DetailRow contentHeaderRow, List<DetailRow> details, String requestUniqueId, boolean shareable) {
        this.transactionState = transactionState;
        this.title = title;
        this.subtitle = subtitle;
        this.contentHeader = contentHeader;
        this.contentSubHeader = contentSubHeader;
        this.contentHeaderRow = contentHeaderRow;
        this.details = details;
        this.shareable = shareable;
        this.requestUniqueId = requestUniqueId;
        this.showLabel = false;
        this.isRepeatable = false;
    }

    /**
     * Leaves transactionState null, so it has to be set through setTransactionState before the
     * receipt is parceled.
     */
    public Receipt() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a new field has to be inserted at
     * the same position on both sides.
     */
    protected Receipt(Parcel in) {
        // valueOf throws IllegalArgumentException if the stored name matches no constant, so
        // renaming a TransactionState constant breaks reading parcels written with the old name.
        transactionState = TransactionState.valueOf(in.readString());
        title = in.readString();
        subtitle = in.readString();
        contentHeader = in.readString();
        contentSubHeader = in.readString();
        // readParcelable returns null where a null was written, so an absent header row or ads
        // survive the round trip.
        contentHeaderRow = in.readParcelable(DetailRow.class.getClassLoader());
        // Pairs with writeTypedList; a null details list is written as a null marker and read back
        // as null.
        details = in.createTypedArrayList(DetailRow.CREATOR);
        requestUniqueId = in.readString();
        label = in.readString();
        showLabel = in.readByte() != 0;
        ads = in.readParcelable(TransactionAdsDto.class.getClassLoader());
        shareable = in.readByte() != 0;
        isRepeatable = in.readByte() != 0;
    }

    /**
     * Outside parcels, only the thirteen-argument constructor or setRepeatable can make this true.
     */
    public boolean isRepeatable() {
        return isRepeatable;
    }

    public void setRepeatable(boolean repeatable) {
        isRepeatable = repeatable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored by name rather than ordinal, so reordering constants does not affect
        // parcels while renaming does.
        dest.writeString(transactionState.name());
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(contentHeader);
        dest.writeString(contentSubHeader);
        dest.writeParcelable(contentHeaderRow, flags);
        dest.writeTypedList(details);
        dest.writeString(requestUniqueId);
        dest.writeString(label);
        dest.writeByte((byte) (showLabel ? 1 : 0));
        dest.writeParcelable(ads, flags);
        dest.writeByte((byte) (shareable ? 1 : 0));
        dest.writeByte((byte) (isRepeatable ? 1 : 0));
    }

    public TransactionState getTransactionState() {
        return transactionState;
    }

    public void setTransactionState(TransactionState transactionState) {
        this.transactionState = transactionState;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getContentHeader() {
        return contentHeader;
    }

    public void setContentHeader(String contentHeader) {
        this.contentHeader = contentHeader;
    }

    public String getContentSubHeader() {
        return contentSubHeader;
    }

    public void setContentSubHeader(String contentSubHeader) {
        this.contentSubHeader = contentSubHeader;
    }

    public DetailRow getContentHeaderRow() {
        return contentHeaderRow;
    }

    public void setContentHeaderRow(DetailRow contentHeaderRow) {
        this.contentHeaderRow = contentHeaderRow;
    }

    /**
     * May be null, for example on statement receipts built by BlockReceipt, which pass no detail
     * list.
     */
    public List<DetailRow> getDetails() {
        return details;
    }

    public void setDetails(List<DetailRow> details) {
        this.details = details;
    }

    public String getRequestUniqueId() {
        return requestUniqueId;
    }

    public void setRequestUniqueId(String requestUniqueId) {
        this.requestUniqueId = requestUniqueId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public TransactionAdsDto getAds() {
        return ads;
    }

    public void setAds(TransactionAdsDto ads) {
        this.ads = ads;
    }

    public boolean isShareable() {
        return shareable;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    /**
     * Outside parcels, true only from the eleven-argument constructor, an explicit true in the
     * thirteen-argument one, or setShowLabel.
     */
    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
