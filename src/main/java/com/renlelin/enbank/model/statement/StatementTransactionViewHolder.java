package com.renlelin.enbank.model.statement;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.transaction.SimpleTransactionItemView;

/**
 * Row holder for a single statement transaction. Its item view is built in code from the parent's
 * context, not inflated from a layout.
 */
public class StatementTransactionViewHolder extends RecyclerView.ViewHolder {
    private StatementTransaction mTransaction;
    private SimpleTransactionItemView mView;

    public static StatementTransactionViewHolder newInstance(ViewGroup parent) {
        SimpleTransactionItemView view = new SimpleTransactionItemView(parent.getContext());
        // A row spans the list: the receipt measures its paper once with no width before layout, and
        // RecyclerView keeps a wrap_content row measured then (0 wide) as long as it fits.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        StatementTransactionViewHolder holder = new StatementTransactionViewHolder(view);
        return holder;
    }

    public StatementTransactionViewHolder(SimpleTransactionItemView itemView) {
        super(itemView);
        mView = itemView;
    }

    /**
     * Holders are recycled across rows, so call this on every bind to replace the previous row's
     * transaction.
     */
    public void setTransaction(StatementTransaction transaction) {
        mTransaction = transaction;
        mView.setTransaction(transaction);
    }
}
