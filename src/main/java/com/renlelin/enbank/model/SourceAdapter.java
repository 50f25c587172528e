/*
 * Spinner adapter that shows each Source in a title-value row. It creates a TitleValueViewHolder
 * for each row and binds the item into it, with the data coming from the provider handed to the
 * superclass.
 */
package com.renlelin.enbank.model;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class SourceAdapter extends SpinnerDataAdapter<Source, TitleValueViewHolder> {
    private ListDataProvider mDataProvider;

    public SourceAdapter(@NonNull ListDataProvider dataProvider) {
        super(dataProvider);
        mDataProvider = dataProvider;
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleValueViewHolder viewHolder, @Nullable Source item) {
        // The item may be null by its annotation, and it is passed to the holder unchanged.
        viewHolder.set(item);
    }

}
