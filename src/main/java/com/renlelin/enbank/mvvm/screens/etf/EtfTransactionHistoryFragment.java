/*
 * Lists past transactions in a paging RecyclerView fed by HistoryETFOnlineData and switches
 * between the list, a loading view and an empty view. initUi binds the adapter's data, sets the
 * first view state, then registers an observer so each data or loading change re-runs updateViews.
 * onDestroyView releases the binding and the observer. Tapping a transaction opens its receipt
 * when one can be built.
 */
package com.renlelin.enbank.mvvm.screens.etf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.mvvm.feature.etf.history.HistoryETFOnlineData;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryAdapter;

public class EtfTransactionHistoryFragment extends Fragment implements TransactionHistoryAdapter.ItemClickListener {
    private RecyclerView transactionRecyclerView;
    private View emptyView;
    private View loadingView;
    private BaseRecyclerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_etf_transaction_history, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        transactionRecyclerView = view.findViewById(R.id.recycler_transaction);
        emptyView = view.findViewById(R.id.layout_empty_view);
        loadingView = view.findViewById(R.id.loadingProgressBar);
        ((TextView)emptyView.findViewById(R.id.text_empty)).setText(R.string.etf_transaction_history_empty);
        transactionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = createAdapter();
        // The data is bound before the observer is registered, and onDestroyView releases both.
        adapter.bindData();
        transactionRecyclerView.setAdapter(adapter);
        // Sets the first state directly, because the observer is attached only on the next line
        // and would not report the adapter's current state.
        updateViews();
        adapter.getDataProvider().registerObserver(dataObserver);
    }

    /**
     * Created with the fragment, so the same instance is registered in initUi and unregistered in
     * onDestroyView; unregistering needs that same reference.
     */
    private LoadableDataObserver dataObserver = new LoadableDataObserver() {
        @Override
        public void onDataChanged() {
            updateViews();
        }

        @Override
        public void onLoadingChanged() {
            updateViews();
        }
    };

    /**
     * A subclass may override this to supply another adapter; this one wraps the ETF history
     * source in an OnlineDataDataProvider and passes an empty string as the third argument.
     */
    protected PagingRecyclerAdapter createAdapter() {
        OnlineDataDataProvider<?, ?> provider = new OnlineDataDataProvider<>(HistoryETFOnlineData.getInstance(getContext()));
        return new TransactionHistoryAdapter(provider, this, "");
    }

    private void updateViews() {
        // Loading takes priority over content, so only the spinner shows while loading. Otherwise
        // a list with 3 items shows the list, while 0 items or a null adapter shows the empty
        // view.
        if(adapter != null && adapter.isLoading()) {
            transactionRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            if(adapter != null && adapter.getItemCount() != 0) {
                transactionRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            } else {
                transactionRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are cleared because the fragment instance can outlive its view.
        transactionRecyclerView = null;
        emptyView = null;
        loadingView = null;
        // Releases the observer and the data binding made in initUi.
        adapter.getDataProvider().unregisterObserver(dataObserver);
        adapter.unbindData();
    }

    public static EtfTransactionHistoryFragment getInstance() {
        return new EtfTransactionHistoryFragment();
    }

    @Override
    public void onItemClicked(Transaction transaction) {
        Receipt content = transaction.getReceiptContent(getContext());
        // getReceiptContent can return null, and in that case the tap does nothing.
        if (content != null) {
            startActivity(ReceiptActivity.getIntent(getContext(), content));
        }
    }

    @Override
    public void onTransactionCheckedChanged(Transaction item, boolean checked) {

    }
}
