/*
 * Connects the category list provider to a spinner. Each row gets a TitleValueViewHolder made by
 * its newInstance factory, and binding passes the whole PfmCategory to the holder's set method.
 * Which categories appear is decided by the provider handed to the constructor.
 */
package com.renlelin.enbank.ui.financialmanagement.transaction;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class CategoryAdapter extends SpinnerDataAdapter<PfmCategory,TitleValueViewHolder> {
    public CategoryAdapter(ListDataProvider<PfmCategory> dataProvider) {
        super(dataProvider);
    }

    @NonNull
    @Override
    public TitleValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleValueViewHolder holder, @NonNull PfmCategory item) {
         holder.set(item);
    }
}
