/*
 * Shows the user's loans in a vertical list sized to its rows, with an empty view when there are
 * none. onViewCreated creates a provider from the Loan data controller and a LoansRecyclerAdapter
 * over it. Provider callbacks and adapter change notifications both refresh the empty view, and
 * adapter changes also recompute the list height. The height needs the recycler's width, so it is
 * computed at once if the recycler has been laid out, and otherwise after its first layout with a
 * nonzero height.
 */
package com.renlelin.enbank.ui.booklet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.loan.Loan;
import com.renlelin.enbank.view.NoContentView;

import java.util.ArrayList;
import java.util.List;

public class LoanBookletFragment extends BookletFragment {

    private List<Loan> mData;
    private LoansRecyclerAdapter adapter;
    private IDataProvider<Loan> mProvider;

    private RecyclerView mRecyclerView;
    private NoContentView mViewNoContent;

    private ProgressBar mProgressbar;

    /**
     * Fires when the adapter reports a full data change. It refreshes the empty view, then resizes
     * the list to the new row count.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkData();
            updateHeight();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booklet_loan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mViewNoContent = view.findViewById(R.id.viewNoContent);
        mProgressbar = view.findViewById(R.id.progressBar);
        // Set before the adapter exists, so the text is already in place when the first check
        // shows the empty view.
        mViewNoContent.setText(R.string.no_loan_booklet);

        adapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * The adapter reads the provider directly and is bound to it, so its rows follow the loans'
     * changes (an installment paid). Provider callbacks also refresh the empty view.
     */
    protected LoansRecyclerAdapter createAdapter() {
        mData = new ArrayList<>();
        mProvider = Environment.dataController(Loan.class).newDataProvider();
        adapter = new LoansRecyclerAdapter(mProvider);

        mProvider.registerObserver(new LoadableDataObserver() {
            @Override
            public void onDataChanged() {
                checkData();
            }

            @Override
            public void onLoadingChanged() {
                checkData();
            }
        });

        // Binds the adapter before registering the change observer, then sizes the list for the
        // rows already present.
        if (adapter != null) {
            adapter.bindData();
            adapter.registerAdapterDataObserver(adapterDataObserver);
            updateHeight();
        }
        return adapter;
    }


    /**
     * A row can only be measured once the width is known. Before the first layout, the listener
     * waits for a nonzero height, removes itself and runs setBestHeight once.
     */
    private void updateHeight() {
        if (mRecyclerView.getHeight() > 0) {
            setBestHeight();
        } else {
            mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v.getHeight() > 0) {
                        mRecyclerView.removeOnLayoutChangeListener(this);
                        setBestHeight();
                    }
                }
            });
        }
    }

    /**
     * Measures one freshly created row at the recycler's exact width and unlimited height. One
     * loan uses the fixed singleCartAreaHeight dimension; more loans use row height times count,
     * so three rows of 200 px give 600 px. With no rows, the empty view is shown instead.
     */
    private void setBestHeight() {
        if (adapter !=null && adapter.getItemCount() > 0) {

            mViewNoContent.setVisibility(View.GONE);

            // The row is created only for measuring and is never bound, so its height is that of
            // the empty row layout.
            RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(mRecyclerView, 0);
            View measuringView = viewHolder.itemView;

            measuringView.measure(View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int maxHeightToSet = adapter.getItemCount() == 1 ? getResources().getDimensionPixelSize(R.dimen.singleCartAreaHeight) :
                    measuringView.getMeasuredHeight() * adapter.getItemCount();

            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = maxHeightToSet - measuringView.getMeasuredHeight();
            mRecyclerView.requestLayout();

            ((ConstraintLayout) mRecyclerView.getParent()).getLayoutParams();
            layoutParams.height = maxHeightToSet;
            mRecyclerView.getParent().requestLayout();
        } else {
            mViewNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with bindData in createAdapter; the next onViewCreated builds a new adapter and
        // provider.
        super.onDestroyView();
        adapter.unbindData();
    }

    /**
     * While loading, only the empty view is hidden. Once loading ends, the empty view shows for
     * zero rows and the progress bar is hidden.
     */
    private void checkData() {
        if (adapter.isLoading()) {
            mViewNoContent.setVisibility(View.INVISIBLE);
        } else {
            mViewNoContent.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            mProgressbar.setVisibility(View.INVISIBLE);
        }
    }
}
