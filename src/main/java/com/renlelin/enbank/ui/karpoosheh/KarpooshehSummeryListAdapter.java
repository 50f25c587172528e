/*
 * Feeds a paged RecyclerView with karpoosheh summaries taken from the environment's data
 * controller. The constructor wraps that data in an already bound provider and applies the filter
 * it is given. Binding also registers an observer on the online data whose data-change callback
 * calls onDataReady. Unbinding removes the observer again. Adapter-level data changes and
 * load-more state changes both go to onDataOrLoadingChanged. The same listener is handed to every
 * view holder, so item clicks reach it as well.
 */
package com.renlelin.enbank.ui.karpoosheh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.karpoosheh.KarpooshehFilter;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSummery;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSummeryOnlineData;

public class KarpooshehSummeryListAdapter extends PagingRecyclerAdapter<KarpooshehSummery> {

    private KarpooshehSummeryListListener karpooshehSummeryListListener;
    private final KarpooshehSummeryOnlineData mOnlineData;

    /**
     * Sends onDataReady on each data change of the online data; state changes are ignored.
     */
    private OnlineData.DataObserver mLoadingOrDataChangedListener = new OnlineData.DataObserver() {
        @Override
        public void onDataChanged() {
            karpooshehSummeryListListener.onDataReady();
        }

        @Override
        public void onStateChanged(int state) {

        }
    };

    public KarpooshehSummeryListAdapter(KarpooshehSummeryListListener karpooshehSummeryListListener, KarpooshehFilter filter) {
        // createDataProvider is static because it runs inside the super call, before this instance
        // exists.
        super(createDataProvider());
        this.karpooshehSummeryListListener = karpooshehSummeryListListener;
        // Keeps the online data for setFilter; bindData and unbindData fetch it again through the
        // provider.
        this.mOnlineData = ((OnlineDataDataProvider<KarpooshehSummeryOnlineData>) getDataProvider()).getOnlineData();
        this.mOnlineData.setFilter(filter);
    }


    @Override
    public void bindData() {
        // The observer is registered after the base binding and removed after the base unbinding,
        // so each bind/unbind pair adds and removes it once.
        super.bindData();
        ((OnlineDataDataProvider<KarpooshehSummeryOnlineData>) getDataProvider()).getOnlineData().registerDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void unbindData() {
        super.unbindData();
        ((OnlineDataDataProvider<KarpooshehSummeryOnlineData>) getDataProvider()).getOnlineData().unregisterDataObserver(mLoadingOrDataChangedListener);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        karpooshehSummeryListListener.onDataOrLoadingChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        return KarpooshehSummeryViewHolder.newInstance(parent, karpooshehSummeryListListener);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        ((KarpooshehSummeryViewHolder) holder).BindView(getItemAtPosition(position));
    }

    @Override
    public void onLoadMoreStateChanged(boolean loadingMore) {
        super.onLoadMoreStateChanged(loadingMore);
        karpooshehSummeryListListener.onDataOrLoadingChanged();
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
    }

    private static OnlineDataDataProvider createDataProvider() {
        OnlineDataDataProvider<KarpooshehSummeryOnlineData> onlineDataProvider = new OnlineDataDataProvider<>((KarpooshehSummeryOnlineData) Environment.dataController(KarpooshehSummery.class));
        // The provider is bound here, before the adapter's own bindData is ever called.
        onlineDataProvider.bindData();
        return onlineDataProvider;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, not the identity of the item in that row.
        return position;
    }

    public interface KarpooshehSummeryListListener {
        void onDataOrLoadingChanged();

        void onDataReady();

        void onKarpooshehItemClicked(KarpooshehSummery karpooshehSummery);
    }
}
