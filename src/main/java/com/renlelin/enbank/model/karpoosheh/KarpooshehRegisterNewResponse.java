/*
 * Carries the server's reply to registering a new karpoosheh: Gson fills the @Expose fields, and
 * the object passes between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the same fields in the same order, after the superclass's own data.
 * getReceiptContent turns the stored state into a Receipt. A successful reply yields a table of
 * detail rows, and any other state yields only a status with the server message.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class KarpooshehRegisterNewResponse extends BaseRestResponseType implements Parcelable
        , IdentifiableOnlineObject<String> {

    @Expose private String id;
    // Parcelled as its ordinal, so the constant order of RegisterKarpooshehState must be the same
    // when writing and reading.
    @Expose private RegisterKarpooshehState transactionStatus;
    @Expose private String sourceDeposit;
    @Expose private String sourceDepositName;
    @Expose private String sourceDepositTitle;
    @Expose private String destinationResource;
    @Expose private String destinationResourceOwnerName;
    @Expose private ResourceType destinationResourceType;
    // On the receipt this is printed with thousand separators and coloured by sign: only positive
    // amounts get the income colour, while zero and negative amounts get the expense colour.
    @Expose private long amount;
    @Expose private String creator;
    @Expose private List<String> approvers;
    @Expose private long creationDate;
    @Expose private long expirationDate;
    @Expose private String title;
    @Expose private String referenceId;
    @Expose private String message;
    @Expose private long requestSeq;

    public long getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(long requestSeq) {
        this.requestSeq = requestSeq;
    }

    public static final Creator<KarpooshehRegisterNewResponse> CREATOR = new Creator<KarpooshehRegisterNewResponse>() {
        @Override
        public KarpooshehRegisterNewResponse createFromParcel(Parcel in) {
            return new KarpooshehRegisterNewResponse(in);
        }

        @Override
        public KarpooshehRegisterNewResponse[] newArray(int size) {
            return new KarpooshehRegisterNewResponse[size];
        }
    };

    // Reads fields in exactly the order writeToParcel writes them, with superclass data first.
    // destinationResourceType comes near the end rather than at its declared position, so any new
    // field must be added at the same spot in both methods.
    protected KarpooshehRegisterNewResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        // Turns the stored ordinal back into a constant; an ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        this.transactionStatus = RegisterKarpooshehState.values()[in.readInt()];
        this.sourceDeposit = in.readString();
        this.sourceDepositName = in.readString();
        this.sourceDepositTitle = in.readString();
        this.destinationResource = in.readString();
        this.destinationResourceOwnerName = in.readString();
        this.amount = in.readLong();
        this.creator = in.readString();
        this.approvers = in.createStringArrayList();
        this.creationDate = in.readLong();
        this.expirationDate = in.readLong();
        this.title = in.readString();
        this.referenceId = in.readString();
        this.message = in.readString();
        this.destinationResourceType = (ResourceType) in.readValue(ResourceType.class.getClassLoader());
        this.requestSeq = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // ordinal() is called directly, so transactionStatus must be non-null when parcelling.
        dest.writeInt(this.transactionStatus.ordinal());
        dest.writeString(this.sourceDeposit);
        dest.writeString(this.sourceDepositName);
        dest.writeString(this.sourceDepositTitle);
        dest.writeString(this.destinationResource);
        dest.writeString(this.destinationResourceOwnerName);
        dest.writeLong(this.amount);
        dest.writeString(this.creator);
        dest.writeStringList(this.approvers);
        dest.writeLong(this.creationDate);
        dest.writeLong(this.expirationDate);
        dest.writeString(this.title);
        dest.writeString(this.referenceId);
        dest.writeString(this.message);
        // writeValue records a type tag with the value, so a null resource type is written and
        // read back as null.
        dest.writeValue(this.destinationResourceType);
        dest.writeLong(this.requestSeq);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // On success, the subtitle is the source deposit and its title on two lines, and nine rows are
    // added in a fixed order. Otherwise the row list stays empty and only the state, message and
    // bottom title differ.
    public Receipt getReceiptContent(Context context) {
        String mainTitle = context.getString(R.string.karpoosheh_receipt_title);
        String bottomTitle = context.getString(R.string.receipt_overdraft_defaultBottomTitle);
        String topSubtitle = sourceDeposit + "\n" + sourceDepositTitle;
        TransactionState state = null;
        List<DetailRow> rows = new ArrayList<>();
        if (transactionStatus == RegisterKarpooshehState.Success) {
            state = TransactionState.Success;
            DetailRow row = new DetailRow(context.getString(R.string.karpoosheh_sheetNumber), destinationResource,
                    0, 0);
            rows.add(row);
            DetailRow row2 = new DetailRow(context.getString(R.string.karpoosheh_depositNumber),
                    destinationResourceOwnerName,
                    0, 0);
            // Makes the value render on its own line below the label; approvers and title are
            // treated the same way.
            row2.setIsNextLineValue(true);
            rows.add(row2);
            DetailRow row3 = new DetailRow(context.getString(R.string.total_amount),
                    Utils.addThousandSeparator(amount) + " " + context.getString(R.string.toman_symbol),
                    0,
                    amount > 0 ? ThemeUtil.getAttributeColorResId(context, R.attr.colorAmountIncome) : ThemeUtil.getAttributeColorResId(
                            context,
                            R.attr.colorAmountExpense));
            rows.add(row3);
            DetailRow row4 = new DetailRow(context.getString(R.string.karpoosheh_creator),
                    creator,
                    0, 0);
            rows.add(row4);
            // Joins approvers with an Arabic comma, then strips the trailing one: ["a","b"]
            // becomes "a،b،" and then "a،b". A null or empty list leaves an empty string.
            String approver = "";
            if (approvers != null) {
                for (String approve : approvers) {
                    approver += approve + "،";
                }
                approver = removeLastChar(approver);
            }
            DetailRow row5 = new DetailRow(context.getString(R.string.karpoosheh_approvers),
                    approver,
                    0, 0);
            row5.setIsNextLineValue(true);
            rows.add(row5);
            DetailRow row6 = new DetailRow(context.getString(R.string.karpoosheh_creationdate),
                    Utils.getJalaliFormattedDate(creationDate, false, true),
                    0, 0);
            rows.add(row6);
            DetailRow row7 = new DetailRow(context.getString(R.string.karpoosheh_expirationDate),
                    Utils.getJalaliFormattedDate(expirationDate, false, true),
                    0, 0);
            rows.add(row7);
            DetailRow row8 = new DetailRow(context.getString(R.string.karpoosheh_title),
                    title,
                    0, 0);
            row8.setIsNextLineValue(true);
            rows.add(row8);
            DetailRow row9 = new DetailRow(context.getString(R.string.referenceNUmber),
                    referenceId,
                    0, 0);
            rows.add(row9);

        } else {
            // Failed maps to Failure; Undone, and also a null status, map to Undone.
            state =
                    transactionStatus == RegisterKarpooshehState.Failed ? TransactionState.Failure :
                            TransactionState.Undone;
            // In this branch the server message replaces the deposit subtitle.
            topSubtitle = message;
            bottomTitle = context.getString(R.string.receipt_overdraft_UndoneBottomTitle);
        }
        return new Receipt(state, mainTitle, topSubtitle, bottomTitle, null, null, rows, true);
    }

    // Drops the final character. Empty input is returned unchanged, so substring never gets an end
    // index of -1.
    private static String removeLastChar(String str) {
        if (str.isEmpty()) {
            return str;
        }
        return str.substring(0, str.length() - 1);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public RegisterKarpooshehState getTransactionState() {
        return transactionStatus;
    }

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public String getSourceDepositName() {
        return sourceDepositName;
    }

    public String getSourceDepositTitle() {
        return sourceDepositTitle;
    }

    public String getDestinationResource() {
        return destinationResource;
    }

    public String getDestinationResourceOwnerName() {
        return destinationResourceOwnerName;
    }

    public ResourceType getDestinationResourceType() {
        return destinationResourceType;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreator() {
        return creator;
    }

    public List<String> getApprovers() {
        return approvers;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getTitle() {
        return title;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getMessage() {
        return message;
    }
}
