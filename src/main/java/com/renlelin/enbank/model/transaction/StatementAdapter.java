/*
 * Feeds a RecyclerView with statement transactions: each row's view holder comes from
 * StatementTransactionViewHolder.newInstance and is bound by handing it the transaction at that
 * row's position, while the item count is the list size.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.model.statement.StatementTransactionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StatementAdapter extends RecyclerView.Adapter<StatementTransactionViewHolder> {

    private Context mContext;
    private List<StatementTransaction> mTransactions;

    public StatementAdapter(Context context, List<StatementTransaction> transactions) {
        this.mContext = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 and onBindViewHolder
        // is never called, where a null list would throw.
        this.mTransactions = transactions != null ? transactions : new ArrayList<>();
    }

    @NonNull
    @Override
    public StatementTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return StatementTransactionViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull StatementTransactionViewHolder holder, int position) {
        holder.setTransaction(mTransactions.get(position));
    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

}
