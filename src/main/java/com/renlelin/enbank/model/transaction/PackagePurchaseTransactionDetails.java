/*
 * Holds a package purchase record (amount, mobile number, an integer package type key, package
 * name, subcategory name, reference id) that Gson fills through its exposed fields or Android
 * rebuilds from a Parcel. The interface method forwards these fields, together with the caller's
 * receipt arguments, to a static getReceiptContent overload that takes the same values as plain
 * parameters. The Parcel constructor and writeToParcel share one field order, with the int key
 * between the mobile number and the package name.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.google.gson.annotations.Expose;

public class PackagePurchaseTransactionDetails implements Parcelable, ITransactionDetails{

    @Expose
    private long amount;
    @Expose
    private String mobileNo;
    @Expose
    private int packageTypeKey;
    @Expose
    private String packageName;
    @Expose
    private String subCategoryName;
    @Expose
    private String refId;

    /**
     * Leaves the numbers at 0 and the strings null for Gson or callers to fill.
     */
    public PackagePurchaseTransactionDetails(){

    }

    /**
     * The key is read with readInt between two strings; reading it as any other type would
     * misalign every later field.
     */
    protected PackagePurchaseTransactionDetails(Parcel in) {
        amount = in.readLong();
        mobileNo = in.readString();
        packageTypeKey = in.readInt();
        packageName = in.readString();
        subCategoryName = in.readString();
        refId = in.readString();
    }

    public static final Creator<PackagePurchaseTransactionDetails> CREATOR = new Creator<PackagePurchaseTransactionDetails>() {
        @Override
        public PackagePurchaseTransactionDetails createFromParcel(Parcel in) {
            return new PackagePurchaseTransactionDetails(in);
        }

        @Override
        public PackagePurchaseTransactionDetails[] newArray(int size) {
            return new PackagePurchaseTransactionDetails[size];
        }
    };

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state, String originResource, String merchant, long dateTime,
                                     String destinationNumber, String originDesc, String originUrl,
                                     String originTitle, String transactionDesc, TransactionAdsDto adsDto, Context context) {

        // Passes amount as a long, where PackagePurchaseDetailsDto passes text. destinationNumber
        // fills the refId parameter, and packageTypeKey is not forwarded.
        return getReceiptContent(selectedResourceType, state, originResource,  merchant,
                amount, dateTime, mobileNo, packageName,
                subCategoryName, destinationNumber, originDesc,
                originUrl, originTitle,  transactionDesc,
                adsDto,context);
    }

    public static Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state,
                                            @NonNull String originResource,
                                            @Nullable String merchant,
                                            long amount,
                                            long dateTime,
                                            @Nullable String mobileNo,
                                            @Nullable String packageName,
                                            @Nullable String subCategoryName,
                                            @NonNull String refId,
                                            @Nullable String originDesc,
                                            @Nullable String originUrl,
                                            @Nullable String originTitle,
                                            @Nullable String transactionDesc,
                                            @NonNull TransactionAdsDto adsDto,
                                            @NonNull Context context){
        return null;
    }

    public static PackagePurchaseTransactionDetails getMock(){
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the Parcel constructor's read order.
        dest.writeLong(amount);
        dest.writeString(mobileNo);
        dest.writeInt(packageTypeKey);
        dest.writeString(packageName);
        dest.writeString(subCategoryName);
        dest.writeString(refId);
    }
}
