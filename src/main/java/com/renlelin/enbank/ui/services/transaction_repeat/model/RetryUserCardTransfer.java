/*
 * Parcelable record of a card-to-card transfer's inputs: the source user card, the destination PAN
 * string and the amount string. The constructor takes amount first, but the parcel stores
 * userCard, destinationPan, amount in that order. Only writeToParcel and the Parcel constructor
 * need to agree on that order.
 */
package com.renlelin.enbank.ui.services.transaction_repeat.model;

import android.os.Parcel;

import com.renlelin.enbank.model.usercard.UserCard;

public class RetryUserCardTransfer extends BaseRetry {
    private UserCard userCard;
    private String destinationPan;
    private String amount;

    public RetryUserCardTransfer(String amount, String destinationPan, UserCard userCard) {
        // Passes null to BaseRetry, whose Parcel constructor ignores its argument.
        super(null);
        this.amount = amount;
        this.destinationPan = destinationPan;
        this.userCard = userCard;
    }

    /**
     * Reads userCard, then destinationPan, then amount, mirroring writeToParcel rather than the
     * argument order of the public constructor.
     */
    protected RetryUserCardTransfer(Parcel in) {
        super(in);
        userCard = in.readParcelable(UserCard.class.getClassLoader());
        destinationPan = in.readString();
        amount = in.readString();
    }

    public static final Creator<RetryUserCardTransfer> CREATOR = new Creator<RetryUserCardTransfer>() {
        @Override
        public RetryUserCardTransfer createFromParcel(Parcel in) {
            return new RetryUserCardTransfer(in);
        }

        @Override
        public RetryUserCardTransfer[] newArray(int size) {
            return new RetryUserCardTransfer[size];
        }
    };

    public String getDestinationPan() {
        return destinationPan;
    }

    public String getAmount() {
        return amount;
    }

    public UserCard getUserCard() {
        return userCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userCard, flags);
        dest.writeString(destinationPan);
        dest.writeString(amount);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
