/*
 * Binds investment orders to RecyclerView rows. Each row is inflated from item_order_list, and
 * each order is passed to InvestmentRequestListViewHolder.bind, which formats the amounts and
 * colours the status badge. The adapter keeps the caller's list rather than a copy and adds no
 * click handling.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder.tabs.InvestmentRequestListViewHolder;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentOrderPresentation;

import java.util.List;

public class InvestmentOrderListAdapter extends RecyclerView.Adapter<InvestmentRequestListViewHolder> {

    private List<InvestmentOrderPresentation> items;

    public InvestmentOrderListAdapter(List<InvestmentOrderPresentation> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public InvestmentRequestListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false);
        return new InvestmentRequestListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentRequestListViewHolder holder, int position) {
        // The holder resets every view it touches on each bind, so recycled rows need no clearing
        // here.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
