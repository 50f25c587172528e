/*
 * Shows the deposit transaction history and handles its date filter, receipt opening and
 * multi-select deletion. Rows are paged from the shared HistoryDepositOnlineData through a
 * TransactionHistoryAdapter. Filter events from EventBus set date bounds on both the search source
 * and the deposit source, then reload both. In edit mode, checked rows go into transationIds, and
 * rows unchecked while select-all is on go into reversTransationIds. onDeleteTransaction uses the
 * isAllChecked tri-state and reveresDelete to decide which DeleteTransaction to send. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy, so events only arrive between
 * those two calls.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.mvvm.feature.receipt.feedback.model.TransactionReceiptType;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.ui.services.transaction_repeat.model.BaseRetry;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryAccountTransfer;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferActivity;
import com.renlelin.enbank.view.ENSnack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DepositHistoryFragment extends BaseHistoryFragment implements TransactionHistoryActivity.SearchQueryTextChangeListener, TransactionHistoryAdapter.ItemClickListener {

    private HistoryDepositOnlineData depositOnlineData;
    private TransactionHistoryAdapter transactionHistoryAdapter;
    /**
     * Tri-state: true while select-all is on, false after select-all is turned off having been on,
     * and null when no select-all state is in force.
     */
    private Boolean isAllChecked = null;
    /**
     * Set to 1 when select-all turns on and cleared when it turns off. setAllChecked(false) uses it
     * to decide between storing false and storing null.
     */
    private Integer allCheckedOnce = null;
    /**
     * Tracks the state last sent to setDeleteButtonEnabled, so most paths only call it when the
     * state changes.
     */
    private boolean isDeleteButtonEnabled;
    /**
     * True once a row is unchecked while select-all is on, so deletion works from
     * reversTransationIds instead of transationIds.
     */
    private boolean reveresDelete;
    /**
     * Ids of rows the user has checked in edit mode; updateListItem keeps each id at most once.
     */
    private ArrayList<Long> transationIds;
    /**
     * Ids unchecked while select-all is active; a row that is checked again is removed from this
     * list in updateListItem.
     */
    private ArrayList<Long> reversTransationIds;

    public static DepositHistoryFragment newInstance() {
        return new DepositHistoryFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps this instance from being registered twice if onCreate runs again on the
        // same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both lists are created here so the edit-mode methods can call size() on them from the
        // start.
        transationIds = new ArrayList<>();
        reversTransationIds = new ArrayList<>();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((TransactionHistoryActivity) getActivity()).setDebounceSearchInputListener(this);
        // If search text is present, the search results are rebuilt. Otherwise the normal list is
        // built only when no adapter exists, which covers the first resume and the return from a
        // search that nulled the adapter.
        if (!((TransactionHistoryActivity) getActivity()).isDebounceSearchInputEmpty())
            searchQuery(String.valueOf(((TransactionHistoryActivity) getActivity()).getDebounceSearchInputText()));
        else if (transactionHistoryAdapter == null) {
            refreshView();
            setEditButtonVisibility(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // HistoryDepositOnlineData is a singleton that outlives this fragment, so dates left on it
        // would still filter the list the next time it is shown.
        resetFilter();
    }

    /**
     * Hides the filter badge, clears both date bounds on the search source and the deposit source,
     * then refreshes each. The null check covers the case where the deposit source was never
     * created.
     */
    private void resetFilter() {
        buttonFilter.showBadge(false);
        searchUserTransactionOnlineData().setFromDate(null);
        searchUserTransactionOnlineData().setToDate(null);
        searchUserTransactionOnlineData().refresh();
        if (depositOnlineData != null) {
            depositOnlineData.setFromDate(null);
            depositOnlineData.setToDate(null);
            depositOnlineData.refresh();
        }
    }

    @Override
    protected PagingRecyclerAdapter createAdapter(String novinBankName) {
        // The data provider wraps the current depositOnlineData, so createOnlineData must already
        // have set that field.
        transactionHistoryAdapter = new TransactionHistoryAdapter(new OnlineDataDataProvider<>(depositOnlineData), this, novinBankName);
        return transactionHistoryAdapter;
    }

    @Override
    protected void createOnlineData() {
        // The same shared instance is returned on every call, so any dates set on it stay in
        // effect across fragments.
        depositOnlineData = HistoryDepositOnlineData.getInstance(getContext());
    }

    @Override
    protected void refreshOnlineData() {
        depositOnlineData.refresh();
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.history_empty_placeholder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonFilter.setOnClickListener(view1 -> {
            Bundle bundle=new Bundle();
            // The sheet gets the current tab and the last filter event, so it can open showing the
            // dates already applied.
            bundle.putInt("selected_tab_position",((TransactionHistoryActivity)getActivity()).getSelectedTab());// add selected source type
            bundle.putParcelable("arg-transaction-filter-key",filterChangedEvent); // add dates
            TransactionFilterSheet.newInstance(bundle).show(getFragmentManager(), "transactionFilterSheet");
        });
    }

    /**
     * The most recent filter event; it stays null until the first event arrives.
     */
    private TransactionHistoryAdapter.OnFilterChangedEvent filterChangedEvent;
    /**
     * With POSTING, the handler runs on whichever thread posted the event, and it updates the
     * badge and adapters directly on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TransactionHistoryAdapter.OnFilterChangedEvent event) {
        filterChangedEvent = event;
        // Any selected source other than 0 drops the date filter entirely.
        if(event.getSelectedSource()!=0)
            resetFilter();
        else {
            Long fromDate = null;
            Long toDate = null;
            // An empty string means that bound is not set; any other value is parsed as a Long.
            if (!event.getFromDate().equals(""))
                fromDate = Long.parseLong(event.getFromDate());
            if (!event.getToDate().equals(""))
                toDate = Long.parseLong(event.getToDate());
            if (fromDate != null) {
                searchUserTransactionOnlineData().setFromDate(fromDate);
                depositOnlineData.setFromDate(fromDate);
            }
            if (toDate != null) {
                searchUserTransactionOnlineData().setToDate(toDate);
                depositOnlineData.setToDate(toDate);
            }
            // Worked example: from "100" and to "" sets fromDate 100 on both sources, then the
            // next block clears toDate, so an upper bound left over from an earlier event does not
            // linger. Both empty falls through to resetFilter.
            if (toDate == null && fromDate == null)
                resetFilter();
            if (toDate == null || fromDate == null) {
                if (toDate == null) {
                    searchUserTransactionOnlineData().setToDate(null);
                    depositOnlineData.setToDate(null);
                } else {
                    searchUserTransactionOnlineData().setFromDate(null);
                    depositOnlineData.setFromDate(null);
                }
            }
            // The badge is turned on when either bound was given.
            if (!TextUtils.isEmpty(event.getFromDate()) || !TextUtils.isEmpty(event.getToDate()))
                buttonFilter.showBadge(true);
        }
        // Both sources are refreshed and both adapters rebound, so whichever list is currently
        // visible (normal or search) reloads. transactionHistoryAdapter is null while a search is
        // showing.
        searchUserTransactionOnlineData().refresh();
        depositOnlineData.refresh();
        if (transactionHistoryAdapter != null)
            transactionHistoryAdapter.bindData();
        getBaseAdapter().bindData();
    }

    @Override
    public void onItemClicked(Transaction transaction) {
        // In edit mode, a click does nothing here; a receipt opens only when the transaction
        // yields one.
        if (!isEditable) {
            Receipt receipt = transaction.getReceiptContent(getContext());
            if (receipt != null) {
                Intent repeatIntent = setConstructRepeatIntentType(transaction);
                startActivity(ReceiptActivity.getIntent(getContext(), receipt, repeatIntent, TransactionReceiptType.HISTORY.name()));
            }
        }
    }

    /**
     * Only "Fund Transfer" produces a repeat intent; every other type returns null, and that null
     * is passed to ReceiptActivity.
     */
    private Intent setConstructRepeatIntentType(Transaction transaction) {
        Intent repeatIntent = null;
        switch (transaction.getTransactionTypeNameEn()) {
            case "Fund Transfer":
                Deposit userDeposit = getUserDeposit(transaction);
                DestinationDeposit destinationDeposit = new DestinationDeposit();
                String amount = null;
                String inputDestination = null;
                if (transaction.getFundTransferDetails() != null) {
                    // The destination number always comes from getDestinationCardPan. For an IBAN
                    // destination it is also copied into inputDestination, which makes
                    // constructRepeatIntent choose InterBankTransferActivity. Without
                    // fund-transfer details, the amount and inputDestination stay null.
                    destinationDeposit.setDestinationResourceNumber(transaction.getFundTransferDetails().getDestinationCardPan());
                    if (transaction.getFundTransferDetails().getDestResourceType().name().equals(ResourceType.IBAN.name()))
                        inputDestination = transaction.getFundTransferDetails().getDestinationCardPan();
                    amount = String.valueOf(transaction.getFundTransferDetails().getAmount());
                }
                RetryAccountTransfer retryAccountTransfer = new RetryAccountTransfer(userDeposit, destinationDeposit, amount, inputDestination);
                repeatIntent = constructRepeatIntent(retryAccountTransfer);
                break;
        }
        return repeatIntent;
    }

    /**
     * Looks up the source deposit only for Deposit-type transactions, by matching the deposit
     * number against getSourceCardPan. It returns null if the type differs, no deposits are
     * stored, or nothing matches.
     */
    private Deposit getUserDeposit(Transaction transaction) {
        if (transaction.getResourceType().name().equals(ResourceType.Deposit.name())) {
            ArrayList<Deposit> depositList = (ArrayList<Deposit>) Environment.dataController(Deposit.class).getAll();
            if (depositList == null)
                return null;
            for (Deposit deposit : depositList) {
                if (deposit.getDepositNumber().equals(transaction.getSourceCardPan())) {
                    return deposit;
                }
            }
        }
        return null;
    }

    @Override
    void checkBoxVisibility(boolean isEditable) {
        // Entering or leaving edit mode drops the current selection and disables the delete button
        // before the checkboxes are shown or hidden.
        setDeleteButtonEnabled(false);
        transationIds = new ArrayList<>();
        transationIds.clear();
        transactionHistoryAdapter.setCheckBoxVisible(isEditable);
    }

    @Override
    protected void showLoadingDeleteTransaction(boolean isShow) {
    }

    @Override
    protected void onCompleteDeleteTransaction() {
        // After a delete completes, it clears the filters, both id lists and the adapter's
        // select-all, then reloads the deposit list.
        resetFilter();
        if (isDeleteButtonEnabled) {
            isDeleteButtonEnabled = false;
            setDeleteButtonEnabled(false);
        }
        transationIds.clear();
        reversTransationIds.clear();
        transactionHistoryAdapter.setAllChecked(false, false);
        depositOnlineData.refresh();
        transactionHistoryAdapter.bindData();
    }

    /**
     * Worked example: with 5 adapter items and 4 selected ids, 5 == 4 + 1, so reveresDelete
     * becomes false. Otherwise, selected ids with no reversed ids give false, and any reversed ids
     * give true. If neither holds, the value is left unchanged.
     */
    private void defineReverseDeleteValue() {
        if (transactionHistoryAdapter.getItemCount() != (transationIds.size() + 1)) {
            if (transationIds.size() > 0 && reversTransationIds.size() == 0) {
                reveresDelete = false;
            } else if (reversTransationIds != null && reversTransationIds.size() > 0)
                reveresDelete = true;
        } else
            reveresDelete = false;
    }

    /**
     * Every request carries the deposit source's current date bounds and the Deposit resource
     * type. When there is nothing to send, the edit view is dismissed instead.
     */
    @Override
    void onDeleteTransaction() {
        defineReverseDeleteValue();
        // Select-all with no unchecked rows sends the first flag false and an empty id list.
        if (isAllChecked != null && isAllChecked && !reveresDelete) {
            DeleteTransaction transaction = new DeleteTransaction(false, new ArrayList<>(), depositOnlineData.getFromDate(), depositOnlineData.getToDate(), ResourceType.Deposit.name());
            countDeletedTransaction(transaction);
        }
        if (isAllChecked != null && !isAllChecked && !reveresDelete)
            if (transationIds.size() > 0) {
                DeleteTransaction transaction = new DeleteTransaction(false, transationIds, depositOnlineData.getFromDate(), depositOnlineData.getToDate(), ResourceType.Deposit.name());
                countDeletedTransaction(transaction);
            } else
                dismissEditView();
        // Select-all with some rows unchecked sends the first flag true and the unchecked ids.
        // This is skipped when the unchecked count equals the selected count or the item count.
        if (isAllChecked != null && isAllChecked && reveresDelete) {
            if (transationIds.size() != reversTransationIds.size() && transactionHistoryAdapter.getItemCount() != reversTransationIds.size()) {
                DeleteTransaction transaction = new DeleteTransaction(true, reversTransationIds, depositOnlineData.getFromDate(), depositOnlineData.getToDate(), ResourceType.Deposit.name());
                countDeletedTransaction(transaction);
            } else
                dismissEditView();
        }
        // With no select-all state, only the explicitly checked ids are sent.
        if(isAllChecked==null){
            if (transationIds.size() > 0) {
                DeleteTransaction transaction = new DeleteTransaction(false, transationIds, depositOnlineData.getFromDate(), depositOnlineData.getToDate(), ResourceType.Deposit.name());
                countDeletedTransaction(transaction);
            } else
                dismissEditView();
        }
    }

    /**
     * Turning select-all off empties both lists and disables delete. It stores false if select-all
     * had been on (allCheckedOnce set), and null otherwise. Turning it on keeps transationIds and
     * clears the reversed ids. A null value also reloads and rebinds the list.
     */
    @Override
    public void setAllChecked(Boolean isAllChecked) {
        if (isAllChecked != null) {
            if (!isAllChecked) {
                reveresDelete = false;
                if (isDeleteButtonEnabled) {
                    isDeleteButtonEnabled = false;
                    setDeleteButtonEnabled(false);
                }
                transationIds = new ArrayList<>();
                reversTransationIds = new ArrayList<>();
                if (allCheckedOnce != null) {
                    transactionHistoryAdapter.setAllChecked(false, false);
                    this.isAllChecked = isAllChecked;
                    allCheckedOnce = null;
                } else {
                    this.isAllChecked = null;
                    transactionHistoryAdapter.setAllChecked(null, false);
                }
            } else {//isAllChecked true
                this.isAllChecked = isAllChecked;
                allCheckedOnce = 1;
                if (isDeleteButtonEnabled) {
                    isDeleteButtonEnabled = true;
                    setDeleteButtonEnabled(true);
                }
                transactionHistoryAdapter.setAllChecked(true, false);
                reversTransationIds = new ArrayList<>();
            }
        } else {
            this.isAllChecked = isAllChecked;
            transactionHistoryAdapter.setAllChecked(null, false);
            depositOnlineData.refresh();
            transactionHistoryAdapter.bindData();
            if (isDeleteButtonEnabled) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }
    }

    @Override
    public void onTransactionCheckedChanged(Transaction transaction, boolean isCheck) {
        // Under select-all, checking a row adds it back. Unchecking a row switches to reverse
        // mode, records the id as reversed and clears the select-all control.
        if (isAllChecked != null && isAllChecked && transationIds != null) {
            if (isCheck)
                updateListItem(true, transaction);
            else {
                reveresDelete = true;
                addReverseListItem(transaction);
                unCheckSelectAll();
            }
        } else if (isAllChecked != null && !isAllChecked) {
            if (isCheck) {
                transactionHistoryAdapter.setAllChecked(null, false);
                if (transaction.getChecked() != null && !transaction.getChecked()) {
                    transactionHistoryAdapter.updateList(transaction.getId(), false);
                    isAllChecked = null;
                }
                updateListItem(true, transaction);
            } else
                updateListItem(false, transaction);
        } else {
            if (isCheck)
                updateListItem(true, transaction);
            else
                updateListItem(false, transaction);
        }
    }


    /**
     * Checking a row enables delete, adds its id if absent and removes it from the reversed ids;
     * unchecking removes the id. Delete is then disabled if nothing is selected, and select-all is
     * shown when every row is covered.
     */
    private void updateListItem(boolean isCheck, Transaction transaction) {
        if (isCheck) {
            if (!isDeleteButtonEnabled) {
                isDeleteButtonEnabled = true;
                setDeleteButtonEnabled(true);
            }
            if (transationIds.size() > 0) {
                for (int i = 0; i < transationIds.size(); i++) {
                    // contains is tested against the whole list, so the first pass adds the id
                    // only when it is missing, and the break stops any further add.
                    if (!transationIds.contains(transaction.getId())) {
                        transationIds.add(transaction.getId());
                        break;
                    }
                }
            } else
                transationIds.add(transaction.getId());
            if (reversTransationIds != null && reversTransationIds.size() > 0) {
                for (int i = 0; i < reversTransationIds.size(); i++) {
                    if (transaction.getId().equals(reversTransationIds.get(i))) {
                        // remove(i) takes an int, so it removes by position rather than by the
                        // Long value; the same holds at the unchecked branch below.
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
            if (isDeleteButtonEnabled) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }

        // && binds tighter than ||, so this reads (all rows selected and not in reverse mode) or
        // (no reversed ids and in reverse mode). Worked example: with 3 rows and 2 already
        // selected, checking the third makes the size 3 equal the count, which turns select-all
        // on.
        if ((transationIds.size() == transactionHistoryAdapter.getItemCount()) && reveresDelete == false || reversTransationIds.size() == 0 && reveresDelete == true) {
            checkSelectAll();
            if (!isDeleteButtonEnabled) {
                isDeleteButtonEnabled = true;
                setDeleteButtonEnabled(true);
            }
        }
    }

    /**
     * An id is reversed only if it is already in transationIds and not yet reversed; the adapter
     * row and select-all are then updated. Worked example: with 4 items and 3 reversed, 3 + 1 ==
     * 4, so delete is disabled.
     */
    private void addReverseListItem(Transaction transaction) {

        for (int i = 0; i < transationIds.size(); i++) {
            if (transationIds.get(i).equals(transaction.getId()) && !reversTransationIds.contains(transaction.getId())) {
                reversTransationIds.add(transaction.getId());
                transactionHistoryAdapter.updateList(transaction.getId(), true);
                transactionHistoryAdapter.setAllChecked(true, true);
                break;
            }
        }
        if ((((reversTransationIds.size() + 1) == transactionHistoryAdapter.getItemCount()) || reversTransationIds.size() == transactionHistoryAdapter.getItemCount()) && isDeleteButtonEnabled) {
            isDeleteButtonEnabled = false;
            setDeleteButtonEnabled(false);
        }
    }

    @Override
    protected void showErrorTransaction(Throwable e) {
        ENSnack.showFailure(getView(), e.getMessage(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void searchInputQuery(String query) {
        // An empty query only shows the edit button again; the list itself is reloaded by
        // searchInputIsCleared.
        if (TextUtils.isEmpty(query))
            setEditButtonVisibility(true);
        else searchQuery(query);
    }

    void searchQuery(String query) {
        setEditButtonVisibility(false);
        // Nulling the field tells onResume and onEvent that the normal deposit list is not active
        // while search results are shown.
        transactionHistoryAdapter = null;
        createSearchInputAdapter(query, ResourceType.Deposit);
    }

    @Override
    public void searchInputIsCleared() {
        refreshView();
    }

    protected void refreshView() {
        updateTransactionAdapter();
    }

    /**
     * A null inputDestination opens AccountTransferActivity, and any other value opens
     * InterBankTransferActivity; either way the retry object goes under "extra-repeat-key". Other
     * BaseRetry types yield null.
     */
    public Intent constructRepeatIntent(BaseRetry baseRetry) {
        if (baseRetry instanceof RetryAccountTransfer) {
            Intent intent;
            if (((RetryAccountTransfer) baseRetry).getInputDestination() == null)
                intent = AccountTransferActivity.getIntent(getContext());
            else
                intent = InterBankTransferActivity.getIntent(getContext());
            intent.putExtra("extra-repeat-key", baseRetry);
            return intent;
        }
        return null;
    }
}
