/*
 * Pages transferred cheques from the environment's data controller into RecyclerView rows built by
 * TransferredCheckItemViewHolder. The constructor binds a new data provider, gets its
 * TransferredChequeOnlineData and sets the deposit id and filter on it. bindData registers an
 * observer whose data change calls the listener's onDataReady. Data, loading and paging changes
 * also call onDataOrLoadingChanged on the same listener, which also receives row clicks.
 */
package com.renlelin.enbank.ui.checkmanagement.transferredcheck;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredCheque;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilter;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeOnlineData;

public class TransferredCheckListAdapter extends PagingRecyclerAdapter<TransferredCheque> {
    /**
     * The same online data object that bindData and unbindData fetch again through the data
     * provider.
     */
    private final TransferredChequeOnlineData mOnlineData;
    private TransferredChequeListListener listener;

    /**
     * Only data changes are passed on; state changes are ignored.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            listener.onDataReady();
        }

        @Override
        public void onStateChanged(int state) {

        }
    };

    public TransferredCheckListAdapter(TransferredChequeListListener listener, String depositUniqueId,
                                       TransferredChequeFilter filter) {
        // The provider is built by a static helper because super must be called before any
        // instance field is set.
        super(createDataProvider());
        this.listener = listener;
        // The casts require the provider to be an OnlineDataDataProvider whose online data is
        // TransferredChequeOnlineData.
        mOnlineData = ((TransferredChequeOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData());
        mOnlineData.setFilter(depositUniqueId, filter);
    }

    /**
     * The base class binds first and the observer is registered afterwards, while unbindData
     * undoes these in the reverse order.
     */
    @Override
    public void bindData() {
        super.bindData();
        ((TransferredChequeOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData()).registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((TransferredChequeOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData()).unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        listener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return TransferredCheckItemViewHolder.newInstance(parent, listener);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        TransferredCheckItemViewHolder transferredCheckItemViewHolder = (TransferredCheckItemViewHolder) holder;
        TransferredCheque transferredCheque = getItemAtPosition(position);
        transferredCheckItemViewHolder.bind(transferredCheque);
    }


    /**
     * The id is the row position, so an item's id changes when earlier items are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onLoadMoreStateChanged(boolean isLoadingNext) {
        super.onLoadMoreStateChanged(isLoadingNext);
        listener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(boolean isInitialLoading) {
        super.onLoadingChanged(isInitialLoading);
    }

    /**
     * The provider is already bound when it reaches the superclass constructor.
     */
    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider dataProvider = new OnlineDataDataProvider(Environment.dataController(TransferredCheque.class));
        dataProvider.bindData();
        return dataProvider;
    }

    /**
     * Implemented by the fragment: clicks come from rows, readiness from the data observer, and
     * loading changes from the paging callbacks.
     */
    public interface TransferredChequeListListener {
        void onChequeItemClicked(TransferredCheque transferredCheque);
        void onDataOrLoadingChanged();
        void onDataReady();
    }
}
