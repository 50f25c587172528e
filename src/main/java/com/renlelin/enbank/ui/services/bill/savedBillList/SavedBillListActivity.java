/*
 * Shows the user's saved bills in a list and returns the one they tap to the calling screen.
 * onCreate injects the view-model factory, gets SavedBillListViewModel, starts the load, then
 * finds the views and observes the bills LiveData. Each emission is handled as exactly one of
 * three states (loading, error or loaded), and the loading, error, empty and list views are
 * toggled to match. A non-empty result builds a SavedBillAdapter with this activity as its click
 * listener, and a tap finishes the activity with RESULT_OK and the chosen bill.
 */
package com.renlelin.enbank.ui.services.bill.savedBillList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.presentaionModel.bill.BillListPresentation;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;
import com.renlelin.enbank.ui.services.bill.savedBillList.adapter.SavedBillAdapter;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class SavedBillListActivity extends ToolbarActivity implements SavedBillAdapter.OnItemClickListener {

    private RecyclerView savedBillList;
    private ViewGroup viewError;
    private LoadingButton buttonRetry;
    private LoadingView loadingView;
    private AppCompatTextView errorMessage;
    private NoContentView emptyListView;

    private SavedBillListViewModel viewModel;
    private SavedBillAdapter adapter;

    /**
     * Assigned by AndroidInjection at the start of onCreate, and it must be set before the
     * ViewModelProvider call uses it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static Intent getIntent(Context context) {
        return new Intent(context, SavedBillListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is assigned before anything
        // reads it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_bills_list);
        setTitle(R.string.title_saved_bills);
        setRightAction(R.drawable.ic_arrow_back);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(SavedBillListViewModel.class);
        // The load starts before the observer exists. LiveData hands its latest value to an
        // observer when one is added, so the state posted here still reaches the screen. This runs
        // on every onCreate, so a recreated activity asks for the list again.
        viewModel.getBillList();
        initializeUi();
    }

    private void initializeUi() {
        savedBillList = findViewById(R.id.savedBillList);
        viewError = findViewById(R.id.viewError);
        loadingView = findViewById(R.id.loadingView);
        errorMessage = viewError.findViewById(R.id.txtErrorMessage);
        buttonRetry = viewError.findViewById(R.id.btnErrorButton);
        emptyListView = findViewById(R.id.emptyListView);
        emptyListView.setText(getString(R.string.savedBillsList_emptyViewMessage));

        setUpObserver();
    }

    private void setUpObserver() {
        // Checks run in order: loading wins even if a throwable is set, and an error wins over any
        // data. For example, a model with loading false, no throwable and zero items shows the
        // empty view, while one with three items builds the adapter.
        viewModel.bills.observe(this, (MutableViewModelModel<BillListPresentation> model) -> {
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
            } else if (model.getThrowable() != null) {
                hideLoading();
                // This must run before showErrorView, which then hides the list that hideEmptyView
                // has just made visible.
                hideEmptyView();
                showErrorView(model.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                BillListPresentation data = model.getData();
                // Null data, a null item list and an empty list are all shown as the empty view.
                if (data == null || data.getItems() == null || data.getItems().size() <= 0)
                    showEmptyView();
                else
                    setUpAdapter(data.getItems());
            }
        });
    }

    /**
     * A fresh adapter replaces the previous one on every non-empty emission.
     */
    private void setUpAdapter(List<SavedBillPresentation> list) {
        setUpRecyclerview();
        adapter = new SavedBillAdapter(list, this);
        savedBillList.setAdapter(adapter);
    }

    /**
     * The layout manager is set again on each call, but the divider is added only when none is
     * present, so repeated emissions do not stack dividers.
     */
    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        savedBillList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        if (savedBillList.getItemDecorationCount() == 0)
            savedBillList.addItemDecoration(itemDecoration);
        savedBillList.setHasFixedSize(true);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    /**
     * Hides the list and shows the throwable's message. The retry button keeps its space in the
     * layout but is invisible, so this screen offers no retry.
     */
    private void showErrorView(String message) {
        savedBillList.setVisibility(View.GONE);

        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.INVISIBLE);
    }

    private void showEmptyView() {
        savedBillList.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        savedBillList.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onRightActionClicked(View view) {
        // The right action shows a back arrow, so after the base handling it acts as a back press.
        super.onRightActionClicked(view);
        onBackPressed();
    }

    @Override
    public void onItemClick(SavedBillPresentation savedBill) {
        // A tap on a holder that has not been bound yet delivers null; that tap is ignored and the
        // screen stays open.
        if (savedBill != null) {
            Intent returnIntent = new Intent();
            // The caller reads the chosen bill from the "result" extra.
            returnIntent.putExtra("result", savedBill);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }
}
