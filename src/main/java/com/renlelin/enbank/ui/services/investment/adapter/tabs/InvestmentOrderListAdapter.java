/*
 * Lists a fund's investment orders. onCreateViewHolder inflates item_investment_request_list for
 * each row, and onBindViewHolder passes the order at that position to the holder's bind method.
 * getItemCount reads the size of the list given to the constructor, which is held by reference
 * rather than copied, so the caller must notify the adapter after changing it.
 */
package com.renlelin.enbank.ui.services.investment.adapter.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.ui.services.investment.viewHolder.tabs.InvestmentRequestListViewHolder;

import java.util.List;

public class InvestmentOrderListAdapter extends RecyclerView.Adapter<InvestmentRequestListViewHolder> {
    private List<InvestmentOrderPresentation> items;

    public InvestmentOrderListAdapter(List<InvestmentOrderPresentation> data) {
        items = data;

    }

    @NonNull
    @Override
    public InvestmentRequestListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvestmentRequestListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_investment_request_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentRequestListViewHolder holder, int position) {
        // The holder does all the field formatting, so this adapter only picks the order for the
        // position.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
