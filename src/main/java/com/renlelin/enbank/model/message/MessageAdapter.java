/*
 * RecyclerView adapter that pages messages through a MessageDataProvider. It creates
 * MessageViewHolders wired to the listener's click callbacks and passes loading-state changes on
 * to the listener after the base has handled them.
 */
package com.renlelin.enbank.model.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.pagingdata.PagingData;

public class MessageAdapter extends PagingRecyclerAdapter<PagingData.FutureResult<Message>> {
    /**
     * A single listener receives both message clicks and loading-state changes.
     */
    public interface MessageAdapterListener extends MessageViewHolder.OnMessageClickListener {
        void onLoadingChanged(boolean isLoading);
    }

    private MessageAdapterListener mListener;

    public MessageAdapter(Context context, MessageAdapterListener listener) {
        super(new MessageDataProvider(context));
        mListener = listener;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The base handler runs before the listener is told.
        super.onLoadingChanged(isLoading);
        mListener.onLoadingChanged(isLoading);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        MessageViewHolder holder = MessageViewHolder.newInstance(parent);
        // Holders are still created without a click listener when mListener is null.
        if (mListener != null) {
            holder.setOnMessageClickListener(mListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        // Only MessageViewHolder rows are bound with a message and its position. Other holder
        // types are left untouched here.
        if (holder instanceof MessageViewHolder) {
            ((MessageViewHolder) holder).setMessage((PagingData.FutureResult) getItemAtPosition(position), position);
        }
    }
}
