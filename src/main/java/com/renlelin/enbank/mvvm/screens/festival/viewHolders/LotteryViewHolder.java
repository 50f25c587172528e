/*
 * Holds the medal image and the two text views of one lottery row. They are looked up once, when
 * the holder is built, so binding code can set them directly.
 */
package com.renlelin.enbank.mvvm.screens.festival.viewHolders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class LotteryViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView  imgLotteryMedal;
    public  AppCompatTextView txtLotteryCode;
    public  AppCompatTextView txtLotteryText;

    public LotteryViewHolder(View itemView) {
        super(itemView);
        initializeUi();
    }

    private void initializeUi() {
        // The medal image is found under the imgPaidBillsIcon id.
        imgLotteryMedal = itemView.findViewById(R.id.imgPaidBillsIcon);
        txtLotteryCode = itemView.findViewById(R.id.txtLotteryCode);
        txtLotteryText = itemView.findViewById(R.id.txtLotteryText);
    }
}
