/*
 * Carries one ETF payment, with amount, reference id, count and the buyer's personal details, and
 * turns it into a Receipt. It can also travel as a Parcel. getReceiptContent joins the stored
 * fields with the caller's tracking code, destination, time and description into seven detail
 * rows. Unlike the other detail classes, it parcels its nullable amount with writeValue and
 * readValue instead of a hand-written presence byte.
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

public class ETFPaymentTransactionDetailDto implements Parcelable, ITransactionDetails {
    @Expose
    private Long amount;
    @Expose
    private String refId;
    @Expose
    private int count;
    @Expose
    private String fatherName;
    @Expose
    private String firstName;
    @Expose
    private String  lastName;
    @Expose
    private String nationalCode;
    @Expose
    private String zipCode;

    @Override
    public long getAmount() {
        // The Long field is unboxed to the primitive return type here.
        return amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    private String getFullName() {
        // Joins the names with one space. A null part is inserted as the text "null" by string
        // concatenation.
        return firstName + " " + lastName;
    }

    @Override
    public Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String trackingCode, String payDestination, long txTime, String recipientName, String currency, String userAvatar, String description, String extra, TransactionAdsDto transactionAdsDto, Context context) {
        String title = trackingCode + "\n" + Utils.embedLTR(payDestination);
        String results = null;
        // The description always goes into the error-trace field, and results stays null.
        String errorTrace = Utils.embedRTL(description);
        String receiptTitle = context.getString(R.string.etf_payment_receipt_title);

        String date = Utils.getJalaliFormattedDate(txTime, true, true);

        List<DetailRow> detailRowList = new ArrayList<>();
        // The first three rows use string resources: date, tracking code holding the caller's
        // recipientName, and amount with separator and rial.
        detailRowList.add(new DetailRow(context.getString(R.string.transaction_date), date, 0, 0));
        detailRowList.add(new DetailRow(context.getString(R.string.transaction_tracking_code), recipientName, 0, 0));
        detailRowList.add(new DetailRow(context.getString(R.string.transaction_amount), Utils.addThousandSeparator(amount) + " " + context.getString(R.string.rial), 0, 0));
        // The last four labels are literal strings in the code, not resources, so they are not
        // localized.
        detailRowList.add(new DetailRow("نام و نام خانوادگی:",getFullName(), 0, 0));
        detailRowList.add(new DetailRow("نام پدر:",fatherName, 0, 0));
        detailRowList.add(new DetailRow("کد پستی:",zipCode, 0, 0));
        detailRowList.add(new DetailRow("کد ملی:",nationalCode, 0, 0));

        Receipt receipt = new Receipt(
            transactionState,
            receiptTitle,
            title,
            results,
            errorTrace,
            null,
            detailRowList,
            currency,
            userAvatar,
            transactionAdsDto,
            true
        );
        return receipt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null Long round-trips without a
        // separate flag.
        dest.writeValue(amount);
        dest.writeString(refId);
        dest.writeInt(count);
        dest.writeString(fatherName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(nationalCode);
        dest.writeString(zipCode);
    }

    public ETFPaymentTransactionDetailDto() {
    }

    protected ETFPaymentTransactionDetailDto(Parcel in) {
        // readValue reads that tag back, and the cast restores the amount or null. The order after
        // it must match writeToParcel.
        amount = (Long)in.readValue(Long.class.getClassLoader());
        refId = in.readString();
        count = in.readInt();
        fatherName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        nationalCode = in.readString();
        zipCode = in.readString();
    }

    public static final Creator<ETFPaymentTransactionDetailDto> CREATOR = new Creator<ETFPaymentTransactionDetailDto>() {
        @Override
        public ETFPaymentTransactionDetailDto createFromParcel(Parcel source) {
            return new ETFPaymentTransactionDetailDto(source);
        }

        @Override
        public ETFPaymentTransactionDetailDto[] newArray(int size) {
            return new ETFPaymentTransactionDetailDto[size];
        }
    };
}
