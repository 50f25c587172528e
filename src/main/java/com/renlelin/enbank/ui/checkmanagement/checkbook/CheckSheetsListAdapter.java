/*
 * Paged RecyclerView adapter for cheque sheets. It is backed by the ChequeSheet data controller
 * from Environment, wrapped in an online-data provider. The constructor puts the filter on that
 * online data. bindData registers an observer that reports each data change to the listener as
 * onDataReady, and unbindData removes it. Adapter data changes and load-more changes are forwarded
 * as onDataOrLoadingChanged. Each row is a CheckSheetItemViewHolder wired to the same listener.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheet;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilter;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetOnlineData;

public class CheckSheetsListAdapter extends PagingRecyclerAdapter<ChequeSheet> {

    /**
     * The online data inside the provider; the constructor sets the filter on it.
     */
    private final ChequeSheetOnlineData mOnlineData;
    private ChequeSheetsListListener chequeSheetsListListener;
    /**
     * Registered in bindData. State changes are ignored, and each data change becomes onDataReady
     * on the listener.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {

        @Override
        public void onStateChanged(int state) {

        }

        @Override
        public void onDataChanged() {
            chequeSheetsListListener.onDataReady();
        }
    };

    public CheckSheetsListAdapter(ChequeSheetsListListener chequeSheetsListListener, ChequeSheetFilter filter) {
        super(createDataProvider());
        this.chequeSheetsListListener = chequeSheetsListListener;
        // The casts assume the OnlineDataDataProvider wrapping a ChequeSheetOnlineData that
        // createDataProvider builds.
        mOnlineData = (ChequeSheetOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData();
        mOnlineData.setFilter(filter);
    }

    /**
     * The observer is added after the base binding. unbindData removes it, so the listener is not
     * called while unbound.
     */
    @Override
    public void bindData() {
        super.bindData();
        ((ChequeSheetOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData()).registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((ChequeSheetOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData()).unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        chequeSheetsListListener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return CheckSheetItemViewHolder.newInstance(parent, chequeSheetsListListener);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        ((CheckSheetItemViewHolder) holder).bind(getItemAtPosition(position));
    }

    @Override
    public void onLoadMoreStateChanged(boolean loadingMore) {
        super.onLoadMoreStateChanged(loadingMore);
        chequeSheetsListListener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(boolean loadingChanged) {
        super.onLoadingChanged(loadingChanged);
    }

    /**
     * Static because it runs inside the super(...) call, before instance fields exist. It casts
     * the controller returned for ChequeSheet to ChequeSheetOnlineData and binds the provider
     * before the adapter uses it.
     */
    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider dataProvider = new OnlineDataDataProvider<>((ChequeSheetOnlineData) Environment.dataController(ChequeSheet.class));
        dataProvider.bindData();
        return dataProvider;
    }

    /**
     * The position itself serves as the id, so an item's id changes if items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Implemented by the list screen. onDataReady follows data changes from the observer, and
     * onDataOrLoadingChanged follows adapter data and load-more changes.
     */
    public interface ChequeSheetsListListener {
        void onChequeSheetItemClicked(ChequeSheet chequeSheet);

        void onDataReady();

        void onDataOrLoadingChanged();
    }
}
