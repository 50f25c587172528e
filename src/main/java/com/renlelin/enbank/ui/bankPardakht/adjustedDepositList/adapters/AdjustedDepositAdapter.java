/*
 * RecyclerView adapter that shows one row per AutomaticBillPayment. Each row is inflated from
 * item_adjusted_deposit and gets an AdjustedDepositViewHolder that carries the one click listener
 * given to the adapter. Binding passes the list element at the row's position to the holder.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.viewHolders.AdjustedDepositViewHolder;

import java.util.List;

public class AdjustedDepositAdapter extends RecyclerView.Adapter<AdjustedDepositViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later changes show up only after it notifies
     * the adapter.
     */
    private List<AutomaticBillPayment> automaticBillPaymentList;
    private OnItemClickListener itemClickListener;

    public AdjustedDepositAdapter(List<AutomaticBillPayment> automaticBillPaymentList, OnItemClickListener itemClickListener) {
        this.automaticBillPaymentList = automaticBillPaymentList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public AdjustedDepositViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_adjusted_deposit, viewGroup, false);
        // Every holder gets the same listener, so one OnItemClickListener receives the callbacks
        // for all rows.
        return new AdjustedDepositViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdjustedDepositViewHolder adjustedDepositViewHolder, int i) {
        // Position i maps straight to index i of the list. For example, the third row binds
        // element 2.
        adjustedDepositViewHolder.bind(automaticBillPaymentList.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return automaticBillPaymentList.size();
    }

    /**
     * Delete and edit callbacks receive the model object itself. The other two also take the adapter position
     * and string values supplied by the row.
     */
    public interface OnItemClickListener {
        void onDepositDeleteButtonClicked(AutomaticBillPayment automaticBillPayment);
        /**
         * Bill deletion reports both the row position and the bill.
         */
        void onBillDeleteButtonClicked(int adapterPosition, AutomaticBill automaticBill);
        void onDepositEditButtonClicked(AutomaticBillPayment automaticBillPayment);
        void onPhoneNumberAddButtonClicked(int adapterPosition, String phoneNumber, String depositUniqueId);
    }
}
