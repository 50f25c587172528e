/*
 * Holds one status row. It finds the text view once at creation; each bind sets the text and
 * replaces the click handler, so the listener shared from the adapter gets the status this row now
 * shows.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.adapter.AccountCycleStatusAdapter;

public class AccountCycleStatusViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView titleTextView;
    private AccountCycleStatusAdapter.FilterClickListener clickListener;

    public AccountCycleStatusViewHolder(@NonNull View itemView, AccountCycleStatusAdapter.FilterClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        titleTextView = itemView.findViewById(R.id.item_account_cycle_status_text_view);
    }

    public void BindView(String status) {
        titleTextView.setText(status);
        // The lambda captures this bind's status, and setting a new listener drops the old one, so
        // a recycled row never reports its earlier value.
        titleTextView.setOnClickListener(view -> clickListener.OnFilterClick(status));
    }
}
