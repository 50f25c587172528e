/*
 * Holds one filter card row: it finds the title text view once and, on each bind, shows a status
 * string and wires a tap on the title to report that string to the listener.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.adapter.AccountCycleStatusCardAdapter;

public class AccountCycleStatusCardViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView titleTextView;
    private AccountCycleStatusCardAdapter.FilterClickListener clickListener;

    public AccountCycleStatusCardViewHolder(@NonNull View itemView, AccountCycleStatusCardAdapter.FilterClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.titleTextView = itemView.findViewById(R.id.tvFilterName);
    }

    public void BindView(String status) {
        this.titleTextView.setText(status);
        // The click listener is replaced on every bind, so a recycled holder reports its current
        // status, not the one it showed before. Only the title view is clickable, not the whole
        // row.
        titleTextView.setOnClickListener(v -> clickListener.OnFilterClick(status));

    }
}
