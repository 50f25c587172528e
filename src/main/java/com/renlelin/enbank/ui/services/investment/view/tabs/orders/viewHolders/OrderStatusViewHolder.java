/*
 * Shows one status string in a row and reports taps on it through the FilterClickListener supplied
 * by OrderStatusAdapter.
 */
package com.renlelin.enbank.ui.services.investment.view.tabs.orders.viewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.view.tabs.orders.adapters.OrderStatusAdapter;

public class OrderStatusViewHolder extends RecyclerView.ViewHolder {

    private OrderStatusAdapter.FilterClickListener clickListener;

    private AppCompatTextView titleTextView;

    public OrderStatusViewHolder(@NonNull View itemView, OrderStatusAdapter.FilterClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        titleTextView = itemView.findViewById(R.id.shvs_annt);
    }

    public void BindView(String status) {

        titleTextView.setText(status);
        // The click listener is set again on every bind, so a recycled holder reports the status
        // it now shows, not the one it was first bound with.
        titleTextView.setOnClickListener(v->clickListener.OnFilterClick(status));

    }
}
