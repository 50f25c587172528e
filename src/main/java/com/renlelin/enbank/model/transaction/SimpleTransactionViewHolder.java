/*
 * Holder whose newInstance builds an item view from the parent's context. The private constructor
 * passes null as the second super argument and keeps the item view cast.
 */
package com.renlelin.enbank.model.transaction;

import android.view.View;
import android.view.ViewGroup;

public class SimpleTransactionViewHolder extends TransactionViewHolder {
    private SimpleTransactionItemView mView;

    public static SimpleTransactionViewHolder newInstance(ViewGroup parent) {
        return new SimpleTransactionViewHolder(new ElaborateTransactionItemView(parent.getContext()));
    }

    private SimpleTransactionViewHolder(View itemView) {
        super(itemView, null);
        mView = (SimpleTransactionItemView) itemView;
    }
}
