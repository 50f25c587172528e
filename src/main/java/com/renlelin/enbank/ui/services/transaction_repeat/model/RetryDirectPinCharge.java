/*
 * Parcelable record of a direct top-up's inputs: the paying card, operator title, phone number,
 * top-up type and amount. The public constructor passes a null Parcel to BaseRetry, which ignores
 * it. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.renlelin.enbank.ui.services.transaction_repeat.model;

import android.os.Parcel;

import com.renlelin.enbank.model.directcharge.TopupType;
import com.renlelin.enbank.model.usercard.UserCard;

public class RetryDirectPinCharge extends BaseRetry {
    private UserCard userCard;
    private String operatorTitle;
    private String phone;
    private TopupType chargeType;
    /**
     * Boxed Long. writeToParcel unboxes it into a primitive long, and the Parcel constructor
     * autoboxes the value it reads, so a restored amount is never null.
     */
    private Long amount;

    public RetryDirectPinCharge(UserCard userCard, String operatorTitle, String phone, TopupType chargeType, Long amount) {
        // BaseRetry's Parcel constructor reads nothing, so null is accepted here.
        super(null);
        this.userCard = userCard;
        this.operatorTitle = operatorTitle;
        this.phone = phone;
        this.chargeType = chargeType;
        this.amount = amount;
    }

    /**
     * Reads userCard, operatorTitle, phone, chargeType and amount in the same order writeToParcel
     * writes them.
     */
    protected RetryDirectPinCharge(Parcel in) {
        super(in);
        userCard = in.readParcelable(UserCard.class.getClassLoader());
        operatorTitle = in.readString();
        phone = in.readString();
        // TopupType goes through readParcelable and writeParcelable, so it has to implement
        // Parcelable.
        chargeType = in.readParcelable(TopupType.class.getClassLoader());
        amount = in.readLong();
    }

    public static final Creator<RetryDirectPinCharge> CREATOR = new Creator<RetryDirectPinCharge>() {
        @Override
        public RetryDirectPinCharge createFromParcel(Parcel in) {
            return new RetryDirectPinCharge(in);
        }

        @Override
        public RetryDirectPinCharge[] newArray(int size) {
            return new RetryDirectPinCharge[size];
        }
    };

    public UserCard getUserCard() {
        return userCard;
    }

    public String getOperatorTitle() {
        return operatorTitle;
    }

    public String getPhone() {
        return phone;
    }

    public TopupType getChargeType() {
        return chargeType;
    }

    public Long getAmount() {
        return amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userCard, flags);
        dest.writeString(operatorTitle);
        dest.writeString(phone);
        dest.writeParcelable(chargeType, flags);
        dest.writeLong(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
