/*
 * Holds a deposit statement result that Gson fills from its @Expose fields, and carries it across
 * Android Parcels. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them. The nullable boxed fields use a leading flag byte so that null survives the round
 * trip.
 */
package com.renlelin.enbank.model.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;

import java.util.List;

public class DepositStatementResponse extends BaseRestResponseType implements Parcelable {

    public static final Creator<DepositStatementResponse> CREATOR = new Creator<DepositStatementResponse>() {
        @Override
        public DepositStatementResponse createFromParcel(Parcel in) {
            return new DepositStatementResponse(in);
        }

        @Override
        public DepositStatementResponse[] newArray(int size) {
            return new DepositStatementResponse[size];
        }
    };
    @Expose
    private String changeTime;
    @Expose
    private Long currentBalance;
    @Expose
    private String message;
    @Expose
    private Boolean success;
    @Expose
    private List<DepositStatementTransaction> transactions;

    public DepositStatementResponse() {
    }

    protected DepositStatementResponse(Parcel in) {
        changeTime = in.readString();
        // A flag byte of 0 means the balance was null; any other value means a long follows.
        if (in.readByte() == 0) {
            currentBalance = null;
        } else {
            currentBalance = in.readLong();
        }
        message = in.readString();
        byte tmpSuccess = in.readByte();
        // This is a three-state byte: 0 gives null, 1 gives true and 2 gives false. For example,
        // success false is written as 2 and read back as 2 == 1, which is false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        // Each element is rebuilt through DepositStatementTransaction.CREATOR, matching the
        // writeTypedList call in writeToParcel.
        transactions = in.createTypedArrayList(DepositStatementTransaction.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(changeTime);
        if (currentBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(currentBalance);
        }
        dest.writeString(message);
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        dest.writeTypedList(transactions);
    }

    public String getChangeTime() {
        return changeTime;
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DepositStatementTransaction> getTransactions() {
        return transactions;
    }

}
