/*
 * Lists a fund's orders in a RecyclerView. Each row inflates the order list item layout, and the
 * view holder's bind fills it from one order. The adapter keeps the caller's list by reference, so
 * additions or removals must be followed by a notify call for the rows to match.
 */
package com.renlelin.enbank.mvvm.screens.investment.adapter.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.mvvm.screens.investment.viewHolder.tabs.InvestmentRequestListViewHolder;

import java.util.List;

public class InvestmentOrderListAdapter extends RecyclerView.Adapter<InvestmentRequestListViewHolder> {

    private List<InvestmentOrderPresentation> items;

    public InvestmentOrderListAdapter(List<InvestmentOrderPresentation> list) {
        this.items = list;
    }

    @NonNull
    @Override
    public InvestmentRequestListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout params in the row file are resolved.
        return new InvestmentRequestListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.investment_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentRequestListViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
