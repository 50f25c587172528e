/*
 * Row view for one cheque sheet in the list. newInstance inflates the cheque_sheet_item layout and
 * attaches the list listener. bind then fills the status, last status date, serial and amount and
 * makes the whole row clickable. The status text, colour and background all come from the sheet's
 * status object, resolved against the row's context.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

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

public class ChequeSheetItemViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout statusView;
    private final AppCompatTextView valueSerial;
    private final AppCompatTextView valueStatus;
    private final AppCompatTextView valueAmount;
    private final AppCompatTextView valueLastStatusDate;
    /**
     * Only newInstance sets this, after construction. The row click reads it at click time, so a
     * holder built with the plain constructor has no listener.
     */
    private ChequeSheetsListAdapter.ChequeSheetsListListener chequeSheetListListener;

    public ChequeSheetItemViewHolder(View itemView) {
        super(itemView);

        statusView = itemView.findViewById(R.id.view_status);
        valueStatus = itemView.findViewById(R.id.text_value_status);
        valueLastStatusDate = itemView.findViewById(R.id.text_value_last_status_date);
        valueSerial = itemView.findViewById(R.id.text_value_serial);
        valueAmount = itemView.findViewById(R.id.text_value_amount);
    }

    public static ChequeSheetItemViewHolder newInstance(ViewGroup parent, ChequeSheetsListAdapter.ChequeSheetsListListener chequeSheetsListListener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cheque_sheet_item, parent, false);
        ChequeSheetItemViewHolder holder = new ChequeSheetItemViewHolder(itemView);
        holder.setChequeSheetsListListener(chequeSheetsListListener);
        return holder;
    }

    public void bind(final ChequeSheet chequeSheet) {
        final Context context = itemView.getContext();

        setStatus(chequeSheet);

        // When no status change date exists, a fixed not-registered string is shown instead of a
        // formatted Jalali date.
        if (chequeSheet.getChangeStatusDate() != null)
            valueLastStatusDate.setText(Utils.getJalaliFormattedDate(chequeSheet.getChangeStatusDate(), false, false));
        else
            valueLastStatusDate.setText(R.string.cheque_sheet_status_date_not_registered);

        // The serial is shown through Utils.toPersianNumber. The balance is turned into a string
        // before Utils.decorateCurrency formats it.
        valueSerial.setText(Utils.toPersianNumber(chequeSheet.getChequeNumber()));

        valueAmount.setText(Utils.decorateCurrency(context, String.valueOf(chequeSheet.getBalance())));

        // The lambda captures this row's chequeSheet. Because bind runs again whenever the holder
        // is reused, the click listener is replaced with the new item each time.
        itemView.setOnClickListener(v -> {
            chequeSheetListListener.onChequeSheetItemClicked(chequeSheet);
        });

    }

    private void setStatus(ChequeSheet chequeSheet) {
        valueStatus.setText(chequeSheet.getStatus().getNameResource());
        // getColorResource supplies a colour resource id, which ContextCompat.getColor resolves to
        // the actual colour.
        valueStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), chequeSheet.getStatus().getColorResource(itemView.getContext())));
        statusView.setBackground(chequeSheet.getStatus().getBackgroundDrawable(itemView.getContext()));
    }

    public void setChequeSheetsListListener(ChequeSheetsListAdapter.ChequeSheetsListListener chequeSheetsListListener) {
        this.chequeSheetListListener = chequeSheetsListListener;
    }
}
