/*
 * Holds a loan installment payment's amount, loan number and reference id, filled by Gson through
 * its exposed fields or rebuilt from an Android Parcel, and turns them into a Receipt. The Parcel
 * constructor and writeToParcel must keep the same field order: amount, loan number, reference id.
 * The interface method getReceiptContent converts the amount to text and forwards to a static
 * builder. That builder is public, so it can also be called with values taken from elsewhere.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class LoanPaymentTransactionDetails implements Parcelable, ITransactionDetails{

    @Expose
    private long amount;
    @Expose
    private String loanNumber;
    @Expose
    private String refId;

    /**
     * Leaves amount at 0 and the strings null until the fields are filled, for example by Gson.
     */
    public LoanPaymentTransactionDetails() {
    }

    /**
     * Reads in the order writeToParcel writes; changing one without the other shifts every later
     * field.
     */
    protected LoanPaymentTransactionDetails(Parcel in) {
        amount = in.readLong();
        loanNumber = in.readString();
        refId = in.readString();
    }

    public static final Creator<LoanPaymentTransactionDetails> CREATOR = new Creator<LoanPaymentTransactionDetails>() {
        @Override
        public LoanPaymentTransactionDetails createFromParcel(Parcel in) {
            return new LoanPaymentTransactionDetails(in);
        }

        @Override
        public LoanPaymentTransactionDetails[] newArray(int size) {
            return new LoanPaymentTransactionDetails[size];
        }
    };

    @Override
    public long getAmount() {
        return amount;
    }

    public String getLoanNumber() {
        return loanNumber;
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
    public Receipt getReceiptContent(ResourceType selectedResourceType,
                                         TransactionState state,
                                         String originResource,
                                         String merchant,
                                         long dateTime,
                                         String refNumber,
                                         String originDesc,
                                         String originUrl,
                                         String originTitle,
                                         String transactionDesc,
                                         TransactionAdsDto adsDto,
                                         Context context) {
        // Maps refNumber to the builder's refId and originTitle to its footer;
        // selectedResourceType and transactionDesc are not passed on. The amount becomes its plain
        // decimal text, so 1500000 is passed as "1500000" and is only formatted later by
        // decorateCurrency.
        return getReceiptContent(state,  originResource, merchant, dateTime, refNumber,
                originDesc, originUrl, ""+amount, loanNumber,originTitle,adsDto, context);
    }

    public static Receipt getReceiptContent(TransactionState state,
                                            @NonNull String originResource,
                                            @Nullable String merchant,
                                            long dateTime,
                                            @NonNull String refId,
                                            @Nullable String originDesc,
                                            @Nullable String originUrl,
                                            @Nullable String amount,
                                            @Nullable String loanNum,
                                            @Nullable String footerValue,
                                            @NonNull TransactionAdsDto adsDto,
                                            @NonNull Context context){
        // The origin line is the resource, a newline, then the merchant wrapped for left-to-right
        // display.
        String origin = originResource + "\n" +  Utils.embedLTR(merchant);
        footerValue = Utils.embedRTL(footerValue);


        String stateText = null;

        // Only Success gets state text; every other state leaves it null and keeps the footer as
        // its own field.
        switch (state){
            case Success:
                // on success the footer text moves into the state text
                stateText = context.getString(R.string.receipt_state_loan_installment_payment);
                stateText += "\n"+ footerValue;
                // Cleared because the footer text was just appended to the state text, so it is
                // not shown a second time.
                footerValue = null;
                break;
            default:
                break;
        }
        ArrayList<DetailRow> rows = new ArrayList<>();
        String date = Utils.getJalaliFormattedDate(dateTime, true, true);
        // Rows appear on the receipt in the order they are added: date, loan number, amount,
        // reference.
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_dateTime), date, 0, 0));
        rows.add(new DetailRow(context.getString(R.string.text_loanNumber_receiptRow), loanNum, ""));
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_destinationAmount), Utils.decorateCurrency(context, amount), ""));
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_refNumber), refId, ""));

        // Unlike the package and PIN receipts, the title comes from the state's own resource.
        String stateTitle = context.getString(state.getReceiptTitle());

         return new Receipt(state, stateTitle, origin, stateText, footerValue, null, rows, originDesc, originUrl,adsDto, true);
    }

    public static LoanPaymentTransactionDetails getMock(){
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeString(loanNumber);
        dest.writeString(refId);
    }
}
