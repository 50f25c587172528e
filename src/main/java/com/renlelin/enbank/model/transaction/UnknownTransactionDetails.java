/*
 * Fallback transaction details that report a zero amount and an empty reference id, and build a
 * minimal receipt holding just the description. getReceiptContent builds its receipt from the
 * state, type name, source text, description, summary, serial, date-time and ads data.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class UnknownTransactionDetails implements ITransactionDetails{

    @Override
    public long getAmount() {
        return 0;
    }

    @Override
    public String getRefId() {
        return "";
    }

    @Override
    public Receipt getReceiptContent(ResourceType type, TransactionState state, String txTypeName, String sourceText,
                                       long amount, String description, String serial, String dateTime,
                                       String summary, String txId, TransactionAdsDto txAdsDto,
                                       Context context) {
        List<DetailRow> details = new ArrayList<>();
        // The receipt gets a single detail row, labelled by the description_field string and
        // holding the caller's description.
        details.add(new DetailRow(context.getString(R.string.description_field), description, 0, 0));

        String title = context.getString(state.getReceiptTitle());
        String redText = Utils.embedRTL(sourceText);

        // The second text is the type name, a newline, then the source text after Utils.embedRTL,
        // so "Transfer" plus a source gives two lines.
        return new Receipt(state, title, txTypeName + "\n" + redText,
                           null, summary,
                           null, details, serial, dateTime, txAdsDto,false);
    }
}
