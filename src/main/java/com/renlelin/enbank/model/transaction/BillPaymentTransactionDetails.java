/*
 * Carries the details of one bill payment and turns them into a Receipt for display, and it can
 * also be passed around as a Parcel. The instance getReceiptContent finds the BillType from the
 * stored bill identifier and converts the amount to text. It then calls the static overload, which
 * builds the receipt from plain values, so that overload can also be used without an instance. The
 * Parcel constructor and writeToParcel must stay in step field by field.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.SerializedList;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

public class BillPaymentTransactionDetails implements Parcelable, ITransactionDetails {
    @Expose
    private String billTypeNameEn;
    @Expose
    private String billTypeNameFa;
    @Expose
    private String shenasePardakht;
    @Expose
    private String shenaseGhabz;
    @Expose
    private long amount;
    @Expose
    private String refId;

    /**
     * The parcel order is amount, the two type names, refId, shenaseGhabz, shenasePardakht. This
     * is not the declaration order, but it must match writeToParcel exactly.
     */
    protected BillPaymentTransactionDetails(Parcel in) {
        amount = in.readLong();
        billTypeNameEn = in.readString();
        billTypeNameFa = in.readString();
        refId = in.readString();
        shenaseGhabz = in.readString();
        shenasePardakht = in.readString();
    }

    public static final Creator<BillPaymentTransactionDetails> CREATOR = new Creator<BillPaymentTransactionDetails>() {
        @Override
        public BillPaymentTransactionDetails createFromParcel(Parcel in) {
            return new BillPaymentTransactionDetails(in);
        }

        @Override
        public BillPaymentTransactionDetails[] newArray(int size) {
            return new BillPaymentTransactionDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(amount);
        parcel.writeString(billTypeNameEn);
        parcel.writeString(billTypeNameFa);
        parcel.writeString(refId);
        parcel.writeString(shenaseGhabz);
        parcel.writeString(shenasePardakht);
    }

    public long getAmount() {
        return amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    /**
     * The caller's recipientName is not passed on. The stored shenasePardakht takes that position,
     * and amount becomes its decimal string, so 250000 becomes "250000".
     */
    @Override
    public  Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String trackingCode, String payDestination, long txTime, String recipientName, String currency, String userAvatar, String description, String extra, TransactionAdsDto transactionAdsDto, Context context){
        BillType billType = BillType.findByBillId(shenaseGhabz);
        return getReceiptContent(resourceType, transactionState, trackingCode, payDestination, billType, txTime, shenaseGhabz, amount + "", shenasePardakht, currency, userAvatar, description, extra, transactionAdsDto, context);
    }

    /**
     * The recipientName parameter fills the shenase-pardakht row and the amount arrives as a
     * string. billType supplies the name used in both the success text and a detail row.
     */
    public static Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String trackingCode, String payDestination, BillType billType, long txTime, String shenaseGhabz, String amount, String recipientName, String currency, String userAvatar, String description, String extra, TransactionAdsDto adsDto, Context context) {
        // For example, tracking code "12345" gives "12345", a newline, then payDestination wrapped
        // by the LTR embedding helper.
        String title = trackingCode + "\n" + Utils.embedLTR(payDestination);
        String results = null;
        description = Utils.embedRTL(description);
        String receiptTitle = context.getString(R.string.bill_pay_payment_receipt_title);
        switch (transactionState) {
            // On Success the description is appended to the success line and then cleared, so it
            // appears once, inside results. Other states leave results null and keep the
            // description as its own field.
            case Success:
                results = context.getString(R.string.success_bill_pay_transaction, billType.getName(context)) + "\n" + description;
                description = null;
                break;
            default:
                break;
        }
        String date = Utils.getJalaliFormattedDate(txTime, true, true);

        SerializedList<DetailRow> detailRowList =new SerializedList<>();
        // There are five rows in a fixed order: time, payment identifier, amount, bill type, bill
        // identifier.
        detailRowList.add(new DetailRow(context.getString(R.string.txTime), date, 0, 0));
        detailRowList.add(new DetailRow(context.getString(R.string.bill_payment_shenase_pardakht), recipientName, 0, 0));
        // The amount string, say "250000", goes through the separator helper, then a space and the
        // rial resource are appended.
        detailRowList.add(new DetailRow(context.getString(R.string.amount), Utils.addThousandSeparator(amount) + " " + context.getString(R.string.rial), 0, 0));
        detailRowList.add(new DetailRow(context.getString(R.string.bill_payment_bill_type), billType.getName(context), 0, 0));
        detailRowList.add(new DetailRow(context.getString(R.string.bill_payment_shenase_ghabz), shenaseGhabz, 0, 0));


        return new Receipt(
                transactionState,
                receiptTitle,
                title,
                results,
                description,
                null,
                detailRowList,
                currency,
                userAvatar,
                adsDto,
                true
        );
    }

    public static BillPaymentTransactionDetails getMock() {
        return null;
    }
}
