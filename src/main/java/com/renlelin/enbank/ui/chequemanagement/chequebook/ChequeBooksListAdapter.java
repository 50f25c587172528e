/*
 * Paged RecyclerView adapter for cheque books. It reads from the ChequeBookDetails online data
 * through an OnlineDataDataProvider and reports events to a CheckBookListListener. The deposit id
 * set on that online data decides which books it serves. Binding also registers an observer whose
 * data-changed callback becomes onDataReady, and unbinding removes it. The adapter's own
 * data-change and load-more events are forwarded as onDataOrLoadingChanged.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetails;
import com.renlelin.enbank.model.chequemanagement.chequebook.ChequeBookDetailsOnlineData;

public class ChequeBooksListAdapter extends PagingRecyclerAdapter<ChequeBookDetails> {

    private final ChequeBookDetailsOnlineData mOnlineData;
    private CheckBookListListener checkBookListListener;
    /**
     * Bridges online-data changes to the listener's onDataReady and ignores state changes.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            checkBookListListener.onDataReady();
        }

        @Override
        public void onStateChanged(int state) {

        }
    };

    public ChequeBooksListAdapter(CheckBookListListener checkBookListListener, String depositUniqueId) {
        // The provider is built in a static method because no instance member can be used before
        // super returns.
        super(createDataProvider());
        this.checkBookListListener = checkBookListListener;
        mOnlineData = (ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData();
        mOnlineData.setDepositUniqueId(depositUniqueId);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id names a place in the list, not a particular book.
        return position;
    }

    @Override
    public void bindData() {
        // Registers the observer after the base binding. Each call to bindData registers it again.
        super.bindData();
        ((ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData()).registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((ChequeBookDetailsOnlineData) ((OnlineDataDataProvider) getDataProvider()).getOnlineData()).unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    /**
     * Runs the base handling first, then tells the listener.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        checkBookListListener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup, int i) {
        return ChequeBookItemViewHolder.newInstance(viewGroup, checkBookListListener);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder viewHolder, int i) {
        ((ChequeBookItemViewHolder) viewHolder).bind(getItemAtPosition(i));
    }

    /**
     * Passes load-more start and end to the listener through the same callback as data changes.
     */
    @Override
    public void onLoadMoreStateChanged(boolean isLoadingMore) {
        super.onLoadMoreStateChanged(isLoadingMore);
        checkBookListListener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
    }

    /**
     * Wraps the ChequeBookDetails data controller, cast to ChequeBookDetailsOnlineData, in a
     * provider and binds the provider before handing it to the adapter.
     */
    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider provider = new OnlineDataDataProvider((ChequeBookDetailsOnlineData) Environment.dataController(ChequeBookDetails.class));
        provider.bindData();
        return provider;
    }

    public interface CheckBookListListener {
        void onDataOrLoadingChanged();

        void onChequeBookClicked(ChequeBookDetails item);

        void onDataReady();
    }
}
