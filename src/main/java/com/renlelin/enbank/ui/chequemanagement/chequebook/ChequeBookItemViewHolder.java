/*
 * Binds one cheque book to its row. The row shows the cheque number range, the issue date, the
 * page count and three cheque counters, all turned into display text by Utils. A tap on the row
 * passes the bound ChequeBookDetails to the adapter's listener. Rows are meant to be made through
 * newInstance, which inflates the layout and sets the listener before any click can happen.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetails;
import com.renlelin.enbank.util.Utils;

public class ChequeBookItemViewHolder extends RecyclerView.ViewHolder {

    private final AppCompatTextView valueChequeNumber;
    private final AppCompatTextView valueIssueDate;
    private final AppCompatTextView valuePageCount;
    private final AppCompatTextView valueRejectedChequesCount;
    private final AppCompatTextView valuePermanentlyBlockedCount;
    private final AppCompatTextView valueTemporaryBlockedCount;
    /**
     * Not final and set after construction. A row built with the plain constructor has no listener
     * until setCheckBookListListener is called, and a click before then throws
     * NullPointerException.
     */
    private ChequeBooksListAdapter.CheckBookListListener checkBookListListener;

    public ChequeBookItemViewHolder(@NonNull View itemView) {
        super(itemView);
        valueChequeNumber = itemView.findViewById(R.id.cheque_book_item_value_cheque_number);
        valueIssueDate = itemView.findViewById(R.id.cheque_book_item_value_issue_date);
        valuePageCount = itemView.findViewById(R.id.cheque_book_item_value_page_count);
        valueRejectedChequesCount = itemView.findViewById(R.id.cheque_book_item_value_rejected_cheques_count);
        valuePermanentlyBlockedCount = itemView.findViewById(R.id.cheque_book_item_value_permanently_blocked_cheques_count);
        valueTemporaryBlockedCount = itemView.findViewById(R.id.cheque_book_item_value_temporary_blocked_cheques_count);
    }

    /**
     * Inflates cheque_book_item without attaching it to the parent, because RecyclerView attaches
     * rows itself.
     */
    public static ChequeBookItemViewHolder newInstance(ViewGroup parent, ChequeBooksListAdapter.CheckBookListListener listener) {
        View item = LayoutInflater
                .from(parent.getContext()).inflate(R.layout.cheque_book_item, parent, false);
        ChequeBookItemViewHolder viewHolder = new ChequeBookItemViewHolder(item);
        viewHolder.setCheckBookListListener(listener);
        return viewHolder;
    }

    public void bind(final ChequeBookDetails object) {
        final String chequeBookStart = String.valueOf(object.getNumber());
        // The last cheque number is the first number plus the page count minus one. For example,
        // number 1200 with 50 pages ends at 1249.
        final String chequeBookEnd = String.valueOf(object.getNumber() + object.getPageCount() - 1);
        // the end of the range is shown without the digits it shares with the start
        final String commonPrefix = Utils.longestCommonPrefix(new String[]{chequeBookStart, chequeBookEnd});
        // With start "1200" and end "1249" and a shared prefix of "12", this leaves "49", so the
        // range text becomes "1200-49".
        final String chequeNumber = chequeBookEnd.substring(commonPrefix.length());
        final String chequesRange = chequeBookStart + "-" + chequeNumber;
        valueChequeNumber.setText(Utils.toPersianNumber(chequesRange));
        valueIssueDate.setText(Utils.getJalaliFormattedDate(object.getIssueDate(), false, false));
        valuePageCount.setText(Utils.toPersianNumber(object.getPageCount()));
        valueRejectedChequesCount.setText(Utils.toPersianNumber(object.getRejectCheque()));
        valuePermanentlyBlockedCount.setText(Utils.toPersianNumber(object.getPermanentBlockedCheque()));
        valueTemporaryBlockedCount.setText(Utils.toPersianNumber(object.getTemporaryBlockCheque()));
        // The lambda captures this bind's object, so a click after the row is bound again reports
        // the new book.
        itemView.setOnClickListener(v -> checkBookListListener.onChequeBookClicked(object));
    }

    public void setCheckBookListListener(ChequeBooksListAdapter.CheckBookListListener checkBookListListener) {
        this.checkBookListListener = checkBookListListener;
    }
}
