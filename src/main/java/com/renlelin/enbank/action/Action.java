/*
 * Describes one action by an integer id plus two flags, and moves it between Android components
 * through Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR connects the two for the framework. The nested ActionList holds a list
 * of such actions.
 */
package com.renlelin.enbank.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A service the current role may use (see Actions for the ids). Two actions are equal when their
 * ids are, so a probe built from an id finds the stored entry.
 */
public class Action implements Parcelable {

    @Expose
    private int id;
    @Expose
    private boolean active;
    @Expose
    private boolean isNew;

    public Action(int id) {
        this.id = id;
    }

    /**
     * Reads the id as an int, then each flag as one byte where any non-zero value means true; this
     * order must match writeToParcel, or the fields come back shifted.
     */
    protected Action(Parcel in) {
        id = in.readInt();
        active = in.readByte() != 0;
        isNew = in.readByte() != 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Only the id counts here, so two actions with the same id but different active or isNew flags
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Action && ((Action) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals; for example, new Action(7) and a
        // parcelled copy with id 7 hash alike.
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel in) {
            return new Action(in);
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };

    /**
     * A single field holds the list, and getActions returns that same list rather than a copy; it
     * is null when nothing has set the list.
     */
    public static class ActionList {
        @Expose
        private List<Action> actions;

        public List<Action> getActions() {
            return actions;
        }
    }
}
