/*
 * Spinner adapter for PfmResource items that puts one extra header row at position 0, ahead of the
 * provider's items. getCount adds that row. getItemViewType marks position 0 as the header type
 * and every other position as an item. onCreateViewHolder maps those two types to a header holder
 * and a title-value holder. Only title-value holders are filled with an item; the header holder is
 * left as created.
 */
package com.renlelin.enbank.model;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.view.input.FinancialSpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.FinancialSpinnerHeaderViewHolder;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class FinancialSourceAdapter extends FinancialSpinnerDataAdapter<PfmResource, RecyclerView.ViewHolder> {

    /**
     * View type codes produced by getItemViewType and consumed by onCreateViewHolder, which
     * rejects any other value.
     */
    private final static int TYPE_SOURCE_SECTION_DEFAULT = 0;
    private final static int TYPE_SOURCE_SECTION_ITEMS = 1;

    public FinancialSourceAdapter(@NonNull ListDataProvider<PfmResource> dataProvider) {
        super(dataProvider);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case TYPE_SOURCE_SECTION_DEFAULT:
                holder = FinancialSpinnerHeaderViewHolder.newInstance(parent);
                break;

            case TYPE_SOURCE_SECTION_ITEMS:
                holder = TitleValueViewHolder.newInstance(parent);
                break;

            default:
                // Reached only for a type other than the two codes above.
                throw new IllegalStateException("Unsupported view type.");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, PfmResource item) {
        if (holder instanceof TitleValueViewHolder) {
            ((TitleValueViewHolder) holder).set(item);
        }
    }

    @Override
    public int getCount() {
        // One more than the provider's count, to make room for the header; an empty provider still
        // yields 1.
        return super.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_SOURCE_SECTION_DEFAULT : TYPE_SOURCE_SECTION_ITEMS;
    }
}
