/*
 * A RecyclerView holder for one loan row. It wraps a LoanView created in code inside an item
 * layout with a shadow background and binds loan data to it. The paid-count line is set separately
 * through setPaidCount, and isBind reports whether bind has ever been called.
 */
package com.renlelin.enbank.model.loan;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class LoanViewHolder extends RecyclerView.ViewHolder {

    /**
     * Becomes true on the first bind and is never reset, even when the holder is later reused.
     */
    private boolean isBind = false;
    private LoanView mLoanView;

    public static LoanViewHolder newInstance(ViewGroup parent) {
        // Cast to ViewGroup because the constructor adds the LoanView as a child of the item view.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_loan, parent, false);

        itemView.setBackground(ShadowDrawable.getBox(parent.getContext()));
        return new LoanViewHolder(itemView);
    }

    public LoanViewHolder(ViewGroup itemView) {
        super(itemView);
        mLoanView = new LoanView(itemView.getContext());
        itemView.addView(mLoanView);
    }

    public void bind(BaseModel data) {
        isBind = true;

        // Any non-Loan model still marks the holder as bound but leaves the displayed values
        // unchanged.
        if (data instanceof Loan) {
            Loan loan = (Loan) data;
            mLoanView.setLoan(loan);
        }
    }

    public boolean isBind() {
        return isBind;
    }

    public void setPaidCount(int paid, int total) {
        mLoanView.setPaidCount(paid, total);
    }
}
