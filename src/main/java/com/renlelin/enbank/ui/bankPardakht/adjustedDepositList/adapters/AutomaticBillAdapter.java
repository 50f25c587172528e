/*
 * RecyclerView adapter that shows one row per AutomaticBill. Each row is inflated from
 * item_automatic_bill and gets an AutomaticBillViewHolder that carries the delete listener given
 * to the adapter. Binding hands the bill at the row's position to the holder.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.viewHolders.AutomaticBillViewHolder;

import java.util.List;

public class AutomaticBillAdapter extends RecyclerView.Adapter<AutomaticBillViewHolder> {

    private OnDeleteButtonClickListener deleteButtonClickListener;
    /**
     * Stored as given, not copied, so the row count follows the list's current size.
     */
    private List<AutomaticBill> automaticBills;

    public AutomaticBillAdapter(List<AutomaticBill> automaticBills, OnDeleteButtonClickListener deleteButtonClickListener) {
        this.automaticBills = automaticBills;
        this.deleteButtonClickListener = deleteButtonClickListener;
    }

    @NonNull
    @Override
    public AutomaticBillViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_automatic_bill, viewGroup, false);
        // One listener is shared by all rows, so its callback takes the bill rather than a
        // position.
        return new AutomaticBillViewHolder(view, deleteButtonClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AutomaticBillViewHolder automaticBillViewHolder, int i) {
        // Row i binds element i of the list.
        automaticBillViewHolder.bind(automaticBills.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return automaticBills.size();
    }

    public interface OnDeleteButtonClickListener{
        void onBillDeleteButtonClicked(AutomaticBill automaticBill);
    }
}
