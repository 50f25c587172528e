/*
 * Lists saved bills and lets the user delete or edit one. The list reloads through
 * SavedBillViewModel on every resume, and two LiveData streams drive the UI: bill sets the
 * loading, error, empty or list state, and deleted applies a delete result. A long press stores
 * the row position in the view model and opens a button sheet. Delete asks for confirmation before
 * calling the view model, and the deleted observer later removes the row at the stored position.
 */
package com.renlelin.enbank.ui.settings.report.bill.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.buttonlistsheet.ButtonListSheet;
import com.renlelin.enbank.ui.presentaionModel.bill.BillListPresentation;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;
import com.renlelin.enbank.ui.settings.report.bill.adapter.SavedBillAdapter;
import com.renlelin.enbank.ui.settings.report.bill.ui.updateBill.UpdateBillActivity;
import com.renlelin.enbank.ui.settings.report.bill.viewModel.SavedBillViewModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class SavedBillsFragment extends BaseFragment implements SavedBillAdapter.OnItemClickListener {


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private SavedBillViewModel viewModel;

    private RecyclerView recyclerView;
    private SavedBillAdapter adapter;
    private ProgressBar loadingView;
    private NoContentView emptyListView;


    public static SavedBillsFragment newInstance() {
        return new SavedBillsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and so before onViewCreated needs viewModelFactory
        // to build the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_saved_bills, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the view model and its stored position outlive a recreated
        // view. It must exist before setUpObserver observes its fields.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SavedBillViewModel.class);


        initializeUi(view);

        setUpObserver();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onViewCreated, so the observers are in place before the load starts;
        // coming back from the edit screen also reloads the list.
        viewModel.getBillList();
    }

    private void setUpRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes skip a full relayout.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Each call replaces both the layout manager and the adapter, so the previous adapter and its
     * captured positions are dropped.
     */
    private void setUpAdapter(List<SavedBillPresentation> list) {
        setUpRecyclerview();
        adapter = new SavedBillAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    private void initializeUi(View view) {
        recyclerView = view.findViewById(R.id.recyclerview_saved_bills);
        loadingView = view.findViewById(R.id.progress_saved_bills);
        emptyListView = view.findViewById(R.id.no_content_saved_bills);
        // Set once per view; the same text serves every empty state.
        emptyListView.setText(getActivity().getString(R.string.no_bill_found));
    }

    private void setUpObserver() {

        // Loading and error both hide the empty view, and a list-load error shows its message. Each
        // successful non-empty load builds a new adapter.
        viewModel.bill.observe(getViewLifecycleOwner(), model -> {
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
            } else if (model.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showError(model.getThrowable());
            } else {
                hideLoading();
                BillListPresentation data = model.getData();
                if (data.getItems().size() > 0) {
                    setUpAdapter(data.getItems());
                } else {
                    showEmptyView();
                }
            }
        });

        // Delete result: true means the bill was deleted, and the row at the position stored when
        // the sheet opened is removed. A finished result is cleared once applied, so a view made
        // again for the same view model (after a rotation) does not apply it again.
        viewModel.deleted.observe(getViewLifecycleOwner(), model -> {
            // Null is the cleared state written below after a result has been handled, and it is
            // skipped.
            if (model == null) {
                return;
            }
            if (model.isLoading()) {
                showLoading();
                hideEmptyView();
            } else if (model.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                showError(model.getThrowable());
                viewModel.deleted.setValue(null);
            } else {
                hideLoading();
                if (model.getData()) {
                    // The row comes from the position stored by onItemClick; the result itself
                    // carries only true or false.
                    adapter.removeAt(viewModel.getSelectedPosition());
                }
                // When the last row is removed the count drops to 0 and the empty view takes the
                // list's place.
                if (adapter.getItemCount() == 0) {
                    showEmptyView();
                }
                viewModel.deleted.setValue(null);
            }
        });

    }

    private void showError(Throwable error) {
        // Shows the error's message as a failure snack on the fragment's root view.
        ENSnack.showFailure(getView(), error.getMessage(), true);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyListView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyListView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(SavedBillPresentation item, int position) {
        // Stored in the view model so the delete observer and the edit button can still find the
        // row after the sheet and the dialog close.
        viewModel.setSelectedPosition(position);
        showDeleteDialog(item);
    }

    private void showDeleteDialog(SavedBillPresentation itemClick) {

        String deleteButtonText = getString(R.string.delete);

        String editButtonText = getString(R.string.edit);

        ButtonListSheet.Builder builder = new ButtonListSheet.Builder();
        ButtonListSheet extra = builder.addButtonItem(R.drawable.delete, deleteButtonText,
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorError),
                (billCameDialog, pos) -> {
                    // The saved bill's unique id is captured now; deletion waits for the confirmation dialog.
                    showConfirmDialog(itemClick.getUserBillUniqueId());
                    billCameDialog.dismiss();
                }).addButtonItem(R.drawable.edit, editButtonText,
                (billCameDialog, pos) -> {
                    // Edit looks the row up again through the stored position rather than using
                    // the captured itemClick.
                    startActivity(UpdateBillActivity.getIntent(getContext(), adapter.getItemAtPosition(viewModel.getSelectedPosition())));
                    billCameDialog.dismiss();
                })
                .build();
        extra.show(getChildFragmentManager(), null);
    }

    private void showConfirmDialog(String billId) {
        new EnDialog.Builder(getContext())
                .setTitle(R.string.delete_title)
                .setMessage(R.string.delete_warning)
                .setPrimaryButton(R.string.delete_button, 2, enDialog -> {
                    // Only this confirmation starts the deletion; the cancel button just dismisses
                    // the dialog.
                    viewModel.deleteSavedBill(billId);
                    enDialog.dismiss();
                })
                .setSecondaryButton(R.string.cancel_button, 5, EnDialog::dismiss)
                .build().show();
    }
}
