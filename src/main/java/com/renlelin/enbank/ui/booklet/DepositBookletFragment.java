/*
 * Shows the user's deposits as a vertical list, keeping only those whose isVisible flag is set.
 * onAttach builds the provider observer, and onViewCreated creates the provider and adapter and
 * registers that observer. Each data change refilters the visible deposits into the adapter's
 * list, updates the empty and progress views, and may start an automatic fling loop. The loop
 * scrolls the list every three seconds until the user drags it while it runs. That drag is
 * recorded under the deposit_booklet_has_dragged key, so the loop is not started again.
 */
package com.renlelin.enbank.ui.booklet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.view.NoContentView;

import java.util.ArrayList;
import java.util.List;

public class DepositBookletFragment extends BookletFragment {

    protected RecyclerView mRecyclerView;
    protected NoContentView mViewNoContent;

    protected ProgressBar mProgressbar;
    private List<Deposit> mData;
    private DepositRecyclerAdapter mAdapter;
    private IDataProvider<Deposit> mProvider;
    private LoadableDataObserver loadableDataObserver;
    /**
     * True while a fling loop is scheduled. It stops a second loop from starting and limits which
     * drags count as the user having dragged.
     */
    private boolean mIsFlinging = false;

    /**
     * Schedules one step on the recycler's queue: after duration ms it flings downward at 1200
     * px/s and reschedules itself, until the dragged flag is set.
     */
    private void fling(int duration) {
        mRecyclerView.postDelayed(() -> {
            // Must run before hasDragged, which calls requireContext and would throw after detach.
            // Without a view the loop ends too, so a new view's data change starts it again.
            if (getContext() == null || getView() == null) {
                mIsFlinging = false;
                return;
            }
            if (hasDragged()) {
                mIsFlinging = false;
            } else {
                mRecyclerView.fling(0, 1200);
                fling(duration);
            }
        }, duration);
    }

    private boolean hasDragged() {
        return SharedPrefsUtils.getBoolean(requireContext(), "deposit_booklet_has_dragged", false);
    }

    private void setHasDragged() {
        SharedPrefsUtils.writeBoolean(requireContext(), "deposit_booklet_has_dragged", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booklet_deposit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mViewNoContent = view.findViewById(R.id.viewNoContent);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mProgressbar = view.findViewById(R.id.progressBar);

        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false));

        ItemSnapHelper snapHelper = new ItemSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mAdapter.bindData();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a drag made while the loop runs counts. Scrolling before the loop starts
                // leaves the flag unset, so the loop can still begin.
                if (mIsFlinging && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setHasDragged();
                }
            }
        });

        mViewNoContent.setText(R.string.noDepositExist);

    }

    /**
     * Built in onAttach so it already exists when createAdapter registers it during onViewCreated;
     * otherwise the provider would be given a null observer.
     */
    private void initObserver() {
        loadableDataObserver = new LoadableDataObserver() {
            @Override
            public void onDataChanged() {
                filterData(); //Filter the result
                checkData();
                // Starts the loop only with more than two visible deposits, and only if no loop is
                // running and no past drag was recorded. For example, three deposits start it and
                // two do not.
                if (!mIsFlinging && !hasDragged() && mData.size() > 2) {
                    mIsFlinging = true;
                    fling(3000);
                }
            }

            @Override
            public void onLoadingChanged() {
                checkData();
            }

            // While loading, the empty view is hidden but keeps its space, and the progress bar
            // shows. After loading, the empty view appears only when the adapter has no rows.
            private void checkData() {
                if (mProvider.isLoading()) {
                    mViewNoContent.setVisibility(View.INVISIBLE);
                    mProgressbar.setVisibility(View.VISIBLE);
                } else {
                    mViewNoContent.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    mProgressbar.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initObserver();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mProvider.unregisterObserver(loadableDataObserver);
    }

    /**
     * Creates a fresh empty list for the adapter and a new provider from the Deposit data
     * controller. The observer is registered before the provider is bound so the first data
     * callback reaches it.
     */
    protected DepositRecyclerAdapter createAdapter() {
        mData = new ArrayList<>();
        mAdapter = new DepositRecyclerAdapter(mData);
        mProvider = Environment.dataController(Deposit.class).newDataProvider();
        mProvider.registerObserver(loadableDataObserver);
        mProvider.bindData();
        return mAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        filterData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.unbindData();
        }
        if (mProvider != null) {
            mProvider.unbindData();
        }
    }

    /**
     * Rebuilds mData in provider order with only the visible deposits, then notifies the adapter.
     * Five deposits with two visible leave two rows; five with none visible switch the empty text
     * to noDepositVisible.
     */
    private void filterData() {
        mData.clear();
        for (int i = 0; i < mProvider.getCount(); i++) {
            Deposit item = mProvider.getItemAtPosition(i);
            if (item.isVisible()) {
                mData.add(item);
            }
        }
        if (mProvider.getCount() > 0 && mData.size() == 0) {
            mViewNoContent.setText(R.string.noDepositVisible);
        }
        mAdapter.onDataChanged();
    }
}
