/*
 * Holds a success flag and a message read by Gson from a response, and moves them between Android
 * components as a Parcelable.
 */
package com.renlelin.enbank.model.autotransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AutoTransferDisableResponse implements Parcelable {

    public static final Creator<AutoTransferDisableResponse> CREATOR = new Creator<AutoTransferDisableResponse>() {
        @Override
        public AutoTransferDisableResponse createFromParcel(Parcel in) {
            return new AutoTransferDisableResponse(in);
        }

        @Override
        public AutoTransferDisableResponse[] newArray(int size) {
            return new AutoTransferDisableResponse[size];
        }
    };
    @Expose
    private boolean success;
    @Expose
    private String message;

    public AutoTransferDisableResponse() {
    }

    protected AutoTransferDisableResponse(Parcel in) {
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        success = in.readByte() != 0;
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
