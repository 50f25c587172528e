/*
 * Turns each Deposit of the list it is given into a row inflated from item_deposits_list and
 * filled by DepositsViewHolder.bind. DepositBookletFragment passes its mData list, refills it in
 * filterData, and then calls onDataChanged.
 */
package com.renlelin.enbank.ui.booklet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.model.deposit.Deposit;

import java.util.List;

class DepositRecyclerAdapter extends BaseRecyclerAdapter<DepositsViewHolder, Deposit> {

    public DepositRecyclerAdapter(List<Deposit> appList) {
        super(appList);
    }

    @NonNull
    @Override
    public DepositsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is not used.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deposits_list, parent, false);
        return new DepositsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DepositsViewHolder viewHolder, int i) {
        Deposit deposit = getItemAtPosition(i);
        viewHolder.bind(deposit);
    }
}
