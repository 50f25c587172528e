/*
 * Binds one transferred cheque to a list row. It shows the bank, serial number, decorated amount,
 * register and pass dates, and a status block with the due date whose label, colors and background
 * come from the cheque's status. Rows are made through newInstance, which inflates the row layout
 * and attaches the list listener. bind then installs a click handler that hands the bound cheque
 * to that listener.
 */
package com.renlelin.enbank.ui.checkmanagement.transferredcheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredCheque;
import com.renlelin.enbank.util.Utils;

public class TransferredCheckItemViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout statusView;
    private final AppCompatTextView valueBank;
    private final AppCompatTextView valueSerial;
    private final AppCompatTextView valueAmount;
    private final AppCompatTextView valueIssueDate;
    private final AppCompatTextView valueTransferDate;
    private final AppCompatTextView labelStatusIssueDate;
    private final AppCompatTextView valueStatusIssueDate;
    /**
     * Set by newInstance after construction; the click handler installed in bind calls it, so it
     * must be set before a row is clicked.
     */
    private TransferredCheckListAdapter.TransferredChequeListListener transferredChequeListListener;

    public TransferredCheckItemViewHolder(@NonNull View itemView) {
        super(itemView);
        statusView = itemView.findViewById(R.id.status_view);
        valueBank = itemView.findViewById(R.id.value_bank);
        valueSerial = itemView.findViewById(R.id.value_serial);
        valueAmount = itemView.findViewById(R.id.value_amount);
        valueIssueDate = itemView.findViewById(R.id.value_issue_date);
        valueTransferDate = itemView.findViewById(R.id.value_transfer_date);
        labelStatusIssueDate = itemView.findViewById(R.id.label_status_issue_date);
        valueStatusIssueDate = itemView.findViewById(R.id.value_status_issue_date);
    }

    public static TransferredCheckItemViewHolder newInstance(ViewGroup parent, TransferredCheckListAdapter.TransferredChequeListListener listener){
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transferred_cheque_item, parent, false);
        TransferredCheckItemViewHolder transferredCheckItemViewHolder = new TransferredCheckItemViewHolder(view);
        transferredCheckItemViewHolder.setTransferredChequesListListener(listener);
        return transferredCheckItemViewHolder;
    }

    public void bind(TransferredCheque transferredCheque) {
        Context context = itemView.getContext();

        setStatus(transferredCheque);

        valueBank.setText(transferredCheque.getDeviseeBank());
        valueSerial.setText(transferredCheque.getNumber());
        // The amount is turned into a string with String.valueOf before currency decoration.
        valueAmount.setText(Utils.decorateCurrency(context, String.valueOf(transferredCheque.getAmount())));
        // The register date fills the issue-date field, and both dates use the same two false
        // formatting flags.
        valueIssueDate.setText(Utils.getJalaliFormattedDate(transferredCheque.getRegisterDate(), false, false));
        valueTransferDate.setText(Utils.getJalaliFormattedDate(transferredCheque.getPassDate(), false, false));

        // Each bind replaces the click handler, so a recycled row always reports the cheque it
        // currently shows.
        itemView.setOnClickListener(v-> transferredChequeListListener.onChequeItemClicked(transferredCheque));
    }

    /**
     * The status label shows the status name and the status value shows the due date, and both get
     * the same color. The color comes from the status as a resource id and is resolved through
     * ContextCompat.getColor. The row background is the status's own drawable.
     */
    private void setStatus(TransferredCheque chequeOut) {
        valueStatusIssueDate.setText(Utils.getJalaliFormattedDate(chequeOut.getDueDate(), false, false));
        labelStatusIssueDate.setText(chequeOut.getStatus().getNameResource());

        valueStatusIssueDate.setTextColor(ContextCompat.getColor(itemView.getContext(), chequeOut.getStatus().getColorResource(itemView.getContext())));
        labelStatusIssueDate.setTextColor(ContextCompat.getColor(itemView.getContext(), chequeOut.getStatus().getColorResource(itemView.getContext())));
        statusView.setBackground(chequeOut.getStatus().getBackgroundDrawable(itemView.getContext()));
    }

    public void setTransferredChequesListListener(TransferredCheckListAdapter.TransferredChequeListListener transferredChequeListListener) {
        this.transferredChequeListListener = transferredChequeListListener;
    }
}
