/*
 * Lists the sheets of one cheque book as a paged list, with a filter button. Intent extras supply
 * the book number, deposit id and page count. onCreate builds an initial filter from the first
 * two, and setupList creates the adapter with it. The adapter is bound in onStart and unbound in
 * onStop. Its data callback hides the progress bar and shows the empty view when no sheets come
 * back. A filter chosen in CheckFilterSheet is put on the adapter's online data, which is then
 * bound again.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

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

public class CheckSheetsListActivity extends ToolbarActivity implements CheckFilterSheet.Filter,
        CheckSheetsListAdapter.ChequeSheetsListListener {

    private LoadingButton buttonFilter;
    private RecyclerView list;
    private NoContentView viewNoContent;
    private ProgressBar progressbar;
    private PagingRecyclerAdapter<? extends ChequeSheet> adapter;
    private ChequeSheetFilter filter;
    private String chequeBookNumber;
    private int pageCount;
    private String depositUniqueId;

    /**
     * The extra keys must match the ones onCreate reads.
     */
    public static Intent getChequeSheetsListActivityIntent(Context context,String chequeBookNumber,String depositUniqueId,int pageCount) {
        Intent intent = new Intent(context, CheckSheetsListActivity.class);
        intent.putExtra("cheque_book_number", chequeBookNumber);
        intent.putExtra("deposit_unique_id", depositUniqueId);
        intent.putExtra("page_count", pageCount);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);

        chequeBookNumber = getIntent().getStringExtra("cheque_book_number");
        depositUniqueId = getIntent().getStringExtra("deposit_unique_id");
        // Defaults to 0 when the extra is missing, which gives the filter sheet an empty serial
        // list.
        pageCount = getIntent().getIntExtra("page_count", 0);

        // The initial filter limits the list to this book and deposit only, with no serial or
        // status set.
        filter = new ChequeSheetFilterBuilder()
                .setChequeBookNumber(chequeBookNumber)
                .setDepositUniqueId(depositUniqueId)
                .createChequeSheetFilter();

        setTitle(R.string.cheque_management_title_check_sheets_list);
        setRightAction(R.drawable.ic_close_right);

        list = findViewById(R.id.list);
        viewNoContent = findViewById(R.id.view_no_content);
        progressbar = findViewById(R.id.progress);
        buttonFilter = findViewById(R.id.button_filter);
        buttonFilter.setButtonIcon(R.drawable.ic_small_filter, DrawableDirection.DRAWABLE_RIGHT);
        // The activity passes itself as the callback. The sheet gets the book number and page
        // count so it can build the serial choices.
        buttonFilter.setOnClickListener((v) -> CheckFilterSheet.newInstance(this, chequeBookNumber, pageCount).show(getSupportFragmentManager(), null));

        viewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        setupList();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    @Override
    public void onChequeSheetItemClicked(ChequeSheet chequeSheet) {

    }

    /**
     * Called through the adapter's observer after data changes. The casts assume the
     * CheckSheetsListAdapter from setupList and its online-data provider. The empty view is shown
     * only for a null or empty result; otherwise it is left as it is.
     */
    @Override
    public void onDataReady() {
        progressbar.setVisibility(View.GONE);
        ChequeSheetOnlineData onlineData = (ChequeSheetOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData();
        if (onlineData.getAll() == null || onlineData.getAll().size() == 0) {
            viewNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setupList runs in onCreate, so the adapter exists here. Binding in onStart is paired with
     * unbinding in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        adapter.bindData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.unbindData();
    }

    @Override
    public void onDataOrLoadingChanged() {

    }

    /**
     * The book number and deposit id are added back to the chosen filter, because the sheet's
     * builder sets only serial and status.
     */
    @Override
    public void onFilterSelected(ChequeSheetFilter f) {
        this.filter = f;
        this.filter.setChequeBookNumber(chequeBookNumber);
        this.filter.setDepositUniqueId(depositUniqueId);

        // Returns before touching views that are not yet looked up. The new filter is still
        // stored.
        if (progressbar == null) return;
        onLoadingStarted();
        ChequeSheetOnlineData onlineData = (ChequeSheetOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData();
        onlineData.setFilter(filter);
        // Setting the same adapter again and binding it reloads with the new filter.
        // onLoadingStarted hid the list, so it is shown again here. onDataReady later hides the
        // progress bar and shows the empty view if the result is empty.
        list.setAdapter(adapter);
        adapter.bindData();
        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the adapter with the initial filter and lays the rows out in a vertical linear
     * layout.
     */
    private void setupList() {
        adapter = new CheckSheetsListAdapter(this, filter);
        adapter.bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Shows progress and hides both the list and the empty view.
     */
    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);
    }

}
