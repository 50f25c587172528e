/*
 * Holds the outcome of a balance inquiry for one card (amounts, inquiry time, card number and
 * name, bank names in two languages, and a success flag with a message) and carries it between
 * Android components as a Parcel. Each field is marked with Gson's @Expose. The Parcel constructor
 * and writeToParcel must handle the same fields in the same order, after the superclass's own
 * data, or every field after the first mismatch is read from the wrong position.
 */
package com.renlelin.enbank.model.usercard;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.google.gson.annotations.Expose;

public class UserCardBalance extends BaseModel implements Parcelable {

    @Expose
    private Long amount;
    @Expose
    private Long availableBalance;
    @Expose
    private Long inquiryDate;
    @Expose
    private String pan;
    @Expose
    private String cardName;
    @Expose
    private String bankNameFa;
    @Expose
    private String bankNameEn;
    @Expose
    private boolean success;
    @Expose
    private String message;

    /**
     * Reads in exactly the order writeToParcel writes. The superclass's data comes first. Each
     * nullable Long then has a presence byte (0 means null), followed by the long only when that
     * byte is nonzero. The four strings, the success byte and the message follow. For example, a
     * null amount and an available balance of 500 arrive as 0, then 1, 500.
     */
    protected UserCardBalance(Parcel in) {
        super(in);
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        if (in.readByte() == 0) {
            availableBalance = null;
        } else {
            availableBalance = in.readLong();
        }
        if (in.readByte() == 0) {
            inquiryDate = null;
        } else {
            inquiryDate = in.readLong();
        }
        pan = in.readString();
        cardName = in.readString();
        bankNameFa = in.readString();
        bankNameEn = in.readString();
        // success travels as one byte, and any nonzero value reads back as true.
        success = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
        if (availableBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(availableBalance);
        }
        if (inquiryDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(inquiryDate);
        }
        dest.writeString(pan);
        dest.writeString(cardName);
        dest.writeString(bankNameFa);
        dest.writeString(bankNameEn);
        // Written as 1 or 0 to match the nonzero test in the Parcel constructor.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel. newArray only allocates an
     * array of the given size, holding nulls.
     */
    public static final Creator<UserCardBalance> CREATOR = new Creator<UserCardBalance>() {
        @Override
        public UserCardBalance createFromParcel(Parcel in) {
            return new UserCardBalance(in);
        }

        @Override
        public UserCardBalance[] newArray(int size) {
            return new UserCardBalance[size];
        }
    };

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(Long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public Long getInquiryDate() {
        return inquiryDate;
    }

    public void setInquiryDate(Long inquiryDate) {
        this.inquiryDate = inquiryDate;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getBankNameFa() {
        return bankNameFa;
    }

    public void setBankNameFa(String bankNameFa) {
        this.bankNameFa = bankNameFa;
    }

    public String getBankNameEn() {
        return bankNameEn;
    }

    public void setBankNameEn(String bankNameEn) {
        this.bankNameEn = bankNameEn;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
