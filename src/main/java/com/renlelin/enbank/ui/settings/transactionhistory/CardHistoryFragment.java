/*
 * Shows the card tab of the transaction history screen: card transactions are paged from
 * HistoryCardOnlineData through a TransactionHistoryAdapter, and typed search text switches the
 * list to a search adapter built by the base class. Date filters arrive as EventBus events from
 * TransactionFilterSheet and are written to both the card data and the search data before the
 * lists are rebound. In edit mode, checkbox callbacks keep two id lists: rows checked one by one,
 * and rows unchecked again after select-all. onDeleteTransaction turns those lists, the select-all
 * state and the current date range into a DeleteTransaction. The fragment subscribes to the bus in
 * onCreate and unsubscribes in onDestroy, where it also clears the date filters.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlelin.domain.model.transaction.DeleteTransaction;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.receipt.feedback.model.TransactionReceiptType;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeActivity;
import com.renlelin.enbank.ui.services.pincharge.PinChargeActivity;
import com.renlelin.enbank.ui.services.transaction_repeat.model.BaseRetry;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryAccountTransfer;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryDirectPinCharge;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryPinCharge;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryUserCardTransfer;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferActivity;
import com.renlelin.enbank.view.ENSnack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardHistoryFragment extends BaseHistoryFragment implements TransactionHistoryActivity.SearchQueryTextChangeListener, TransactionHistoryAdapter.ItemClickListener {

    /**
     * Set by createAdapter and set to null by searchQuery, which lets onResume rebuild the card
     * list once no search text remains.
     */
    private TransactionHistoryAdapter mAdapter;
    /**
     * Last filter received, passed back to the filter sheet so it opens with the previous choice.
     */
    private TransactionHistoryAdapter.OnFilterChangedEvent filterChangedEvent;
    private boolean isDeleteButtonEnabled;
    private HistoryCardOnlineData cardOnlineData;
    /**
     * Select-all state with three values: null means no select-all mode, true means select-all is
     * on, and false means select-all was turned on and then off again.
     */
    private Boolean isAllChecked = null;
    /**
     * Set to 1 when select-all is turned on and cleared when it is turned off, so
     * setAllChecked(false) can tell that case apart from a plain reset to null.
     */
    private Integer allCheckedOnce = null;
    /**
     * True when rows were unchecked while select-all was on, so the delete sends the unchecked ids
     * with the reverse flag instead of the checked ids.
     */
    private boolean reveresDelete;
    private ResourceType resourceType = null;
    private ArrayList<Long> transationIds;
    private ArrayList<Long> reversTransationIds;

    public static CardHistoryFragment newInstance() {
        return new CardHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks first so the fragment is registered on the bus at most once.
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
        // Pending search text wins and rebuilds the search adapter. Otherwise the card adapter is
        // built only when none exists, such as on first resume or after a search cleared it.
        if (!((TransactionHistoryActivity) getActivity()).isDebounceSearchInputEmpty()) {
            searchQuery(String.valueOf(((TransactionHistoryActivity) getActivity()).getDebounceSearchInputText()));
        } else {
            if (mAdapter == null) {
                refreshView();
                setEditButtonVisibility(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        resetFilter();
    }

    /**
     * Clears the date range on both the search data and the card data and hides the filter badge.
     * cardOnlineData can still be null if createOnlineData has not run.
     */
    private void resetFilter() {
        buttonFilter.showBadge(false);
        searchUserTransactionOnlineData().setFromDate(null);
        searchUserTransactionOnlineData().setToDate(null);
        searchUserTransactionOnlineData().refresh();
        if (cardOnlineData != null) {
            cardOnlineData.setFromDate(null);
            cardOnlineData.setToDate(null);
            cardOnlineData.refresh();
        }
    }

    @Override
    protected PagingRecyclerAdapter createAdapter(String novinBankName) {
        // cardOnlineData must already be set by createOnlineData, because the provider wraps
        // whatever value the field holds at this point.
        mAdapter = new TransactionHistoryAdapter(new OnlineDataDataProvider<>(cardOnlineData), this, novinBankName);
        return mAdapter;
    }

    @Override
    protected void createOnlineData() {
        cardOnlineData = HistoryCardOnlineData.getInstance(getContext());
    }

    @Override
    protected void refreshOnlineData() {
        cardOnlineData.refresh();
    }

    @Override
    protected String getPlaceHolderText() {
        return getContext().getString(R.string.user_has_no_card_transaction);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opens the filter sheet with the current tab position and the last applied filter.
        buttonFilter.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("selected_tab_position", ((TransactionHistoryActivity) getActivity()).getSelectedTab());
            bundle.putParcelable("arg-transaction-filter-key", filterChangedEvent);
            TransactionFilterSheet sheet = TransactionFilterSheet.newInstance(bundle);
            sheet.show(getFragmentManager(), "transactionFilterSheet");
        });
    }

    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TransactionHistoryAdapter.OnFilterChangedEvent onFilterChangedEvent) {
        this.filterChangedEvent = onFilterChangedEvent;
        // Dates are applied only for source 1 or the guest role. Any other source clears the
        // filter. An empty date string means no bound; otherwise the string is parsed as a long.
        if (onFilterChangedEvent.getSelectedSource() == 1 || Environment.get().getRoleName().equals("guest")) {

            Long fromDate = null, toDate = null;
            if (!onFilterChangedEvent.getFromDate().equals("")) {
                fromDate = Long.parseLong(onFilterChangedEvent.getFromDate());
            }
            if (!onFilterChangedEvent.getToDate().equals("")) {
                toDate = Long.parseLong(onFilterChangedEvent.getToDate());
            }
            if (fromDate != null) {
                searchUserTransactionOnlineData().setFromDate(fromDate);
                cardOnlineData.setFromDate(fromDate);
            }

            if (toDate != null) {
                searchUserTransactionOnlineData().setToDate(toDate);
                cardOnlineData.setToDate(toDate);
            }
            // Example: from "1000" and to "" give fromDate 1000 and toDate null. Both data sources
            // get from 1000, the null check below sets their to-date to null, and the badge is
            // shown. When both are empty, resetFilter clears everything and hides the badge.
            if (toDate == null && fromDate == null) {
                resetFilter();
            }
            if (toDate == null || fromDate == null) {
                if (toDate == null) {
                    searchUserTransactionOnlineData().setToDate(null);
                    cardOnlineData.setToDate(null);
                } else {
                    searchUserTransactionOnlineData().setFromDate(null);
                    cardOnlineData.setFromDate(null);
                }
            }
            if (!TextUtils.isEmpty(onFilterChangedEvent.getFromDate()) || !TextUtils.isEmpty(onFilterChangedEvent.getToDate())) {
                buttonFilter.showBadge(true);
            }
            cardOnlineData.refresh();
            if (mAdapter != null) {
                mAdapter.bindData();
            }
        } else {
            resetFilter();
        }
        // Both branches end by refreshing the card and search data and rebinding the card adapter
        // and the base adapter.
        cardOnlineData.refresh();
        if (mAdapter != null) {
            mAdapter.bindData();
        }
        searchUserTransactionOnlineData().refresh();
        cardOnlineData.refresh();
        if (mAdapter != null) {
            mAdapter.bindData();
        }
        getBaseAdapter().bindData();
    }

    @Override
    public void onItemClicked(Transaction transaction) {
        // Receipts open only outside edit mode, where a tap toggles a checkbox instead. The repeat
        // intent can be null, in which case the receipt has no repeat target.
        if (!isEditable) {
            Receipt receipt = transaction.getReceiptContent(getContext());
            if (receipt != null) {
                Intent repeatIntent = setConstructRepeatIntentType(transaction);
                startActivity(ReceiptActivity.getIntent(getContext(), receipt, repeatIntent, TransactionReceiptType.HISTORY.name()));
            }
        }
    }

    /**
     * Returns the saved card whose PAN equals the source PAN, using a linear scan. Returns null
     * when the resource type is not Card or no saved card matches.
     */
    private UserCard getUserCard(Transaction transaction) {
        if (transaction.getResourceType().name().equals(ResourceType.Card.name())) {
            ArrayList<UserCard> list = (ArrayList<UserCard>) Environment.dataController(UserCard.class).getAll();
            for (UserCard userCard : list) {
                if (userCard.getPan().equals(transaction.getSourceCardPan())) {
                    return userCard;
                }
            }
        }
        return null;
    }


    /**
     * Only the three English type names below get a repeat intent; any other type leaves it null.
     * userCard may be null when the source card is not saved.
     */
    private Intent setConstructRepeatIntentType(Transaction tr) {
        Intent repeatIntent = null;
        UserCard userCard = getUserCard(tr);
        switch (tr.getTransactionTypeNameEn()) {
            case "Fund Transfer":
                RetryUserCardTransfer retryUserCardTransfer = new RetryUserCardTransfer(String.valueOf(tr.getAmount()), tr.getFundTransferDetails().getDestinationCardPan(), userCard);
                 repeatIntent = constructRepeatIntent(retryUserCardTransfer);
                break;
            case "Top-up Purchase":
                RetryDirectPinCharge retryDirectPinCharge = new RetryDirectPinCharge(userCard, tr.getTopUpPurchaseDetails().getOperatorNameFa(), tr.getTopUpPurchaseDetails().getMobileNo(), null, tr.getTopUpPurchaseDetails().getAmount());
                repeatIntent = constructRepeatIntent(retryDirectPinCharge);
                break;
            case "requestType.BuyPinCharge":
                RetryPinCharge retryPinCharge = new RetryPinCharge(String.valueOf(tr.getPinChargePurchaseDetails().getAmount()), userCard, tr.getPinChargePurchaseDetails().getOperatorNameFa());
                repeatIntent = constructRepeatIntent(retryPinCharge);
                break;
        }
        return repeatIntent;
    }

    @Override
    void checkBoxVisibility(boolean isVisible) {
        isDeleteButtonEnabled = false;
        setDeleteButtonEnabled(false);

        transationIds = new ArrayList<>();
        mAdapter.setCheckBoxVisible(isVisible);
    }

    @Override
    protected void showErrorTransaction(Throwable throwable) {
        ENSnack.showFailure(getView(), throwable.getMessage(), true);
    }

    @Override
    protected void onCompleteDeleteTransaction() {
        resetFilter();
        if (isDeleteButtonEnabled) {
            isDeleteButtonEnabled = false;
            setDeleteButtonEnabled(false);
        }
        transationIds.clear();
        reversTransationIds.clear();
        mAdapter.setAllChecked(false, false);
        cardOnlineData.refresh();
        mAdapter.bindData();
    }

    /**
     * Sets reveresDelete true only when there are unchecked-after-select-all ids and the checked
     * count is not item count minus one. Example: 11 items, 7 checked and 3 reversed gives true.
     * 11 items with 10 checked gives false.
     */
    private void defineReverseDeleteValue() {
        if (mAdapter.getItemCount() != transationIds.size() + 1 && (transationIds.size() <= 0 || reversTransationIds.size() != 0)) {
            if (reversTransationIds != null && reversTransationIds.size() > 0) {
                reveresDelete = true;
            }
        } else {
            reveresDelete = false;
        }
    }

    @Override
    void onDeleteTransaction() {
        defineReverseDeleteValue();
        Boolean reverseTransactionsDelete = false;
        if (isAllChecked != null && isAllChecked && !reveresDelete) {
            countDeletedTransaction(new DeleteTransaction(reverseTransactionsDelete, new ArrayList<>(), cardOnlineData.getFromDate(), cardOnlineData.getToDate(), ResourceType.Card.name()));
        }
        if (isAllChecked != null && !isAllChecked && !reveresDelete) {
            if (transationIds.size() > 0) {
                countDeletedTransaction(new DeleteTransaction(reverseTransactionsDelete, transationIds, cardOnlineData.getFromDate(), cardOnlineData.getToDate(), ResourceType.Card.name()));

            } else {
                dismissEditView();
            }
        }
        if (isAllChecked != null && isAllChecked && reveresDelete) {
            // Sends the reversed ids with the reverse flag TRUE, unless their count equals the
            // checked count or item count minus one. Example: 11 items and 10 reversed means 10 ==
            // 11 - 1, so nothing is sent and edit mode closes.
            if (transationIds.size() != reversTransationIds.size() && mAdapter.getItemCount() - 1 != reversTransationIds.size()) {
                countDeletedTransaction(new DeleteTransaction(Boolean.TRUE, reversTransationIds, cardOnlineData.getFromDate(), cardOnlineData.getToDate(), ResourceType.Card.name()));
            } else {
                dismissEditView();
            }
        }
        if (isAllChecked == null) {
            if (transationIds.size() > 0) {
                countDeletedTransaction(new DeleteTransaction(reverseTransactionsDelete, transationIds, cardOnlineData.getFromDate(), cardOnlineData.getToDate(), ResourceType.Card.name()));
            } else {
                dismissEditView();
            }
        }
    }

    @Override
    public void setAllChecked(Boolean allChecked) {
        if (allChecked != null) {
            if (!allChecked) {
                reveresDelete = false;
                if (isDeleteButtonEnabled) {
                    isDeleteButtonEnabled = false;
                    setDeleteButtonEnabled(false);
                }
                transationIds = new ArrayList<>();
                reversTransationIds = new ArrayList<>();
                if (allCheckedOnce != null) {
                    mAdapter.setAllChecked(false, false);
                    isAllChecked = allChecked;
                    allCheckedOnce = null;

                } else {
                    isAllChecked = null;
                    mAdapter.setAllChecked(null, false);
                }
            } else {
                if (!isDeleteButtonEnabled) {
                    isDeleteButtonEnabled = true;
                    setDeleteButtonEnabled(true);
                }
                isAllChecked = allChecked;
                allCheckedOnce = 1;
                mAdapter.setAllChecked(true, false);
                reversTransationIds = new ArrayList<>();
            }
        } else {
            isAllChecked = allChecked;
            mAdapter.setAllChecked(null, false);
            cardOnlineData.refresh();
            mAdapter.bindData();
            if (isDeleteButtonEnabled) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }
    }

    @Override
    public void onTransactionCheckedChanged(Transaction transaction, boolean isChecked) {
        if (isAllChecked != null && isAllChecked && transationIds != null) {
            if (isChecked) {
                updateListItem(true, transaction);
            } else {
                reveresDelete = true;
                addReverseListItem(transaction);
                unCheckSelectAll();
            }
        } else if ((isAllChecked != null && !isAllChecked)) {
            if (isChecked) {

                mAdapter.setAllChecked(null, false);
                // A row that was explicitly unchecked is marked in the adapter, and the fragment
                // moves to the null state, that is plain per-row selection.
                if (transaction.getChecked() != null && !transaction.getChecked()) {
                    mAdapter.updateList(transaction.getId(), false);
                    isAllChecked = null;
                }
                updateListItem(true, transaction);
            } else {
                updateListItem(false, transaction);
            }
        } else if (isChecked) {
            updateListItem(true, transaction);

        } else {
            updateListItem(false, transaction);
        }
    }

    private void updateListItem(boolean isAdd, Transaction transaction) {
        if (isAdd) {
            if (!isDeleteButtonEnabled) {
                isDeleteButtonEnabled = true;
                setDeleteButtonEnabled(true);
            }
            if (transationIds.size() > 0) {
                // The contains check keeps ids unique in the checked list.
                if (!transationIds.contains(transaction.getId())) {
                    transationIds.add(transaction.getId());
                }
            } else {
                transationIds.add(transaction.getId());
            }
            if (reversTransationIds != null && reversTransationIds.size() > 0) {
                // Loops by int index so that remove(int) removes by position; remove with a Long
                // argument would remove by object instead.
                for (int x = 0; x < reversTransationIds.size(); x++) {
                    if (transaction.getId().equals(reversTransationIds.get(x))) {
                        reversTransationIds.remove(x);
                        break;
                    }
                }
            }

        } else {
            if (transationIds != null && transationIds.size() > 0) {
                for (int x = 0; x < transationIds.size(); x++) {
                    if (transationIds.get(x).equals(transaction.getId())) {
                        transationIds.remove(x);
                        break;
                    }
                }
            }
        }
        // The delete button stays enabled only while at least one id is checked.
        if (transationIds.size() == 0) {
            if (isDeleteButtonEnabled) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }
        // && binds tighter than ||. Select-all is restored when every row is checked outside
        // reverse mode, or when reverse mode has no unchecked ids left. Example: 5 items and 5
        // checked ids trigger checkSelectAll.
        if ((transationIds.size() == mAdapter.getItemCount() && !reveresDelete) || reversTransationIds.size() == 0 && reveresDelete) {
            checkSelectAll();
            if (!isDeleteButtonEnabled) {
                isDeleteButtonEnabled = true;
                setDeleteButtonEnabled(true);
            }
        }
    }

    private void addReverseListItem(Transaction transaction) {
        // Only ids already in the checked list, and not yet reversed, are recorded. The adapter
        // marks the row and keeps its select-all state.
        for (int x = 0; x < transationIds.size(); x++) {
            if (transationIds.get(x).equals(transaction.getId()) && !reversTransationIds.contains(transaction.getId())) {
                reversTransationIds.add(transaction.getId());
                mAdapter.updateList(transaction.getId(), true);
                mAdapter.setAllChecked(true, true);
                break;
            }
        }
        // Once the reversed count reaches the item count or the item count minus one, every row is
        // unchecked, so delete is disabled. Example: 6 items and 5 reversed.
        if (reversTransationIds.size() + 1 == mAdapter.getItemCount() || reversTransationIds.size() == mAdapter.getItemCount()) {
            if (isDeleteButtonEnabled) {
                isDeleteButtonEnabled = false;
                setDeleteButtonEnabled(false);
            }
        }

    }

    @Override
    public void searchInputQuery(String s) {
        // Empty text only restores the edit button; reloading the card list is left to
        // searchInputIsCleared.
        if (TextUtils.isEmpty(s)) {
            setEditButtonVisibility(true);
        } else {
            setEditButtonVisibility(false);
            searchQuery(s);
        }
    }

    void searchQuery(String query) {
        setEditButtonVisibility(false);
        // Clearing mAdapter marks the card list as replaced, so onResume rebuilds it when the
        // search text is empty again.
        mAdapter = null;
        createSearchInputAdapter(query, ResourceType.Card);
    }

    @Override
    public void searchInputIsCleared() {
        refreshView();
    }

    protected void refreshView() {
        updateTransactionAdapter();
    }

    /**
     * Maps each retry type to its service screen and stores the retry under "extra-repeat-key".
     * Account transfers and unknown types return null.
     */
    public Intent constructRepeatIntent(BaseRetry retry) {
        if (retry instanceof RetryDirectPinCharge) {
            return DirectChargeActivity.getIntent(getContext(), false).putExtra("extra-repeat-key", retry);
        } else if (retry instanceof RetryAccountTransfer) {
            return null;
        } else if (retry instanceof RetryPinCharge) {
            Intent intent = PinChargeActivity.getIntent(getContext(), false);
            intent.putExtra("extra-repeat-key", retry);
            return intent;
        } else if (retry instanceof RetryUserCardTransfer) {
            Intent intent = UserCardTransferActivity.getIntent(getContext());
            intent.putExtra("extra-repeat-key", retry);
            return intent;
        }
        return null;
    }

    @Override
    protected void showLoadingDeleteTransaction(boolean isShow) {
    }
}
