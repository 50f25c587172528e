/*
 * Lists the cheque books of one deposit and opens a cheque sheets screen when a book is tapped. On
 * view creation it picks a default deposit and then builds a ChequeBooksListAdapter for it.
 * Choosing another deposit in the source input writes the new id into the adapter's online data
 * and binds again. The adapter is bound in onStart and unbound in onStop, and it calls back
 * through CheckBookListListener. depositUniqueId is the shared state: it is used for loading and
 * is also sent with each tapped book.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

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
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetails;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetailsOnlineData;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositType;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.NoContentView;

public class ChequeBooksFragment extends BaseFragment implements ChequeBooksListAdapter.CheckBookListListener {
    /**
     * Stays null when no deposit qualifies and none has been chosen, and in that case null is
     * passed to the adapter and to the sheets screen.
     */
    private String depositUniqueId = null;
    private SourceDepositInput mSourceDepositInput;
    private RecyclerView list;
    private NoContentView viewNoContent;
    private ProgressBar progressbar;
    private PagingRecyclerAdapter<? extends ChequeBookDetails> adapter;
    private ListDataProvider<Deposit> depositListDataProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cheque_books, container, false);
    }

    // picks the first visible deposit that is not a long-term account
    private void setDefaultSourceDeposit() {
        // The cast assumes the deposit data controller returns a list provider. When its data is
        // null the default id is left unchanged.
        depositListDataProvider = (ListDataProvider<Deposit>) Environment.dataController(Deposit.class).newDataProvider();
        if (depositListDataProvider.getData() != null) {
            for (Deposit d : depositListDataProvider.getData()) {
                String type = getContext().getString(DepositType.LONG_ACCOUNT.getName());
                String setType = d.getDepositType();
                // Skips deposits whose type text contains the long-account label and deposits that
                // are not visible. A deposit with an empty type is never skipped for its type.
                if (!(!TextUtils.isEmpty(setType) && setType.contains(type)) && d.isVisible()) {
                    depositUniqueId = d.getUniqueId();
                    return;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSourceDepositInput = view.findViewById(R.id.fragment_list_deposit_select_source_input);
        list = view.findViewById(R.id.rvChequeBookList);
        viewNoContent = view.findViewById(R.id.cheque_book_list_no_content_view);
        progressbar = view.findViewById(R.id.progressbar);
        viewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        viewNoContent.setText(R.string.client_has_no_check_book);
        mSourceDepositInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected source is cast to Deposit, and only its unique id is used. The
                // position and id arguments are ignored.
                onDepositUniqueIdChanged(((Deposit) mSourceDepositInput.getSelectedSource()).getUniqueId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Must run before setupList so that the adapter is created with the default deposit id.
        setDefaultSourceDeposit();
        setupList();
    }

    /**
     * Binds on each start. On the first start this comes after the bind already done in setupList,
     * and onStop undoes the binding.
     */
    @Override
    public void onStart() {
        super.onStart();
        adapter.bindData();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.unbindData();
    }

    /**
     * Nothing to do on these callbacks; the progress bar and empty view are handled in onDataReady
     * and onLoadingStarted.
     */
    @Override
    public void onDataOrLoadingChanged() {

    }

    @Override
    public void onChequeBookClicked(ChequeBookDetails item) {
        // The book number is sent as text together with the current deposit id and the page count.
        startActivity(ChequeSheetsListActivity.getChequeSheetsListActivityIntent(getContext(), String.valueOf(item.getNumber()), depositUniqueId, item.getPageCount()));
    }

    @Override
    public void onDataReady() {
        // Casts the adapter's provider back to its online data to read the loaded books. A null
        // list and an empty list both count as having no books.
        progressbar.setVisibility(View.GONE);
        ChequeBookDetailsOnlineData data = (ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData();
        if (data.getAll() == null || data.getAll().size() == 0)
            viewNoContent.setVisibility(View.VISIBLE);
    }

    public static ChequeBooksFragment newInstance() {
        return new ChequeBooksFragment();
    }

    private void onDepositUniqueIdChanged(String depositUniqueId) {
        this.depositUniqueId = depositUniqueId;
        // A null progress bar means the views are not found yet, so only the id is kept for
        // setupList to use.
        if (progressbar == null) return;
        onLoadingStarted();
        ((ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData()).setDepositUniqueId(depositUniqueId);
        list.setAdapter(adapter);
        adapter.bindData();
        // Undoes part of onLoadingStarted at once by showing the list again. onDataReady later
        // hides the progress bar and may show the no-content view.
        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);

    }

    /**
     * Creates the adapter with the current depositUniqueId, binds it, and gives the list a
     * vertical linear layout.
     */
    private void setupList() {
        adapter = new ChequeBooksListAdapter(this, depositUniqueId);
        adapter.bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
