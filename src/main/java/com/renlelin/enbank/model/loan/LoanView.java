/*
 * A compound view that inflates the loan info layout into itself and shows a loan's remaining
 * amount, total amount, loan number and a paid-of-total installment count. setLoan and
 * setPaidCount update separate text views, so the count stays unchanged until setPaidCount is
 * called, typically once the installments are known. Every constructor routes through initialize,
 * so the child views exist before either setter can run.
 */
package com.renlelin.enbank.model.loan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.InfoBoxBackgroundDrawable;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class LoanView extends ConstraintLayout {

    private AppCompatTextView mTextRemainderAmount;
    private AppCompatTextView mTextTotalAmount;
    private AppCompatTextView mTextInstallmentCount;
    private AppCompatTextView mTextLoanCode;

    public LoanView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public LoanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public LoanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    public void initialize(Context context, AttributeSet attrs, int defStyle) {
        // With attachToRoot set to true the layout becomes this view's children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_loan_info, this, true);
        mTextRemainderAmount = findViewById(R.id.text_remainder_amount);
        mTextTotalAmount = findViewById(R.id.text_total_amount);
        mTextInstallmentCount = findViewById(R.id.text_installment_count);
        mTextLoanCode = findViewById(R.id.text_loan_code);


        // Wraps the info box drawable in a shadow box and uses it as this view's background.
        setBackground(ShadowDrawable.getBox(getContext(), new InfoBoxBackgroundDrawable(getContext(), 0)));
    }

    public void setLoan(Loan loan) {
        // Both amounts go through Utils.decorateCurrency, so they are shown in the app's currency
        // format rather than as raw numbers.
        mTextRemainderAmount.setText(Utils.decorateCurrency(getContext(), loan.getRemainderAmount()));
        mTextTotalAmount.setText(Utils.decorateCurrency(getContext(), loan.getAmount()));
        mTextLoanCode.setText(loan.getLoanNumber());
    }

    public void setPaidCount(int paid, int total) {
        // The format string gets paid first and total second, for example 3 and 12 for three of
        // twelve installments paid.
        String paidCount = String.format(getContext().getString(R.string.paid_installment_count_text), paid, total);
        mTextInstallmentCount.setText(paidCount);
    }

}
