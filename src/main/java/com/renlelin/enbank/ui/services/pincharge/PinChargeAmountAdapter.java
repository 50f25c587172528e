/*
 * Spinner adapter that lists PinCharge amounts, with one TitleValueViewHolder per item filled
 * directly from its model.
 */
package com.renlelin.enbank.ui.services.pincharge;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.model.pincharge.PinCharge;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class PinChargeAmountAdapter extends SpinnerDataAdapter<PinCharge, TitleValueViewHolder> {

    /**
     * The step-one card builds a new instance over the chosen operator's charges each time the
     * operator changes.
     */
    public PinChargeAmountAdapter(ListDataProvider<PinCharge> dataProvider) {
        super(dataProvider);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder holder, PinCharge model) {
        holder.set(model);
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }
}
