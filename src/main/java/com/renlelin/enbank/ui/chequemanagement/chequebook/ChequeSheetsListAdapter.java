/*
 * Paging RecyclerView adapter for cheque sheets, backed by an OnlineDataDataProvider over the
 * ChequeSheetOnlineData returned by Environment.dataController. The constructor stores the
 * caller's filter on that online data. bindData and unbindData also add and remove an observer
 * whose data change calls the listener's onDataReady. Data and load-more changes are forwarded to
 * onDataOrLoadingChanged, and each row is a ChequeSheetItemViewHolder that shares the same
 * listener.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheet;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilter;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetOnlineData;

public class ChequeSheetsListAdapter extends PagingRecyclerAdapter<ChequeSheet> {

    private ChequeSheetsListListener chequeSheetsListListener;
    /**
     * The provider's online data, read once in the constructor so the initial filter can be set on
     * it.
     */
    private final ChequeSheetOnlineData mOnlineData;

    public ChequeSheetsListAdapter(ChequeSheetsListListener chequeSheetsListListener, ChequeSheetFilter filter) {
        super(createDataProvider());
        this.chequeSheetsListListener = chequeSheetsListListener;
        mOnlineData = ((OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData>) getDataProvider()).getOnlineData();
        mOnlineData.setFilter(filter);
    }

    @Override
    public void bindData() {
        // The observer is registered after the base binding, and unbindData removes this same
        // observer instance.
        super.bindData();
        ((OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData>) getDataProvider()).getOnlineData().registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData>) getDataProvider()).getOnlineData().unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        chequeSheetsListListener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return ChequeSheetItemViewHolder.newInstance(parent, chequeSheetsListListener);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {

        ((ChequeSheetItemViewHolder) holder).bind(getItemAtPosition(position));

    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an item's id changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onLoadMoreStateChanged(boolean loadingMore) {
        super.onLoadMoreStateChanged(loadingMore);
        chequeSheetsListListener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
    }

    /**
     * Static because it runs inside the super() call, before any instance state exists. The
     * provider is bound before the base adapter receives it.
     */
    private static OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData> createDataProvider() {
        OnlineDataDataProvider<ChequeSheet, ChequeSheetOnlineData> dataProvider = new OnlineDataDataProvider<>((ChequeSheetOnlineData) Environment.dataController(ChequeSheet.class));
        dataProvider.bindData();
        return dataProvider;
    }

    public interface ChequeSheetsListListener {
        void onDataOrLoadingChanged();

        void onChequeSheetItemClicked(ChequeSheet chequeSheet);

        void onDataReady();
    }

    /**
     * Only data changes are acted on, and each one tells the listener the data is ready. State
     * changes are ignored.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            chequeSheetsListListener.onDataReady();
        }

        @Override
        public void onStateChanged(int i) {
        }
    };
}
