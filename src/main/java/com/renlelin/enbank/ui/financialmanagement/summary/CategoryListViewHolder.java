/*
 * Binds a single category title row. The click listener is set once in the constructor and reads
 * mCategory at click time, so a recycled holder reports whichever category was bound to it last.
 */
package com.renlelin.enbank.ui.financialmanagement.summary;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.listener.OnItemClickListener;
import com.renlelin.enbank.model.pfm.category.PfmCategory;

public class CategoryListViewHolder extends RecyclerView.ViewHolder {

    private PfmCategory mCategory;

    private AppCompatTextView mTextTitle;

    public CategoryListViewHolder(View itemView, OnItemClickListener<PfmCategory> listener) {
        super(itemView);
        // A tap that happens before the first bind passes null to the listener.
        this.itemView.setOnClickListener(v -> listener.onItemClicked(mCategory));
        mTextTitle = itemView.findViewById(R.id.list_title_save_payment_id);
    }

    public void bind(PfmCategory category) {
        this.mCategory = category;
        mTextTitle.setText(category.getTitle());
    }


}
