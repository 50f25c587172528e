/*
 * Parcelable snapshot of an account transfer's inputs: the source deposit, the destination
 * deposit, the amount text and the destination as entered. It lets these values travel between
 * Android components and be read back through getters. Fields are written and read in one fixed
 * order, and the base class adds no bytes to the parcel.
 */
package com.renlelin.enbank.ui.services.transaction_repeat.model;

import android.os.Parcel;

import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;

public class RetryAccountTransfer extends BaseRetry {
    private Deposit deposit;
    private DestinationDeposit destinationIban;
    private String amount;
    private String inputDestination;

    public RetryAccountTransfer(Deposit deposit, DestinationDeposit destinationIban, String amount, String inputDestination) {
        this.deposit = deposit;
        this.destinationIban = destinationIban;
        this.amount = amount;
        this.inputDestination = inputDestination;
    }

    /**
     * Reads deposit, destinationIban, amount and inputDestination in exactly the order
     * writeToParcel writes them; reordering either side shifts every later value.
     */
    private RetryAccountTransfer(Parcel in) {
        super(in);
        // Each nested parcelable is read with its own class's loader so that its CREATOR can be
        // found.
        deposit = in.readParcelable(Deposit.class.getClassLoader());
        destinationIban = in.readParcelable(DestinationDeposit.class.getClassLoader());
        amount = in.readString();
        inputDestination = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances, for example from intent extras.
     */
    public static final Creator<RetryAccountTransfer> CREATOR = new Creator<RetryAccountTransfer>() {
        @Override
        public RetryAccountTransfer createFromParcel(Parcel in) {
            return new RetryAccountTransfer(in);
        }

        @Override
        public RetryAccountTransfer[] newArray(int size) {
            return new RetryAccountTransfer[size];
        }
    };

    public String getInputDestination() {
        return inputDestination;
    }

    public Deposit getDeposit() {
        return deposit;
    }

    public DestinationDeposit getDestinationIban() {
        return destinationIban;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deposit, flags);
        dest.writeParcelable(destinationIban, flags);
        dest.writeString(amount);
        dest.writeString(inputDestination);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
