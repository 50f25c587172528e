/*
 * Shows the cheque books of one deposit, picked from a deposit selector. Deposits load into the
 * selector's adapter, and a data-set observer then calls selectFirstDeposit, which selects
 * position 0. Picking a deposit, automatically or by hand, runs onDepositUniqueIdChanged. That
 * stores the id and rebuilds the list through setupList, which creates and binds a
 * CheckbooksListAdapter for that id. The adapter calls back onDataReady, which ends the loading
 * state and shows the empty view when nothing came back. The stored depositUniqueId is also passed
 * along when a cheque book is opened.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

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
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetails;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceCurrentDepositInput;
import com.renlelin.enbank.model.deposit.SourceDepositAdapter;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.NoContentView;

public class CheckbooksFragment extends BaseFragment implements CheckbooksListAdapter.CheckBookListListener {

    private SourceCurrentDepositInput mSourceDepositInput;
    private RecyclerView list;
    private NoContentView viewNoContent;
    private ProgressBar progressbar;
    private PagingRecyclerAdapter<? extends ChequeBookDetails> adapter;
    /**
     * Set by every deposit change, even before views exist. It stays null until a deposit is
     * selected.
     */
    private String depositUniqueId = null;
    private AdapterView.OnItemSelectedListener listener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkbook_list, container, false);
    }

    /**
     * Runs whenever the deposit adapter reports a change. With at least one deposit it shows the
     * selector and list and selects the first entry. With none, it hides the selector, list and
     * progress bar and shows the empty message instead.
     */
    private void selectFirstDeposit() {
        if (mSourceDepositInput.getAdapter().getCount() > 0) {
            mSourceDepositInput.setVisibility(View.VISIBLE);
            viewNoContent.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            Deposit source = (Deposit) mSourceDepositInput.getAdapter().getItemAtPosition(0);
            // A null first entry leaves the views visible but builds no list.
            if (source != null) {
                mSourceDepositInput.setSelectedItem(source);
                onDepositUniqueIdChanged(mSourceDepositInput.getSelectedSource().getUniqueId());
                setupList();
            }
        } else {
            mSourceDepositInput.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            viewNoContent.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    /**
     * Registers on whichever adapter the selector holds when the view is created; onResume later
     * installs a new adapter with its own observer.
     */
    private void setDefaultSourceDeposit() {
        mSourceDepositInput.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                selectFirstDeposit();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceDepositInput = view.findViewById(R.id.checkbook_deposit_selection);
        list = view.findViewById(R.id.list);
        viewNoContent = view.findViewById(R.id.no_content);
        progressbar = view.findViewById(R.id.progress_bar);
        // Enlarges the empty-message text to 18dp before setting its string.
        viewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        viewNoContent.setText(R.string.you_have_no_checkbook);

        listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Reads the selector's current source rather than the position, so the id always
                // matches what the selector shows.
                onDepositUniqueIdChanged(mSourceDepositInput.getSelectedSource().getUniqueId());
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        };
        mSourceDepositInput.setOnItemSelectedListener(listener);

        setDefaultSourceDeposit();
    }


    @Override
    public void onChequeBookClicked(final ChequeBookDetails details) {
        // Hands over the cheque-book number as a string, the deposit id selected at tap time, and
        // the page count for the sheets screen.
        startActivity(CheckSheetsListActivity.getChequeSheetsListActivityIntent(getContext(),
                String.valueOf(details.getNumber()), depositUniqueId, details.getPageCount()));
    }

    @Override
    public void onDataReady() {
        progressbar.setVisibility(View.GONE);
        // Only shows the empty view; it does not hide the list, so an empty list area stays
        // visible behind the message.
        if (adapter.getItemCount() == 0) {
            viewNoContent.setVisibility(View.VISIBLE);
        }
    }

    private void onDepositUniqueIdChanged(final String depositId) {
        depositUniqueId = depositId;
        // The progress bar is only found in onViewCreated, so a change arriving earlier just
        // records the id.
        if (progressbar == null) {
            return;
        }
        onLoadingStarted();
        // Detaches the old adapter before a new one is built for the new deposit.
        list.setAdapter(null);
        setupList();
        // Runs after onLoadingStarted, so the list is visible again and the progress bar stays on
        // until onDataReady hides it. The empty view is INVISIBLE rather than GONE, which keeps
        // its layout space.
        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The deposit adapter is rebuilt on every resume, which reloads the deposits and, through
        // the observer, reselects the first one.
        if (Environment.exists()) {
            SourceDepositAdapter depositSourceAdapter = new SourceDepositAdapter(mSourceDepositInput.getDataProvider());
            mSourceDepositInput.setAdapter(depositSourceAdapter);
            depositSourceAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    selectFirstDeposit();
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The adapter calls this on data and load-more changes; this screen reacts only through
     * onDataReady.
     */
    @Override
    public void onDataOrLoadingChanged() {

    }

    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);
    }

    private void setupList() {
        // A fresh adapter per call carries the current depositUniqueId. It must be bound before it
        // is attached so that its data observer is registered.
        adapter = new CheckbooksListAdapter(this, depositUniqueId);
        ((CheckbooksListAdapter) adapter).bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
