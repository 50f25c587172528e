/*
 * A phone contact that can be stored through ORMLite (the four annotated fields) and passed
 * between components as a Parcelable. Only those four fields are written to a Parcel and read
 * back, in the same order, so contactId and the extra phones list are lost in a parcelled copy.
 * equals decides identity in stages: by user id when both contacts have one, then by the raw
 * primary number, then by any normalised number the two contacts share.
 */
package com.renlelin.enbank.model.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renlelin.enbank.util.Utils;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;

public class Contact implements Parcelable {

    @DatabaseField
    public String userUniqueId;

    @DatabaseField
    public String phoneNumber;

    @DatabaseField
    public String name;

    @DatabaseField
    public String mediaUniqueId;

    /**
     * Extra numbers, used when a contact has more than one. While it is null on either side,
     * equals cannot reach the multi-number comparison.
     */
    private ArrayList<String> phones = null;

    private int contactId;

    public Contact() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or the values land in
     * the wrong fields.
     */
    private Contact(Parcel in) {
        userUniqueId = in.readString();
        phoneNumber = in.readString();
        name = in.readString();
        mediaUniqueId = in.readString();
    }

    public Contact(String phoneNumber, String userUniqueId, String userName, String mediaUniqueId) {
        this.phoneNumber = phoneNumber;
        this.userUniqueId = userUniqueId;
        this.name = userName;
        this.mediaUniqueId = mediaUniqueId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int id) {
        this.contactId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String contactName) {
        this.name = contactName;
    }

    public String getMediaUniqueId() {
        return this.mediaUniqueId;
    }

    public void setMediaUniqueId(String mediaUniqueId) {
        this.mediaUniqueId = mediaUniqueId;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof Contact))
            return false;
        Contact another = (Contact) obj;
        // When both ids are present, they alone decide equality: contacts with ids "a" and "b" are
        // unequal even if their numbers match.
        if (userUniqueId != null && another.userUniqueId != null)
            return userUniqueId.equals(another.userUniqueId);
        // This compares the raw numbers, not normalised ones. TextUtils.equals treats two nulls as
        // equal, so two contacts with no ids and no primary numbers compare equal.
        if (TextUtils.equals(phoneNumber, another.phoneNumber)) {
            return true;
        }
        // The number-by-number comparison needs a phones list on both contacts. It checks every
        // normalised number of one contact against every number of the other.
        if (phones == null || another.phones == null)
            return false;
        long startTime = System.currentTimeMillis();
        ArrayList<String> myList = gatherAllNumbers();
        ArrayList<String> anotherList = another.gatherAllNumbers();
        for (String myNumber : myList) {
            for (String anotherNumber : anotherList) {
                if (myNumber.equals(anotherNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the primary number and each non-null extra number, all passed through
     * Utils.toPlain. For example, a primary number plus two extras gives three entries.
     */
    private ArrayList<String> gatherAllNumbers() {
        ArrayList<String> result = new ArrayList<>();
        if (this.phoneNumber != null)
            result.add(Utils.toPlain(this.phoneNumber));
        if (this.phones != null)
            for (String number : this.phones) {
                if (number == null)
                    continue;
                result.add(Utils.toPlain(number));
            }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the order the private Parcel constructor must read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userUniqueId);
        dest.writeString(phoneNumber);
        dest.writeString(name);
        dest.writeString(mediaUniqueId);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
