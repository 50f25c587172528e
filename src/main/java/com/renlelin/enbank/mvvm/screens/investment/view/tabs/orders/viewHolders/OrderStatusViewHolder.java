/*
 * Binds one status string to a row's text view and sends taps on that text view to the adapter's
 * FilterClickListener.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders.viewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders.adapters.OrderStatusAdapter;

public class OrderStatusViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView titleTextView;
    private OrderStatusAdapter.FilterClickListener clickListener;

    public OrderStatusViewHolder(@NonNull View itemView, OrderStatusAdapter.FilterClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        titleTextView = itemView.findViewById(R.id.txt_status_title);
    }

    public void BindView(String statusString){
        titleTextView.setText(statusString);

        // The lambda captures this bind's string and replaces any earlier listener, so a recycled
        // row reports its current status. Only the text view is clickable, not the whole row.
        titleTextView.setOnClickListener( v -> clickListener.OnFilterClick(statusString));
    }
}
