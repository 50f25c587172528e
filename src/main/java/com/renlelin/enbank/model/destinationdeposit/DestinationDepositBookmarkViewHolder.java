/*
 * One row of the destination deposit bookmark list. It finds the icon, owner name and number views
 * once, fills them on each bind, and reports taps on the whole row to a listener. The deposit kept
 * by bind is the one handed to the listener, so a recycled holder reports whichever deposit it was
 * last bound to.
 */
package com.renlelin.enbank.model.destinationdeposit;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class DestinationDepositBookmarkViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    private static final String TAG = "DestinationDepositBookm";
    private AppCompatImageView mImageBankIcon;
    private AppCompatTextView mTextDepositNumber;
    private AppCompatTextView mTextDepositOwnerName;
    private OnDestinationDepositItemClickListener mListener;
    private DestinationDeposit mDestinationDeposit;


    public interface OnDestinationDepositItemClickListener {
        void onDestinationDepositItemClicked(DestinationDeposit deposit);
    }

    public DestinationDepositBookmarkViewHolder(@NonNull View itemView, OnDestinationDepositItemClickListener listener) {
        super(itemView);
        mImageBankIcon = itemView.findViewById(R.id.image_bank_icon);
        mTextDepositOwnerName = itemView.findViewById(R.id.text_deposit_owner_name);
        mTextDepositNumber = itemView.findViewById(R.id.text_deposit_number);
        itemView.setOnClickListener(this);
        mListener = listener;
    }

    /**
     * The context argument is not used here, and the icon is the same drawable for every deposit.
     */
    public void bind(Context context, DestinationDeposit destinationDeposit) {
        mDestinationDeposit = destinationDeposit;
        mImageBankIcon.setImageResource(R.drawable.en_bank_sep);
        mTextDepositOwnerName.setText(destinationDeposit.getTitle());
        mTextDepositNumber.setText(destinationDeposit.getDestinationResourceNumber());
    }

    @Override
    public void onClick(View view) {
        // The listener may be null, in which case taps do nothing; before the first bind, the
        // deposit passed would be null.
        if (mListener != null) {
            mListener.onDestinationDepositItemClicked(mDestinationDeposit);
        }
    }
}
