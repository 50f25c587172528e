/*
 * Carries the outcome of a fund revocation request and turns it into a Receipt for display. The
 * constructor stores the response values. getReceiptContent later reads them with a Context, which
 * resolves the localized strings, and builds the receipt's rows. The success flag alone chooses
 * the header, the detail text and the transaction state, so the three always agree.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.revocation;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.util.Utils;

import java.util.ArrayList;

public class RevokeResponsePresentation implements PresentationModel {

    private int count;
    private Long creationDate;
    private String fundName;
    private String fundRevokeRefId;
    private String refNo;
    private String requestUniqueId;
    private Long resultCode;
    private String resultMessage;
    private boolean success;

    /**
     * Stores the values as given. creationDate and resultCode are boxed, so either may be null.
     */
    public RevokeResponsePresentation(int count, Long creationDate, String fundName, String fundRevokeRefId, String refNo, String requestUniqueId, Long resultCode, String resultMessage, boolean success) {
        this.count = count;
        this.creationDate = creationDate;
        this.fundName = fundName;
        this.fundRevokeRefId = fundRevokeRefId;
        this.refNo = refNo;
        this.requestUniqueId = requestUniqueId;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.success = success;
    }

    public int getCount() {
        return count;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundRevokeRefId() {
        return fundRevokeRefId;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRequestUniqueId() {
        return requestUniqueId;
    }

    public Long getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Builds a new Receipt on every call from the current field values. The Context is used only
     * to look up string resources.
     */
    public Receipt getReceiptContent(Context context) {

        // A failed revoke gets the plain revoke receipt title and text, not the success ones.
        String header = context.getString(success ? R.string.success_receipt_title_fund_received : R.string.receipt_revoke_fund_title);
        String details = context.getString(success ? R.string.revoke_successful : R.string.revoke_fund);
        // The server's result message is passed to the Receipt as its code argument, for success
        // and failure alike.
        String receiptCode = resultMessage;
        ArrayList<DetailRow> list = new ArrayList<>();
        // Rows are added in display order: count, fund name, reference number, the optional
        // request code, then date. Every row passes 0 for both trailing int arguments.
        DetailRow details_count = new DetailRow(context.getString(R.string.receipt_count), String.valueOf(count), 0, 0);
        list.add(details_count);
        DetailRow details_fundName = new DetailRow(context.getString(R.string.fund_name), fundName, 0, 0);
        // Only the fund name row gets the next-line-value flag.
        details_fundName.setIsNextLineValue(true);
        list.add(details_fundName);
        DetailRow details_refNo = new DetailRow(context.getString(R.string.reference_number), refNo, 0, 0);
        list.add(details_refNo);

        // The request code row is added only when fundRevokeRefId is non-null. An empty string
        // still produces a row with an empty value.
        if (fundRevokeRefId != null) {
            DetailRow details_uniq_code = new DetailRow(context.getString(R.string.request_unique_code), fundRevokeRefId, 0, 0);
            list.add(details_uniq_code);
        }

        // The date row uses Utils.getJalaliFormattedDate, with both boolean flags set to true.
        DetailRow details_date = new DetailRow(context.getString(R.string.date), Utils.getJalaliFormattedDate(creationDate, true, true), 0, 0);
        list.add(details_date);
        // The state follows the same success flag as the header and the text above, so a failed
        // revoke is shown as Failure.
        TransactionState transactionState = success ? TransactionState.Success : TransactionState.Failure;
        return new Receipt(transactionState, header, null, details, receiptCode, null, list, true);
    }
}
