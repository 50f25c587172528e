/*
 * Server reply to an action request: the outcome, the affected item's summary, a message and the
 * action time, on top of the BaseRestResponseType fields. It is filled by Gson and is Parcelable,
 * with the layout described at its constructor. getId returns null, so these responses carry no
 * identifier of their own as an IdentifiableOnlineObject.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;

public class KarpooshehDoActionResponse extends BaseRestResponseType implements Parcelable,IdentifiableOnlineObject<String> {

    @Expose
    private KarpooshehDoActionState operationStatus;
    @Expose
    private KarpooshehDoActionDetail kartabl;
    @Expose
    private String message;

    /**
     * A plain long, so it stays 0 when the JSON has no value for it.
     */
    @Expose
    private long actionDate;



    public KarpooshehDoActionDetail getKartabl() {return kartabl;}

    public String getMessage() {return message;}

    public KarpooshehDoActionState getOperationStatus() {return operationStatus;}

    public long getActionDate() {return actionDate;}

    @Override
    public String getId() {
        return null;
    }


    /**
     * super(in) reads the base part first, then kartabl, message, operationStatus and actionDate
     * follow in writeToParcel's order.
     */
    protected KarpooshehDoActionResponse(Parcel in) {
        super(in);
        kartabl = in.readParcelable(KarpooshehDetailResponse.class.getClassLoader());
        message = in.readString();
        // The enum is read with readValue, so a null operationStatus written by writeValue is
        // restored as null.
        operationStatus = (KarpooshehDoActionState) in.readValue(KarpooshehDoActionState.class.getClassLoader());
        actionDate = in.readLong();
    }

    public static final Creator<KarpooshehDoActionResponse> CREATOR = new Creator<KarpooshehDoActionResponse>() {
        @Override
        public KarpooshehDoActionResponse createFromParcel(Parcel in) {
            return new KarpooshehDoActionResponse(in);
        }

        @Override
        public KarpooshehDoActionResponse[] newArray(int size) {
            return new KarpooshehDoActionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, matching super(in) in the constructor, then kartabl, message,
        // operationStatus and actionDate in the same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(kartabl, flags);
        dest.writeString(message);
        dest.writeValue(operationStatus);
        dest.writeLong(actionDate);
    }
}
