/*
 * Shows the account (IBAN) tab of the transaction history. This is a paged list backed by the
 * shared HistoryIbanOnlineData, narrowed by date through EventBus filter events and swapped for a
 * server-side search list while the host activity's search box has text. In edit mode, items can
 * be checked and deleted. Selection lives in two id lists: transationIds holds items checked one
 * by one, and reversTransationIds holds items unchecked after select-all, which turns the delete
 * into an "all except these" request. onDeleteTransaction builds the DeleteTransaction from the
 * three-state isAllChecked together with these lists. After a delete, the filter and the selection
 * are reset and the data is refreshed.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.mvvm.feature.receipt.feedback.model.TransactionReceiptType;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.view.ENSnack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IbanHistoryFragment extends BaseHistoryFragment implements TransactionHistoryActivity.SearchQueryTextChangeListener,
        TransactionHistoryAdapter.ItemClickListener {
    /**
     * Current list adapter; searchQuery sets it to null, and onResume rebuilds the plain list only
     * when it is null and the search box is empty.
     */
    private TransactionHistoryAdapter mAdapter;
    /**
     * Last filter received; it is handed back to the filter sheet so the sheet opens with the
     * current choices.
     */
    private TransactionHistoryAdapter.OnFilterChangedEvent filterChangedEvent;
    /**
     * null means no select-all state, true means select-all is on, and false means select-all was
     * turned off after having been on (see allCheckedOnce).
     */
    private Boolean isAllChecked = null;
    private HistoryIbanOnlineData ibanOnlineData;
    private boolean isDeleteButtonEnabled;
    /**
     * Ids the user checked one by one; the field is static, so every instance of this fragment
     * shares it, and onCreate replaces it.
     */
    private static ArrayList<Long> transationIds;
    /**
     * Set to 1 when select-all is turned on, so turning it off afterwards leaves isAllChecked
     * false instead of null.
     */
    private Integer allCheckedOnce = null;
    /**
     * True when a select-all delete must be sent as all items except reversTransationIds.
     */
    private boolean reveresDelete;
    /**
     * Items unchecked while select-all is on; a reverse delete excludes them.
     */
    private ArrayList<Long> reversTransationIds;

    public static IbanHistoryFragment newInstance() {
        return new IbanHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is checked both here and in onCreateView, because greenrobot EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        transationIds = new ArrayList<>();
        reversTransationIds = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TransactionHistoryActivity) getActivity()).setDebounceSearchInputListener(this);
        // Pending search text is replayed on resume so this tab shows search results; otherwise
        // the plain list is built only once, while no adapter exists.
        if (!((TransactionHistoryActivity) getActivity()).isDebounceSearchInputEmpty()) {
            searchQuery(String.valueOf(((TransactionHistoryActivity) getActivity()).getDebounceSearchInputText()));
        } else if (mAdapter == null) {
            refreshView();
            setEditButtonVisibility(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the date window on the shared data, since that singleton outlives this fragment.
        resetFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonFilter.setOnClickListener(v -> {
            final Bundle bundle = new Bundle();
            int type = ((TransactionHistoryActivity) getActivity()).getSelectedTab();
            bundle.putInt("selected_tab_position", type);
            // The sheet receives the current tab and the last filter, so it reopens with the same
            // selection.
            bundle.putParcelable("arg-transaction-filter-key", filterChangedEvent);
            TransactionFilterSheet.newInstance(bundle).show(getFragmentManager(), "transactionFilterSheet");
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(final TransactionHistoryAdapter.OnFilterChangedEvent event) {
        this.filterChangedEvent = event;
        // Only source 2 applies a date window; any other source clears the filter. An empty date
        // string means no bound, and any other value must parse as a long or parseLong throws.
        if (event.getSelectedSource() == 2) {
            Long fromDate = null;
            Long toDate = null;
            if (!event.getFromDate().equals("")) {
                fromDate = Long.parseLong(event.getFromDate());
            }
            if (!event.getToDate().equals("")) {
                toDate = Long.parseLong(event.getToDate());
            }
            // Each bound is written to both the search data and the IBAN data, so search results
            // and the plain list use the same window.
            if (fromDate != null) {
                searchUserTransactionOnlineData().setFromDate(fromDate);
                ibanOnlineData.setFromDate(fromDate);
            }
            if (toDate != null) {
                searchUserTransactionOnlineData().setToDate(toDate);
                ibanOnlineData.setToDate(toDate);
            }

            if (toDate == null && fromDate == null) {
                resetFilter();
            }

            // When only one bound is given, the other is cleared explicitly. Example: an earlier
            // filter of from=100, to=200 followed by an event with only from=150 leaves to as null
            // rather than 200.
            if (toDate == null || fromDate == null) {
                if (toDate == null) {
                    searchUserTransactionOnlineData().setToDate(null);
                    ibanOnlineData.setToDate(null);
                } else {
                    searchUserTransactionOnlineData().setFromDate(null);
                    ibanOnlineData.setFromDate(null);
                }
            }

            // The badge turns on when either bound string is non-empty; resetFilter turns it off.
            if (!TextUtils.isEmpty(event.getFromDate()) || !TextUtils.isEmpty(event.getToDate()))
                buttonFilter.showBadge(true);

            ibanOnlineData.refresh();
            if (mAdapter != null)
                mAdapter.bindData();
        } else {
            resetFilter();
        }

        // Both data sources are refreshed whichever branch ran; mAdapter can be null while search
        // results replace the list, hence each null check.
        if (mAdapter != null)
            mAdapter.bindData();
        searchUserTransactionOnlineData().refresh();
        ibanOnlineData.refresh();
        if (mAdapter != null)
            mAdapter.bindData();

    }

    @Override
    public void onItemClicked(Transaction transaction) {
        // A tap opens a receipt only outside edit mode, and nothing opens when the transaction
        // yields no receipt.
        if (!isEditable) {
            Context context = getContext();
            Receipt receipt = transaction.getReceiptContent(context);
            if (receipt != null) {
                Intent intent = ReceiptActivity.getIntent(context, receipt, null, TransactionReceiptType.HISTORY.name());
                startActivity(intent);
            }
        }
    }

    private void resetFilter() {
        buttonFilter.showBadge(false);
        // ibanOnlineData stays null until createOnlineData has run, and onDestroy calls this
        // method.
        if (ibanOnlineData != null) {
            ibanOnlineData.setFromDate(null);
            ibanOnlineData.setToDate(null);
            ibanOnlineData.refresh();
        }
    }

    @Override
    protected PagingRecyclerAdapter createAdapter(String novinBankName) {
        // The adapter pages through the singleton data, so createOnlineData must have run first or
        // the provider wraps null.
        mAdapter = new TransactionHistoryAdapter(new OnlineDataDataProvider<>(ibanOnlineData), this, novinBankName);
        return mAdapter;
    }

    @Override
    protected void refreshOnlineData() {
        ibanOnlineData.refresh();
    }

    @Override
    protected void createOnlineData() {
        ibanOnlineData = HistoryIbanOnlineData.getInstance(getContext());
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.history_empty_placeholder);
    }

    @Override
    void checkBoxVisibility(boolean isVisible) {
        // Entering or leaving edit mode starts from an empty selection with the delete button
        // disabled.
        setDeleteButtonEnabled(false);
        transationIds = new ArrayList<>();
        mAdapter.setCheckBoxVisible(isVisible);

    }

    @Override
    void onDeleteTransaction() {
        defineReverseDeleteValue();
        if (isAllChecked != null && isAllChecked && reveresDelete == false) {
            countDeletedTransaction(new DeleteTransaction(false, new ArrayList<>(), ibanOnlineData.getFromDate(),
                    ibanOnlineData.getToDate(), ResourceType.IBAN.name()));
        }
        if (isAllChecked != null && isAllChecked == false && reveresDelete == false) {
            if (transationIds.size() > 0) {
                countDeletedTransaction(new DeleteTransaction(false, transationIds, ibanOnlineData.getFromDate(),
                        ibanOnlineData.getToDate(), ResourceType.IBAN.name()));
            } else {
                dismissEditView();
            }
        }
        if (isAllChecked != null && isAllChecked && reveresDelete == true) {
            // No request is sent when the exclusion count equals the checked count, or equals the
            // item count minus one (for example 6 items with 5 exclusions).
            if (transationIds.size() == reversTransationIds.size() || mAdapter.getItemCount() - 1 == reversTransationIds.size()) {
                dismissEditView();
            } else {
                countDeletedTransaction(new DeleteTransaction(true, reversTransationIds, ibanOnlineData.getFromDate(),
                        ibanOnlineData.getToDate(), ResourceType.IBAN.name()));
            }
        }
        if (isAllChecked == null) {
            if (transationIds.size() > 0) {
                countDeletedTransaction(new DeleteTransaction(false, transationIds, ibanOnlineData.getFromDate(),
                        ibanOnlineData.getToDate(), ResourceType.IBAN.name()));
            } else {
                dismissEditView();
            }
        }
    }

    /**
     * Reverse mode is set only when select-all is on and the checked list does not already hold
     * every item. Example: with 10 items and select-all on, 10 checked ids give false and 7 give
     * true.
     */
    private void defineReverseDeleteValue() {
        if (mAdapter.getItemCount() == transationIds.size()) {
            reveresDelete = false;
        } else if(isAllChecked != null && isAllChecked == true){
            reveresDelete = true;
        }
        else {
            reveresDelete = false;
        }
    }

    @Override
    protected void showErrorTransaction(Throwable throwable) {
        ENSnack.showFailure(getView(), throwable.getMessage(), true);
    }

    @Override
    protected void onCompleteDeleteTransaction() {
        // After a delete, the date filter, both id lists and the select-all state are cleared
        // before the refresh, so the next edit starts from nothing.
        if (isDeleteButtonEnabled == true) {
            isDeleteButtonEnabled = false;
            setDeleteButtonEnabled(false);
        }
        resetFilter();
        transationIds.clear();
        reversTransationIds.clear();
        mAdapter.setAllChecked(false,false);
        ibanOnlineData.refresh();
        mAdapter.bindData();

    }

    @Override
    protected void showLoadingDeleteTransaction(boolean show) {
    }

    @Override
    public void setAllChecked(Boolean allChecked) {
        if (allChecked != null) {
            if (allChecked == false) {
                reveresDelete = false;
                if (isDeleteButtonEnabled == true) {
                    isDeleteButtonEnabled = false;
                    setDeleteButtonEnabled(false);
                }
                transationIds = new ArrayList<>();
                reversTransationIds = new ArrayList<>();
                if(allCheckedOnce != null){
                    mAdapter.setAllChecked(false,false);
                    isAllChecked = allChecked;
                    allCheckedOnce = null;
                }else {
                    isAllChecked = null;
                    mAdapter.setAllChecked(null,false);
                }
            } else {
                if (isDeleteButtonEnabled == true) {
                    isDeleteButtonEnabled = false;
                    setDeleteButtonEnabled(false);
                }
                isAllChecked = allChecked;
                allCheckedOnce = 1;
                mAdapter.setAllChecked(true,false);
                reversTransationIds = new ArrayList<>();
            }
        } else {
            isAllChecked = allChecked;
            mAdapter.setAllChecked(null,false);
            ibanOnlineData.refresh();
            mAdapter.bindData();
            if (isDeleteButtonEnabled == true) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }
    }

    @Override
    public void onTransactionCheckedChanged(final Transaction transaction, boolean isChecked) {
        if (isAllChecked != null && isAllChecked == true && transationIds != null) {
            if (isChecked) {
                updateListItem(true, transaction);
            } else {
                reveresDelete = true;
                addReverseListItem(transaction);
                unCheckSelectAll();
            }
        } else if (isAllChecked != null && isAllChecked == false) {
            if (isChecked) {
                mAdapter.setAllChecked(null,false);
                if (transaction.getChecked() != null && transaction.getChecked() == false) {
                    mAdapter.updateList(transaction.getId(), false);
                    isAllChecked = null;
                }
                updateListItem(true, transaction);
            } else {
                updateListItem(false, transaction);
            }
        } else {
            if (isChecked) {
                updateListItem(true, transaction);
            } else {
                updateListItem(false, transaction);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Keeps transationIds free of duplicates with a linear scan, and a check also removes the id
     * from the exclusions. Delete is enabled while any id is held. The select-all control turns on
     * once the list covers every item, or, in reverse mode, once no exclusions remain. Example:
     * with 5 items, the fifth check makes the size 5 and calls checkSelectAll.
     */
    private void updateListItem(boolean isChecked, Transaction transaction) {
        if (isChecked == true) {
            if (isDeleteButtonEnabled == false) {
                isDeleteButtonEnabled = true;
                setDeleteButtonEnabled(true);
            }
            if (transationIds.size() > 0) {
                boolean isFind = false;
                for (int i = 0; i < transationIds.size(); i++) {
                    if (transaction.getId().equals(transationIds.get(i))) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind == false) {
                    transationIds.add(transaction.getId());
                }
            }else {
                transationIds.add(transaction.getId());
            }

            if (reversTransationIds != null && reversTransationIds.size() > 0) {
                for (int i = 0; i < reversTransationIds.size(); i++) {
                    if (transaction.getId().equals(reversTransationIds.get(i))) {
                        reversTransationIds.remove(i);
                        break;
                    }
                }
            }
        } else {
            if (transationIds != null && transationIds.size() > 0) {
                for (int i = 0; i < transationIds.size(); i++) {
                    if (transationIds.get(i).equals(transaction.getId())) {
                        transationIds.remove(i);
                        break;
                    }
                }
            }
        }
        if (transationIds.size() == 0) {
            if (isDeleteButtonEnabled == true) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }
        if ((transationIds.size() == mAdapter.getItemCount() && reveresDelete == false) || (reversTransationIds.size() == 0 && reveresDelete == true)) {
            checkSelectAll();
            if (isDeleteButtonEnabled == false) {
                isDeleteButtonEnabled = true;
                setDeleteButtonEnabled(true);
            }
        }
    }

    /**
     * Only ids already in the checked list become exclusions, each at most once. Delete is
     * disabled once the exclusions reach the item count or one less.
     */
    private void addReverseListItem(Transaction transaction) {
        boolean isFind = false;
        for (int i = 0; i < transationIds.size(); i++) {
            if (transationIds.get(i).equals(transaction.getId())) {
                isFind = true;
                break;
            }
        }
        if (isFind == true && reversTransationIds.contains(transaction.getId()) == false) {
            reversTransationIds.add(transaction.getId());
            mAdapter.updateList(transaction.getId(), true);
            mAdapter.setAllChecked(true,true);
        }
        if (((reversTransationIds.size() + 1) == mAdapter.getItemCount() || reversTransationIds.size() == mAdapter.getItemCount()) && isDeleteButtonEnabled == true) {
            isDeleteButtonEnabled = false;
            setDeleteButtonEnabled(false);
        }
    }

    @Override
    public void searchInputQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            setEditButtonVisibility(true);
        } else {
            setEditButtonVisibility(false);
            searchQuery(query);
        }
    }

    /**
     * The edit button is hidden while search results are shown, and mAdapter is cleared so that a
     * later resume with an empty search box rebuilds the plain list.
     */
    void searchQuery(String query) {
        setEditButtonVisibility(false);
        mAdapter = null;
        createSearchInputAdapter(query, ResourceType.IBAN);
    }

    @Override
    public void searchInputIsCleared() {
        refreshView();
    }

    protected void refreshView() {
        updateTransactionAdapter();
    }
}
