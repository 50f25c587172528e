/*
 * Holds the named values that cards share, stored in one Bundle. It is Parcelable, so
 * CardSwitcherFragment can pass it in arguments and keep it in saved state. Setting a name that is
 * already present replaces its value, and each setter returns this so calls can be chained.
 */
package com.renlelin.enbank.ui.card;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class VariableManager implements Parcelable {

    private Bundle mVariables = new Bundle();

    public VariableManager() {

    }

    protected VariableManager(Parcel in) {
        // Reads the same Bundle layout that writeToParcel writes.
        mVariables.readFromParcel(in);
    }

    public static final Creator<VariableManager> CREATOR = new Creator<VariableManager>() {
        @Override
        public VariableManager createFromParcel(Parcel in) {
            return new VariableManager(in);
        }

        @Override
        public VariableManager[] newArray(int size) {
            return new VariableManager[size];
        }
    };

    public VariableManager set(String name, int value) {
        mVariables.putInt(name, value);
        return this;
    }

    public VariableManager set(String name, boolean value) {
        mVariables.putBoolean(name, value);
        return this;
    }

    public VariableManager set(String name, Long value) {
        // A null Long throws NullPointerException, because it is unboxed for putLong.
        mVariables.putLong(name, value);
        return this;
    }

    public VariableManager set(String name, String value) {
        mVariables.putString(name, value);
        return this;
    }

    public VariableManager set(String name, Parcelable value) {
        mVariables.putParcelable(name, value);
        return this;
    }

    public VariableManager remove(String name) {
        mVariables.remove(name);
        return this;
    }

    public <T> T get(String name) {
        // Returns null for a missing name. The cast is unchecked, so a value of another type fails
        // where the caller uses it, not here.
        return (T) mVariables.get(name);
    }

    public boolean has(String name) {
        return mVariables.containsKey(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        mVariables.writeToParcel(dest, flags);
    }
}
