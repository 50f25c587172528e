/*
 * Lists account cycle entries in a RecyclerView. Each holder inflates one row layout, and all
 * field binding is left to the holder's bind method. The list is kept by reference, so the caller
 * must notify the adapter after changing it, and its size is the row count.
 */
package com.renlelin.enbank.mvvm.screens.investment.adapter.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.screens.investment.viewHolder.tabs.AccountCycleViewHolder;

import java.util.List;

public class AccountCycleAdapter extends RecyclerView.Adapter<AccountCycleViewHolder> {

    private List<AccountCycleItemPresentation> items;

    public AccountCycleAdapter(List<AccountCycleItemPresentation> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AccountCycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountCycleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.investment_account_cycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCycleViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so the lookup stays in range as long
        // as the list matches what was last notified.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
