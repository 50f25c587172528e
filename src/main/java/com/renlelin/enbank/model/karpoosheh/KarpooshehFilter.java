/*
 * Query criteria for listing items: one selected state, a source deposit id and an optional
 * creation-date range. The single state lives in state, while the Gson-exposed list statuses is
 * derived from it by fillStatuses. fillStatuses must run after any change of state for statuses to
 * match. The class is Parcelable, for passing between Android components, and also Serializable.
 * Its Parcel layout carries the deposit id, both dates and state, but not statuses.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KarpooshehFilter implements Parcelable, Serializable {

    @Expose
    private List<KarpooshehState> statuses;
    private KarpooshehState state;
    @Expose
    private String sourceDepositUniqueId;
    @Expose
    private Long fromCreationDate;
    @Expose
    private Long toCreationDate;

    /**
     * A default filter selects WAITING_OR_CREATED, and the other fields stay null.
     */
    public KarpooshehFilter() {
        this.state = KarpooshehState.WAITING_OR_CREATED;
    }

    public KarpooshehFilter(KarpooshehState state, String sourceDepositUniqueId,
                            Long fromCreationDate, Long toCreationDate) {
        this.state = state;
        this.sourceDepositUniqueId = sourceDepositUniqueId;
        this.fromCreationDate = fromCreationDate;
        this.toCreationDate = toCreationDate;
    }

    protected KarpooshehFilter(Parcel in) {
        sourceDepositUniqueId = in.readString();
        // A marker byte precedes each nullable Long, as written by writeToParcel: 0 means null,
        // and any other value means a long follows.
        if (in.readByte() == 0) {
            fromCreationDate = null;
        } else {
            fromCreationDate = in.readLong();
        }
        if (in.readByte() == 0) {
            toCreationDate = null;
        } else {
            toCreationDate = in.readLong();
        }
        // state is read last, mirroring writeToParcel. statuses is not in the Parcel and stays
        // null until fillStatuses runs.
        state = (KarpooshehState) in.readSerializable();
    }

    /**
     * Rebuilds statuses from state. ALL yields null; any other state yields a one-element list,
     * for example WAITING_OR_CREATED gives [WAITING_OR_CREATED]. A null state gives [null],
     * because null is not ALL.
     */
    public List<KarpooshehState> fillStatuses() {
        // Resets first so a previously built list is never kept after state switches to ALL.
        statuses = null;
        if (!(state == KarpooshehState.ALL)) {
            statuses = new ArrayList<>(1);

            statuses.add(state);
        }

        return statuses;
    }

    public KarpooshehState getState() {
        return state;
    }

    public String getSourceDepositUniqueId() {
        return sourceDepositUniqueId;
    }

    public Long getFromCreationDate() {
        return fromCreationDate;
    }

    public Long getToCreationDate() {
        return toCreationDate;
    }

    public void setState(KarpooshehState state) {
        this.state = state;
    }

    public void setSourceDepositUniqueId(String sourceDepositUniqueId) {
        this.sourceDepositUniqueId = sourceDepositUniqueId;
    }

    public void setFromCreationDate(Long fromCreationDate) {
        this.fromCreationDate = fromCreationDate;
    }

    public void setToCreationDate(Long toCreationDate) {
        this.toCreationDate = toCreationDate;
    }

    public static final Creator<KarpooshehFilter> CREATOR = new Creator<KarpooshehFilter>() {
        @Override
        public KarpooshehFilter createFromParcel(Parcel in) {
            return new KarpooshehFilter(in);
        }

        @Override
        public KarpooshehFilter[] newArray(int size) {
            return new KarpooshehFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sourceDepositUniqueId);
        // Writes 0 for null, or 1 followed by the value, so the reader knows whether a long
        // follows.
        if (fromCreationDate == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(fromCreationDate);
        }
        if (toCreationDate == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(toCreationDate);
        }
        // The enum goes last as a Serializable. A null state writes and reads back as null.
        parcel.writeSerializable(state);
    }
}
