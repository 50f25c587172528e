/*
 * Spinner adapter that creates title/value rows and binds each Deposit by showing its number.
 */
package com.renlelin.enbank.model.deposit;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class SourceDepositAdapter extends SpinnerDataAdapter<Deposit, TitleValueViewHolder> {
    public SourceDepositAdapter(ListDataProvider<Deposit> dataProvider) {
        super(dataProvider);
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder viewHolder, Deposit deposit) {
        // The title is the deposit number and the value is null, so each row shows only the
        // number.
        viewHolder.setTitleAndValue(deposit.getDepositNumber(), null);
    }
}
