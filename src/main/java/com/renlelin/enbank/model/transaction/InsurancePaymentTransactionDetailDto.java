/*
 * Carries an insurance payment's amount, insurance reference number and bank reference id, and
 * builds its receipt. The instance getReceiptContent passes its amount as a string and its refId
 * to a public static builder, which other code can call with its own values. Parcel fields are
 * written and read in the order amount, insuranceRefNo, refId.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class InsurancePaymentTransactionDetailDto implements Parcelable, ITransactionDetails {
    @Expose
    private long amount;
    @Expose
    private String insuranceRefNo;
    @Expose
    private String refId;

    public InsurancePaymentTransactionDetailDto(long amount, String insuranceRefNo, String refId){
        this.amount = amount;
        this.insuranceRefNo = insuranceRefNo;
        this.refId = refId;
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected InsurancePaymentTransactionDetailDto(Parcel in) {
        amount = in.readLong();
        insuranceRefNo = in.readString();
        refId = in.readString();
    }

    public static final Creator<InsurancePaymentTransactionDetailDto> CREATOR = new Creator<InsurancePaymentTransactionDetailDto>() {
        @Override
        public InsurancePaymentTransactionDetailDto createFromParcel(Parcel in) {
            return new InsurancePaymentTransactionDetailDto(in);
        }

        @Override
        public InsurancePaymentTransactionDetailDto[] newArray(int size) {
            return new InsurancePaymentTransactionDetailDto[size];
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

    public String getInsuranceRefNo() {
        return insuranceRefNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(amount);
        parcel.writeString(insuranceRefNo);
        parcel.writeString(refId);
    }

    /**
     * Returns the same CREATOR instance as the static field.
     */
    public static Creator<InsurancePaymentTransactionDetailDto> getCREATOR() {
        return CREATOR;
    }

    @Override
    public Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String transactionTitle, String transactionAmount, long transactionDate, String pageHeader, String shareTitle, String shareSecondText, String receiptUniqueDetail, String receiptQRCodeText, TransactionAdsDto adsDataModel, Context context) {
        // resourceType and the caller's receiptQRCodeText are not passed on; the static method
        // derives its QR text from receiptUniqueDetail.
        return getReceiptContent(transactionState, transactionTitle, transactionAmount, transactionDate, pageHeader, shareTitle, shareSecondText,
                amount+"",
                refId, receiptUniqueDetail, adsDataModel, context);
    }

    /**
     * Only Success gets a description: the insurance success text, then on a new line the
     * right-to-left wrapped unique detail, after which the QR text is cleared. Any other state
     * gets a null description and keeps the wrapped detail as QR text.
     */
    public static Receipt getReceiptContent(TransactionState transactionState, String transactionTitle, String transactionAmount, long transactionDate, String pageHeader, String shareTitle, String shareSecondText, String amount, String refId, String receiptUniqueDetail, TransactionAdsDto adsDataModel, Context context){
        String headerText = transactionTitle + "\n" +
                Utils.embedLTR(transactionAmount);
        String receiptDescriptionText;
        String receiptQRCodeText = Utils.embedRTL(receiptUniqueDetail);
        switch (transactionState){
            case Success:
                receiptDescriptionText = context.getString(R.string.receipt_success_text_insurance) + "\n" + receiptQRCodeText;
                receiptQRCodeText = null;
                break;
            default: receiptDescriptionText = null; break;
        }
        List<DetailRow> extraItems = new ArrayList<>();
        String transactionTime = Utils.getJalaliFormattedDate(transactionDate, true, true);
        extraItems.add(new DetailRow(context.getString(R.string.receipt_basic_time_title), transactionTime, 0, 0));
        // The row titled as the insurance reference number shows pageHeader; the insuranceRefNo
        // field is not read here.
        extraItems.add(new DetailRow(context.getString(R.string.insurance_ref_no_title), pageHeader, ""));
        // The amount arrives as the string built by the caller and is decorated as currency for
        // display.
        extraItems.add(new DetailRow(context.getString(R.string.receipt_amount_title), Utils.decorateCurrency(context, amount), ""));
        extraItems.add(new DetailRow(context.getString(R.string.receipt_basic_ref_id), refId, ""));

        // The title and the true success flag are the same for every state; only the description
        // and QR text vary with it.
        String receiptDescriptionTitle = context.getString(R.string.receipt_success_title_insurance);
        return new Receipt(transactionState, receiptDescriptionTitle, headerText, receiptDescriptionText, receiptQRCodeText, null, extraItems, shareTitle, shareSecondText, adsDataModel, true);
    }
}
