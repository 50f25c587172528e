/*
 * Screen that lists the sheets of one cheque book and lets the user filter them. onCreate reads
 * the book number, deposit id and page count from the intent built by
 * getChequeSheetsListActivityIntent, builds an initial filter from the first two and creates a
 * ChequeSheetsListAdapter with it. The filter button opens ChequeFilterSheet with this activity as
 * callback, and onFilterSelected puts the returned filter on the adapter's online data and
 * reloads. onDataReady, fired by the adapter's data observer, hides the progress bar and shows the
 * empty view when nothing came back.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheet;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilter;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilterBuilder;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetOnlineData;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

public class ChequeSheetsListActivity extends ToolbarActivity
        implements ChequeFilterSheet.Filter, ChequeSheetsListAdapter.ChequeSheetsListListener {

    private RecyclerView list;
    private PagingRecyclerAdapter<? extends ChequeSheet> adapter;
    private ProgressBar progressbar;
    private NoContentView viewNoContent;
    private LoadingButton buttonFilter;
    private String chequeBookNumber;
    private String depositUniqueId;
    /**
     * Current query filter. Both the initial filter and any filter from onFilterSelected carry
     * this screen's book number and deposit id.
     */
    private ChequeSheetFilter filter;
    /**
     * Number of sheets in the book, used by the filter sheet to build its serial choices. It is 0
     * when the extra is missing, which gives the sheet an empty serial list.
     */
    private int pageCount;

    public static Intent getChequeSheetsListActivityIntent(Context context, String chequeBookNumber, String depositUniqueId, int pageCount) {
        Intent intent = new Intent(context, ChequeSheetsListActivity.class);
        intent.putExtra("cheque_book_number", chequeBookNumber);
        intent.putExtra("deposit_unique_id", depositUniqueId);
        intent.putExtra("page_count", pageCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_sheets_list);


        chequeBookNumber = getIntent().getStringExtra("cheque_book_number");
        depositUniqueId = getIntent().getStringExtra("deposit_unique_id");
        pageCount = getIntent().getIntExtra("page_count", 0);
        this.filter = new ChequeSheetFilterBuilder().setChequeBookNumber(chequeBookNumber).setDepositUniqueId(depositUniqueId).createChequeSheetFilter();

        setTitle(R.string.cheque_sheets_title);

        setRightAction(R.drawable.ic_toolbar_back);

        list = findViewById(R.id.list);
        viewNoContent = findViewById(R.id.view_no_content);
        progressbar = findViewById(R.id.cheque_sheet_list_progressbar);
        buttonFilter = findViewById(R.id.button_filter);
        buttonFilter.setButtonIcon(R.drawable.ic_cheque_sheets_filter, DrawableDirection.DRAWABLE_RIGHT);
        buttonFilter.setOnClickListener(view -> {
            // A new sheet is created on each click, so earlier selections are not carried into the
            // next opening.
            ChequeFilterSheet.newInstance(this, chequeBookNumber, pageCount).show(getSupportFragmentManager(), null);
        });
        viewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        setupList();

    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    @Override
    public void onDataReady() {
        progressbar.setVisibility(View.GONE);
        // This cast relies on the adapter having been built with the OnlineDataDataProvider from
        // ChequeSheetsListAdapter.createDataProvider.
        ChequeSheetOnlineData onlineData = ((OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData>) adapter.getDataProvider()).getOnlineData();
        // A null list and an empty list both count as no content. Otherwise only the progress bar
        // changes here.
        if (onlineData.getAll() == null || onlineData.getAll().size() == 0) {
            viewNoContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataOrLoadingChanged(){}

    @Override
    protected void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop ties the adapter's data observer to the visible
        // lifetime of the screen.
        adapter.bindData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.unbindData();
    }

    @Override
    public void onFilterSelected(ChequeSheetFilter filter) {
        // The sheet's builder sets only the cheque number and statuses. The book number and
        // deposit id are copied onto the new filter so they match the initial one.
        this.filter = filter;
        filter.setChequeBookNumber(chequeBookNumber);
        filter.setDepositUniqueId(depositUniqueId);
        // progressbar is null until onCreate has found the views. In that case the filter is
        // stored, but no reload starts.
        if (progressbar == null)
            return;
        // Hides the list and the empty view behind the progress bar until onDataReady reports the
        // result.
        onLoadingStarted();

        OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData> dataProvider = (OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData>) adapter.getDataProvider();
        ChequeSheetOnlineData data = dataProvider.getOnlineData();
        // The filter goes onto the online data the adapter reads from, and the adapter is then
        // reattached and rebound so the list reloads with it. The list is made visible again here
        // because onLoadingStarted hid it.
        data.setFilter(filter);
        list.setAdapter(adapter);
        adapter.bindData();
        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    /*------------------------------Private Methods--------------------------------*/

    private void setupList() {
        // The adapter gets this activity as listener and the initial filter, and it is bound
        // before being attached to the RecyclerView.
        adapter = new ChequeSheetsListAdapter(this, filter);
        adapter.bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);
    }

    /*------------------------------Listener Methods--------------------------------*/

    @Override
    public void onChequeSheetItemClicked(ChequeSheet chequeSheet) {
    }

}
