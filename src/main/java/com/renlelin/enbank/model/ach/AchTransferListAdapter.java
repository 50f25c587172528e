/*
 * Feeds a RecyclerView with ACH transfers that are paged in by AchTransferDetailsOnlineData,
 * reached through an OnlineDataDataProvider. The constructor builds and binds the provider, then
 * sets the filter on the online data, which triggers a refresh. The host gets item clicks, a
 * data-ready call when the online data changes, and a call whenever the adapter's data or
 * load-more state changes. bindData and unbindData attach and detach the data observer.
 */
package com.renlelin.enbank.model.ach;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.filter.AchFilter;

public class AchTransferListAdapter extends PagingRecyclerAdapter<AchTransferDetails> {
    private final AchTransferDetailsOnlineData mOnlineData;
    /**
     * Forwards data changes from the online data to host.onDataReady; state changes are ignored.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            host.onDataReady();
        }

        @Override
        public void onStateChanged(int newState) {

        }
    };
    private AchTransferListAdapter.TransferAdapterHost host;

    public AchTransferListAdapter(TransferAdapterHost host, AchFilter achFilter) {
        // createDataProvider is static because it runs inside super(...), before any instance
        // field such as host is set.
        super(createDataProvider());
        this.host = host;
        // The cast needs the provider's online data to be an AchTransferDetailsOnlineData, which
        // createDataProvider ensures.
        mOnlineData = (AchTransferDetailsOnlineData) ((OnlineDataDataProvider<String, AchTransferDetails>) getDataProvider()).getOnlineData();
        mOnlineData.setFilter(achFilter);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        host.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadMoreStateChanged(boolean loading) {
        super.onLoadMoreStateChanged(loading);
        host.onDataOrLoadingChanged();
    }

    @Override
    public void bindData() {
        super.bindData();
        ((OnlineDataDataProvider<String, AchTransferDetails>) getDataProvider()).getOnlineData().registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((OnlineDataDataProvider<String, AchTransferDetails>) getDataProvider()).getOnlineData().unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return AchTransferItemViewHolder.newInstance(parent, host);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        AchTransferItemViewHolder viewHolder = (AchTransferItemViewHolder) holder;
        // Even positions get the grey card: positions 0, 2 and 4 are grey, while 1 and 3 are flat.
        viewHolder.bind(getItemAtPosition(position), (position & 1) == 0);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
    }

    /**
     * The provider wraps the controller that Environment returns for AchTransferDetails and is
     * bound before the adapter receives it.
     */
    private static OnlineDataDataProvider<String, AchTransferDetails> createDataProvider() {
        OnlineDataDataProvider<String, AchTransferDetails> provider = new OnlineDataDataProvider<>(
                (AchTransferDetailsOnlineData) Environment.dataController(AchTransferDetails.class)
        );
        provider.bindData();
        return provider;
    }

    public void reset() {
        ((OnlineDataDataProvider<String, AchTransferDetails>) getDataProvider()).reset();
    }

    /**
     * Implemented by the screen that shows the list; the view holders call onTransferItemClicked
     * too.
     */
    public interface TransferAdapterHost {
        void onTransferItemClicked(AchTransferDetails transfer);

        void onDataReady();

        void onDataOrLoadingChanged();
    }
}
