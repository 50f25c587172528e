/*
 * Paging list adapter that binds each item as a Transaction in a TransactionViewHolder and
 * forwards row clicks and check-box changes to an ItemClickListener. Check-box visibility and a
 * select-all state are kept in fields and applied to every row on its next bind; the setters
 * request a full refresh, some of them posted to a Handler. updateList changes the checked flag of
 * loaded items by id. The nested OnFilterChangedEvent is the parcelable message the filter sheet
 * posts and receives back as an argument; it carries a source position and two date strings.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transaction.TransactionViewHolder;

public class TransactionHistoryAdapter extends PagingRecyclerAdapter<IdentifiableOnlineObject<Long>> implements TransactionViewHolder.OnTransactionClickListener {

    private ItemClickListener mItemClickListener;
    private boolean checkBoxVisible;
    /**
     * Passed with isAllChecked to each row; stays null until setAllChecked is first called.
     */
    private Boolean isReveres = null;
    /**
     * When null, rows are bound without any select-all state.
     */
    private Boolean isAllChecked;
    private final String novinBankName;

    public TransactionHistoryAdapter(OnlineDataDataProvider onlineDataDataProvider, ItemClickListener itemClickListener, String novinBankName) {
        super(onlineDataDataProvider);
        this.novinBankName = novinBankName;
        mItemClickListener = itemClickListener;
        setHasStableIds(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup, int viewType) {
        TransactionViewHolder transactionViewHolder = TransactionViewHolder.newInstance(viewGroup, false, novinBankName);
        transactionViewHolder.setOnTransactionClickListener(this);
        return transactionViewHolder;
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        // Rows of other holder types are not touched here. Each item is cast to Transaction, so a
        // non-Transaction item throws ClassCastException.
        if (holder instanceof TransactionViewHolder) {
            Object item = getItemAtPosition(position);
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            viewHolder.setCheckBoxVisible(checkBoxVisible);
            if (isAllChecked != null) {
                // Applied before setTransaction, so the row receives the select-all state first.
                viewHolder.setAllChecked(isAllChecked, isReveres, (Transaction) item);

            }
            viewHolder.setTransaction((Transaction) item);
        }
    }

    /**
     * The id is just the position, so ids are not stable; stable ids are turned off in the
     * constructor.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onTransactionClicked(int position, Transaction transaction) {
        mItemClickListener.onItemClicked(transaction);
    }

    @Override
    public void onCheckBoxCheckChanged(int position, Transaction transaction, boolean isChecked) {
        mItemClickListener.onTransactionCheckedChanged(transaction, isChecked);

    }

    void setCheckBoxVisible(Boolean isCheckBoxVisible) {
        checkBoxVisible = isCheckBoxVisible;
        notifyDataSetChanged();
    }

    /**
     * A refresh is posted only for a non-null value, so clearing the state to null takes effect
     * only when rows are next bound.
     */
    void setAllChecked(Boolean isChecked, boolean isReveres) {
        this.isAllChecked = isChecked;
        this.isReveres = isReveres;

        if (isChecked != null) {
            new Handler().post(this::notifyDataSetChanged);
        }

    }

    /**
     * With b true, the first loaded item whose id equals pointReq is unchecked and the loop stops.
     * With b false, the match is checked and every other item gets null; for example, ids 5, 7, 9
     * with pointReq 7 give null, true, null. A null pointReq throws NullPointerException.
     */
    public void updateList(Long pointReq, boolean b) {
        if (b) {
            for (int i = 0; i < getItemCount() - 1; i++) {
                Transaction item = (Transaction) getItemAtPosition(i);
                if (pointReq.equals(item.getId())) {
                    item.setChecked(false);
                    break;
                }

            }
        } else {

            for (int i = 0; i < getItemCount() - 1; i++) {
                Transaction item = (Transaction) getItemAtPosition(i);
                if (pointReq.equals(item.getId())) {
                    item.setChecked(true);
                } else {
                    item.setChecked(null);
                }
            }
        }
        // The refresh is posted to the Handler instead of running inline.
        new Handler().post(this::notifyDataSetChanged);

    }

    public interface ItemClickListener {
        void onItemClicked(Transaction transaction);

        void onTransactionCheckedChanged(Transaction transaction, boolean isChecked);
    }

    @Override
    public void onTransactionClicked(int pos, StatementTransaction transaction) {

    }

    public static class OnFilterChangedEvent implements Parcelable {

        private int selectedSource;
        private String fromDate;
        private String toDate;

        /**
         * Reads in the same order writeToParcel writes: the int, then the two strings. Changing
         * one order without the other garbles the event.
         */
        protected OnFilterChangedEvent(Parcel in) {
            selectedSource = in.readInt();
            fromDate = in.readString();
            toDate = in.readString();
        }

        /**
         * Dates are millisecond values as strings, and an empty string means that bound is not
         * set.
         */
        public OnFilterChangedEvent(int selectedSource, String fromDate, String toDate) {
            this.selectedSource = selectedSource;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }

        public String getFromDate() {
            return fromDate;
        }

        public String getToDate() {
            return toDate;
        }

        public int getSelectedSource() {
            return selectedSource;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(selectedSource);
            dest.writeString(fromDate);
            dest.writeString(toDate);
        }

        public static final Creator<OnFilterChangedEvent> CREATOR = new Creator<OnFilterChangedEvent>() {
            @Override
            public OnFilterChangedEvent createFromParcel(Parcel in) {
                return new OnFilterChangedEvent(in);
            }

            @Override
            public OnFilterChangedEvent[] newArray(int size) {
                return new OnFilterChangedEvent[size];
            }
        };
    }
}
