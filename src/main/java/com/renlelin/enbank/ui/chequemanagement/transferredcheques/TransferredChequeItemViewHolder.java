/*
 * Binds one transferred cheque to a list row: bank name, serial, amount, register date and pass
 * date in fixed fields, plus a status area. That area's label, colours and background come from
 * the cheque's status, and its value shows the due date. newInstance inflates the row layout and
 * attaches the adapter's listener, and bind runs each time the row is reused for another cheque.
 */
package com.renlelin.enbank.ui.chequemanagement.transferredcheques;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredCheque;
import com.renlelin.enbank.util.Utils;

public class TransferredChequeItemViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout statusView;
    private final AppCompatTextView valueBank;
    private final AppCompatTextView valueSerial;
    private final AppCompatTextView valueAmount;
    private final AppCompatTextView valueIssueDate;
    private final AppCompatTextView valueTransferDate;
    private final AppCompatTextView labelStatusIssueDate;
    private final AppCompatTextView valueStatusIssueDate;
    /**
     * Read when the row is tapped rather than when bind runs, so it must be set before the first
     * tap; newInstance sets it.
     */
    private TransferredChequeListAdapter.TransferredChequeListListener transferredChequeListListener;

    public TransferredChequeItemViewHolder(View itemView) {
        super(itemView);
        statusView = itemView.findViewById(R.id.view_cheque_status);
        valueBank = itemView.findViewById(R.id.text_view_total_bank_value);
        valueSerial = itemView.findViewById(R.id.text_view_total_serial_value);
        valueAmount = itemView.findViewById(R.id.text_view_total_amount_value);
        valueIssueDate = itemView.findViewById(R.id.text_view_cheque_issue_date);
        valueTransferDate = itemView.findViewById(R.id.text_view_total_transfer_date_value);
        labelStatusIssueDate = itemView.findViewById(R.id.text_view_total_status_issue_date_label);
        valueStatusIssueDate = itemView.findViewById(R.id.text_view_total_status_issue_date_value);
    }

    public static TransferredChequeItemViewHolder newInstance(ViewGroup parent, TransferredChequeListAdapter.TransferredChequeListListener transferredChequeListListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transferred_cheque, parent, false);
        TransferredChequeItemViewHolder holder = new TransferredChequeItemViewHolder(view);
        holder.setTransferredChequesListListener(transferredChequeListListener);
        return holder;
    }

    /**
     * Every field is overwritten on each call, including the click listener, so a recycled row
     * never reports the cheque it showed before.
     */
    public void bind(final TransferredCheque transferredCheque) {
        Context context = itemView.getContext();
        setStatus(transferredCheque);

        valueBank.setText(transferredCheque.getDeviseeBank());
        valueSerial.setText(Utils.toPersianNumber(transferredCheque.getNumber()));
        valueAmount.setText(Utils.decorateCurrency(context, String.valueOf(transferredCheque.getAmount())));
        // The issue-date field shows the register date and the transfer-date field shows the pass
        // date; the due date appears in the status area instead.
        valueIssueDate.setText(Utils.getJalaliFormattedDate(transferredCheque.getRegisterDate(), false, false));
        valueTransferDate.setText(Utils.getJalaliFormattedDate(transferredCheque.getPassDate(), false, false));
        itemView.setOnClickListener(v -> transferredChequeListListener.onChequeItemClicked(transferredCheque));
    }

    /**
     * Label and value share one colour: getColorResource yields a colour resource id, which
     * ContextCompat.getColor resolves against the row's context. The same status also supplies the
     * statusView background drawable.
     */
    private void setStatus(TransferredCheque transferredCheque) {

        // The value shown beside the status label is the cheque's due date.
        String nextExecutionDateStr = Utils.getJalaliFormattedDate(transferredCheque.getDueDate(), false, false);
        valueStatusIssueDate.setText(nextExecutionDateStr);

        labelStatusIssueDate.setText(transferredCheque.getStatus().getNameResource());
        valueStatusIssueDate.setTextColor(ContextCompat.getColor(itemView.getContext(), transferredCheque.getStatus().getColorResource(itemView.getContext())));
        labelStatusIssueDate.setTextColor(ContextCompat.getColor(itemView.getContext(),transferredCheque.getStatus().getColorResource(itemView.getContext())));
        statusView.setBackground(transferredCheque.getStatus().getBackgroundDrawable(itemView.getContext()));
    }

    public void setTransferredChequesListListener(TransferredChequeListAdapter.TransferredChequeListListener transferredChequesListListener) {
        this.transferredChequeListListener = transferredChequesListListener;
    }
}
