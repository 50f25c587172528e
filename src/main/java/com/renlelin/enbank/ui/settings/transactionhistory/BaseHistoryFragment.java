/*
 * Shows a list of past transactions with controls to filter, select and delete them, and leaves
 * the adapter, online data, placeholder text, checkbox handling and delete trigger to subclasses.
 * After the view is created it asks the view model for a bank record by key, and builds the
 * adapters only when that record arrives. From then on mDataObserver switches between list,
 * placeholder and spinner as the adapter's data provider reports changes. Deleting takes two
 * steps: countDeletedTransaction stores the request in static fields and fetches a count, and
 * confirming the dialog clears pending bills and sends the stored request to deleteTransaction.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.pendingbill.PendingBill;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.receipt.feedback.model.TransactionReceiptType;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.viewmodel.TransactionHistoryViewModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.FilterButton;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapters are built with this fragment as their listener, so item clicks and checkbox changes
 * come back here.
 */
public abstract class BaseHistoryFragment extends BaseFragment implements TransactionHistoryAdapter.ItemClickListener {

    /**
     * Protected so subclasses can reach the filter button directly.
     */
    protected FilterButton buttonFilter;
    private LoadingButton buttonEdit;
    private LoadingButton buttonDecline;
    private ImageButton buttonDelete;
    private View textDelete;
    private AppCompatCheckBox checkboxSelectAll;
    private RecyclerView mList;
    private View mPlaceHolder;
    private View mLoading;
    private ConstraintLayout filterContainer;
    /**
     * Replaced by setupAdapters, the search overload of createSearchInputAdapter and
     * updateAdapter. Each replacement binds the new adapter, attaches it to mList and registers
     * mDataObserver on its provider.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * Kept in a field so updateViews can put it back after the empty-list branch has swapped the
     * edit button's listener for a snackbar.
     */
    private View.OnClickListener editClickListener;

    /**
     * Static and public, so it is one flag for every instance. It is set when edit mode starts and
     * cleared by decline, by a successful delete and in onDestroyView.
     */
    public static boolean isEditable = false;
    // Set when the select-all box is cleared programmatically, so the item selection is kept
    private boolean reverseType = false;

    private BaseRecyclerAdapter searchAdapter;
    private SearchUserTransactionOnlineData searchUserTransactionOnlineData;
    /**
     * Stays empty until the bank lookup succeeds, and is then passed to every adapter built
     * afterwards.
     */
    private String novinBankName = "";
    // Parameters of the pending delete request, reused once the user confirms the dialog
    private static Boolean reverseDelete;
    /**
     * Being static, these fields hold whatever the most recent countDeletedTransaction call
     * stored, across all instances.
     */
    private static List<Long> transActionId;
    private static Long fromDateTimestamp;
    private static Long toDateTimestamp;
    private static String resourceType;


    /**
     * Filled in by the members injector during onCreate.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TransactionHistoryViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate, so viewModelFactory is set by the time
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment through the injected factory.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TransactionHistoryViewModel.class);

        buttonFilter = view.findViewById(R.id.button_filter);
        buttonEdit = view.findViewById(R.id.button_edit);
        checkboxSelectAll = view.findViewById(R.id.checkbox_select_all);
        buttonDecline = view.findViewById(R.id.button_decline);
        buttonEdit = view.findViewById(R.id.button_edit);
        buttonDelete = view.findViewById(R.id.button_delete);
        textDelete = view.findViewById(R.id.text_delete);
        mList = view.findViewById(R.id.list);
        mPlaceHolder = view.findViewById(R.id.placeholder);
        mLoading = view.findViewById(R.id.progress_bar);
        filterContainer = view.findViewById(R.id.filter_container);

        // The cast assumes the host activity is TransactionHistoryActivity. The sheet receives
        // that activity's selected tab position.
        buttonFilter.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putInt("selected_tab_position", ((TransactionHistoryActivity) getActivity()).getSelectedTab());
            TransactionFilterSheet filterSheet = TransactionFilterSheet.newInstance(bundle);
            filterSheet.show(getFragmentManager(), "transactionFilterSheet");
        });


        String placeHolderText = getPlaceHolderText();
        TextView textPlaceHolder = mPlaceHolder.findViewById(R.id.text_placeholder);
        textPlaceHolder.setText(placeHolderText);

        mList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The subclass creates its online data here. createAdapter is called later, once the bank
        // lookup finishes.
        createOnlineData();
        // The search data comes from getInstance rather than a new object, and later searches
        // reconfigure it in place.
        searchUserTransactionOnlineData = SearchUserTransactionOnlineData.getInstance(getContext());


        // No adapter exists until this lookup succeeds. Until then mAdapter is null and the list
        // stays empty.
        getNovinBankName();

        // Leaving edit mode turns the host's debounced search back on, restores the filter and
        // edit buttons, hides the delete controls and clears every item's selection through
        // setAllChecked(null).
        buttonDecline.setOnClickListener(view1 -> {
            ((TransactionHistoryActivity) getActivity()).setDebounceSearchInputEnable(true);
            reverseType = false;
            buttonFilter.setVisibility(View.VISIBLE);
            buttonEdit.setVisibility(View.VISIBLE);
            buttonDecline.setVisibility(View.INVISIBLE);
            buttonDelete.setVisibility(View.GONE);
            textDelete.setVisibility(View.GONE);
            checkboxSelectAll.setVisibility(View.INVISIBLE);
            // If the box was ticked, this fires the checked-change listener, and because
            // reverseType was just reset it calls setAllChecked(false) before the null call below.
            checkboxSelectAll.setChecked(false);
            checkBoxVisibility(false);
            setAllChecked(null);
            isEditable = false;

        });
        // Entering edit mode turns off the host's debounced search input and shows per-item
        // checkboxes through the subclass.
        editClickListener = view1 -> {
            ((TransactionHistoryActivity) getActivity()).setDebounceSearchInputEnable(false);
            reverseType = false;
            buttonDecline.setVisibility(View.VISIBLE);
            buttonDelete.setVisibility(View.VISIBLE);
            textDelete.setVisibility(View.VISIBLE);
            buttonFilter.setVisibility(View.INVISIBLE);
            checkboxSelectAll.setVisibility(View.VISIBLE);
            checkboxSelectAll.setChecked(false);
            checkBoxVisibility(true);
            isEditable = true;
        };
        buttonEdit.setOnClickListener(editClickListener);

        // A tick selects every item. An untick clears them unless reverseType is true. reverseType
        // stays true after unCheckSelectAll until the box is ticked again or edit mode is entered
        // or left.
        checkboxSelectAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                setAllChecked(true);
                reverseType = false;
            } else {
                if (!reverseType) {
                    setAllChecked(false);
                }
            }
        });
        // The subclass decides which transactions the delete applies to.
        buttonDelete.setOnClickListener(view1 -> {
            onDeleteTransaction();
        });


    }

    abstract void checkBoxVisibility(boolean vis);

    abstract void onDeleteTransaction();

    protected TransactionHistoryViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The observer is tied to the view lifecycle, so it stops with the view. It is skipped when
     * the LiveData already has an active observer.
     */
    private void getNovinBankName() {
        TransactionHistoryViewModel viewModel = getViewModel();
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByKey("eghtesadnovin");

        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onBankByKey);
        }
    }

    private void onBankByKey(MutableViewModelModel<BankModel> model) {
        // Loading and error states are ignored, so a failed lookup leaves the fragment with no
        // adapter.
        if (!model.isLoading() && model.getThrowable() == null && model.getData() != null) {
            novinBankName = model.getData().getName();
            setupAdapters();
        }
    }

    /**
     * Order matters: the adapter is bound and attached, updateViews reflects its current state,
     * and only then is mDataObserver registered for later changes.
     */
    private void setupAdapters() {
        createSearchInputAdapter(novinBankName);
        mAdapter = createAdapter(novinBankName);
        mAdapter.bindData();

        mList.setAdapter(mAdapter);
        updateViews();
        mAdapter.getDataProvider().registerObserver(mDataObserver);
    }

    void createSearchInputAdapter(String novinName) {
        // Wraps the shared search data in a provider. This adapter is stored in searchAdapter and
        // is not attached to mList.
        searchAdapter = new TransactionHistoryAdapter(new OnlineDataDataProvider<>(searchUserTransactionOnlineData), this, novinName);
    }

    protected SearchUserTransactionOnlineData searchUserTransactionOnlineData() {
        return searchUserTransactionOnlineData;
    }

    /**
     * Unlike decline, this leaves buttonEdit visibility and isEditable untouched.
     */
    void dismissEditView() {
        buttonDelete.setVisibility(View.GONE);
        textDelete.setVisibility(View.GONE);
        buttonDecline.setVisibility(View.GONE);
        buttonFilter.setVisibility(View.VISIBLE);
        checkboxSelectAll.setChecked(false);
        checkboxSelectAll.setVisibility(View.INVISIBLE);
        checkBoxVisibility(false);
        setAllChecked(null);

    }

    /**
     * The title shows the count as an int; for example, a count of 3 is formatted into the prompt
     * as "3".
     */
    private void showDialog(Number itemsCount) {
        new EnDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.transactions_history_delete_prompt, String.valueOf(itemsCount.intValue())))
                .setMessage(R.string.transactions_history_delete_prompt_message)
                .setPrimaryButton(R.string.ok, 2, dialog -> {
                    dialog.dismiss();

                    // Pending bills are cleared by applying an empty list before the delete
                    // request is sent.
                    Environment.dataController(PendingBill.class).modify().replaceAll(new ArrayList<>()).apply();
                    // Sends the parameters stored by the last countDeletedTransaction call, not
                    // values taken from the dialog.
                    deleteTransaction(new DeleteTransaction(reverseDelete, transActionId, fromDateTimestamp, toDateTimestamp, resourceType));

                })
                .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                .build().show();
    }

    /**
     * The request is stored first so that confirming the dialog can resend it unchanged.
     */
    void countDeletedTransaction(DeleteTransaction deleteTransaction) {
        reverseDelete = deleteTransaction.getReverseDelete();
        transActionId = deleteTransaction.getTransActionId();
        fromDateTimestamp = deleteTransaction.getFromDateTimestamp();
        toDateTimestamp = deleteTransaction.getToDateTimestamp();
        resourceType = deleteTransaction.getResourceType();


        LiveData<MutableViewModelModel<Number>> liveData = viewModel.countDeletedTransaction(deleteTransaction);

        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onCountDeleteTransactionResult);
        }

    }


    /**
     * While loading, the delete button is disabled and the spinner replaces the filter bar. On
     * error the controls come back and the subclass shows the throwable. On success the controls
     * come back and the confirmation dialog opens with the returned count.
     */
    private void onCountDeleteTransactionResult(MutableViewModelModel<Number> model) {
        if (model.isLoading()) {
            buttonDelete.setClickable(false);
            mLoading.setVisibility(View.VISIBLE);
            filterContainer.setVisibility(View.INVISIBLE);
            showLoadingDeleteTransaction(true);
        } else {
            if (model.getThrowable() != null) {
                buttonDelete.setClickable(true);
                showLoadingDeleteTransaction(false);
                mLoading.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                showErrorTransaction(model.getThrowable());
            } else {
                mLoading.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                buttonDelete.setClickable(true);
                showLoadingDeleteTransaction(false);
                showDialog(model.getData());
            }
        }
    }

    void deleteTransaction(DeleteTransaction deleteTransaction) {
        LiveData<MutableViewModelModel<Boolean>> liveData = viewModel.deleteTransaction(deleteTransaction);

        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onDeleteTransactionResult);
        }
    }

    /**
     * Follows the same loading and error handling as the count result. The success branch also
     * restores the normal, non-edit screen.
     */
    private void onDeleteTransactionResult(MutableViewModelModel<Boolean> liveData) {
        if (liveData.isLoading()) {
            buttonDelete.setClickable(false);
            filterContainer.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.VISIBLE);
            showLoadingDeleteTransaction(true);

        } else {
            if (liveData.getThrowable() != null) {
                showLoadingDeleteTransaction(false);
                buttonDelete.setClickable(true);
                mLoading.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                showErrorTransaction(liveData.getThrowable());
            } else {
                showLoadingDeleteTransaction(false);
                buttonDelete.setClickable(true);
                mLoading.setVisibility(View.GONE);
                filterContainer.setVisibility(View.VISIBLE);
                // Only a true result ends edit mode and resets selection. A false or null result
                // only clears the loading state.
                if (Boolean.TRUE.equals(liveData.getData())) {
                    buttonDelete.setClickable(true);
                    showLoadingDeleteTransaction(false);
                    onCompleteDeleteTransaction();
                    buttonFilter.setVisibility(View.VISIBLE);
                    buttonEdit.setVisibility(View.VISIBLE);
                    buttonDelete.setVisibility(View.INVISIBLE);
                    checkboxSelectAll.setVisibility(View.INVISIBLE);
                    buttonDecline.setVisibility(View.INVISIBLE);
                    filterContainer.setVisibility(View.VISIBLE);
                    checkBoxVisibility(false);
                    setAllChecked(false);
                    checkboxSelectAll.setChecked(false);
                    isEditable = false;
                }
            }
        }
    }

    protected abstract void showErrorTransaction(Throwable throwable);

    protected abstract void showLoadingDeleteTransaction(boolean vis);

    protected abstract void onCompleteDeleteTransaction();

    /**
     * Colours come from theme attributes: enabled uses onErrorContainer behind an onError icon,
     * disabled uses surfaceVariant behind a tintSurfaceVariant icon. The icon drawable is fetched
     * again on every call.
     */
    public void setDeleteButtonEnabled(boolean enabled) {
        buttonDelete.setEnabled(enabled);
        Drawable deleteDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_remove_transaction);

        if (enabled) {
            buttonDelete.setBackground(ShadowDrawable.getButton(getContext(), ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.onErrorContainer)), 0, false));
            deleteDrawable.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.onError), PorterDuff.Mode.SRC_IN);
        } else {
            buttonDelete.setBackground(ShadowDrawable.getButton(getContext(), ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.surfaceVariant)), 0, false));
            deleteDrawable.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.tintSurfaceVariant), PorterDuff.Mode.SRC_IN);
        }

        buttonDelete.setImageDrawable(deleteDrawable);
    }


    /**
     * The same observer instance is registered on each new adapter's data provider.
     */
    private final LoadableDataObserver mDataObserver = new LoadableDataObserver() {
        @Override
        public void onDataChanged() {
            updateViews();
        }

        @Override
        public void onLoadingChanged() {
            updateViews();
        }
    };

    /**
     * Picks one of three states: loading hides the list and placeholder and disables the edit
     * button, a non-empty list shows it, and anything else, including no adapter yet, shows the
     * placeholder.
     */
    private void updateViews() {
        if (mAdapter != null && mAdapter.isLoading()) {
            mList.setVisibility(View.INVISIBLE);
            mPlaceHolder.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.VISIBLE);
            filterContainer.setVisibility(View.INVISIBLE);
            buttonEdit.setClickable(false);

        } else if (mAdapter != null && mAdapter.getItemCount() != 0) {
            mList.setVisibility(View.VISIBLE);
            mPlaceHolder.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
            buttonEdit.setClickable(true);
            // setOnClickListener also makes the button clickable again after the loading branch
            // turned that off.
            buttonEdit.setOnClickListener(editClickListener);
            filterContainer.setVisibility(View.VISIBLE);
        } else {
            mList.setVisibility(View.INVISIBLE);
            mPlaceHolder.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
            filterContainer.setVisibility(View.VISIBLE);
            // With no items, the edit button shows a failure snackbar instead of entering edit
            // mode.
            buttonEdit.setOnClickListener(view -> {
                ENSnack.showFailure(getView(), getString(R.string.the_transactions_do_not_exist_yet), true);
            });
        }
    }

    protected abstract String getPlaceHolderText();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static flag is reset here so a later instance does not start in edit mode.
        isEditable = false;
        if (mAdapter != null) {
            mAdapter.unbindData();
        }

    }

    abstract void setAllChecked(Boolean allChecked);

    @Override
    public void onTransactionCheckedChanged(Transaction transaction, boolean isChecked) {
    }

    protected abstract void createOnlineData();

    protected abstract void refreshOnlineData();

    /**
     * reverseType makes the listener skip setAllChecked(false), so the box is unticked while item
     * selections stay as they are.
     */
    void unCheckSelectAll() {
        reverseType = true;
        checkboxSelectAll.setChecked(false);

    }

    void checkSelectAll() {
        // Fires the listener, and through it setAllChecked(true), only when the box was unticked.
        checkboxSelectAll.setChecked(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    void setEditButtonVisibility(boolean show) {
        buttonEdit.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    BaseRecyclerAdapter getBaseAdapter() {
        return mAdapter;
    }


    protected abstract BaseRecyclerAdapter createAdapter(String novinBankName);

    /**
     * Expects mAdapter to have been built already, since it is unbound without a null check. The
     * shared search data is given the text and optional resource type and refreshed before a new
     * adapter is built over it.
     */
    void createSearchInputAdapter(String searchInput, @Nullable ResourceType resourceType) {
        mAdapter.unbindData();
        searchUserTransactionOnlineData.setSearchText(searchInput);
        searchUserTransactionOnlineData.setResourceType(resourceType);
        searchUserTransactionOnlineData.refresh();

        mAdapter = new TransactionHistoryAdapter(new OnlineDataDataProvider<>(searchUserTransactionOnlineData), this, novinBankName);
        mAdapter.bindData();

        mList.setAdapter(mAdapter);
        mAdapter.getDataProvider().registerObserver(mDataObserver);
    }

    /**
     * Does nothing until the first adapter exists. Otherwise it refreshes the subclass data,
     * unbinds the old adapter and builds a new one.
     */
    void updateTransactionAdapter() {
        if (mAdapter != null) {
            refreshOnlineData();
            mAdapter.unbindData();
            updateAdapter();
        }
    }

    private void updateAdapter() {
        mAdapter = createAdapter(novinBankName);
        mAdapter.bindData();

        mList.setAdapter(mAdapter);
        mAdapter.getDataProvider().registerObserver(mDataObserver);
    }

    @Override
    public void onItemClicked(Transaction transaction) {
        // Transactions that produce no receipt are ignored, and no screen opens.
        Receipt receiptContent = transaction.getReceiptContent(getContext());
        if (receiptContent != null) {
            startActivity(ReceiptActivity.getIntent(getContext(), receiptContent, null, TransactionReceiptType.HISTORY.name()));
        }
    }


}
