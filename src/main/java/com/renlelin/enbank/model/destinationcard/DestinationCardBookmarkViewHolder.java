/*
 * Holds the views of one bookmark row: a bank logo, the card title and the card's destination
 * number. bind stores the card and fills the views. A click anywhere on the row hands that stored
 * card to the listener given at construction, so bind must run before a click is handled.
 */
package com.renlelin.enbank.model.destinationcard;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.Utils;

public class DestinationCardBookmarkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = "DestinationCardBookmark";
    /**
     * May be null; then clicks do nothing and nothing is logged.
     */
    private final OnDestinationCardItemClickListener mListener;

    public interface OnDestinationCardItemClickListener {
        void onDestinationCardItemClicked(DestinationCard destinationCard);
    }

    private final AppCompatImageView mImageBankIcon;
    private final AppCompatTextView mTextCardOwnerName;
    private final AppCompatTextView mTextCardNumber;

    /**
     * The card last passed to bind; a recycled holder overwrites it, so a click reports the card
     * currently shown.
     */
    private DestinationCard mDestinationCard;

    public DestinationCardBookmarkViewHolder(View itemView, OnDestinationCardItemClickListener listener) {
        super(itemView);
        mImageBankIcon = itemView.findViewById(R.id.image_view_bank_Icon);
        mTextCardOwnerName = itemView.findViewById(R.id.text_bookmark_source_card_owner_name);
        mTextCardNumber = itemView.findViewById(R.id.text_bookmark_source_card_number);
        // The whole row is the click target, and clicks are routed to onClick below.
        itemView.setOnClickListener(this);
        mListener = listener;
    }


    public void bind(Context mContext, DestinationCard destinationCard, BankModel mBankModel) {
        mDestinationCard = destinationCard;
        // BankUtil looks up the logo resource from the matched bank's key, so a bank model must be
        // supplied.
        @DrawableRes int logoDrawableRes = BankUtil.getLogoDrawableRes(mContext, mBankModel.getKey());
        mImageBankIcon.setImageResource(logoDrawableRes);
        mTextCardOwnerName.setText(destinationCard.getTitle());
        mTextCardNumber.setText(Utils.embedLTR(destinationCard.getDestinationResourceNumber()));
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onDestinationCardItemClicked(mDestinationCard);
            Log.i(TAG, "onClick: destinationCard: " + mDestinationCard.getTitle());
        }
    }
}
