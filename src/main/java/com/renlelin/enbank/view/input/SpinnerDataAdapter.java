/*
 * Narrows FinancialSpinnerDataAdapter to a single row type: subclasses build holders without a
 * view type, and the base's typed factory forwards to that.
 */
package com.renlelin.enbank.view.input;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataProvider.IDataProvider;

/**
 * Adapter of a SpinnerInput: rows of one view type over a data provider.
 */
public abstract class SpinnerDataAdapter<T, VH extends RecyclerView.ViewHolder> extends FinancialSpinnerDataAdapter<T, VH> {

    public SpinnerDataAdapter(IDataProvider<T> dataProvider) {
        super(dataProvider);
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is dropped; every row is made by the one-argument factory.
        return onCreateViewHolder(parent);
    }
}
