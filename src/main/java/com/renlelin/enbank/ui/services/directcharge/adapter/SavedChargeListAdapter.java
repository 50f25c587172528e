/*
 * RecyclerView adapter for saved charges. It inflates the saved-charge list-item layout for each
 * new holder and gives every SavedChargeListViewHolder the same click listener. Rows are bound by
 * position from the list passed to the constructor.
 */
package com.renlelin.enbank.ui.services.directcharge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.charge.SavedChargePresentation;

import java.util.List;

public class SavedChargeListAdapter extends RecyclerView.Adapter<SavedChargeListViewHolder> {

    /**
     * Held by reference rather than copied, so the row count follows this list, and later changes
     * to it only appear after a notify call.
     */
    private List<SavedChargePresentation> savedChargeList;
    private OnItemClickListener listener;

    public SavedChargeListAdapter(List<SavedChargePresentation> savedChargeList, OnItemClickListener listener) {
        this.savedChargeList = savedChargeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SavedChargeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_direct_charge_list_item, parent, false);
        // Every holder gets the one listener, so a click on any row reaches a single callback.
        return new SavedChargeListViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedChargeListViewHolder holder, int position) {
        holder.bind(savedChargeList.get(position));
    }

    @Override
    public int getItemCount() {
        return savedChargeList.size();
    }

    /**
     * Receives the item last bound to the clicked row; SavedChargeListFragment implements it.
     */
    public interface OnItemClickListener {
        void onItemClick(SavedChargePresentation presentation);
    }
}
