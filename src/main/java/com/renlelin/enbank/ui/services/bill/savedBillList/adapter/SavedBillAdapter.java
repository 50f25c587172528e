/*
 * Feeds a list of saved bills to a RecyclerView, one row per item. Each row is inflated from
 * item_saved_bill_list and wrapped in a SavedBillViewHolder that gets the same click listener.
 * Binding hands the item at the given position to the holder.
 */
package com.renlelin.enbank.ui.services.bill.savedBillList.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;

import java.util.List;

public class SavedBillAdapter extends RecyclerView.Adapter<SavedBillViewHolder> {

    /**
     * The caller's list reference is held as is. It must not be null, because getItemCount reads
     * its size.
     */
    private List<SavedBillPresentation> items;
    private OnItemClickListener listener;

    public SavedBillAdapter(List<SavedBillPresentation> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SavedBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_bill_list, parent, false);
        return new SavedBillViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedBillViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SavedBillPresentation savedBill);
    }
}
