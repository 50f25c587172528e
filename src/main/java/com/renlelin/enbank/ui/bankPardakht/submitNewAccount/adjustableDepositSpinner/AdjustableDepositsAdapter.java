/*
 * Supplies the rows for a spinner of AdjustableDepositSpinnerItem choices. The list is wrapped in
 * a ListDataProvider for SpinnerDataAdapter, and each row is inflated from
 * item_spinner_adjustable_deposit. ViewHolder.bind then writes the item's deposit number into the
 * row's title.
 */
package com.renlelin.enbank.ui.bankPardakht.submitNewAccount.adjustableDepositSpinner;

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

public class AdjustableDepositsAdapter extends SpinnerDataAdapter<AdjustableDepositSpinnerItem, AdjustableDepositsAdapter.ViewHolder> {

    private Context context;

    public AdjustableDepositsAdapter(List<AdjustableDepositSpinnerItem> list, Context context){
        super(new ListDataProvider(list));
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Uses the context given to the constructor rather than the parent's. attachToRoot is
        // false, so inflation only takes layout params from the parent and does not add the row to
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_spinner_adjustable_deposit,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, AdjustableDepositSpinnerItem data) {
        viewHolder.bind(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }

        public void bind(AdjustableDepositSpinnerItem adjustableDepositSpinnerItem){
            // Shows the same deposit number that the item's getTitle returns.
            title.setText(adjustableDepositSpinnerItem.getAdjustableDeposit().getDepositNumber());
        }
    }
}
