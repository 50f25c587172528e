/*
 * Spinner adapter over a list of strings, each shown as the title of a TitleValueViewHolder row.
 */
package com.renlelin.enbank.view.input;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

import java.util.List;

/**
 * Spinner adapter over plain strings.
 */
public class SimpleSpinnerDataAdapter extends SpinnerDataAdapter<String, TitleValueViewHolder> {

    public SimpleSpinnerDataAdapter(List<String> items) {
        super(new ListDataProvider<>(items));
    }

    @Override
    public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(TitleValueViewHolder holder, String item) {
        // The value is left null; only the string shows.
        holder.setTitleAndValue(item, null);
    }
}
