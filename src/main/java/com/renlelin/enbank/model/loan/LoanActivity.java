/*
 * Shows one loan passed in through the Intent, with its card and installment list supplied by
 * LoanAdapter. The adapter's data is bound once the RecyclerView is set up and unbound in
 * onDestroy. Tapping an installment opens PayLoanInstallmentActivity with the loan, the
 * installment and its current flag.
 */
package com.renlelin.enbank.model.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.booklet.LoansViewHolder;
import com.renlelin.enbank.util.UserActionTracker;

public class LoanActivity extends ToolbarActivity implements LoanAdapter.OnItemClickListener {

    private static final String EXTRA_LOAN = "extra_facility";

    /**
     * Builds the launch Intent, with the loan as a Parcelable extra that onCreate reads back.
     */
    public static Intent getIntent(Context context, Loan loan) {
        Intent intent = new Intent(context, LoanActivity.class);
        intent.putExtra(EXTRA_LOAN, loan);
        return intent;
    }

    private RecyclerView mList;
    private LoanAdapter mAdapter;
    private Loan mLoan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan);

        mList = findViewById(R.id.recycler);
        // onCreate expects this extra, and setTitle below reads the loan's type from it.
        mLoan = getIntent().getParcelableExtra(EXTRA_LOAN);

        mAdapter = new LoanAdapter(mLoan, this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(mAdapter);
        mAdapter.bindData();
        // When the static flag in LoansViewHolder is set, the list smooth-scrolls to adapter
        // position 10.
        if (LoansViewHolder.isScrollToPosition) {
            mList.smoothScrollToPosition(10);
        }

        setRightAction(R.drawable.ic_back);
        setTitle(mLoan.getLoanType());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindData in onCreate, detaching the adapter from its data providers.
        mAdapter.unbindData();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    @Override
    public void onItemClicked(LoanInstallment item, boolean isCurrent) {
        // Returns without navigating when UserActionTracker.isUserAct() reports false.
        if (!UserActionTracker.isUserAct()) {
            return;
        }
        startActivity(PayLoanInstallmentActivity.getIntent(this, mLoan, item, isCurrent));
    }
}
