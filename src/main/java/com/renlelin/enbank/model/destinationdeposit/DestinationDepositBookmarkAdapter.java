/*
 * RecyclerView adapter that shows bookmarked destination deposits, creating one
 * DestinationDepositBookmarkViewHolder per row from item_destination_bookmark and forwarding taps
 * to the given listener. Rows are read through the base adapter's getItemAtPosition, fed either
 * from a plain list or from a ListDataProvider. Search goes through applySearchQuery, which needs
 * the provider form.
 */
package com.renlelin.enbank.model.destinationdeposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;

import java.util.List;

public class DestinationDepositBookmarkAdapter extends BaseRecyclerAdapter<DestinationDepositBookmarkViewHolder, DestinationDeposit> {
    private Context mContext;
    /**
     * Set only by the provider constructor; the list constructor leaves it null.
     */
    private ListDataProvider<DestinationDeposit> mDataProvider;
    private DestinationDepositBookmarkViewHolder.OnDestinationDepositItemClickListener mOnDestinationDepositItemClickListener;

    public DestinationDepositBookmarkAdapter(Context context, List<DestinationDeposit> list,
                                             DestinationDepositBookmarkViewHolder.OnDestinationDepositItemClickListener listener) {
        super(list);
        mContext = context;
        mOnDestinationDepositItemClickListener = listener;
    }

    public DestinationDepositBookmarkAdapter(Context context, ListDataProvider<DestinationDeposit> destinationCardDataProvider,
                                             DestinationDepositBookmarkViewHolder.OnDestinationDepositItemClickListener onDestinationCardItemClick) {
        super(destinationCardDataProvider);
        mDataProvider = destinationCardDataProvider;
        mContext = context;
        mOnDestinationDepositItemClickListener = onDestinationCardItemClick;
    }

    @NonNull
    @Override
    public DestinationDepositBookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new DestinationDepositBookmarkViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_destination_bookmark, parent, false),
                mOnDestinationDepositItemClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull DestinationDepositBookmarkViewHolder holder, int position) {
        holder.bind(mContext, getItemAtPosition(position));
    }

    public void applySearchQuery(String query) {
        // In the client environment the provider is reloaded from the online data before filtering
        if (Environment.get().is("client")) {
            // In this environment the cast expects the provider passed in to be a
            // DestinationDepositOnlineDataDataProvider.
            mDataProvider.setData(((DestinationDepositOnlineDataDataProvider) mDataProvider).getOnlineData().getAll());
        }
        // The provider filters with its own matchesWithQuery, so what counts as a hit depends on
        // the provider subclass.
        mDataProvider.setQuery(query);
    }
}
