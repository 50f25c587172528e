/*
 * Shows a list of order status strings in a RecyclerView, inflating item_order_status for each row
 * and giving every OrderStatusViewHolder the one FilterClickListener passed in here. The holder
 * puts its string in a text view and, on tap, calls the listener with that same string, so the
 * caller learns which status was picked.
 */
package com.renlelin.enbank.ui.services.investment.view.tabs.orders.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.view.tabs.orders.viewHolders.OrderStatusViewHolder;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusViewHolder> {

    /**
     * Held by reference, so edits made to the caller's list appear only after a RecyclerView
     * notify call.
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
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_status,parent,false);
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

    public interface FilterClickListener{
        void OnFilterClick(String status);
    }
}
