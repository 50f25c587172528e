/*
 * Binds one message to a MessageItemView row in a RecyclerView and turns taps and long presses on
 * that row into calls on an OnMessageClickListener. A row is filled either at once from a Message
 * or later from a PagingData.FutureResult; in the second case the holder registers itself as the
 * result's listener and applies only a result whose position matches the one it was last bound to.
 * Clicks are ignored until a message is set, and also while UserActionTracker.isUserAct reports
 * false.
 */
package com.renlelin.enbank.model.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.listener.OnObjectReadyListener;
import com.renlelin.enbank.data.pagingdata.PagingData;
import com.renlelin.enbank.util.UserActionTracker;

public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,OnObjectReadyListener<Message>  {

    private MessageItemView mView;
    private OnMessageClickListener mMessageClickListener = null;
    private Message mMessage;
    private int mDataPosition;

    /**
     * Builds the item view in code from the parent's context instead of inflating a layout.
     */
    public static MessageViewHolder newInstance(ViewGroup parent){
        MessageItemView view = new MessageItemView(parent.getContext());
        return new MessageViewHolder(view);
    }

    private MessageViewHolder(View view){
        super(view);
        mView = (MessageItemView) view;
    }

    /**
     * Passing null detaches both view listeners, so taps no longer reach this holder.
     */
    public void setOnMessageClickListener(OnMessageClickListener messageClickListener){
        mMessageClickListener = messageClickListener;
        if (messageClickListener != null){
            mView.setOnClickListener(this);
            mView.setOnLongClickListener(this);
        } else {
            mView.setOnClickListener(null);
            mView.setOnLongClickListener(null);
        }
    }

    public void setMessage(Message message){
        mMessage = message;
        mView.setMessage(mMessage);
    }

    /**
     * The row is blanked and mMessage is cleared first, so a recycled holder neither shows nor
     * hands out its previous message while the data loads.
     */
    public void setMessage(PagingData.FutureResult<Message> futureResult, int dataPosition){
        mMessage = null;
        mView.clearMessage();
        mDataPosition = dataPosition;
        futureResult.setOnDataReadyListener(this);
    }

    @Override
    public void onObjectReady(int dataPosition, Message object) {
        // Guards against late results: a holder bound to position 5 and then rebound to 12 ignores
        // the answer for 5 when it arrives.
        if (dataPosition == mDataPosition){
            setMessage(object);
        }
    }

    @Override
    public void onClick(View v) {
        if (!UserActionTracker.isUserAct()) {
            return;
        }
        if (mMessageClickListener != null && mMessage != null){
            mMessageClickListener.onMessageClicked(getAdapterPosition(), mMessage);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (!UserActionTracker.isUserAct()) {
            return false;
        }
        if (mMessageClickListener != null && mMessage != null){
            mMessageClickListener.onMessageLongClicked(getAdapterPosition(), mMessage);
            return true;
        }
        // The long press is consumed even when nothing handles it, so no plain click follows it.
        return true;
    }

    public interface OnMessageClickListener {
        void onMessageClicked(int position, Message message);
        void onMessageLongClicked(int position, Message message);
    }

}
