/*
 * Shows saved bills and reports each long press with the pressed item and its position. The
 * adapter keeps the caller's list itself, so removeAt changes that same list.
 */
package com.renlelin.enbank.ui.settings.report.bill.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;
import com.renlelin.enbank.ui.settings.report.bill.viewHolder.SavedBillViewHolder;

import java.util.List;

public class SavedBillAdapter extends RecyclerView.Adapter<SavedBillViewHolder> {

    private List<SavedBillPresentation> list;

    private OnItemClickListener onItemClickListener;

    public SavedBillAdapter(List<SavedBillPresentation> list, OnItemClickListener onItemClickListener) {
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SavedBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedBillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SavedBillViewHolder holder, final int position) {
        holder.bind(list.get(position));
        // A long press, not a tap, triggers the callback; returning true consumes the event, so no
        // ordinary click follows.
        holder.itemView.setOnLongClickListener(view -> {
                    if (onItemClickListener != null) {
                        // position was captured when the row was bound, so it stays correct only
                        // while rows are rebound after a removal, which removeAt arranges.
                        onItemClickListener.onItemClick(list.get(position), position);
                    }
                    return true;
                }
        );
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public void removeAt(int position){
        // position must lie between 0 and size minus 1, or List.remove throws.
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so their listeners capture new
        // positions: removing row 1 of 4 moves the old row 2 to position 1, and its rebind
        // captures 1.
        notifyItemRangeChanged(position, list.size());
    }

    public SavedBillPresentation getItemAtPosition(int position){
        return list.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(SavedBillPresentation savedBillPresentation, int position);
    }
}
