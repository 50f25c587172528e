/*
 * Holds one Ach-kind auto transfer on top of the AutoTransfer fields: source and destination Iban
 * numbers, the destination owner, a reference id, a Status, a list of date strings and a
 * description. The @Expose fields are the ones Gson maps when it serializes only exposed fields.
 * Parcel support first hands the Parcel to AutoTransfer. It then writes and reads this class's
 * seven fields in one fixed order. equals and hashCode compare these same seven fields by value.
 */
package com.renlelin.enbank.model.autotransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AutoAchTransfer extends AutoTransfer implements Parcelable {

    @Expose
    private String destinationIbanNumber;
    @Expose
    private String destinationIbanOwner;
    @Expose
    private String referenceId;
    @Expose
    private String sourceIbanNumber;
    @Expose
    private Status status;
    @Expose
    private List<String> transactionDates;
    @Expose
    private String transactionDescription;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof lets instances of any subclass pass this check. super.equals then compares
        // the inherited fields before the ones declared here.
        if (!(o instanceof AutoAchTransfer))
            return false;
        if (!super.equals(o))
            return false;

        AutoAchTransfer that = (AutoAchTransfer) o;

        // Each field check counts two nulls as equal and counts a null against a non-null as
        // different.
        if (destinationIbanNumber != null ? !destinationIbanNumber.equals(that.destinationIbanNumber) : that.destinationIbanNumber != null)
            return false;
        if (destinationIbanOwner != null ? !destinationIbanOwner.equals(that.destinationIbanOwner) : that.destinationIbanOwner != null)
            return false;
        if (referenceId != null ? !referenceId.equals(that.referenceId) : that.referenceId != null)
            return false;
        if (sourceIbanNumber != null ? !sourceIbanNumber.equals(that.sourceIbanNumber) : that.sourceIbanNumber != null)
            return false;
        // status is compared with !=, by identity rather than by equals.
        if (status != that.status)
            return false;
        if (transactionDates != null ? !transactionDates.equals(that.transactionDates) : that.transactionDates != null)
            return false;
        return transactionDescription != null ? transactionDescription.equals(that.transactionDescription) : that.transactionDescription == null;
    }

    @Override
    public int hashCode() {
        // The hash uses only this class's fields, not super.hashCode(). It still agrees with
        // equals, because equal objects always have equal values here. Each step multiplies by 31
        // and adds the next field's hash, and a null field adds 0.
        int result = destinationIbanNumber != null ? destinationIbanNumber.hashCode() : 0;
        result = 31 * result + (destinationIbanOwner != null ? destinationIbanOwner.hashCode() : 0);
        result = 31 * result + (referenceId != null ? referenceId.hashCode() : 0);
        result = 31 * result + (sourceIbanNumber != null ? sourceIbanNumber.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (transactionDates != null ? transactionDates.hashCode() : 0);
        result = 31 * result + (transactionDescription != null ? transactionDescription.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must follow the exact order that writeToParcel uses, with the superclass part first;
     * moving any one read shifts every value after it. Status comes back through Java
     * serialization, which matches writeSerializable.
     */
    protected AutoAchTransfer(Parcel p) {
        super(p);
        destinationIbanNumber = p.readString();
        destinationIbanOwner = p.readString();
        referenceId = p.readString();
        sourceIbanNumber = p.readString();
        status = (Status) p.readSerializable();
        transactionDates = p.createStringArrayList();
        transactionDescription = p.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(destinationIbanNumber);
        dest.writeString(destinationIbanOwner);
        dest.writeString(referenceId);
        dest.writeString(sourceIbanNumber);
        dest.writeSerializable(status);
        // writeStringList pairs with createStringArrayList in the Parcel constructor, which
        // rebuilds the dates as a new ArrayList.
        dest.writeStringList(transactionDates);
        dest.writeString(transactionDescription);
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty typed
     * array.
     */
    public static final Creator<AutoAchTransfer> CREATOR = new Creator<AutoAchTransfer>() {
        @Override
        public AutoAchTransfer createFromParcel(Parcel source) {
            return new AutoAchTransfer(source);
        }

        @Override
        public AutoAchTransfer[] newArray(int size) {
            return new AutoAchTransfer[size];
        }
    };

    public String getDestinationIbanNumber() {
        return destinationIbanNumber;
    }

    public String getDestinationIbanOwner() {
        return destinationIbanOwner;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getSourceIbanNumber() {
        return sourceIbanNumber;
    }

    public Status getStatus() {
        return status;
    }

    public List<String> getTransactionDates() {
        return transactionDates;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }
}
