/*
 * Holds the outcome of a fund revocation request and turns it into a Receipt. getReceiptContent
 * reads localized labels from the given Context and builds detail rows in a fixed order. It then
 * maps the success flag to a Success or Failure transaction state.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.revocation;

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

    public RevokeResponsePresentation(int count, Long creationDate, String fundName, String fundRevokeRefId,
                                      String refNo, String requestUniqueId, Long resultCode, String resultMessage, boolean success) {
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

    /**
     * Rows are added in a fixed order: count, fund name, reference code, an optional revoke
     * reference id, then creation date. A null fundRevokeRefId yields four rows instead of five.
     */
    public Receipt getReceiptContent(Context context) {
        String title = context.getString(R.string.receipt_revoke_fund_title);
        String subtitle = context.getString(R.string.revoke_fund);
        String resultMessage = this.resultMessage;

        ArrayList<DetailRow> details = new ArrayList<>();
        // The count is converted with Utils.toPersianNumber before display. Every row here passes
        // the same two zero arguments.
        details.add(new DetailRow(context.getString(R.string.number_of_fund), Utils.toPersianNumber(count), 0, 0));

        DetailRow typeRow = new DetailRow(context.getString(R.string.common_type), fundName, 0, 0);
        // Marks the fund name to show its value on the next line instead of beside the label.
        typeRow.setIsNextLineValue(true);
        details.add(typeRow);

        details.add(new DetailRow(context.getString(R.string.receipt_reference_code), refNo, 0, 0));

        // This is the only row skipped when its value is null; the other rows are added even if
        // their value is null.
        if (fundRevokeRefId != null)
            details.add(new DetailRow(context.getString(R.string.revoke_request_ref_id), fundRevokeRefId, 0, 0));

        // creationDate is formatted as a Jalali date, with both boolean flags passed as true.
        details.add(new DetailRow(context.getString(R.string.bought_fund_date), Utils.getJalaliFormattedDate(creationDate, true, true), 0, 0));

        // success true gives TransactionState.Success, and false gives Failure.
        TransactionState transactionState = success ? TransactionState.Success : TransactionState.Failure;
        // resultMessage is passed on as stored, not looked up as a resource like the title and
        // subtitle.
        return new Receipt(transactionState, title, null, subtitle, resultMessage, null, details, true);
    }
}
