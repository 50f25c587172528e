/*
 * Renders one cheque sheet row: the status label with its colour and background, the last status
 * change date, the serial and the amount. newInstance inflates the row and attaches the list
 * listener. bind fills the views and routes a row tap to that listener with the bound sheet.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheet;
import com.renlelin.enbank.util.Utils;

public class CheckSheetItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by newInstance after construction. It must be set before bind's click handler runs.
     */
    private CheckSheetsListAdapter.ChequeSheetsListListener chequeSheetListListener;
    private final LinearLayout statusView;
    private final AppCompatTextView valueStatus, valueLastStatusDate, valueSerial, valueAmount;

    public CheckSheetItemViewHolder(View itemView) {
        super(itemView);

        statusView = itemView.findViewById(R.id.statusView);
        valueStatus = itemView.findViewById(R.id.valueStatus);
        valueLastStatusDate = itemView.findViewById(R.id.valueLastStatusDate);
        valueSerial = itemView.findViewById(R.id.valueSerial);
        valueAmount = itemView.findViewById(R.id.valueAmount);

    }


    public static CheckSheetItemViewHolder newInstance(ViewGroup parent, CheckSheetsListAdapter.ChequeSheetsListListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cheque_sheet, parent, false);
        CheckSheetItemViewHolder viewHolder = new CheckSheetItemViewHolder(view);
        viewHolder.setChequeSheetsListListener(listener);
        return viewHolder;
    }


    /**
     * The context is needed for currency decoration of the amount.
     */
    public void bind(final ChequeSheet chequeSheet) {
        Context context = itemView.getContext();

        // The sheet's status object supplies the label, text colour and background.
        setStatus(chequeSheet);

        // When the change date is missing, the unknown string is shown instead of a formatted
        // Jalali date.
        if (chequeSheet.getChangeStatusDate() != null) {
            valueLastStatusDate.setText(Utils.getJalaliFormattedDate(chequeSheet.getChangeStatusDate(),false,false));
        } else {
            valueLastStatusDate.setText(R.string.unknown);
        }

        valueSerial.setText(chequeSheet.getChequeNumber());

        // The balance is converted to its string form, then passed to Utils.decorateCurrency for
        // display.
        String amount = String.valueOf(chequeSheet.getBalance());
        String amountCurrency = Utils.decorateCurrency(context, amount);
        valueAmount.setText(amountCurrency);

        // The click listener is replaced on every bind, so a tap carries the sheet currently shown
        // and not one from an earlier use of this recycled row.
        itemView.setOnClickListener(v -> chequeSheetListListener.onChequeSheetItemClicked(chequeSheet));
    }

    private void setStatus(final ChequeSheet sheet) {
        valueStatus.setText(sheet.getStatus().getNameResource());
        valueStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), sheet.getStatus().getColorResource(itemView.getContext())));
        statusView.setBackground(sheet.getStatus().getBackgroundDrawable(itemView.getContext()));
    }

    public void setChequeSheetsListListener(CheckSheetsListAdapter.ChequeSheetsListListener chequeSheetListListener) {
        this.chequeSheetListListener = chequeSheetListListener;
    }
}
