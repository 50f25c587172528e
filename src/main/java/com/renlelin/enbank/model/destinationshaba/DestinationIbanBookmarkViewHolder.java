/*
 * Holds one bookmark row, showing a bank logo, the destination title and the IBAN. It reports taps
 * on the whole row with the item last bound to it.
 */
package com.renlelin.enbank.model.destinationshaba;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

public class DestinationIbanBookmarkViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final AppCompatImageView mImageBankIcon;
    private final AppCompatTextView mTextDepositNumber;
    private final AppCompatTextView mTextDepositOwnerName;

    private final OnDestinationIbanItemClickListener mListener;

    /**
     * Set on each bind so that onClick reports the item currently shown in this recycled row. It
     * is null until the first bind.
     */
    private DestinationIban mDestinationIban;

    public DestinationIbanBookmarkViewHolder(@NonNull View itemView, OnDestinationIbanItemClickListener onDestinationItemClickListener) {
        super(itemView);

        mImageBankIcon = itemView.findViewById(R.id.image_destination_bank);
        mTextDepositOwnerName = itemView.findViewById(R.id.text_destination_ownerName);
        mTextDepositNumber = itemView.findViewById(R.id.text_destination_depositNumber);

        itemView.setOnClickListener(this);

        mListener = onDestinationItemClickListener;
    }

    public void bind(Context context, DestinationIban destinationIban, BankModel bank) {

        mDestinationIban = destinationIban;

        // A non-null bank key needs a non-null BankModel from the adapter's lookup, or
        // bank.getKey() throws.
        if (destinationIban.getBank() != null) {
            int bankLogoRes = BankUtil.getLogoDrawableRes(context, bank.getKey());
            mImageBankIcon.setImageResource(bankLogoRes);
        } else {
            // Clears the icon so a recycled row does not keep the previous item's logo.
            mImageBankIcon.setImageDrawable(null);
        }

        // This shows the title, through its owner-name alias, and the IBAN.
        mTextDepositOwnerName.setText(destinationIban.getDestinationResourceOwnerName());
        mTextDepositNumber.setText(destinationIban.getDestinationResourceNumber());
    }

    @Override
    public void onClick(View view) {
        // The listener may be null, in which case taps are ignored.
        if (mListener != null) {
            mListener.onDestinationIbanItemClicked(mDestinationIban);
        }
    }

    public interface OnDestinationIbanItemClickListener {
        void onDestinationIbanItemClicked(DestinationIban deposit);
    }
}
