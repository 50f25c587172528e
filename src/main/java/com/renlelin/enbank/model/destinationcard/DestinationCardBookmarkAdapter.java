/*
 * Binds destination cards from a list data provider into bookmark rows for a RecyclerView. Each
 * row is inflated from a layout and given the shared click listener. It is then filled with its
 * card and with the bank found for the card's PAN in the supplied bank list. Searching goes
 * through applySearchQuery, which in the "client" environment first reloads the provider's data
 * from its online data and then sets the query.
 */
package com.renlelin.enbank.model.destinationcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

import java.util.List;

public class DestinationCardBookmarkAdapter extends BaseRecyclerAdapter<DestinationCardBookmarkViewHolder, DestinationCard> {

    /**
     * Kept alongside the superclass copy so applySearchQuery can reset the data and the query on
     * the same provider the adapter displays.
     */
    private final ListDataProvider<DestinationCard> mDataProvider;
    private final Context mContext;
    private final List<BankModel> bankList;
    DestinationCardBookmarkViewHolder.OnDestinationCardItemClickListener mOnDestinationCardItemClickListener;

    public DestinationCardBookmarkAdapter(Context context, ListDataProvider<DestinationCard> dataProvider,
                                          List<BankModel> bankList, DestinationCardBookmarkViewHolder.OnDestinationCardItemClickListener mOnDestinationCardItemClickListener) {
        super(dataProvider);
        mDataProvider = dataProvider;
        mContext = context;
        this.bankList = bankList;
        this.mOnDestinationCardItemClickListener = mOnDestinationCardItemClickListener;
    }

    @Override
    public DestinationCardBookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.component_bookmark_destination_card, parent, false);
        return new DestinationCardBookmarkViewHolder(view, mOnDestinationCardItemClickListener);
    }

    @Override
    public void onBindViewHolder(DestinationCardBookmarkViewHolder holder, int position) {
        DestinationCard item = getItemAtPosition(position);
        // findByPan picks the bank from bankList that matches this card's PAN, and that bank
        // supplies the row's logo.
        holder.bind(mContext, item, BankUtil.findByPan(bankList,item.getPan()));
    }

    public void applySearchQuery(String query) {
        // In the "client" environment the provider is cast to the online-data provider, and its
        // data is replaced with getAll() from its online data, so the query then filters that full
        // set.
        if (Environment.get().is("client"))
            mDataProvider.setData(((DestinationCardOnlineDataDataProvider)mDataProvider).getOnlineData().getAll());
        mDataProvider.setQuery(query);
    }
}
