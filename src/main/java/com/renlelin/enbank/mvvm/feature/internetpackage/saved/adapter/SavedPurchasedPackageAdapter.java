/*
 * Feeds a list of saved packages into rows built from the history item layout. Every holder gets
 * the same listener. Taps reach it through the holder's own click handler, and long presses
 * through a handler set here on each bind. The constructor keeps the given list reference, so
 * removeAt changes that same list in place.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.saved.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.enbank.R;

import java.util.List;

public class SavedPurchasedPackageAdapter extends RecyclerView.Adapter<SavedPurchasePackageViewHolder> {
    private List<PackageResponse> list;
    private OnItemClickListener listener;

    public SavedPurchasedPackageAdapter(List<PackageResponse> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SavedPurchasePackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SavedPurchasePackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_package, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedPurchasePackageViewHolder holder, int position) {
        holder.bind(list.get(position));
        // The lambda captures the position at bind time. After removeAt, the range-change notice
        // rebinds the shifted rows, so each captured index is refreshed.
        holder.itemView.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onItemLongClick(list.get(position), position);
            }
            // Returning true consumes the long press, so the ordinary click does not fire as well.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position must be in range, or List.remove throws. Removing index 1 of 4 rows notifies
     * rows from 1 onward, so rows 2 and 3 are rebound as 1 and 2.
     */
    public void removeAt(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, list.size());
    }

    public interface OnItemClickListener {
        void onItemClick(PackageResponse item);

        void onItemLongClick(PackageResponse item, int position);
    }
}
