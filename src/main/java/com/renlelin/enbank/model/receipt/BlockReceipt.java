/*
 * Carries a title, message and button text as a Parcelable, keeping CharSequence styling through
 * TextUtils. It also offers a static factory that builds the Receipt for a statement request from
 * a TransactionState. The factory picks a header, subheader and status row per state and hands
 * them to Receipt's eight-argument constructor with no detail list and sharing off.
 */
package com.renlelin.enbank.model.receipt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;

public class BlockReceipt implements Parcelable {
    public static final Creator<BlockReceipt> CREATOR = new Creator<BlockReceipt>() {
        @Override
        public BlockReceipt createFromParcel(Parcel in) {
            return new BlockReceipt(in);
        }

        @Override
        public BlockReceipt[] newArray(int size) {
            return new BlockReceipt[size];
        }
    };
    private CharSequence title, message, buttonText;

    public BlockReceipt(CharSequence title, CharSequence message, CharSequence buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    /**
     * Reads the three texts in the same order writeToParcel writes them.
     */
    protected BlockReceipt(Parcel in) {
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        buttonText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(title, dest, flags);
        TextUtils.writeToParcel(message, dest, flags);
        TextUtils.writeToParcel(buttonText, dest, flags);
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getButtonText() {
        return buttonText;
    }

    /**
     * @param amount amount of transaction, if amount == null, "-" will be shown as the amount
     **/
    public static Receipt getStatementReceipt(Context context, final TransactionState state, String receiptText, String receiptSubText, Long amount) {
        // Switching on state throws NullPointerException for a null state. Success gives one
        // status row with no content header; for example 1500000 passes through
        // addThousandSeparator before being formatted into balance_with_rial, and a null amount
        // shows "-". Failure gives only a header and no row. Undone falls to default: an undone
        // header, plus a default subtext only when the caller passed none.
        String receiptTitle = context.getString(R.string.str_statement_request), receiptContentHeader = null;
        DetailRow row = null;
        switch (state) {
            case Success:
                String requestSuccessStatus = amount != null ? context.getString(R.string.balance_with_rial, Utils.addThousandSeparator(String.valueOf(amount))) : "-";
                row = new DetailRow(context.getString(R.string.common_status), requestSuccessStatus, 0, 0);
                break;
            case Failure:
                receiptContentHeader = context.getString(R.string.X0095);
                row = null;
                break;
            default:
                receiptContentHeader = context.getString(R.string.receipt_status_undone);
                if (receiptSubText == null)
                    receiptSubText = context.getString(R.string.str_statement_request_not_replied);
                break;
        }

        return new Receipt(state, receiptTitle,
                receiptText,
                receiptContentHeader,
                receiptSubText,
                row,
                null,
                false);
    }

}
