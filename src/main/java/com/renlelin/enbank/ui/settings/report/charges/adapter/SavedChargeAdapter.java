/*
 * Shows saved top-up charges in a RecyclerView, one inflated row per entry, and reports a long
 * press on a row to a listener with that row's item and position. The adapter keeps the caller's
 * list object itself, so removeAt changes that same list before it tells the RecyclerView.
 */
package com.renlelin.enbank.ui.settings.report.charges.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.charge.SavedChargePresentation;
import com.renlelin.enbank.ui.settings.report.charges.viewHolder.SavedChargeViewHolder;

import java.util.List;

public class SavedChargeAdapter extends RecyclerView.Adapter<SavedChargeViewHolder> {

    private List<SavedChargePresentation> list;
    private OnItemClickListener onItemClickListener;

    public SavedChargeAdapter(List<SavedChargePresentation> list, OnItemClickListener itemClickListener) {
        this.list = list;
        this.onItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public SavedChargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedChargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_saved_charge_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SavedChargeViewHolder holder, int position) {
        holder.bind(list.get(position));
        // A long press, not a tap, fires the callback. Returning true consumes the event even when
        // no listener is set. The position is captured when the row is bound, so it stays correct
        // only while rows are rebound after removals.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(list.get(position), position);
            }

            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void removeAt(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinding the rows after the removed one refreshes the positions their long-press
        // lambdas captured. For example, removing index 1 of 4 leaves 3 items, and the former item
        // 2 then reports position 1.
        notifyItemRangeChanged(position, list.size());
    }

    public interface OnItemClickListener {
        void onItemClick(SavedChargePresentation presentation, int position);
    }
}
