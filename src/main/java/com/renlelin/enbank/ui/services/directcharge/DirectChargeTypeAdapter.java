/*
 * Spinner adapter that shows plain strings from a ListDataProvider. It creates each row as a
 * TitleValueViewHolder and binds the string to that row directly.
 */
package com.renlelin.enbank.ui.services.directcharge;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class DirectChargeTypeAdapter extends SpinnerDataAdapter<String, TitleValueViewHolder> {


    public DirectChargeTypeAdapter(ListDataProvider<String> dataProvider) {
        super(dataProvider);
    }

    @NonNull
    @Override
    public TitleValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleValueViewHolder holder, String item) {
        // The string is the row's whole content, and no formatting is applied before it reaches
        // the holder.
        holder.set(item);
    }
}
