/*
 * Displays a list of detail items in a RecyclerView, one row per item. Each row comes from an
 * inflated item layout, and its holder fills two text views from the item's deposit number and
 * owners.
 */
package com.renlelin.enbank.ui.karpoosheh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSheetDetailItem;

import java.util.List;

public class KarpooshehBottomSheetAdapter extends RecyclerView.Adapter<KarpooshehBottomSheetAdapter.KarpooshehViewHolder> {

    private List<KarpooshehSheetDetailItem> list;

    /**
     * Keeps the caller's list itself, so later changes to it appear only after the adapter is
     * notified.
     */
    public KarpooshehBottomSheetAdapter(List<KarpooshehSheetDetailItem> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public KarpooshehViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which it
        // requires.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.karpoosheh_detail_recyclerview_item_layout, parent, false);
        return new KarpooshehViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KarpooshehViewHolder holder, int position) {
        // Rows are reused, so bind sets both text views on every call and no earlier item's text
        // stays.
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    static class KarpooshehViewHolder extends RecyclerView.ViewHolder {
        private TextView depositNumber;
        private TextView owners;
        private Context context;

        public KarpooshehViewHolder(@NonNull View itemView) {
            super(itemView);
            depositNumber = itemView.findViewById(R.id.karpooshehSheetDetailDepositNumberTxt);
            owners = itemView.findViewById(R.id.karpooshehSheetDetailOwnersTxt);

            context = itemView.getContext();
        }

        public void bind(KarpooshehSheetDetailItem item) {
            depositNumber.setText(item.getDepositNumber());
            owners.setText(item.getOwners());
        }
    }
}
