/*
 * Shows a paged list of transferred cheques for one source deposit, with a deposit picker and a
 * filter sheet. On view creation it picks a default deposit and filter, builds the list adapter
 * from them, and ties adapter binding to onStart and onStop. Both a new deposit selection and a
 * chosen filter end in onFilterChanged. That method writes depositUniqueId and filter into the
 * adapter's online data, shows the progress bar, and rebinds the same adapter. onDataReady hides
 * the progress bar again and shows the no-content view when the loaded list is null or empty.
 */
package com.renlelin.enbank.ui.chequemanagement.transferredcheques;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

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
import com.renlelin.enbank.model.deposit.DepositOnlineData;
import com.renlelin.enbank.model.deposit.DepositType;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

import java.util.List;

import okhttp3.OkHttpClient;

public class TransferredChequesFragment extends BaseFragment
        implements TransferredChequeFilterSheet.FilterListener, TransferredChequeListAdapter.TransferredChequeListListener {

    private RecyclerView list;
    /**
     * Stays null when no matching deposit exists and nothing has been selected yet; it is passed
     * to setFilter in that state.
     */
    @Nullable
    private String depositUniqueId = null;
    private TransferredChequeFilter filter = null;
    private NoContentView viewNoContent;
    private ProgressBar progressbar;
    private LoadingButton buttonFilter;
    /**
     * Created once in setupList; onFilterChanged reattaches this same instance instead of building
     * a new one.
     */
    private PagingRecyclerAdapter<? extends TransferredCheque> adapter;
    private SourceDepositInput mSourceDepositInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cheque_management_fragment_transferred_cheques_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceDepositInput = view.findViewById(R.id.fragment_deposit_to_cheque_from_thrsfrch_chequemanagement_source_input);
        list = view.findViewById(R.id.fragment_transherred_cheque_list_chequemangement_recyclerview);
        viewNoContent = view.findViewById(R.id.view_nocontent);
        progressbar = view.findViewById(R.id.progressbar_account_stetement);
        viewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        viewNoContent.setText(R.string.trans_fragment_no_descriptionText);
        buttonFilter = view.findViewById(R.id.fragment_transherred_cheque_list_chequemangement_filter_button);
        buttonFilter.setButtonIcon(R.drawable.ic_filter_list_24dp, DrawableDirection.DRAWABLE_RIGHT);
        // The sheet gets this fragment as its listener, so a chosen filter returns through
        // onFilterSelected.
        buttonFilter.setOnClickListener(v -> TransferredChequeFilterSheet.newInstance(this).show(getFragmentManager(), null));
        // Both defaults must be set before setupList, because the adapter is constructed from the
        // current depositUniqueId and filter.
        setDefaultSourceDeposit();
        setDefaultFiler();
        mSourceDepositInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                new OkHttpClient().dispatcher().cancelAll();
                // The selected source is cast to Deposit; the stored filter is reused, so
                // switching deposit keeps the user's current filter.
                depositUniqueId = ((Deposit) mSourceDepositInput.getSelectedSource()).getUniqueId();
                onFilterChanged(filter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setupList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unbindData in onStop so the adapter only follows data while the fragment is
        // started.
        adapter.bindData();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.unbindData();
    }


    @Override
    public void onFilterSelected(TransferredChequeFilter filter) {
        onFilterChanged(filter);
    }

    @Override
    public void onChequeItemClicked(TransferredCheque cheque) {

    }

    @Override
    public void onDataReady() {
        progressbar.setVisibility(View.GONE);
        // The cast relies on the adapter's provider wrapping a TransferredChequeOnlineData.
        OnlineDataDataProvider<TransferredChequeOnlineData> dataProvider = (OnlineDataDataProvider<TransferredChequeOnlineData>) adapter.getDataProvider();
        // Only ever shows the no-content view; when items exist, the list visibility set in
        // onFilterChanged is left as it is.
        if (dataProvider.getOnlineData().getAll() == null || dataProvider.getOnlineData().getAll().size() == 0)
            viewNoContent.setVisibility(View.VISIBLE);
    }

    public static TransferredChequesFragment newInstance() {
        return new TransferredChequesFragment();
    }

    @Override
    public void onDataOrLoadingChanged() {

    }

    public void onFilterChanged(TransferredChequeFilter filter) {
        this.filter = filter;
        // Before onViewCreated has run there are no views or adapter, so only the filter is
        // stored.
        if (progressbar == null)
            return;
        // The loading state is shown first; the list is made visible again at the end, and the
        // progress bar stays until onDataReady.
        onLoadingStarted();
        OnlineDataDataProvider<TransferredChequeOnlineData> dataProvider = (OnlineDataDataProvider<TransferredChequeOnlineData>) adapter.getDataProvider();
        dataProvider.getOnlineData().setFilter(this.depositUniqueId, this.filter);
        list.setAdapter(adapter);
        adapter.bindData();
        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    private void setDefaultSourceDeposit() {
        DepositOnlineData depositOnlineData = (DepositOnlineData) Environment.dataController(Deposit.class);
        List<Deposit> deposits = depositOnlineData.getAll();
        // Picks the first deposit that is visible and whose type does not contain the long-account
        // name. For deposits [A hidden, B long-account, C visible ordinary], C is chosen.
        if (deposits != null && deposits.size() > 0) {
            for (Deposit deposit : deposits) {
                String depositType = getContext().getString(DepositType.LONG_ACCOUNT.getName());
                boolean isSpecialDeposit = !TextUtils.isEmpty(deposit.getDepositType()) && deposit.getDepositType().contains(depositType);
                if (deposit.isVisible() && !isSpecialDeposit) {
                    this.depositUniqueId = deposit.getUniqueId();
                    break;
                }
            }
        }
    }

    private void setDefaultFiler() {
        // Default filter from a builder with no options set.
        filter = new TransferredChequeFilterBuilder().createTransferredChequeFilter();
    }

    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);
    }

    private void setupList() {
        adapter = new TransferredChequeListAdapter(this, depositUniqueId, filter);
        // The adapter is bound here as well as in onStart.
        adapter.bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
