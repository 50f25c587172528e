/*
 * Turns every stored PfmCategory, loaded through Environment.dataController, into list rows,
 * filtered by the ListDataProvider's query. The category type is passed as the query in the form
 * of its enum name, and matchesWithQuery parses it back, so a null type shows everything. Taps go
 * to the listener that is handed to each view holder.
 */
package com.renlelin.enbank.ui.financialmanagement.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.OnItemClickListener;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.category.PfmCategoryType;

public class CategoryListAdapter extends BaseRecyclerAdapter<CategoryListViewHolder, PfmCategory> {

    private final OnItemClickListener mListener;

    public CategoryListAdapter(@NonNull OnItemClickListener<PfmCategory> listener, PfmCategoryType type) {
        super(new ListDataProvider<PfmCategory>(Environment.dataController(PfmCategory.class).getAll()) {
            @Override
            protected boolean matchesWithQuery(PfmCategory data, String query) {
                // The query is a PfmCategoryType name set in the constructor, and valueOf parses
                // it again for each item that is checked. A null query matches every item.
                return query == null || data.getType() == PfmCategoryType.valueOf(query);
            }
        });
        ((ListDataProvider)getDataProvider()).setQuery(type == null ? null : type.name());
        this.mListener = listener;
    }

    @Override
    public CategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pfm_category, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(CategoryListViewHolder holder, int position) {
        holder.bind(getItemAtPosition(position));
    }
}
