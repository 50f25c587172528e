/*
 * Binds a list of account cycle transactions to RecyclerView rows. Each row is inflated from
 * item_account_cycle and filled by AccountCycleViewHolder.bind, which does all the formatting and
 * status colouring. The list is kept as given, so changes to it show only after the adapter is
 * notified.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder.tabs.AccountCycleViewHolder;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;

import java.util.List;

public class AccountCycleAdapter extends RecyclerView.Adapter<AccountCycleViewHolder> {

    private List<AccountCycleItemPresentation> items;

    public AccountCycleAdapter(List<AccountCycleItemPresentation> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public AccountCycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_cycle, parent, false);
        return new AccountCycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCycleViewHolder holder, int position) {
        // All per-row work is delegated, so text and colour rules exist only in the view holder.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
