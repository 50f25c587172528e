/*
 * Shows a list of status strings in a RecyclerView, one inflated row per string, and sends row
 * taps to a FilterClickListener supplied by the caller. The adapter passes the same listener to
 * every view holder it creates, and each holder reports the string it last bound.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.viewHolders.OrderStatusViewHolder;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusViewHolder> {

    private List<String> statusList;
    private FilterClickListener listener;

    public OrderStatusAdapter(List<String> statusList,
                              FilterClickListener listener) {
        this.statusList = statusList;
        this.listener = listener;
    }

    @Override
    public OrderStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_order_status, parent, false);
        return new OrderStatusViewHolder(view , listener);
    }

    @Override
    public void onBindViewHolder(OrderStatusViewHolder holder, int position) {
        // RecyclerView asks only for positions 0 to getItemCount()-1, so the list must not change
        // size unless the adapter is notified.
        holder.BindView(statusList.get(position));
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    public interface FilterClickListener{
        void OnFilterClick(String title);
    }
}
