/*
 * One labeled line of a receipt: a label with either a single value or a list of values, plus
 * display hints (drawable, value color, media id, copyable, value on the next line, visibility).
 * Each constructor fills only the fields it takes, so the rest keep Java defaults, and the class
 * round-trips through a Parcel.
 */
package com.renlelin.enbank.model.receipt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetailRow implements Parcelable {

    public static final Creator<DetailRow> CREATOR = new Creator<DetailRow>() {
        @Override
        public DetailRow createFromParcel(Parcel in) {
            return new DetailRow(in);
        }

        @Override
        public DetailRow[] newArray(int size) {
            return new DetailRow[size];
        }
    };
    private String mLabel;
    private String mValue;
    /**
     * Defaults to true; no shown constructor or setter changes it, so only a parcel can carry
     * false.
     */
    private boolean mVisibility = true;
    /**
     * Zero when a constructor doesn't take them, as with both mediaId constructors.
     */
    private int mRightDrawable, mValueColor;
    private String mMediaId;
    private List<String> mValueList;
    private boolean mCopyable;
    private boolean mIsNextLineValue;

    /**
     * Order must match writeToParcel field by field: visibility byte, label, value, value list,
     * drawable, media id, color, copyable byte, next-line byte.
     */
    protected DetailRow(Parcel in) {
        mVisibility = in.readByte() != 0;
        mLabel = in.readString();
        mValue = in.readString();
        mValueList = in.createStringArrayList();
        mRightDrawable = in.readInt();
        mMediaId = in.readString();
        mValueColor = in.readInt();
        mCopyable = in.readByte() != 0;
        mIsNextLineValue = in.readByte() != 0;
    }

    public DetailRow(String label, String value, int rightDrawable, int valueColor) {
        mLabel = label;
        mValue = value;
        mRightDrawable = rightDrawable;
        mValueColor = valueColor;
    }

    public DetailRow(String label, String value, int rightDrawable, int valueColor, boolean isNextLineValue) {
        mLabel = label;
        mValue = value;
        mRightDrawable = rightDrawable;
        mValueColor = valueColor;
        mIsNextLineValue = isNextLineValue;
    }

    public DetailRow(String label, String value, String mediaId) {
        mLabel = label;
        mValue = value;
        mMediaId = mediaId;
    }

    /**
     * Leaves mValue null, so getValue returns null for rows built this way.
     */
    public DetailRow(String label, List<String> valueList, String mediaId) {
        mLabel = label;
        mValueList = valueList;
        mMediaId = mediaId;
    }

    public boolean isVisible() {
        return mVisibility;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getValue() {
        return mValue;
    }

    public int getRightDrawable() {
        return mRightDrawable;
    }

    public String getMediaId() {
        return mMediaId;
    }

    public int getValueColor() {
        return mValueColor;
    }

    public void setCopyable(boolean copyable) {
        mCopyable = copyable;
    }

    public boolean isCopyable() {
        return mCopyable;
    }

    public boolean isNextLineValue() {
        return mIsNextLineValue;
    }

    public void setIsNextLineValue(boolean isNextLineValue) {
        mIsNextLineValue = isNextLineValue;
    }

    public List<String> getValueList() {
        return mValueList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as a single byte and is read back as true when nonzero.
        dest.writeByte((byte) (mVisibility ? 1 : 0));
        dest.writeString(mLabel);
        dest.writeString(mValue);
        dest.writeStringList(mValueList);
        dest.writeInt(mRightDrawable);
        dest.writeString(mMediaId);
        dest.writeInt(mValueColor);
        dest.writeByte((byte) (mCopyable ? 1 : 0));
        dest.writeByte((byte) (mIsNextLineValue ? 1 : 0));
    }
}
