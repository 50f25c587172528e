/*
 * Holds the details of a mobile top-up purchase, carries them between Android components as a
 * Parcelable, and turns them into a Receipt for display. The instance getReceiptContent forwards
 * its own amount, mobile number, Persian operator name and pinCharge to the static builder,
 * together with the caller's title, state, reference and display amount. The builder picks the
 * header and footer from the state and lists the date, reference, amount, operator and, when
 * known, the mobile number as detail rows. TopUpPersistData is a separate Serializable holder for
 * an amount, a phone number and a persisted flag.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopUpPurchaseTransactionDetails implements Parcelable, ITransactionDetails {
    @Expose
    private long amount;
    @Expose
    private String mobileNo;
    @Expose
    private String operatorNameEn;
    @Expose
    private String operatorNameFa;
    @Expose
    private String refId;
    @Expose
    private String pinCharge;

    public TopUpPurchaseTransactionDetails() {
    }

    protected TopUpPurchaseTransactionDetails(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, and changing one order
        // without the other would shift every value that follows.
        amount = in.readLong();
        mobileNo = in.readString();
        operatorNameEn = in.readString();
        operatorNameFa = in.readString();
        refId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeString(mobileNo);
        dest.writeString(operatorNameEn);
        dest.writeString(operatorNameFa);
        dest.writeString(refId);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances through the Parcel constructor, and newArray
     * returns a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<TopUpPurchaseTransactionDetails> CREATOR = new Creator<TopUpPurchaseTransactionDetails>() {
        @Override
        public TopUpPurchaseTransactionDetails createFromParcel(Parcel in) {
            return new TopUpPurchaseTransactionDetails(in);
        }

        @Override
        public TopUpPurchaseTransactionDetails[] newArray(int size) {
            return new TopUpPurchaseTransactionDetails[size];
        }
    };

    public static Parcelable.Creator<TopUpPurchaseTransactionDetails> getCREATOR() {
        return CREATOR;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOperatorNameEn() {
        return operatorNameEn;
    }

    public void setOperatorNameEn(String operatorNameEn) {
        this.operatorNameEn = operatorNameEn;
    }

    public String getOperatorNameFa() {
        return operatorNameFa;
    }

    public void setOperatorNameFa(String operatorNameFa) {
        this.operatorNameFa = operatorNameFa;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    public String getPinCharge() {
        return pinCharge;
    }

    public void setPinCharge(String pinCharge) {
        this.pinCharge = pinCharge;
    }

    @Override
    public Receipt getReceiptContent(ResourceType resourceType, TransactionState state, String caption, String serviceDesc, long date, String refId, String refIdDesc, String phoneNumber, String amountValue, String amountUnit, TransactionAdsDto adsDto, Context context) {
        // The long amount becomes a decimal string, so 50000 becomes "50000". The refId parameter,
        // not the field, reaches the receipt, the caption fills the title slot, and operatorNameFa
        // serves as the operator name.
        return getReceiptContent(resourceType,state,caption,serviceDesc, amount + "", date,mobileNo,operatorNameFa,refId,refIdDesc,phoneNumber,amountValue,pinCharge,amountUnit,adsDto,context);
    }

    public static Receipt getReceiptContent(ResourceType resourceType, TransactionState state, String title, String serviceDesc, String amount, long date, String mobileNo, String operatorName, String refId, String refIdDesc, String phoneNumber, String amountValue, String pinCodeGift, String amountUnit, TransactionAdsDto adsDto, Context context) {
        // The service description goes on a second line of the title, wrapped by Utils.embedLTR,
        // and amountValue is wrapped by Utils.embedRTL before it is used in the header or the
        // footer.
        title = title + "\n" + Utils.embedLTR(serviceDesc);
        amountValue = Utils.embedRTL(amountValue);
        String headerText = null;
        // On success the amount moves into the header and the footer shows the gift pin, if any
        String footerText = amountValue;
        Boolean isSuccess = false;
        // Only Success is handled here. Every other state leaves headerText null, footerText as
        // the wrapped amountValue and isSuccess false.
        switch (state) {
            case Success:
                headerText = context.getString(R.string.pay_success) + "\n" + amountValue;
                // A null or empty gift pin yields an empty footer rather than null.
                footerText = !TextUtils.isEmpty(pinCodeGift) ? pinCodeGift : "";
                isSuccess = true;
                break;
        }
        List<DetailRow> details = new ArrayList<>();
        // The rows come in a fixed order: date, formatted by Utils.getJalaliFormattedDate with
        // both flags true, then reference number, amount, operator and mobile number, each with
        // two trailing zeros.
        details.add(new DetailRow(context.getString(R.string.date), Utils.getJalaliFormattedDate(date, true, true), 0, 0));
        details.add(new DetailRow(context.getString(R.string.reference_number), refId, 0, 0));
        // The amount string is grouped by Utils.addThousandSeparator and followed by a space and
        // the rial label.
        details.add(new DetailRow(context.getString(R.string.amount), Utils.addThousandSeparator(amount) + " " + context.getString(R.string.rial), 0, 0));
        details.add(new DetailRow(context.getString(R.string.mobile_operator), operatorName, 0, 0));
        // A null mobile number drops the row, leaving four rows instead of five, while an empty
        // string still gets a row.
        if (mobileNo != null) {
            details.add(new DetailRow(context.getString(R.string.mobile_number), mobileNo, 0, 0));
        }
        // The receipt's first text is the fixed mobile_topup string, the built title comes next,
        // and the slot after the footer is null.
        return new Receipt(state, context.getString(R.string.mobile_topup), title, headerText, footerText, null, details, refIdDesc, phoneNumber, adsDto, isSuccess);
    }

    /**
     * The plain getters and the m-prefixed getters and setters read and write the same three
     * fields, so isPersisted and ismIsPersisted always agree.
     */
    public static class TopUpPersistData implements Serializable{
        private String mAmount;
        private String mPhoneNumber;
        /**
         * The constructor leaves this flag false, and it changes only through setIsPersisted or
         * setmIsPersisted.
         */
        private boolean mIsPersisted;

        public TopUpPersistData(String amount, String phoneNumber){
            this.mAmount = amount;
            this.mPhoneNumber = phoneNumber;
        }

        public String getAmount() {
            return mAmount;
        }

        public String getPhoneNumber() {
            return mPhoneNumber;
        }

        public boolean isPersisted(){
            return mIsPersisted;
        }

        public void setIsPersisted(boolean isPersisted){
            this.mIsPersisted = isPersisted;
        }

        public String getmAmount() {
            return mAmount;
        }

        public void setmAmount(String mAmount) {
            this.mAmount = mAmount;
        }

        public String getmPhoneNumber() {
            return mPhoneNumber;
        }

        public void setmPhoneNumber(String mPhoneNumber) {
            this.mPhoneNumber = mPhoneNumber;
        }

        public boolean ismIsPersisted() {
            return mIsPersisted;
        }

        public void setmIsPersisted(boolean mIsPersisted) {
            this.mIsPersisted = mIsPersisted;
        }
    }

    public static TopUpPurchaseTransactionDetails getMock() {
        return null;
    }
}
