/*
 * Carries one charity payment, with amount, merchant name and reference id, and turns it into a
 * Receipt; it can also travel as a Parcel. getReceiptContent joins these fields with values passed
 * in by the caller, the tracking code, destination, time and description, into a title, four
 * detail rows and an error-trace text. The nullable amount is written behind a presence byte, and
 * the reader must check that byte first.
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

public class CharityPaymentTransactionDetailDto implements Parcelable, ITransactionDetails {
    @Expose
    private Long amount;
    @Expose
    private String merchantName;
    @Expose
    private String refId;

    /**
     * A 0 byte means the amount was null and no long follows. This must mirror writeToParcel.
     */
    protected CharityPaymentTransactionDetailDto(Parcel in) {
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        merchantName = in.readString();
        refId = in.readString();
    }

    public static final Creator<CharityPaymentTransactionDetailDto> CREATOR = new Creator<CharityPaymentTransactionDetailDto>() {
        @Override
        public CharityPaymentTransactionDetailDto createFromParcel(Parcel in) {
            return new CharityPaymentTransactionDetailDto(in);
        }

        @Override
        public CharityPaymentTransactionDetailDto[] newArray(int size) {
            return new CharityPaymentTransactionDetailDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (amount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(amount);
        }
        parcel.writeString(merchantName);
        parcel.writeString(refId);
    }

    /**
     * The Long field is unboxed to the primitive return type here.
     */
    public long getAmount() {
        return amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String trackingCode, String payDestination, long txTime, String recipientName, String currency, String userAvatar, String description, String extra, TransactionAdsDto transactionAdsDto, Context context) {
        // For example, tracking code "777" becomes "777", a newline, then the LTR-embedded
        // destination.
        String title = trackingCode + "\n" + Utils.embedLTR(payDestination);
        String results = null;
        // The description is always passed as the separate error-trace field, and results stays
        // null for every state.
        String errorTrace = Utils.embedRTL(description);
        // The receipt title is a resource id taken from the TransactionState, so it changes with
        // the state.
        String receiptTitle = context.getString(transactionState.getReceiptTitle());
        String date = Utils.getJalaliFormattedDate(txTime, true, true);

        List<DetailRow> detailRowList = new ArrayList<>();
        detailRowList.add(new DetailRow(context.getString(R.string.txTime), date, 0, 0));
        // The caller's recipientName is shown under the tracking-code label.
        detailRowList.add(new DetailRow(context.getString(R.string.transaction_tracking_code), recipientName, 0, 0));
        // The boxed amount goes straight to the separator helper, followed by a space and the rial
        // resource.
        detailRowList.add(new DetailRow(context.getString(R.string.transaction_amount), Utils.addThousandSeparator(amount) + " " + context.getString(R.string.rial), 0, 0));
        detailRowList.add(new DetailRow(context.getString(R.string.charity_paid_rood_name), merchantName, 0, 0));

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
}
