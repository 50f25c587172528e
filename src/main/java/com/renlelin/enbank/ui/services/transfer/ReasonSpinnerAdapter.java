/*
 * Adapts a list of AchReasonItemModel entries for a spinner. It creates TitleValueViewHolder rows
 * and fills each row with the text from the item's toString.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonItemModel;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class ReasonSpinnerAdapter extends SpinnerDataAdapter<AchReasonItemModel, TitleValueViewHolder> {
    public ReasonSpinnerAdapter(ListDataProvider<AchReasonItemModel> dataProvider) {
        super(dataProvider);
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder viewHolder, AchReasonItemModel item) {
        // The item's toString is the only text shown, so changing that method changes what the
        // spinner displays.
        viewHolder.set(item.toString());
    }
}
