/*
 * Binds a list of saved IBAN destinations to RecyclerView rows, pairing each item with the
 * BankModel whose key matches the item's bank. Clicks are passed through to the listener supplied
 * at construction. Searching delegates to the shared data provider, whose matchesWithQuery decides
 * which items stay visible.
 */
package com.renlelin.enbank.model.destinationshaba;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

import java.util.List;

public class DestinationIbanBookmarkAdapter extends BaseRecyclerAdapter<DestinationIbanBookmarkViewHolder, DestinationIban> {

    private final Context mContext;
    private final List<BankModel> bankList;
    DestinationIbanBookmarkViewHolder.OnDestinationIbanItemClickListener mOnDestinationCardItemClickListener;
    /**
     * Kept alongside the copy held by the superclass so applySearchQuery can reset data and query
     * on it directly.
     */
    ListDataProvider<DestinationIban> mDataProvider;

    public DestinationIbanBookmarkAdapter(Context context, @NonNull ListDataProvider<DestinationIban> dataProvider, List<BankModel> bankList,
                                          DestinationIbanBookmarkViewHolder.OnDestinationIbanItemClickListener listener) {
        super(dataProvider);
        this.mDataProvider = dataProvider;
        this.mContext = context;
        this.bankList = bankList;
        this.mOnDestinationCardItemClickListener = listener;
    }

    @NonNull
    @Override
    public DestinationIbanBookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout's params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_destination_bookmark, viewGroup, false);
        DestinationIbanBookmarkViewHolder viewHolder = new DestinationIbanBookmarkViewHolder(view, mOnDestinationCardItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DestinationIbanBookmarkViewHolder viewHolder, int position) {
        DestinationIban destinationIban = getItemAtPosition(position);
        // The looked-up BankModel is passed as is. The view holder dereferences it whenever the
        // item's bank key is non-null.
        viewHolder.bind(mContext, destinationIban, BankUtil.findByKey(bankList, destinationIban.getBank()));
    }

    public void applySearchQuery(String query) {
        // in client mode, reload the provider's data from the online data before filtering
        if (Environment.get().is("client")) {
            // The cast only succeeds when the provider given to the constructor is a
            // DestinationIbanOnlineDataDataProvider. In client mode, any other provider makes this
            // line throw.
            mDataProvider.setData(((DestinationIbanOnlineDataDataProvider) mDataProvider).getOnlineData().getAll());
        }
        // An empty query matches every item, because contains("") is true.
        mDataProvider.setQuery(query);
    }
}
