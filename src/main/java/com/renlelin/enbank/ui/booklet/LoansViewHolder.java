/*
 * Renders one loan row with the remaining and total amounts formatted as currency, plus two
 * buttons that both open LoanActivity for the bound loan. The static isScrollToPosition flag,
 * shared by every holder, records which button was tapped: true for the loan button, false for the
 * details button. Backgrounds are set once when the holder is created; amounts and listeners are
 * set on each bind.
 */
package com.renlelin.enbank.ui.booklet;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.loan.Loan;
import com.renlelin.enbank.model.loan.LoanActivity;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class LoansViewHolder  extends RecyclerView.ViewHolder{

    private AppCompatTextView txtRemainderamount;
    private AppCompatTextView txtTotalamount;
    private AppCompatTextView txtLoan;
    private AppCompatTextView txtLoanDetails;
    private Context mContext;
    public static boolean isScrollToPosition;

    public LoansViewHolder(@NonNull View itemView) {
        super(itemView);
        // The context is kept for formatting amounts and for starting activities from the click
        // listeners.
        mContext = itemView.getContext();
        initViews(itemView);
    }

    private void initViews(View view) {

        txtRemainderamount = view.findViewById(R.id.txtRemainderamount);
        txtTotalamount = view.findViewById(R.id.txtTotalamount);
        txtLoan =  view.findViewById(R.id.txtLoan);
        txtLoanDetails = view.findViewById(R.id.txtLoanDetails);

        txtLoan.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.optionalBackgroundColor), view.getResources().getDimensionPixelSize(R.dimen.borderless_round_corner_radius)));
        txtLoanDetails.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.optionalBackgroundColor), view.getResources().getDimensionPixelSize(R.dimen.borderless_round_corner_radius)));

    }

    /**
     * Expects a non-null loan, since both amounts are read at once without a check.
     */
    public void bind (Loan loan) {

        txtRemainderamount.setText(Utils.decorateCurrency(mContext, loan.getRemainderAmount()));
        txtTotalamount.setText(Utils.decorateCurrency(mContext, loan.getAmount()));

        // Listeners are replaced on each bind, so a recycled row opens the loan it now shows. Taps
        // are dropped when UserActionTracker.isUserAct returns false.
        txtLoanDetails.setOnClickListener(v -> {

            if (!UserActionTracker.isUserAct())
                return;

            LoansViewHolder.isScrollToPosition = false;

            Intent intent = LoanActivity.getIntent(mContext, loan);
            mContext.startActivity(intent);
        });

        txtLoan.setOnClickListener(v -> {

            if (!UserActionTracker.isUserAct())
                return;

            LoansViewHolder.isScrollToPosition = true;

            Intent intent = LoanActivity.getIntent(mContext, loan);
            mContext.startActivity(intent);
        });

    }
}
