/*
 * Shows a list of order-status strings in a RecyclerView, one row per string, inflated from
 * item_order_status_list. The one FilterClickListener given at construction goes to every view
 * holder the adapter creates, and each holder reports its row's string back through it when
 * tapped.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders.viewHolders.OrderStatusViewHolder;

import java.util.List;

public class OrderStatusAdapter  extends RecyclerView.Adapter<OrderStatusViewHolder> {
    /**
     * Stored as the reference passed in; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<String> statusList;
    private FilterClickListener listener;

    public OrderStatusAdapter(List<String> statusList, FilterClickListener listener) {
        this.statusList = statusList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_status_list,parent,false);
        return new OrderStatusViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderStatusViewHolder holder, int position) {
        holder.BindView(statusList.get(position));
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    public interface FilterClickListener {
        void OnFilterClick(String status);
    }
}
