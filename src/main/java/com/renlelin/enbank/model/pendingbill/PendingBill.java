/*
 * Holds one bill detected from an incoming text: a bill code, a payment code, the time it arrived,
 * the raw message, and seen and sort-order values, saved as a database row through the ORMLite
 * field annotations. The same bill moves in three forms: as a database row, as a Parcel (the
 * private constructor reads fields in the order writeToParcel writes them), and as a Base64 string
 * built by encode() and read back by the string constructor. Parsed bill and payment details are
 * not stored; getBillInfo and getPaymentInfo build both together on first use from the two codes.
 */
package com.renlelin.enbank.model.pendingbill;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.storeddata.Sortable;
import com.renlelin.enbank.util.BillUtil;
import com.j256.ormlite.field.DatabaseField;

import java.io.UnsupportedEncodingException;

public class PendingBill extends BaseModel implements Sortable {
    /**
     * The database generates this value when the row is inserted, so it stays 0 until the bill is
     * saved; equals treats 0 as unknown.
     */
    @DatabaseField(columnName = "id", index = true, generatedId = true)
    private long mId;

    @DatabaseField(columnName = "billCode")
    private String mBillCode;

    @DatabaseField(columnName = "paymentCode")
    private String mPaymentCode;

    @DatabaseField(columnName = "receivedDate")
    private Long receivedDate;

    @DatabaseField(columnName = "isSeen")
    private boolean mIsSeen;

    @DatabaseField(columnName = "sortOrder")
    private int mSortOrder;

    @DatabaseField(columnName = "message")
    private String message;

    /**
     * This is a cache filled by prepareInfo. It has no DatabaseField annotation and writeToParcel
     * skips it, so a bill rebuilt from a row or a Parcel computes it again.
     */
    private BillUtil.BillInfo mBillInfo = null;
    private BillUtil.PaymentInfo mPaymentInfo = null;

    public PendingBill() {
    }

    /**
     * This must read the same types in the same order as writeToParcel, and the base class data
     * comes first because writeToParcel calls super first.
     */
    private PendingBill(Parcel parcel) {
        super(parcel);
        mId = parcel.readLong();
        mBillCode = parcel.readString();
        mPaymentCode = parcel.readString();
        mIsSeen = parcel.readInt() == 1;
        mSortOrder = parcel.readInt();
        message = parcel.readString();
        // readValue restores a boxed Long, so a null received date survives the round trip, which
        // readLong could not do.
        receivedDate = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    // Decodes the Base64, dot-separated form produced by encode()
    public PendingBill(String encodedPendingBill) {
        try {
            // For example, decoded text "12.1234.5678.true" gives id 12, bill code 1234, payment
            // code 5678 and seen true.
            String[] splitIntentData = new String(Base64.decode(encodedPendingBill, Base64.DEFAULT), "UTF-8").split("\\.");
            mId = Long.parseLong(splitIntentData[0]);
            mBillCode = splitIntentData[1];
            mPaymentCode = splitIntentData[2];
            mIsSeen = Boolean.parseBoolean(splitIntentData[3]);
            // The fifth field is optional. encode writes only four fields, so message stays null
            // for strings that encode made.
            if (splitIntentData.length > 4) {
                message = splitIntentData[4];
            }
        } catch (UnsupportedEncodingException e) {
        }
    }

    public PendingBill(String mBillCode, String mPaymentCode, Long receivedDate, final String message) {
        this.mBillCode = mBillCode;
        this.mPaymentCode = mPaymentCode;
        this.receivedDate = receivedDate;
        // A new bill starts unseen, which PendingBillStoredData counts as pending work, and its id
        // stays 0 until it is stored.
        this.mIsSeen = false;
        this.message = message;
    }

    @Override
    public Long getId() {
        return mId;
    }

    @Override
    public void setId(long mId) {
        this.mId = mId;
    }

    @Override
    public void setSortOrder(int mSortOrder) {
        this.mSortOrder = mSortOrder;
    }

    public String getBillCode() {
        return mBillCode;
    }

    public BillUtil.BillInfo getBillInfo() {
        prepareInfo();
        return mBillInfo;
    }

    public String getPaymentCode() {
        return mPaymentCode;
    }

    public BillUtil.PaymentInfo getPaymentInfo() {
        prepareInfo();
        return mPaymentInfo;
    }

    private void prepareInfo() {
        // A non-null mBillInfo marks the work as done, so both infos are computed in one pass. If
        // BillUtil.getBillInfo returns null, the lookup runs again on the next call.
        if (mBillInfo != null) {
            return;
        }
        mBillInfo = BillUtil.getBillInfo(mBillCode);
        mPaymentInfo = BillUtil.getPaymentInfo(mPaymentCode);
    }

    public boolean isSeen() {
        return mIsSeen;
    }

    public String encode() {
        // This joins the id, bill code, payment code and seen flag with dots, for example
        // "12.1234.5678.false". The message, sort order and received date are not carried.
        String encodedBill = "" + mId + "." + mBillCode + "." + mPaymentCode + "." + mIsSeen;
        try {
            return Base64.encodeToString(encodedBill.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not reached in
            // practice.
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PendingBill)) {
            return false;
        }
        PendingBill other = (PendingBill) obj;
        // Matching non-zero ids decide equality first. Otherwise two bills are equal when both
        // codes match in the same order, so an unsaved bill with id 0 equals a stored copy that
        // has the same codes.
        if (mId != 0 && other.mId != 0 && mId == other.mId) {
            return true;
        }
        if (mBillCode.equals(other.mBillCode) && mPaymentCode.equals(other.mPaymentCode)) {
            return true;
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel constructor reads these fields back in this exact order.
        dest.writeLong(mId);
        dest.writeString(mBillCode);
        dest.writeString(mPaymentCode);
        dest.writeInt(mIsSeen ? 1 : 0);
        dest.writeInt(mSortOrder);
        dest.writeString(message);
        dest.writeValue(receivedDate);
    }

    /**
     * This lets a bill travel inside an Intent as a Parcelable extra, as
     * PendingBillNotifierService.getIntent does.
     */
    public static final Parcelable.Creator<PendingBill> CREATOR = new Parcelable.Creator<PendingBill>() {
        @Override
        public PendingBill createFromParcel(Parcel source) {
            return new PendingBill(source);
        }

        @Override
        public PendingBill[] newArray(int size) {
            return new PendingBill[size];
        }
    };

    public Long getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(Long receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
