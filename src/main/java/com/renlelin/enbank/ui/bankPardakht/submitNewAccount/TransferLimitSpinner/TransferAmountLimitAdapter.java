/*
 * Spinner adapter for TransferAmountLimit values. The list is wrapped in a ListDataProvider that
 * is handed to the base adapter. onCreateViewHolder inflates one row layout per holder using the
 * stored context, and onBindViewHolder puts the item's title into that row's text view.
 */
package com.renlelin.enbank.ui.bankPardakht.submitNewAccount.TransferLimitSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;

import java.util.List;

public class TransferAmountLimitAdapter extends SpinnerDataAdapter<TransferAmountLimit, TransferAmountLimitAdapter.ViewHolder> {

    private Context context;

    public TransferAmountLimitAdapter(List<TransferAmountLimit> adjustableDeposits, Context context) {
        // The context is kept because every call to onCreateViewHolder needs it to get a
        // LayoutInflater.
        super(new ListDataProvider<>(adjustableDeposits));
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_deposit_limitation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, TransferAmountLimit item) {
        holder.bind(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }

        public void bind(TransferAmountLimit transferAmountLimit) {
            // The title is set by resource id, so the TextView resolves the string itself instead
            // of going through getTitle.
            title.setText(transferAmountLimit.getTitleResId());
        }
    }
}
