/*
 * Turns each Loan of the provider it is built on into a row inflated from item_loans_list and
 * filled by LoansViewHolder.bind. LoanBookletFragment creates and binds it, and unbinds it when
 * its view is destroyed.
 */
package com.renlelin.enbank.ui.booklet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.model.loan.Loan;

public class LoansRecyclerAdapter extends BaseRecyclerAdapter<LoansViewHolder , Loan> {

    public LoansRecyclerAdapter(IDataProvider<Loan> loanIDataProvider) {
        super(loanIDataProvider);
    }

    @NonNull
    @Override
    public LoansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loans_list,parent, false);
        return new LoansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LoansViewHolder holder, int position) {
        Loan loan = getItemAtPosition(position);
        holder.bind(loan);
    }
}
