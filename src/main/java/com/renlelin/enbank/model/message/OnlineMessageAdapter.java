/*
 * Pages messages through an OnlineDataDataProvider built on the Message data controller, creates a
 * MessageViewHolder for each row, and forwards both row clicks and loading changes to one
 * MessageAdapterListener.
 */
package com.renlelin.enbank.model.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;

public class OnlineMessageAdapter extends PagingRecyclerAdapter<Message> {

    private MessageAdapterListener mListener;

    public OnlineMessageAdapter(Context context, @NonNull MessageAdapterListener listener) {
        // The controller returned by Environment must actually be a MessageNoOnlineData, or the
        // cast fails when the adapter is built.
        super(new OnlineDataDataProvider<>((MessageNoOnlineData) Environment.dataController(Message.class)));
        mListener = listener;
        setHasStableIds(true);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
        // The base class handles the change first, and then the listener is told.
        mListener.onLoadingChanged(loading);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        MessageViewHolder messageViewHolder = MessageViewHolder.newInstance(parent);
        if (mListener != null){
            messageViewHolder.setOnMessageClickListener(mListener);
        }
        return messageViewHolder;
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder){
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            messageViewHolder.setMessage(getItemAtPosition(position));
        }
    }

    @Override
    public long getItemId(int position) {
        // With stable ids turned on, each row's id is its position, so the item at position 3
        // always has id 3.
        return position;
    }

    public interface MessageAdapterListener extends MessageViewHolder.OnMessageClickListener {
        void onLoadingChanged(boolean loading);
    }
}
