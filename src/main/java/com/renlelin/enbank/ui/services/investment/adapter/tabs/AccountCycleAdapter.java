/*
 * Shows a fund's account cycle entries as a list of rows. Each row inflates
 * item_investment_account_cycle, and the view holder's bind method fills it from the entry at that
 * position. The adapter keeps the caller's list by reference, so changes to that list appear only
 * after the caller notifies the adapter.
 */
package com.renlelin.enbank.ui.services.investment.adapter.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.ui.services.investment.viewHolder.tabs.AccountCycleViewHolder;

import java.util.List;

public class AccountCycleAdapter extends RecyclerView.Adapter<AccountCycleViewHolder> {
    private List<AccountCycleItemPresentation> items;

    public AccountCycleAdapter(List<AccountCycleItemPresentation> data) {
        items = data;
    }

    @NonNull
    @Override
    public AccountCycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountCycleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_investment_account_cycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCycleViewHolder holder, int position) {
        // Binding is handed wholly to the holder, so all field formatting for a row lives there
        // and not in the adapter.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
