/*
 * Shows a list of status strings as rows built from the item_acount_filter_text_view layout. Every
 * row gets the one listener passed to the constructor, and clicking a row passes that row's string
 * to FilterClickListener.OnFilterClick. The list is kept by reference, not copied, so later
 * changes to it appear only after the caller notifies the adapter.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.viewHolder.AccountCycleStatusViewHolder;

import java.util.List;

public class AccountCycleStatusAdapter extends RecyclerView.Adapter<AccountCycleStatusViewHolder> {

    private List<String> statusList;
    private FilterClickListener listener;

    public AccountCycleStatusAdapter(List<String> statusList, FilterClickListener listener) {
        this.statusList = statusList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AccountCycleStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acount_filter_text_view, parent, false);
        return new AccountCycleStatusViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCycleStatusViewHolder holder, int position) {
        holder.BindView(statusList.get(position));
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }


    /**
     * Receives the exact string that was bound to the clicked row.
     */
    public interface FilterClickListener {
        void OnFilterClick(String status);
    }
}
