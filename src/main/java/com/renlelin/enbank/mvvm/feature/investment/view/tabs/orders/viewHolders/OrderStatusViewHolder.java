package com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.viewHolders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders.adapters.OrderStatusAdapter;

public class OrderStatusViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView titleTextView;
    private OrderStatusAdapter.FilterClickListener clickListener;

    public OrderStatusViewHolder(View itemView, OrderStatusAdapter.FilterClickListener listener) {
        super(itemView);

        clickListener = listener;
        titleTextView = itemView.findViewById(R.id.textView_title);
    }

    public void BindView(String title){
        titleTextView.setText(title);
        // The click handler is replaced on every bind, so a recycled row reports its current title
        // rather than an earlier one.
        titleTextView.setOnClickListener(view -> {
            clickListener.OnFilterClick(title);
        });
    }
}
