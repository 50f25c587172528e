/*
 * Models a transfer detail and turns it into a receipt. The instance getReceiptContent adds this
 * object's destination type, reference id, amount, destination number and owner name to the
 * caller's data. It hands them to a static builder that picks title and description from the
 * transaction state and row titles from the destination type. Parcelling covers amount, owner
 * name, destination number and reference id.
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
import com.renlelin.enbank.util.MockUtils;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class FundTransferTransactionDetail implements Parcelable, ITransactionDetails {
    @Expose
    private long amount;
    @Expose
    private String destinationCardOwnerName;
    @Expose
    private String destinationCardPan;
    @Expose
    private String refId;
    /**
     * Not written to the Parcel, so an instance rebuilt from one has it null and its receipt uses
     * the deposit and owner titles.
     */
    @Expose
    private ResourceType destResourceType;

    public FundTransferTransactionDetail() {
    }

    /**
     * Field order must match writeToParcel.
     */
    protected FundTransferTransactionDetail(Parcel in) {
        amount = in.readLong();
        destinationCardOwnerName = in.readString();
        destinationCardPan = in.readString();
        refId = in.readString();
    }

    public static final Creator<FundTransferTransactionDetail> CREATOR = new Creator<FundTransferTransactionDetail>() {
        @Override
        public FundTransferTransactionDetail createFromParcel(Parcel in) {
            return new FundTransferTransactionDetail(in);
        }

        @Override
        public FundTransferTransactionDetail[] newArray(int size) {
            return new FundTransferTransactionDetail[size];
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

    public String getDestinationCardOwnerName() {
        return destinationCardOwnerName;
    }

    public String getDestinationCardPan() {
        return destinationCardPan;
    }

    @Override
    public Receipt getReceiptContent(ResourceType resourceType, TransactionState transactionState, String transactionTitle, String transactionAmount, long transactionDate, String pageHeader, String shareTitle, String shareSecondText, String receiptUniqueDetail, String receiptQRCodeText, TransactionAdsDto adsDataModel, Context context) {
        // amount+"" turns the long into a digit string that the builder later formats with
        // thousand separators.
        return getReceiptContent(resourceType, destResourceType, transactionState, transactionTitle, transactionAmount, transactionDate, pageHeader, refId, shareTitle, shareSecondText, amount+"",destinationCardPan,destinationCardOwnerName, receiptUniqueDetail, receiptQRCodeText, adsDataModel, context);
    }

    /**
     * Works only from its arguments. The incoming receiptQRCodeText is replaced at once by the
     * right-to-left wrapped receiptUniqueDetail.
     */
    private static Receipt getReceiptContent(ResourceType resourceType, ResourceType destResourceType, TransactionState transactionState, String transactionTitle, String transactionAmount, long transactionDate, String pageHeader, String refId, String shareTitle, String shareSecondText, String amount, String destinationCardPan, String ownerName, String receiptUniqueDetail, String receiptQRCodeText, TransactionAdsDto adsDataModel, Context context) {
        boolean isSuccess = true;
        String headerText = transactionTitle + "\n" +
                Utils.embedLTR(transactionAmount);
        receiptQRCodeText = Utils.embedRTL(receiptUniqueDetail);
        String receiptDescriptionTitle;
        String receiptDescriptionText;
        // Success folds the unique detail into the description for non-IBAN destinations and omits
        // it for IBAN, then clears the QR text in both cases. Failure and every other state keep
        // the QR text, have no description and pass false as the success flag.
        switch (transactionState){
            case Success:
                if (destResourceType != ResourceType.IBAN) {
                    receiptDescriptionText = context.getString(R.string.receipt_success_text) + "\n" + receiptQRCodeText;
                    receiptDescriptionTitle = context.getString(R.string.receipt_success_title);
                } else {
                    receiptDescriptionText = null;
                    receiptDescriptionTitle = context.getString(R.string.receipt_success_title2);
                }
                receiptQRCodeText = null;
                break;
            case Failure:
                isSuccess = false;
                receiptDescriptionTitle = context.getString(R.string.receipt_failed_title);
                receiptDescriptionText = null;
                break;
            default:
                isSuccess = false;
                receiptDescriptionTitle = context.getString(R.string.receipt_pending_title);
                receiptDescriptionText = null;
                break;
        }

        List<DetailRow> extraItems = new ArrayList<>();
        extraItems.add(new DetailRow(
                context.getString(R.string.receipt_basic_time_title),
                Utils.getJalaliFormattedDate(transactionDate, true, true), 0, 0));
        extraItems.add(new DetailRow(
                context.getString(R.string.receipt_basic_barcode),
                pageHeader, 0, 0));
        // The reference id row is skipped for a null or empty refId; time, barcode, amount,
        // destination and owner rows are always added.
        if (!TextUtils.isEmpty(refId))
            extraItems.add(new DetailRow(
                    context.getString(R.string.receipt_basic_ref_id),
                    refId, 0, 0));
        extraItems.add(new DetailRow(
                context.getString(R.string.receipt_basic_amount_title),
                Utils.addThousandSeparator(amount) + " " + context.getString(R.string.currency_name), 0, 0));

        // Defaults give the deposit-number and owner titles; IBAN changes only the number title,
        // and Card changes both. The null check is needed because switching on a null enum throws.
        int destinationPanTitleId = R.string.receipt_basic_depNo_title;
        int ownerTitleId = R.string.receipt_basic_owner;
        if (destResourceType != null) switch (destResourceType){
            case IBAN:
                destinationPanTitleId = R.string.receipt_basic_iban_title;
                break;
            case Card:
                destinationPanTitleId = R.string.receipt_basic_cardno_title;
                ownerTitleId = R.string.receipt_basic_cardowner_title;
                break;
        }
        DetailRow row = new DetailRow(
                context.getString(destinationPanTitleId),
                Utils.embedLTR(destinationCardPan), 0, 0);
        // Copyability follows the source resourceType passed in, not destResourceType.
        row.setCopyable(ResourceType.IBAN.equals(resourceType));
        extraItems.add(row);
        extraItems.add(new DetailRow(
                context.getString(ownerTitleId),
                ownerName, 0, 0));
        return new Receipt(transactionState, receiptDescriptionTitle,
                headerText, receiptDescriptionText, receiptQRCodeText, null, extraItems, shareTitle, shareSecondText, adsDataModel, isSuccess);
    }

    /**
     * Until this is set, the receipt uses the default titles and the non-IBAN success text.
     */
    public void setDestResourceType(ResourceType destResourceType) {
        this.destResourceType = destResourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(amount);
        parcel.writeString(destinationCardOwnerName);
        parcel.writeString(destinationCardPan);
        parcel.writeString(refId);
    }

    /**
     * Fills sample data with a MockUtils random amount bounded by 250000 and 30000000 and fixed
     * owner, number and reference values; destResourceType stays null.
     */
    public static FundTransferTransactionDetail getMock() {
        FundTransferTransactionDetail sampleDetail = new FundTransferTransactionDetail();
        sampleDetail.amount = MockUtils.getRandomAmount(250000, 30000000);
        sampleDetail.destinationCardOwnerName = "نام نمونه";
        sampleDetail.destinationCardPan = "5022290000000000";
        sampleDetail.refId = "mockRefId";
        return sampleDetail;
    }

    public void setDestinationCardOwnerName(String final_owner_name) {
        this.destinationCardOwnerName = final_owner_name;
    }

    public void setDestinationCardPan(String final_card_pan) {
        this.destinationCardPan = final_card_pan;
    }

    public void setRefId(String origin_ref_id){
        this.refId = origin_ref_id;
    }

    public ResourceType getDestResourceType() {
        return destResourceType;
    }
}
