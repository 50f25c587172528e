/*
 * Shows the transferred cheques of one source deposit, chosen in a deposit picker, as a paged list
 * that can be narrowed with a filter sheet. onViewCreated finds the views, sets a default filter
 * and installs a selection listener. When the picker's deposit data changes, selectFirstDeposit
 * selects position 0, and onItemSelectedEvent records that deposit's id, builds a new
 * TransferredCheckListAdapter and re-applies the filter. Filter sheet callbacks go through
 * onFilterChanged, which pushes the deposit id and filter into the adapter's online data and
 * rebinds it. The adapter then calls onDataReady, which hides the progress bar and shows either
 * the list or the empty view.
 */
package com.renlelin.enbank.ui.checkmanagement.transferredcheck;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredCheque;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilter;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilterBuilder;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeOnlineData;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositAdapter;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.FilterButton;

import okhttp3.OkHttpClient;

public class TransferredCheckFragment extends BaseFragment implements TransferredCheckFilterSheet.FilterListener,
        TransferredCheckListAdapter.TransferredChequeListListener {
    private FilterButton buttonFilter;
    private SourceDepositInput mSourceDepositInput;
    private AdapterView.OnItemSelectedListener listener;
    private NoContentView viewNoContent;
    private ProgressBar progressbar;
    /**
     * Stays null until a deposit is selected in onItemSelectedEvent, and is passed to each new
     * adapter and filter update.
     */
    private String depositUniqueId = null;
    /**
     * Replaced by the builder default in onViewCreated, then by whatever the filter sheet returns.
     */
    private TransferredChequeFilter filter = null;

    /**
     * Null until setupList first runs, and onFilterChanged returns early while it is null.
     */
    private PagingRecyclerAdapter<? extends TransferredCheque> adapter;
    private RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.transfer_checke_mangment_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceDepositInput = view.findViewById(R.id.source_deposit_input);
        list = view.findViewById(R.id.list);
        viewNoContent = view.findViewById(R.id.view_no_content);
        progressbar = view.findViewById(R.id.progress_bar);
        viewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        viewNoContent.setText(R.string.no_transferred_cheque);
        buttonFilter = view.findViewById(R.id.button_filter);
        // The sheet is seeded with the current filter and reports back through onFilterSelected or
        // onCleared on this fragment.
        buttonFilter.setOnClickListener(v -> TransferredCheckFilterSheet.newInstance(TransferredCheckFragment.this, filter)
                .show(getFragmentManager(), null));

        // Registers on the adapter the picker holds at view creation, and onResume later installs
        // its own adapter with a matching observer.
        setDefaultSourceDeposit();
        setDefaultFiler();
        this.listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onItemSelectedEvent();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        mSourceDepositInput.setOnItemSelectedListener(listener);
    }

    /**
     * Reads the picked deposit's id, rebuilds the adapter with it in setupList, and then runs
     * onFilterChanged to show the loading state and rebind with the current filter.
     */
    private void onItemSelectedEvent() {
        new OkHttpClient().dispatcher().cancelAll();
        depositUniqueId = mSourceDepositInput.getSelectedSource().getUniqueId();
        setupList();
        onFilterChanged(filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume gives the picker a fresh SourceDepositAdapter over its own data provider,
        // and when that data changes the first deposit is selected again.
        if (Environment.exists()) {
            SourceDepositAdapter adapter = new SourceDepositAdapter(mSourceDepositInput.getDataProvider());
            mSourceDepositInput.setAdapter(adapter);
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    selectFirstDeposit();
                }
            });
        }
    }

    @Override
    public void onCleared() {
        // onFilterChanged always turns the badge on, so the badge is turned off only after the
        // empty filter is applied.
        onFilterSelected(new TransferredChequeFilter());
        buttonFilter.showBadge(false);
    }

    @Override
    public void onFilterSelected(TransferredChequeFilter filter) {
        onFilterChanged(filter);
    }

    /**
     * Called by the adapter's data observer once the online data changes.
     */
    @Override
    public void onDataReady() {
        progressbar.setVisibility(View.GONE);
        TransferredChequeOnlineData onlineData = ((TransferredChequeOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData());
        // A null or empty result shows the no-content view, and the list is shown only when at
        // least one cheque came back.
        if (onlineData.getAll() == null || onlineData.getAll().isEmpty()) {
            viewNoContent.setVisibility(View.VISIBLE);
        } else {
            viewNoContent.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataOrLoadingChanged() {}

    @Override
    public void onChequeItemClicked(TransferredCheque cheque) {

    }

    /**
     * Stores the filter and shows the badge even before a list exists, so a later setupList builds
     * its adapter with this filter.
     */
    public void onFilterChanged(TransferredChequeFilter filter) {
        this.filter = filter;
        buttonFilter.showBadge(true);
        // The list is only set up once a source deposit has been selected
        if (progressbar == null || adapter == null) {
            return;
        }
        // Shows the progress bar and hides the list and empty view until onDataReady runs.
        onLoadingStarted();
        ((TransferredChequeOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData()).setFilter(depositUniqueId, filter);
        list.setAdapter(adapter);
        adapter.bindData();
        // The list is made visible right away, but the progress bar stays up until onDataReady
        // hides it.
        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    private void setDefaultSourceDeposit() {
        mSourceDepositInput.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                selectFirstDeposit();
            }
        });
    }

    private void setDefaultFiler() {
        // Starts from the builder's default filter, so the first adapter never gets a null filter.
        filter = new TransferredChequeFilterBuilder().createTransferredChequeFilter();
    }

    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);
    }

    /**
     * With at least one deposit, this shows the picker, selects item 0 and runs the same path as a
     * user selection; a null item at position 0 changes nothing further.
     */
    private void selectFirstDeposit() {
        if (mSourceDepositInput.getAdapter().getCount() > 0) {
            mSourceDepositInput.setVisibility(View.VISIBLE);
            viewNoContent.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);

            Deposit d = (Deposit) mSourceDepositInput.getAdapter().getItemAtPosition(0);
            if (d != null) {
                mSourceDepositInput.setSelectedItem(d);
                onItemSelectedEvent();
                setupList();
            }
        } else {
            // With no deposits, the picker and progress bar are hidden and only the no-content
            // view remains.
            mSourceDepositInput.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            viewNoContent.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Each call swaps in a brand new adapter, whose constructor already sets the deposit id and
     * filter on its online data.
     */
    private void setupList() {
        adapter = new TransferredCheckListAdapter(this, depositUniqueId, filter);
        adapter.bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
