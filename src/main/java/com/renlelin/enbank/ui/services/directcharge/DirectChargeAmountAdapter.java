/*
 * Spinner adapter for charge amounts over a list provider of Long values. Each row is created as a
 * TitleValueViewHolder and bound by passing its Long straight to the holder's set.
 */
package com.renlelin.enbank.ui.services.directcharge;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class DirectChargeAmountAdapter extends SpinnerDataAdapter<Long, TitleValueViewHolder> {
    public DirectChargeAmountAdapter(ListDataProvider<Long> dataProvider) {
        super(dataProvider);
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder holder, Long data) {
        holder.set(data);
    }
}
