/*
 * Holds the views of one destination row, fills them from a destination and an optional bank, and
 * reports a tap on the row with whatever destination was last bound. Because RecyclerView reuses
 * holders, bind overwrites every field on each call.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.Utils;

public class DestinationPickerViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private AppCompatImageView mImageBankIcon;

    private AppCompatTextView mTextDepositOwnerName;

    private AppCompatTextView mTextDepositNumber;

    private OnPickerItemClickListener mListener;

    /**
     * Replaced on each bind; before the first bind it is null, and onClick would pass null to the
     * listener.
     */
    private IDestinationModel mDestinationModel;

    public DestinationPickerViewHolder(View itemView, OnPickerItemClickListener listener) {
        super(itemView);
        mImageBankIcon = itemView.findViewById(R.id.image_bank_icon);
        mTextDepositOwnerName = itemView.findViewById(R.id.textView_deposit_owner_name);
        mTextDepositNumber = itemView.findViewById(R.id.textView_deposit_number);

        itemView.setOnClickListener(this);

        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // A holder built with a null listener ignores taps.
        if (mListener != null) {
            mListener.onPickerItemClicked(mDestinationModel);
        }
    }

    public void bind(IDestinationModel destinationModel, BankModel bank) {
        mDestinationModel = destinationModel;
        // A null bank clears the icon so a reused row does not keep the logo of the bank it showed
        // before.
        if (bank != null)
            mImageBankIcon.setImageResource(BankUtil.getLogoDrawableRes(itemView.getContext(), bank.getKey()));
        else
            mImageBankIcon.setImageDrawable(null);
        mTextDepositOwnerName.setText(destinationModel.getDestinationResourceOwnerName());
        // The number goes through Utils.embedLTR before display rather than being set directly.
        mTextDepositNumber.setText(Utils.embedLTR(destinationModel.getDestinationResourceNumber()));
    }


    /**
     * Implemented both by the adapter, which receives the row's taps, and by the activity, which
     * receives the adapter's forwarded call.
     */
    public interface OnPickerItemClickListener {

        void onPickerItemClicked(IDestinationModel destinationModel);
    }
}
