/*
 * Fills one cheque-book row in a list and reports taps on it to the list listener. The newInstance
 * factory inflates the row layout, finds the six text views and stores the listener. The bind
 * method then writes the cheque-number range, the issue date and the four counts. It also points
 * the row's click handler at the bound item.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetails;
import com.renlelin.enbank.util.Utils;

public class CheckbookItemViewHolder extends RecyclerView.ViewHolder {
    private final AppCompatTextView valueChequeNumber;
    private final AppCompatTextView valueIssueDate;
    private final AppCompatTextView valuePageCount;
    private final AppCompatTextView valueRejectedChequesCount;
    private final AppCompatTextView valuePermanentlyBlockedCount;
    private final AppCompatTextView valueTemporaryBlockedCount;
    /**
     * Set by newInstance; a holder built through the constructor alone has no listener, so the
     * click handler installed in bind needs this set first.
     */
    private CheckbooksListAdapter.CheckBookListListener checkBookListListener;

    public CheckbookItemViewHolder(@NonNull View itemView) {
        super(itemView);

        valueChequeNumber = itemView.findViewById(R.id.chequebook_value_chequeNumber);
        valueIssueDate = itemView.findViewById(R.id.chequebook_value_issueDate);
        valuePageCount = itemView.findViewById(R.id.chequebook_value_pageCount);
        valueRejectedChequesCount = itemView.findViewById(R.id.chequebook_value_rejectedChequesCount);
        valuePermanentlyBlockedCount = itemView.findViewById(R.id.chequebook_value_permanentlyBlockedCount);
        valueTemporaryBlockedCount = itemView.findViewById(R.id.chequebook_value_temporaryBlockedCount);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the row itself. The listener
     * is attached here so it exists before any bind call.
     */
    public static CheckbookItemViewHolder newInstance(ViewGroup parent, CheckbooksListAdapter.CheckBookListListener listener) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbook, parent, false);
        CheckbookItemViewHolder result = new CheckbookItemViewHolder(rootView);
        result.setCheckBookListListener(listener);
        return result;
    }

    public void bind(final ChequeBookDetails item){
        // Shows the cheque range as "first-rest", where "rest" is the last number without the prefix it shares with the first
        String originalFirst = String.valueOf(item.getNumber());
        // The last cheque is first + pageCount - 1. For example, 1200 with 25 pages gives 1224.
        String originalLast = String.valueOf(item.getNumber() + item.getPageCount() - 1);
        String commonPrefix = Utils.longestCommonPrefix(new String[]{originalFirst, originalLast});
        // With a shared prefix of "12", the substring keeps "24", so the row reads "1200-24". When
        // pageCount is 1 the two strings are equal, the whole string is the prefix, and the text
        // ends with a bare dash.
        String restOfLastNumber = originalLast.substring(commonPrefix.length());

        String formattedLast = originalFirst + "-" + restOfLastNumber;
        valueChequeNumber.setText(formattedLast);

        // The two false flags are passed unchanged to the Jalali date formatter.
        valueIssueDate.setText(Utils.getJalaliFormattedDate(item.getIssueDate(), false, false));
        valuePageCount.setText(String.valueOf(item.getPageCount()));
        valueRejectedChequesCount.setText(String.valueOf(item.getRejectCheque()));
        valuePermanentlyBlockedCount.setText(String.valueOf(item.getPermanentBlockedCheque()));
        valueTemporaryBlockedCount.setText(String.valueOf(item.getTemporaryBlockCheque()));

        // The lambda captures this item. Rebinding a recycled row replaces the handler, so a tap
        // always reports the item the row currently shows.
        itemView.setOnClickListener(v -> checkBookListListener.onChequeBookClicked(item));
    }

    public void setCheckBookListListener(final CheckbooksListAdapter.CheckBookListListener checkBookListListener) {
        this.checkBookListListener = checkBookListListener;
    }
}
