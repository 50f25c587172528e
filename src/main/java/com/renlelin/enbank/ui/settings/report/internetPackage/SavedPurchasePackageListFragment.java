/*
 * Shows the user's saved purchase packages in a vertical list and lets them delete one with a long
 * press. On view creation it loads the list through GetSavedPurchasePackageUseCase with a
 * cache-first strategy. It then switches between loading, list, empty and error views based on the
 * result. A long press stores the row position and opens a DeleteSheet, which calls back with the
 * package id. A confirm dialog then runs DeletePurchasePackageUseCase, and on success the stored
 * position is used to remove that row from the adapter.
 */
package com.renlelin.enbank.ui.settings.report.internetPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.pack.DeletePurchasePackageUseCase;
import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.feature.internetpackage.saved.adapter.SavedPurchasedPackageAdapter;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.report.charges.ui.DeleteSheet;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class SavedPurchasePackageListFragment extends BaseFragment implements SavedPurchasedPackageAdapter.OnItemClickListener, DeleteSheet.OnDeleteClickListener {

    private RecyclerView savedChargeLit;
    private SavedPurchasedPackageAdapter adapter;
    private LoadingView loadingView;
    private NoContentView emptyListView;
    private LoadingButton buttonRetry;
    private LinearLayout viewError;
    private AppCompatTextView errorMessage;

    /**
     * Row position from the most recent long press, null until one happens; the delete callbacks
     * only carry the package id, so deletePackage reads this to know which adapter row to remove.
     */
    private Integer getSelectedPosition = null;

    @Inject
    GetSavedPurchasePackageUseCase getSavedPurchasePackageUseCase;
    @Inject
    DeletePurchasePackageUseCase deletePurchasePackageUseCase;
    @Inject
    AppLogger logger;

    public SavedPurchasePackageListFragment() {
    }

    public static SavedPurchasePackageListFragment newInstance() {
        return new SavedPurchasePackageListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the @Inject fields before super.onCreate, so the use cases and logger are set by
        // the time onViewCreated calls getList.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getList, because every show/hide helper uses the views looked up here.
        initializeUi(view);
        getList();
    }

    private void getList() {
        showLoading();
        hideEmptyView();
        hideErrorView();
        // CACHE_FIRST is passed to the use case; onNext may fire more than once, and each call
        // rebuilds the adapter with the newest list.
        getSavedPurchasePackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(List<PackageResponse> internetChargeEvents) {
                super.onNext(internetChargeEvents);
                hideLoading();
                hideErrorView();
                // A null or zero-size list counts as empty, e.g. size 0 hides the RecyclerView and
                // shows the empty message instead of an empty adapter.
                if (internetChargeEvents != null && internetChargeEvents.size() > 0) {
                    hideEmptyView();
                    setUpAdapter(internetChargeEvents);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                hideEmptyView();
                showErrorView(t.getMessage());
            }
        }, CacheStrategy.CACHE_FIRST);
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
     * Hides the list and shows the error panel with the throwable's message; the retry button is
     * set INVISIBLE, so it keeps its layout space without being shown.
     */
    private void showErrorView(String error) {
        savedChargeLit.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        errorMessage.setText(error);
        viewError.setVisibility(View.VISIBLE);
        buttonRetry.setVisibility(View.INVISIBLE);
    }

    private void showEmptyView() {
        savedChargeLit.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    /**
     * Also makes the list visible again, which is why callers use it to restore the list after
     * loading or an error.
     */
    private void hideEmptyView() {
        savedChargeLit.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        savedChargeLit.setLayoutManager(layoutManager);
        savedChargeLit.setHasFixedSize(true);
    }

    /**
     * Re-applies the layout manager and replaces any earlier adapter with a new one; this fragment
     * is passed as the adapter's click listener.
     */
    private void setUpAdapter(List<PackageResponse> savedPurchasePackageList) {
        setUpRecyclerview();
        adapter = new SavedPurchasedPackageAdapter(savedPurchasePackageList, this);
        savedChargeLit.setAdapter(adapter);
    }

    private void initializeUi(View view) {
        savedChargeLit = view.findViewById(R.id.recView);
        viewError = view.findViewById(R.id.view_error);
        loadingView = view.findViewById(R.id.loadingView);
        errorMessage = viewError.findViewById(R.id.txtView_errorMessage);
        buttonRetry = viewError.findViewById(R.id.btnState_retry);
        emptyListView = view.findViewById(R.id.view_emptyList);
        emptyListView.setText(getActivity().getString(R.string.empty_msg_purchase_package));
    }

    @Override
    public void onItemClick(@Nullable PackageResponse packageResponse) {

    }

    /**
     * Null models are ignored; otherwise the position is saved before the sheet opens so the later
     * delete can find the row.
     */
    @Override
    public void onItemLongClick(PackageResponse model, int position) {
        if (model != null) {
            getSelectedPosition = position;
            showDeleteDialog(model);
        }
    }

    private void showDeleteDialog(PackageResponse chargeResponse) {
        // The sheet is built with the package's unique id and hands that id back through onDelete
        // once the user picks delete.
        DeleteSheet deleteSheet = DeleteSheet.newInstance(chargeResponse.getUniqueId());
        deleteSheet.setOnDeleteClickListener(this);
        deleteSheet.show(getActivity().getSupportFragmentManager(), "deleteSheet");
    }

    @Override
    public void onDelete(String createdId) {
        showConfirmDialog(createdId);
    }

    /**
     * Yes starts the delete and then dismisses; no only dismisses, so nothing changes.
     */
    private void showConfirmDialog(String createdId) {
        new EnDialog.Builder(getContext())
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_massage)
                .setPrimaryButton(R.string.yes, 2, (dialog) -> {
                    deletePackage(createdId);
                    dialog.dismiss();
                })
                .setSecondaryButton(R.string.no, 5, (dialog) -> dialog.dismiss())
                .build()
                .show();
    }

    /**
     * Removes the row locally instead of reloading the list, e.g. with one row left, removeAt
     * leaves an item count of 0 and the empty view is shown. On failure the list stays as it was
     * and a snackbar reports the error.
     */
    private void deletePackage(String createdId) {
        showLoading();
        hideEmptyView();
        deletePurchasePackageUseCase.execute(new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
                adapter.removeAt(getSelectedPosition);
                if (adapter.getItemCount() == 0) {
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                // Keeps the list visible after a failed delete, since the rows were not changed.
                hideEmptyView();
                showError(t);
            }
        }, createdId);
    }

    private void showError(Throwable t) {
        // The snackbar is anchored on this fragment's root view.
        ENSnack.showFailure(getView(), t.getMessage(), true);
    }
}
