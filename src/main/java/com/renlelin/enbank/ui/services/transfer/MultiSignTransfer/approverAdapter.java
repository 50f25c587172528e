/*
 * Shows each approver as a full-width check box labelled with the approver's name. Ticking or
 * unticking one writes straight into that Approver's selected flag. The list handed to the
 * constructor therefore holds the user's choice when it is read back.
 */
package com.renlelin.enbank.ui.services.transfer.MultiSignTransfer;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.transfer.Approver;

import java.util.List;

/**
 * The co-owners who can approve the transfer, one check box each; ticking one marks it selected.
 */
public class approverAdapter extends RecyclerView.Adapter<approverAdapter.ViewHolder> {
    private final List<Approver> approvers;

    public approverAdapter(List<Approver> approvers) {
        this.approvers = approvers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox checkBox = new CheckBox(parent.getContext());
        checkBox.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Approver approver = approvers.get(position);
        // A recycled check box still carries the listener for its previous approver. Removing it
        // first stops setChecked from writing this row's state into that other approver.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(approver.getName());
        holder.checkBox.setChecked(approver.isSelected());
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> approver.setSelected(checked));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return approvers == null ? 0 : approvers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        ViewHolder(CheckBox checkBox) {
            super(checkBox);
            this.checkBox = checkBox;
        }
    }
}
