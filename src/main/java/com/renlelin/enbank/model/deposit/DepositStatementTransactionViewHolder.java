/*
 * Binds one deposit statement transaction to a SimpleTransactionItemView inside a RecyclerView.
 * Taps are reported to an optional listener together with the adapter position and the bound
 * transaction.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.transaction.SimpleTransactionItemView;
import com.renlelin.enbank.util.UserActionTracker;

public class DepositStatementTransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnTransactionClickListener mOnTransactionClickListener = null;
    private DepositStatementTransaction mTransaction;
    private SimpleTransactionItemView mView;

    public DepositStatementTransactionViewHolder(SimpleTransactionItemView view) {
        super(view);
        mView = view;
    }

    public static DepositStatementTransactionViewHolder newInstance(View view) {
        Context context = view.getContext();
        // The given view only supplies the Context; the holder's item view is a new
        // SimpleTransactionItemView.
        SimpleTransactionItemView itemView = new SimpleTransactionItemView(context);
        return new DepositStatementTransactionViewHolder(itemView);
    }

    public void setOnTransactionClickListener(OnTransactionClickListener mOnTransactionClickListener) {
        this.mOnTransactionClickListener = mOnTransactionClickListener;

        // The item is clickable only while a listener is set; passing null removes the click
        // handler.
        if (mOnTransactionClickListener != null) {
            mView.setOnClickListener(this);
        } else {
            mView.setOnClickListener(null);
        }
    }

    public void setTransaction(DepositStatementTransaction transaction) {
        // The transaction is kept so that onClick reports the one currently bound, not the one
        // shown when the listener was set.
        mTransaction = transaction;
        mView.setTransaction(transaction);
    }

    @Override
    public void onClick(View v) {
        // Taps are forwarded only when UserActionTracker.isUserAct returns true.
        if (UserActionTracker.isUserAct() && mOnTransactionClickListener != null) {
            mOnTransactionClickListener.onTransactionClicked(getAdapterPosition(), mTransaction);
        }
    }

    public interface OnTransactionClickListener {
        void onTransactionClicked(int position, DepositStatementTransaction transaction);
    }

}
