/*
 * Lists the user's saved charges, loaded through the view model with a cache-first strategy. Each
 * emitted result switches between the loading bar, the list and an empty-state view. A long press
 * on a row stores its position in the view model and opens DeleteSheet with the charge's top-up
 * id. The sheet's delete action opens a confirmation dialog, and confirming asks the view model to
 * delete that id. A successful delete removes the row at the stored position and shows the empty
 * view once no rows remain.
 */
package com.renlelin.enbank.ui.settings.report.charges.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.presentaionModel.charge.ChargeListPresentation;
import com.renlelin.enbank.ui.presentaionModel.charge.SavedChargePresentation;
import com.renlelin.enbank.ui.settings.report.charges.adapter.SavedChargeAdapter;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.SavedChargesViewModel;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class SavedChargesFragment extends BaseFragment implements SavedChargeAdapter.OnItemClickListener, DeleteSheet.OnDeleteClickListener {

    private ChargeListPresentation data;
    private RecyclerView savedChargeLit;
    private ProgressBar loadingView;
    private NoContentView emptyListView;
    private SavedChargeAdapter adapter;

    /**
     * Assigned by the members injector during AndroidSupportInjection.inject in onCreate, which
     * runs before onViewCreated builds the view model from it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private SavedChargesViewModel viewModel;

    public static SavedChargesFragment newInstance() {
        return new SavedChargesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the factory is in place before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_charges_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the stored selected position lives as long as the fragment's
        // view model, not the view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SavedChargesViewModel.class);

        initView(view);

        getSavedCharges();
    }

    private void getSavedCharges() {
        LiveData<MutableViewModelModel<ChargeListPresentation>> liveData = viewModel.getSavedCharges(CacheStrategy.CACHE_FIRST);
        // Observes only when the LiveData has no active observers. If the view model returns the
        // same LiveData again, a second observer is not stacked on it.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onSavedChargesResult);
        }
    }

    private void onSavedChargesResult(MutableViewModelModel<ChargeListPresentation> model) {
        // While loading, the list is made visible and the empty view hidden. An error shows a
        // snackbar with the throwable's message. On success, a non-empty list gets a fresh
        // adapter, and an empty one shows the empty-state view.
        if (model.isLoading()) {
            showLoading();
            hideEmptyView();
        } else if (model.getThrowable() != null) {
            hideLoading();
            hideEmptyView();
            showError(model.getThrowable());
        } else {
            hideLoading();
            data = model.getData();

            if (data.getSavedChargePresentationList().size() > 0) {
                // Every successful emission builds a new adapter over the new list instead of
                // updating the old one.
                setUpAdapter(data.getSavedChargePresentationList());
            } else {
                showEmptyView();
            }
        }
    }

    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        savedChargeLit.setLayoutManager(layoutManager);
        // Row changes are not expected to resize the RecyclerView itself, which lets it skip
        // re-measuring on item updates.
        savedChargeLit.setHasFixedSize(true);
    }

    private void setUpAdapter(List<SavedChargePresentation> list) {
        setUpRecyclerview();
        adapter = new SavedChargeAdapter(list, this);
        savedChargeLit.setAdapter(adapter);
    }

    private void initView(View view) {
        savedChargeLit = view.findViewById(R.id.savedChargeLit);
        loadingView = view.findViewById(R.id.loadingView);
        emptyListView = view.findViewById(R.id.emptyListView);
        emptyListView.setText(getActivity().getString(R.string.there_is_no_saved_charge));
    }

    private void showError(Throwable error) {
        ENSnack.showFailure(getView(), error.getMessage(), true);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        // The list and the empty view are always toggled as a pair, so only one of them is
        // visible.
        savedChargeLit.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        savedChargeLit.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(SavedChargePresentation presentation, int position) {
        // The position is kept in the view model because the delete result arrives later through
        // LiveData, after both the sheet and the dialog. onSavedChargeDelete reads it back to know
        // which row to remove.
        viewModel.setSelectedPosition(position);
        showDeleteDialog(presentation);
    }

    private void showDeleteDialog(SavedChargePresentation presentation) {
        DeleteSheet deleteSheet = DeleteSheet.newInstance(presentation.getTopupUniqueId());
        deleteSheet.setOnDeleteClickListener(this);
        // Shown on the activity's fragment manager under the tag "deleteSheet".
        deleteSheet.show(getActivity().getSupportFragmentManager(), "deleteSheet");
    }

    @Override
    public void onDelete(String id) {
        // The sheet's delete action only opens a confirmation; nothing is deleted until the
        // primary button is pressed.
        showConfirmDialog(id);
    }

    private void showConfirmDialog(String data) {
        new EnDialog.Builder(getContext())
                .setTitle(R.string.delete_saved_card_title)
                .setMessage(R.string.delete_saved_charge_content)
                .setPrimaryButton(R.string.delete, 2, enDialog -> {
                    deleteSavedCharge(data);
                    enDialog.dismiss();
                })
                .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                .build().show();
    }

    private void deleteSavedCharge(String id) {
        // Same observer guard as the load path, keeping repeated deletes from attaching duplicate
        // observers to a reused LiveData.
        LiveData<MutableViewModelModel<Boolean>> liveData = viewModel.deleteSavedCharge(id);
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onSavedChargeDelete);
        }
    }

    private void onSavedChargeDelete(MutableViewModelModel<Boolean> model) {
        if (model.isLoading()) {
            showLoading();
            hideEmptyView();
        } else if (model.getThrowable() != null) {
            hideLoading();
            hideEmptyView();
            showError(model.getThrowable());
        } else {
            hideLoading();
            // adapter is non-null here because a delete can only start from a row of an adapter
            // built in setUpAdapter. A false result leaves the rows unchanged but still runs the
            // empty check. For example, with one row left, true calls removeAt(0), the count
            // becomes 0, and the empty view appears.
            if (model.getData()) {
                adapter.removeAt(viewModel.getSelectedPosition());
            }

            if (adapter.getItemCount() == 0) {
                showEmptyView();
            }
        }
    }
}
