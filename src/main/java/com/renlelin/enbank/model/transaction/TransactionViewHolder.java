/*
 * Binds one list row for either a Transaction or a StatementTransaction, using a compact or a
 * detailed item view chosen at creation. Clicks and checkbox changes go to an optional listener.
 * In edit mode a row click toggles the checkbox instead of opening the item, and the resulting
 * checkbox change reports the selection, stores it on the Transaction and shades the row.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.theme.ThemeUtil;

public class TransactionViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @NonNull
    public static TransactionViewHolder newInstance(@NonNull ViewGroup parent, boolean simpleStyle, String noviBankName) {
        Context context = parent.getContext();
        return new TransactionViewHolder(simpleStyle ?
                new SimpleTransactionItemView(context) :
                new ElaborateTransactionItemView(context), noviBankName);
    }

    private final String noviBankName;
    @NonNull
    private final View mView;

    @Nullable
    private OnTransactionClickListener mOnTransactionClickListener = null;
    private Transaction mTransaction;
    private StatementTransaction mStatementTransaction;

    private boolean isEditable;

    protected TransactionViewHolder(@NonNull View itemView, String noviBankName) {
        super(itemView);
        mView = itemView;
        this.noviBankName = noviBankName;
        // Only the elaborate view gets a checked-change listener, so checkbox events arrive only
        // for that style.
        if (itemView instanceof ElaborateTransactionItemView)
            ((ElaborateTransactionItemView) itemView).checkbox.setOnCheckedChangeListener(this);
    }

    /**
     * Passing null does not remove an earlier click handler from the view; only a non-null
     * listener registers this holder for clicks.
     */
    public void setOnTransactionClickListener(@Nullable OnTransactionClickListener onTransactionClickListener) {
        this.mOnTransactionClickListener = onTransactionClickListener;
        if (onTransactionClickListener != null)
            this.mView.setOnClickListener(this);
    }

    public void setTransaction(com.renlelin.enbank.model.transaction.Transaction transaction) {
        mTransaction = transaction;

        if (mView instanceof SimpleTransactionItemView)
            ((SimpleTransactionItemView)mView).setTransaction(transaction);
        if (mView instanceof ElaborateTransactionItemView)
            ((ElaborateTransactionItemView)mView).setTransaction(transaction, noviBankName);
    }

    /**
     * Turning edit mode off also clears the selection shading; turning it on leaves the background
     * as it is until the checkbox changes.
     */
    public void setCheckBoxVisible(boolean isEditable) {
        if (mView instanceof ElaborateTransactionItemView)
            ((ElaborateTransactionItemView)mView).setCheckbox(isEditable);
        if (isEditable)
            this.isEditable = true;
        else {
            setBackgroundColor(false);
            this.isEditable = false;
        }
    }

    public void setAllChecked(boolean isChecked, boolean isEditable, Transaction transaction) {
        if (mView instanceof ElaborateTransactionItemView)
            ((ElaborateTransactionItemView)mView).setAllChecked(isChecked, isEditable, transaction);
    }

    public void setTransaction(StatementTransaction statementTransaction){
        mStatementTransaction = statementTransaction;

        if (mView instanceof SimpleTransactionItemView)
            ((SimpleTransactionItemView)mView).setTransaction(statementTransaction);
        if (mView instanceof ElaborateTransactionItemView)
            ((ElaborateTransactionItemView)mView).setTransaction(statementTransaction);
    }

    @Override
    public void onClick(View view) {
        // Clicks count only when UserActionTracker reports a user action, and a bound Transaction
        // takes precedence over a StatementTransaction when both have been set.
        if (UserActionTracker.isUserAct())
            if (mOnTransactionClickListener != null) {
                if (mTransaction != null) {
                    // In edit mode the click only flips the checkbox, and onCheckedChanged does
                    // the reporting; the cast expects edit mode to be used only with the elaborate
                    // view.
                    if (isEditable) {
                        if (((ElaborateTransactionItemView) mView).checkbox.isChecked())
                            ((ElaborateTransactionItemView) mView).checkbox.setChecked(false);
                        else
                            ((ElaborateTransactionItemView) mView).checkbox.setChecked(true);
                    } else {
                        // Outside edit mode the shading is cleared before the listener is told to
                        // open the transaction.
                        setBackgroundColor(false);
                        mOnTransactionClickListener.onTransactionClicked(getAdapterPosition(), mTransaction);
                    }
                } else if (mStatementTransaction != null)
                    mOnTransactionClickListener.onTransactionClicked(getAdapterPosition(), mStatementTransaction);
            }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (mOnTransactionClickListener != null) {
            mOnTransactionClickListener.onCheckBoxCheckChanged(getAdapterPosition(), mTransaction, b);
            if (isEditable)
                setBackgroundColor(b);
        }
        // mTransaction must be bound by now, since the selection is written to it even when no
        // listener is set.
        mTransaction.setChecked(b);
    }

    /**
     * ContextCompat turns the theme attribute's colour resource into a colour value; unchecked
     * rows go transparent.
     */
    private void setBackgroundColor(boolean isChecked) {
        int lightGreyResId = ContextCompat.getColor(mView.getContext(),
                ThemeUtil.getAttributeColorResId(mView.getContext(), R.attr.veryGreyUi5));
        if (isChecked)
            mView.setBackgroundColor(lightGreyResId);
        else
            mView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Implementers handle both click overloads; the checkbox callback is only ever sent with the
     * bound Transaction.
     */
    public interface OnTransactionClickListener {
        void onTransactionClicked(int position, Transaction transaction);
        void onTransactionClicked(int position, StatementTransaction statementTransaction);
        void onCheckBoxCheckChanged(int position, Transaction transaction, boolean isChecked);
    }
}
