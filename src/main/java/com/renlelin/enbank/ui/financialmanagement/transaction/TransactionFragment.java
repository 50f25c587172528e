/*
 * Lists personal-finance transactions that match a Filter, and lets the user view, split,
 * recategorise or export them. The filter travels in the arguments bundle and is applied once the
 * views exist, through onFilterChanged, which rebinds the adapter and pushes the filter to its
 * online data. The adapter reports back through the host callbacks, and onTransactionsChanged
 * decides among the list, the empty image and the syncing/retry state. A category tap stores the
 * transaction in a field so the later category-sheet callback can send the update request for it.
 */
package com.renlelin.enbank.ui.financialmanagement.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.model.pfm.PfmTransactionRequest;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.transaction.financial_management.FilterablePfmTab;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransactionOnlineData;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransactionsAdapter;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.buttonlistsheet.ButtonListSheet;
import com.renlelin.enbank.ui.financialmanagement.summary.CategoriesSheet;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

public class TransactionFragment extends BaseFragment
        implements FilterablePfmTab, PfmTransactionsAdapter.TransactionsAdapterHost,
        CategoriesSheet.OnPfmCategoriesClickListener {

    public static TransactionFragment newInstance(Filter filter) {
        TransactionFragment fragment = new TransactionFragment();
        Bundle args = new Bundle();
        // The filter is saved in the arguments so it survives fragment re-creation; onCreateView
        // reads it back.
        args.putParcelable(ARG_FILTER_, filter);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_FILTER_ = "filter";
    private PfmTransactionsAdapter mAdapter;
    private Filter mFilter;

    private ViewGroup mContainer;
    private View mImageTransactionPlaceholder;

    private RecyclerView mRecyclerView;
    private AppCompatTextView mTextPlaceholder;

    private LoadingButton mButtonRetry;
    private ProgressBar mProgressbar;

    /**
     * The transaction whose category chip was last tapped, held until onPfmCategorySelected
     * arrives from the sheet.
     */
    private PfmTransaction transaction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mFilter = getArguments().getParcelable(ARG_FILTER_);
        return inflater.inflate(R.layout.fragment_transactions_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainer = view.findViewById(R.id.fragment_home_transactions_container);
        mImageTransactionPlaceholder = view.findViewById(R.id.fragment_transaction_history_empty_image);
        mRecyclerView = view.findViewById(R.id.fragment_transactions_history_transactions_recycler_view);
        mTextPlaceholder = view.findViewById(R.id.fragment_home_transactions_text_placeholder);
        mButtonRetry = view.findViewById(R.id.fragment_home_transactions_button_retry);
        mProgressbar = view.findViewById(R.id.fragment_home_transactions_progressbar);


        // The button stays disabled and loading until setupViews runs after the refresh reports
        // back, which prevents repeated refreshes.
        mButtonRetry.setOnClickListener(v -> {
            mButtonRetry.setEnabled(false);
            mButtonRetry.showLoading();
            ((OnlineDataDataProvider) mAdapter.getDataProvider()).getOnlineData().refresh();
        });


        mAdapter = new PfmTransactionsAdapter(mFilter, this);
        mAdapter.bindData();

        final TextView textEmptyTransaction = mImageTransactionPlaceholder.findViewById(R.id.fragment_transaction_history_empty_text);
        textEmptyTransaction.setText(getString(R.string.empty_transactions));


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // Applies the stored filter now that the views exist, covering any setFilter call that
        // arrived earlier and returned early.
        onFilterChanged(mFilter);
    }

    /**
     * A server sync takes priority over the list contents. Otherwise the adapter's loading state
     * shows the list, and only a finished load with exactly one item shows the empty image.
     */
    private void setupViews(PfmTransactionOnlineData data) {

        mButtonRetry.hideLoading();
        mButtonRetry.setEnabled(true);
        if (data.isServerSyncing()) {
            setSyncingState(true);
        } else {
            setSyncingState(false);
            if (mAdapter.isLoading()) {
                mImageTransactionPlaceholder.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else if (mAdapter.getItemCount() == 1) {
                mImageTransactionPlaceholder.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                mImageTransactionPlaceholder.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onFilterChanged(Filter filter) {
        this.mFilter = filter;
        // These views are null before onViewCreated and after onDestroyView; in those cases only
        // the filter is stored, to be applied when onViewCreated calls this method.
        if (mProgressbar == null || mRecyclerView == null) return;
        onLoadingStarted();
        // Order matters: unbind, re-attach the adapter so old rows are dropped, bind again, then
        // set the new filter on the online data, whose load the bound adapter sees start and end.
        mAdapter.unbindData();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindData();
        ((PfmTransactionOnlineData) (((OnlineDataDataProvider) mAdapter.getDataProvider()).getOnlineData())).setFilter(mFilter);
        // The list is shown and the empty image hidden until onTransactionsChanged decides the
        // real state; the progress bar stays visible until then.
        mImageTransactionPlaceholder.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransactionItemClicked(PfmTransaction pfmTransaction) {
        String viewDes = getString(R.string.viewDes);
        String splitTransaction = getString(R.string.split);
        new ButtonListSheet.Builder()
                .addButtonItem(R.drawable.ic_info, viewDes,
                        ThemeUtil.getAttributeColor(getContext(), R.attr.colorDefault), (sheet, btnIndex) -> {
                            Intent intent = AddEditTransactionActivity.getIntent(getContext(), pfmTransaction);
                            startActivity(intent);
                            sheet.dismiss();
                        })
                .addButtonItem(R.drawable.ic_edit, splitTransaction,
                        ThemeUtil.getAttributeColor(getContext(), R.attr.colorDefault), (sheet, btnIndex) -> {
                            // Splitting is handed to a separate activity.
                            Intent intent = SplitTransactionActivity.getIntent(getContext(), pfmTransaction);
                            startActivity(intent);
                            sheet.dismiss();
                        }).build()
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void onTransactionCategoryTypeClicked(PfmTransaction transaction) {
        this.transaction = transaction;
        // The category sheet needs the category's type, so a transaction with no category or no
        // type goes to the edit screen instead.
        if (transaction.getCategory() != null && transaction.getCategory().getType() != null){
            CategoriesSheet newInstance = CategoriesSheet.newInstance(transaction.getCategory().getType());
            newInstance.show(getChildFragmentManager(), null);
        } else {
            startActivity(AddEditTransactionActivity.getIntent(getContext(), transaction));
        }
    }

    /**
     * Left empty; visibility is refreshed only from onTransactionsChanged.
     */
    @Override
    public void onDataOrLoadingChanged() {
    }

    @Override
    public void onTransactionsChanged() {
        // Ends the loading state that onLoadingStarted or requestUpdateTransaction showed.
        mProgressbar.setVisibility(View.GONE);
        setupViews((PfmTransactionOnlineData) (((OnlineDataDataProvider) mAdapter.getDataProvider()).getOnlineData()));
    }

    @Override
    public void onExcelExportButtonClicked(View view) {
        PfmTransactionsSpreadSheetRequestSheet sheet = PfmTransactionsSpreadSheetRequestSheet.newInstance(mFilter);
        sheet.show(getChildFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the list makes later onFilterChanged calls return early, while unbinding stops
        // the adapter's callbacks into the destroyed views.
        mRecyclerView = null;
        mAdapter.unbindData();
    }

    @Override
    public void setFilter(Filter mFilter) {
        this.mFilter = mFilter;
        onFilterChanged(mFilter);
    }

    /**
     * True hides the transaction container and shows the placeholder text and retry button; false
     * reverses all three.
     */
    private void setSyncingState(boolean state) {
        if (state) {
            mContainer.setVisibility(View.GONE);
            mTextPlaceholder.setVisibility(View.VISIBLE);
            mButtonRetry.setVisibility(View.VISIBLE);
        } else {
            mContainer.setVisibility(View.VISIBLE);
            mTextPlaceholder.setVisibility(View.GONE);
            mButtonRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every other state while the progress bar shows, so stale content is not seen during a
     * reload.
     */
    private void onLoadingStarted(){
        mProgressbar.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.GONE);
        mTextPlaceholder.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
    }

    @Override
    public void onPfmCategorySelected(PfmCategory category) {
        // Needs both a category and a transaction stored by onTransactionCategoryTypeClicked,
        // otherwise it ignores the selection.
        if (category != null && transaction != null){
            requestUpdateTransaction(category);
        }
    }

    private void requestUpdateTransaction(PfmCategory category) {
        mProgressbar.setVisibility(View.VISIBLE);
        // Only the new category id and the existing description are sent; the other request fields
        // are passed as null.
        PfmTransactionRequest request = new PfmTransactionRequest(
                null,
                category.getId(),
                null,
                transaction.getDescription(),
                null
        );
        ApiManager.get(getContext()).updatePfmTransaction(
                transaction.getId(),
                request,
                new EnCallback<>(getContext(), this, getView())
                        .onLoadingFinished(status -> mProgressbar.setVisibility(View.GONE))
                        .onSuccess(callback -> {
                            // On success the local model is updated in place and the whole list is
                            // redrawn, with no reload from the server.
                            transaction.setCategory(category);
                            mAdapter.notifyDataSetChanged();
                        })
                        .onFailure(message -> {
                            // On failure the transaction keeps its old category and only a
                            // snackbar with the message is shown.
                            ENSnack.showFailure(getView(),message,true);
                        }));
    }
}
