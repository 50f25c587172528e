/*
 * Lists the user's ACH transfers in a paged RecyclerView and narrows them with the filter sheet.
 * onCreate finds the views, creates an all-null AchFilter, then builds the header and an
 * AchTransferListAdapter bound to that filter. The activity acts as the sheet's Filter listener: a
 * selected filter is stored, badges the filter button and reloads the list, while a clear restores
 * the all-null filter and reloads. Tapping an item opens PayaTransferDetailsActivity for it.
 */
package com.renlelin.enbank.ui.payatransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.model.ach.AchTransferDetails;
import com.renlelin.enbank.model.ach.AchTransferDetailsOnlineData;
import com.renlelin.enbank.model.ach.AchTransferListAdapter;
import com.renlelin.enbank.model.filter.AchFilter;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.FilterButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundHalfLeft;

public class PayaTransferListActivity extends ToolbarActivity implements AchTransferListAdapter.TransferAdapterHost, ListFilterSheet.Filter {

    private FrameLayout containerHeader;
    private RecyclerView list;
    private NoContentView viewNoContent;
    private LoadingView progressbar;
    private PagingRecyclerAdapter<? extends AchTransferDetails> adapter;
    private AchFilter achFilter;
    private FilterButton buttonFilter;


    public static Intent getIntent(Context context) {
        return new Intent(context, PayaTransferListActivity.class);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(R.layout.activity_ach_transfer_list);
        setTitle(R.string.titleAchTransferList_Activity);
        setRightAction(R.drawable.ic_back);

        containerHeader = findViewById(R.id.achTransferList_containerHeader);
        list = findViewById(R.id.achTransferList_list);
        viewNoContent = findViewById(R.id.achTransferList_noContent);
        progressbar = findViewById(R.id.achTransferList_progress);
        buttonFilter = findViewById(R.id.achTransferLis_filter);
        // The lambda reads the achFilter field at click time, so the sheet is prefilled with
        // whatever filter is current then.
        buttonFilter.setOnClickListener(view -> ListFilterSheet.newInstance(this, achFilter).show(getSupportFragmentManager(), null));
        TextView textView = viewNoContent.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // Every field null means no filtering, and onCleared rebuilds the same value; it has to
        // exist before setupList, which hands it to the adapter.
        achFilter = new AchFilter.Builder()
                .fromDate(null)
                .withReferenceId(null)
                .withSourceUniqueId(null)
                .withSourceDepositNumber(null)
                .withDestinationIbanNumber(null)
                .toDate(null)
                .build();

        setupHeader();
        setupList();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    @Override
    public void onTransferItemClicked(AchTransferDetails detail) {
        startActivity(PayaTransferDetailsActivity.getIntent(this, detail));
    }


    @Override
    public void onDataReady() {
        progressbar.setVisibility(View.GONE);
        AchTransferDetailsOnlineData adapterOnlineData = (AchTransferDetailsOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData();
    }


    @Override
    public void onDataOrLoadingChanged() {

    }

    @Override
    public void onFilterSelected(AchFilter achFilter) {
        onFilterChanged(achFilter);
    }

    /**
     * Each onStart binds the adapter and each onStop unbinds it, following the activity's visible
     * lifetime.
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

    /**
     * Removes the badge and resets to an all-null filter built the same way as in onCreate before
     * reloading.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        buttonFilter.showBadge(false);
        achFilter = new AchFilter.Builder()
                .fromDate(null)
                .withReferenceId(null)
                .withSourceUniqueId(null)
                .withSourceDepositNumber(null)
                .withDestinationIbanNumber(null)
                .toDate(null)
                .build();
        refreshList(achFilter);
    }

    public void onFilterChanged(AchFilter achFilter) {
        this.achFilter = achFilter;
        buttonFilter.showBadge(true);
        refreshList(this.achFilter);
    }

    /**
     * Returns early until the views have been found in onCreate. Otherwise it shows the progress
     * bar over a hidden list and empty view, writes the filter into the adapter's online data,
     * reattaches and rebinds the adapter, then shows the list and hides the empty view;
     * onDataReady hides the progress bar again.
     */
    private void refreshList(AchFilter achFilter) {
        if (progressbar == null) {
            return;
        }

        onLoadingStarted();

        // Assumes the adapter's data provider is an OnlineDataDataProvider whose online data is an
        // AchTransferDetailsOnlineData; any other type throws ClassCastException.
        AchTransferDetailsOnlineData adapterOnlineData = (AchTransferDetailsOnlineData) ((OnlineDataDataProvider) adapter.getDataProvider()).getOnlineData();
        adapterOnlineData.setFilter(achFilter);
        list.setAdapter(adapter);
        adapter.bindData();

        viewNoContent.setVisibility(View.INVISIBLE);
        list.setVisibility(View.VISIBLE);
    }

    private void setupList() {
        adapter = new AchTransferListAdapter(this, achFilter);
        adapter.bindData();
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(this));
    }


    private void onLoadingStarted() {
        progressbar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        viewNoContent.setVisibility(View.GONE);
    }


    /**
     * The header is inflated with attachToRoot false and added by hand, after its balance layout
     * gets a half-left round background.
     */
    private void setupHeader() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View headerView = layoutInflater.inflate(R.layout.view_ach_list_header, containerHeader, false);

        View viewById = headerView.findViewById(R.id.layoutSourceDepositBalance);
        RoundBackgroundHalfLeft background = new RoundBackgroundHalfLeft(
                ThemeUtil.getAttributeColor(this, R.attr.color_on_cover),
                getResources().getDimensionPixelSize(R.dimen.fab_margin));
        viewById.setBackground(background);

        containerHeader.addView(headerView);
    }
}
