/*
 * Holds a fund payment's detail and builds its receipt. The nullable amount, fund request id,
 * institution name and reference id travel through a Parcel in one fixed order, shared by the
 * Parcel constructor and writeToParcel.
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

public class FundPaymentTransactionDetailDto implements Parcelable, ITransactionDetails {

    @Expose
    private Long amount;
    @Expose
    private String fundRefId;
    @Expose
    private String institutionName;
    @Expose
    private String refId;

    /**
     * A leading byte of 0 marks a null amount; any other value means a long follows.
     */
    protected FundPaymentTransactionDetailDto(Parcel in) {
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        fundRefId = in.readString();
        institutionName = in.readString();
        refId = in.readString();
    }

    public static final Creator<FundPaymentTransactionDetailDto> CREATOR = new Creator<FundPaymentTransactionDetailDto>() {
        @Override
        public FundPaymentTransactionDetailDto createFromParcel(Parcel in) {
            return new FundPaymentTransactionDetailDto(in);
        }

        @Override
        public FundPaymentTransactionDetailDto[] newArray(int size) {
            return new FundPaymentTransactionDetailDto[size];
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

    /**
     * The header is the transaction title over the left-to-right wrapped amount. The description
     * depends only on whether the state is Success: success says the fund unit issue request went
     * through and takes one working day, anything else says a deducted sum returns within 72
     * hours.
     */
    @Override
    public Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String transactionTitle, String transactionAmount, long transactionDate, String pageHeader, String shareTitle, String shareSecondText, String receiptUniqueDetail, String receiptQRCodeText, TransactionAdsDto adsDataModel, Context context) {

        String amountText = transactionTitle + "\n" + Utils.embedLTR(transactionAmount);
        String title = context.getString(R.string.receipt_title_basic);
        String description = transactionState.equals(TransactionState.Success) ? "درخواست صدور واحد سرمایه\u200cگذاری با موفقیت انجام شد.\nتوجه داشته باشید که عملیات صدور یک روز کاری زمان خواهد برد." : "در صورتی که مبلغ از حساب شما کسر شده است تا ۷۲ ساعت آینده وجه کسر شده به حساب شما باز می\u200cگردد.";

        List<DetailRow> rows = new ArrayList<>();
        DetailRow bankNameDetailRow = new DetailRow(context.getString(R.string.transaction_cell_institute_name_title), institutionName, 0, 0);
        // The institution name is set to show on its own line under its title.
        bankNameDetailRow.setIsNextLineValue(true);
        rows.add(bankNameDetailRow);
        // The request code row appears only when fundRefId is non-null; current value, tracking
        // number from pageHeader and issue time are always added.
        if (fundRefId!=null)
            rows.add(new DetailRow("کد درخواست:", fundRefId, 0, 0));
        rows.add(new DetailRow("ارزش مبلغ فعلی:", Utils.decorateCurrency(context, amount), 0, 0));
        rows.add(new DetailRow("شماره پیگیری:", pageHeader, 0, 0));
        rows.add(new DetailRow("زمان صدور:", Utils.getJalaliFormattedDate(transactionDate, true, true), 0, 0));

        // The right-to-left wrapped unique detail goes in the slot the transfer detail uses for QR
        // code text, and the final flag is true whatever the state.
        return new Receipt(transactionState, title, amountText, description, Utils.embedRTL(receiptUniqueDetail), null, rows, shareTitle, shareSecondText, adsDataModel, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The presence byte lets a null Long survive the round trip; the order must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (amount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(amount);
        }
        parcel.writeString(fundRefId);
        parcel.writeString(institutionName);
        parcel.writeString(refId);
    }
}
