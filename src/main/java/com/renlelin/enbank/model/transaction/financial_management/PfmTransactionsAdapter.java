/*
 * Paged RecyclerView adapter for financial-management transactions. A header row at position 0
 * holds a month-labelled export button, and transaction rows follow it. Data comes from the
 * PfmTransaction data controller through an OnlineDataDataProvider, and the constructor applies
 * the given Filter, which refreshes that data. Data, loading and transaction-change events are
 * forwarded to a TransactionsAdapterHost. bindData and unbindData add and remove the observer that
 * reports transaction changes.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

public class PfmTransactionsAdapter extends PagingRecyclerAdapter<PfmTransaction> {

    private static final int TYPE_HEADER = 23;
    private static final int TYPE_ITEM = 24;
    private final PfmTransactionOnlineData mOnlineData;

    /**
     * Callbacks for the owner: list and loading updates, export clicks, and taps on a transaction
     * or on its category.
     */
    public interface TransactionsAdapterHost {

        void onDataOrLoadingChanged();

        void onExcelExportButtonClicked(View clickedView);

        void onTransactionItemClicked(PfmTransaction transaction);

        void onTransactionCategoryTypeClicked(PfmTransaction transaction);

        void onTransactionsChanged();
    }

    /**
     * Static because it runs as the argument to super(), before the instance exists. It wraps the
     * PfmTransaction data controller, which must be a PfmTransactionOnlineData, and binds the
     * provider right away.
     */
    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider dp = new OnlineDataDataProvider<>((PfmTransactionOnlineData) Environment
                .dataController(PfmTransaction.class));
        dp.bindData();
        return dp;
    }

    public PfmTransactionsAdapter(Filter filter, TransactionsAdapterHost host) {
        super(createDataProvider());
        // mHost is set before setFilter, whose refresh can lead to callbacks that use mHost.
        mHost = host;
        // Takes the same online data back out of the provider so that the header can read the
        // filter's month.
        mOnlineData = (PfmTransactionOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData();
        mOnlineData.setFilter(filter);
    }

    private TransactionsAdapterHost mHost;

    public void reset() {
        OnlineDataDataProvider dp = (OnlineDataDataProvider) getDataProvider();

        dp.reset();
    }

    public boolean hotUpdate(PfmTransaction data) {
        OnlineDataDataProvider dp = (OnlineDataDataProvider) getDataProvider();

        return dp.hotUpdate(data);
    }

    public boolean isLoadingMore() {
        return getDataProvider().isLoadingMore();
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Data changes and loading-state changes both feed this host callback, after the base
        // adapter has updated.
        mHost.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadMoreStateChanged(boolean isLoadingMore) {
        super.onLoadMoreStateChanged(isLoadingMore);
        mHost.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_HEADER:
                // The header label reads the month of the current filter, so a filter must be set
                // before the header is created.
                vh = HeaderViewHolder.newInstance(parent, mHost, mOnlineData.getFilter().getMonth());
                break;
            case TYPE_ITEM:
                vh = TransactionViewHolder.newInstance(parent, mHost);
                break;
            default:
                throw new RuntimeException("Unsupported view type");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header and needs no binding. Row p shows item p - 1, so position 1
        // shows the first transaction with the stripe flag true, and position 2 gets false.
        if (position == 0) return;
        PfmTransaction data = getItemAtPosition(position - 1);
        TransactionViewHolder holder1 = (TransactionViewHolder) holder;
        holder1.setTransaction(data, position % 2 == 1);
    }

    @Override
    public void bindData() {
        super.bindData();

        OnlineData<Long, PfmTransaction> onlineData = ((OnlineDataDataProvider) getDataProvider()).getOnlineData();
        PfmTransactionOnlineData pfmTransactionOnlineData = (PfmTransactionOnlineData) onlineData;
        // Must be paired with the unregister in unbindData, so that the online data stops reaching
        // this adapter's host once it is unbound.
        pfmTransactionOnlineData.registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();

        OnlineData<Long, PfmTransaction> onlineData = ((OnlineDataDataProvider) getDataProvider()).getOnlineData();
        PfmTransactionOnlineData pfmTransactionOnlineData = (PfmTransactionOnlineData) onlineData;
        pfmTransactionOnlineData.unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    /**
     * Turns online-data changes into onTransactionsChanged on the host; state changes are ignored.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            mHost.onTransactionsChanged();
        }

        @Override
        public void onStateChanged(int state) {

        }
    };

    @Override
    public int getItemCount() {
        // Plus one for the header, so an empty list still has a count of 1; the paging count
        // keeps the loading row after the transactions.
        return super.getItemCount() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id follows the slot, not the transaction.
        return position;
    }

    @Override
    public int getItemViewType2(int position) {
        if (position == 0) return TYPE_HEADER;
        else return TYPE_ITEM;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the button only while newInstance runs, because handleRightDrawable reads it from
         * here.
         */
        private static LoadingButton button;

        public static HeaderViewHolder newInstance(ViewGroup parent, TransactionsAdapterHost host, int month) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_transaction_list_header, parent,
                    false);
            button = (LoadingButton) v.findViewById(R.id.button_export_to_excel);
            Context context = v.getContext();
            String[] months = context.getResources().getStringArray(R.array.months_of_year);
            // The month is taken as 1-based, so a filter month of 3 picks index 2 of
            // months_of_year.
            String text = context.getString(R.string.export_to_excel_format, months[month - 1]);
            button.setText(text);

            handleRightDrawable();

            final LoadingButton exportButton = button;
            // The listener uses the local copy, and the static field is cleared so it keeps no
            // reference to the inflated view.
            button = null;

            // With a null host, the export button gets no click listener.
            if (host != null)
                exportButton.setOnClickListener(v1 -> host.onExcelExportButtonClicked(exportButton));

            return new HeaderViewHolder(v);
        }

        private static void handleRightDrawable() {
            // The left-pointing arrow icon is placed on the button's right side.
            button.setButtonIcon(R.drawable.ic_arrow_grey_bold_left, DrawableDirection.DRAWABLE_RIGHT);
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
