/*
 * Feeds a spinner with AvailablePinCharges entries: the constructor takes a new list data provider
 * from the environment's data controller for that class, and each entry is drawn in a
 * TitleValueViewHolder.
 */
package com.renlelin.enbank.ui.services.pincharge;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pincharge.AvailablePinCharges;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class PinOperatorAdapter extends SpinnerDataAdapter<AvailablePinCharges, TitleValueViewHolder> {

    public PinOperatorAdapter() {
        // The cast relies on newDataProvider returning a ListDataProvider at runtime; any other
        // provider type throws ClassCastException while the adapter is being constructed.
        super((ListDataProvider<AvailablePinCharges>) Environment.dataController(AvailablePinCharges.class).newDataProvider());
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder viewHolder, AvailablePinCharges item) {
        // The whole item goes to the holder, which decides what title and value it shows.
        viewHolder.set(item);
    }
}
