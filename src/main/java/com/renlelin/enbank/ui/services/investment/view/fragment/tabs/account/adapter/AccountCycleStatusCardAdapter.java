/*
 * Shows a list of status strings as clickable filter cards in a RecyclerView. The adapter inflates
 * one card layout per row and hands the single listener it was given to every view holder, which
 * reports the bound string when its title is tapped.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.viewHolder.AccountCycleStatusCardViewHolder;

import java.util.List;

public class AccountCycleStatusCardAdapter extends RecyclerView.Adapter<AccountCycleStatusCardViewHolder> {

    private List<String> statusList;
    private FilterClickListener listener;


    /**
     * The list is stored as given, so later changes to it show only after the adapter is notified;
     * the size read in getItemCount and the index used in onBindViewHolder both come from it.
     */
    public AccountCycleStatusCardAdapter(List<String> statusList, AccountCycleStatusCardAdapter.FilterClickListener listener) {
        this.statusList = statusList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AccountCycleStatusCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View statusCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_status_filter_account_cycle, parent, false);
        return new AccountCycleStatusCardViewHolder(statusCardView, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountCycleStatusCardViewHolder holder, int position) {
        holder.BindView(statusList.get(position));
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }


    /**
     * Callback for a tapped card; it receives the exact string that was bound to that row.
     */
    public interface FilterClickListener {
        void OnFilterClick(String statusFilter);
    }
}
