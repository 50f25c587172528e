/*
 * Holds a merchant payment made by payment id, with its amount, institution name and reference id,
 * and builds its Receipt. The amount is a nullable Long, so the Parcel format writes a presence
 * byte before it, and both getAmount and the receipt handle the missing case. Instances come from
 * Gson or from the Parcel constructor through CREATOR.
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

public class MerchantPaymentByIdTransactionDetailsDto implements Parcelable, ITransactionDetails {

    @Expose
    private String paymentId;


    @Expose
    private Long amount;
    @Expose
    private String institutionName;
    @Expose
    private String refId;

    /**
     * Field order must match writeToParcel: payment id, presence byte, optional amount,
     * institution name, reference id.
     */
    protected MerchantPaymentByIdTransactionDetailsDto(Parcel in) {
        paymentId = in.readString();
        // A zero byte means no long follows; reading one anyway would consume the institution
        // name's bytes.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readLong();
        }
        institutionName = in.readString();
        refId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentId);
        // Writes flag byte 0 when the amount is absent, or 1 followed by the value, mirroring the
        // constructor.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(amount);
        }
        dest.writeString(institutionName);
        dest.writeString(refId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MerchantPaymentByIdTransactionDetailsDto> CREATOR = new Creator<MerchantPaymentByIdTransactionDetailsDto>() {
        @Override
        public MerchantPaymentByIdTransactionDetailsDto createFromParcel(Parcel in) {
            return new MerchantPaymentByIdTransactionDetailsDto(in);
        }

        @Override
        public MerchantPaymentByIdTransactionDetailsDto[] newArray(int size) {
            return new MerchantPaymentByIdTransactionDetailsDto[size];
        }
    };

    @Override
    public long getAmount() {
        // A missing amount is reported as 0.
        return amount == null ? 0L : amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state, String originResource, String merchant, long dateTime,
                                     String depositNumber, String originDesc, String originUrl,
                                     String originTitle, String transactionDesc, TransactionAdsDto adsDto, Context context) {

        String origin = originResource + "\n" +  Utils.embedLTR(merchant);
        String stateTitle = context.getString(state.getReceiptTitle());


        ArrayList<DetailRow> rows = new ArrayList<>();
        String date = Utils.getJalaliFormattedDate(dateTime, true, true);
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_dateTime), date, 0, 0));
        // The depositNumber argument is shown under the bill id label.
        rows.add(new DetailRow(context.getString(R.string.title_bill_id), depositNumber, 0, 0));
        // For 250000 this shows the separated digits of 250000, a space and the rial label; a null
        // amount gives an empty cell.
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_amount), amount == null ? "" : Utils.addThousandSeparator(amount.longValue()) + " " + context.getString(R.string.text_rial), 0, 0));
        rows.add(new DetailRow(context.getString(R.string.text_institution_name), institutionName, 0, 0));
        rows.add(new DetailRow(context.getString(R.string.title_bill_payment_id), paymentId, 0, 0));
        // The origin title goes into the footer, and the state text stays null for every state,
        // unlike the loan, package and PIN receipts.
        String rtlText=originTitle;
        rtlText = Utils.embedRTL(rtlText);
        return new Receipt(state, stateTitle,
                origin, null, rtlText,
                null, rows, originDesc, originUrl,
                adsDto, true);
    }
}
