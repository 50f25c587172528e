/*
 * Paged RecyclerView adapter that shows transferred cheques from the TransferredCheque data
 * controller, narrowed by a filter key and filter given at construction. Data comes through an
 * OnlineDataDataProvider wrapping that controller, and the adapter forwards changes to its
 * TransferredChequeListListener. A data change observed on the online data becomes onDataReady,
 * while the adapter's own data change and load-more state changes become onDataOrLoadingChanged.
 * bindData and unbindData add and remove the observer, so they belong together.
 */
package com.renlelin.enbank.ui.chequemanagement.transferredcheques;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredCheque;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilter;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeOnlineData;

public class TransferredChequeListAdapter extends PagingRecyclerAdapter<TransferredCheque> {

    public interface TransferredChequeListListener {
        void onDataReady();

        void onDataOrLoadingChanged();

        void onChequeItemClicked(TransferredCheque transferredCheque);
    }

    private TransferredChequeListListener TransferredChequeListListener;
    private final TransferredChequeOnlineData mOnlineData;

    /**
     * Only onDataChanged is acted on; state changes reported through onStateChanged are ignored.
     * The listener field is read at call time, and the constructor sets it.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onStateChanged(int state) {

        }

        @Override
        public void onDataChanged() {
            TransferredChequeListListener.onDataReady();
        }
    };

    public TransferredChequeListAdapter(TransferredChequeListListener transferredChequesListListener, String filterKey, TransferredChequeFilter filter) {
        // The provider is built in a static helper because no instance members can be used before
        // super() returns.
        super(createDataProvider());
        TransferredChequeListListener = transferredChequesListListener;
        mOnlineData = (TransferredChequeOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData();
        // Sets the filter on the online data as soon as it is obtained; what the key and filter do
        // to the request is decided inside TransferredChequeOnlineData.
        mOnlineData.setFilter(filterKey, filter);
    }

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
        TransferredChequeListListener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return TransferredChequeItemViewHolder.newInstance(parent, TransferredChequeListListener);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        TransferredChequeItemViewHolder chequeHolder = (TransferredChequeItemViewHolder) holder;
        chequeHolder.bind(getItemAtPosition(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the cheque, so an item that moves to another position gets
        // a new id.
        return position;
    }

    @Override
    public void onLoadMoreStateChanged(boolean loadingState) {
        super.onLoadMoreStateChanged(loadingState);
        TransferredChequeListListener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(boolean isLoadingState) {
        super.onLoadingChanged(isLoadingState);
    }

    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider dataProvider = new OnlineDataDataProvider((TransferredChequeOnlineData) Environment.dataController(TransferredCheque.class));
        // The provider is bound here, before the adapter exists; the adapter's own bindData then
        // also registers the data observer.
        dataProvider.bindData();
        return dataProvider;
    }
}
