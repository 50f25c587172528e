/*
 * Pages cheque books for one deposit into a RecyclerView. The data provider wraps the online data
 * source that Environment returns for ChequeBookDetails. The constructor gives that source the
 * deposit id, and bindData registers an observer whose data changes reach the listener as
 * onDataReady. The adapter's own data changes and load-more changes reach the same listener as
 * onDataOrLoadingChanged. Rows are built by CheckbookItemViewHolder with that same listener, so
 * taps reach it too.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetails;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetailsOnlineData;

public class CheckbooksListAdapter extends PagingRecyclerAdapter<ChequeBookDetails> {

    private final ChequeBookDetailsOnlineData mOnlineData;
    private CheckBookListListener checkBookListListener;
    /**
     * Kept in a field so unbindData can unregister the same instance that bindData registered.
     * Source state changes are ignored here.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            checkBookListListener.onDataReady();
        }

        @Override
        public void onStateChanged(final int newState) {

        }
    };

    public CheckbooksListAdapter(final CheckBookListListener checkBookListListener, final String mDepositNumber) {
        super(createDataProvider());
        this.checkBookListListener = checkBookListListener;
        // Reaches the online data through the provider built in createDataProvider, so the deposit
        // id is set on the same source the list pages from.
        this.mOnlineData = (ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) getDataProvider())
                .getOnlineData();
        this.mOnlineData.setDepositUniqueId(mDepositNumber);
    }

    /**
     * Must be paired with unbindData; otherwise the observer stays registered on the online data
     * and keeps calling the listener.
     */
    @Override
    public void bindData() {
        super.bindData();
        ((ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) getDataProvider())
                .getOnlineData()).registerDataObserver(mLoadingOrDataChangedListener);

    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) getDataProvider())
                .getOnlineData()).unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        checkBookListListener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(final ViewGroup parent, final int viewType) {
        // Each row gets the fragment's listener, so a cheque-book tap goes straight to it.
        return CheckbookItemViewHolder.newInstance(parent, checkBookListListener);
    }

    @Override
    public void onBindViewHolder2(final RecyclerView.ViewHolder holder, final int position) {
        ((CheckbookItemViewHolder) holder).bind(getItemAtPosition(position));
    }

    @Override
    public void onLoadMoreStateChanged(final boolean loadingMore) {
        super.onLoadMoreStateChanged(loadingMore);
        checkBookListListener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(final boolean loading) {
        super.onLoadingChanged(loading);
    }

    /**
     * Static because it runs inside the super(...) call, before any instance field exists. The
     * provider is bound here, before the adapter's own bindData.
     */
    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider dataProvider =
                new OnlineDataDataProvider<>((ChequeBookDetailsOnlineData) Environment.dataController(ChequeBookDetails.class));
        dataProvider.bindData();
        return dataProvider;
    }

    public interface CheckBookListListener {
        void onChequeBookClicked(ChequeBookDetails details);

        void onDataOrLoadingChanged();

        void onDataReady();

    }

    /**
     * Ids equal positions, so an item's id changes if rows shift.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }
}
