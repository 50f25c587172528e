/*
 * Recycler adapter that lists destination contacts. It inflates one row layout per holder and
 * binds each contact's name and phone number. It passes one shared click listener to every holder.
 * It can be built from a data provider, which also supports search, or from a fixed list.
 */
package com.renlelin.enbank.model.destinationContact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.model.contact.Contact;

import java.util.List;

public class DestinationContactAdapter extends BaseRecyclerAdapter<DestinationContactViewHolder, Contact> {

    /**
     * Only the provider constructor sets this field, and applySearchQuery forwards queries to it.
     */
    private ListDataProvider<Contact> mDataProvider;
    private Context mContext;
    /**
     * Given to each holder it creates, so every row reports clicks to the same listener.
     */
    DestinationContactViewHolder.OnDestinationContactItemClickListener onDestinationContactItemClickListener;

    public DestinationContactAdapter(Context context, ListDataProvider<Contact> dataProvider, DestinationContactViewHolder.OnDestinationContactItemClickListener onDestinationContactItemClickListener) {
        super(dataProvider);
        this.mDataProvider = dataProvider;
        this.mContext = context;
        this.onDestinationContactItemClickListener = onDestinationContactItemClickListener;
    }

    public DestinationContactAdapter(Context context, List<Contact> contacts, DestinationContactViewHolder.OnDestinationContactItemClickListener onDestinationContactItemClickListener) {
        // Builds the adapter over a fixed list, leaving mDataProvider unset.
        super(contacts);
        this.mContext = context;
        this.onDestinationContactItemClickListener = onDestinationContactItemClickListener;
    }

    @Override
    public DestinationContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout parameters but not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.destination_contact_item, parent, false);
        return new DestinationContactViewHolder(view, onDestinationContactItemClickListener);
    }

    @Override
    public void onBindViewHolder(DestinationContactViewHolder holder, int position) {
        // The holder gets the item at this position from the base adapter, along with the context.
        holder.bind(mContext, getItemAtPosition(position));
    }

    public void applySearchQuery(final String query) {
        // Filtering happens in the data provider, so results depend on how it handles the query.
        mDataProvider.setQuery(query);
    }

}
