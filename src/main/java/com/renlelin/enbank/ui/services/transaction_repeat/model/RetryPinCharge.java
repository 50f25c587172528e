/*
 * Parcelable record of a PIN charge's inputs: the amount text, the paying card and the operator
 * name. The public constructor passes null to BaseRetry because that class reads nothing from a
 * parcel, and the subclass fields are stored in one fixed order.
 */
package com.renlelin.enbank.ui.services.transaction_repeat.model;

import android.os.Parcel;

import com.renlelin.enbank.model.usercard.UserCard;

public class RetryPinCharge extends BaseRetry {
    private String amount;
    private UserCard card;
    private String operatorName;

    public RetryPinCharge(String amount, UserCard card, String operatorName) {
        super(null);
        this.amount = amount;
        this.card = card;
        this.operatorName = operatorName;
    }

    /**
     * Reads amount, card and operatorName in the same order writeToParcel writes them; the two
     * must stay in step or the values land in the wrong fields.
     */
    protected RetryPinCharge(Parcel in) {
        super(in);
        amount = in.readString();
        card = in.readParcelable(UserCard.class.getClassLoader());
        operatorName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeParcelable(card, flags);
        dest.writeString(operatorName);
    }

    public static final Creator<RetryPinCharge> CREATOR = new Creator<RetryPinCharge>() {
        @Override
        public RetryPinCharge createFromParcel(Parcel in) {
            return new RetryPinCharge(in);
        }

        @Override
        public RetryPinCharge[] newArray(int size) {
            return new RetryPinCharge[size];
        }
    };

    public String getOperatorName() {
        return operatorName;
    }

    public String getAmount() {
        return amount;
    }

    public UserCard getCard() {
        return card;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
