/*
 * Lists lottery codes in a RecyclerView using a single row layout, item_bonus_lottery_code, held
 * by LotteryViewHolder. Binding looks up the item at the given position and writes its code and
 * target text into the holder's two text views, after passing both through Utils.toPersianNumber.
 */
package com.renlelin.enbank.mvvm.screens.festival.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.festival.LotteryCodeItemPresentation;
import com.renlelin.enbank.mvvm.screens.festival.viewHolders.LotteryViewHolder;
import com.renlelin.enbank.util.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LotteryCodeAdapter extends RecyclerView.Adapter<LotteryViewHolder> {

    private List<LotteryCodeItemPresentation> items;


    public LotteryCodeAdapter(List<LotteryCodeItemPresentation> items) {
        this.items = items;
    }

    @Override
    public @NotNull
    LotteryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bonus_lottery_code, parent, false);
        return new LotteryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull LotteryViewHolder holder, final int position) {
        // Both texts are read afresh from the list on each bind, so a recycled holder always shows
        // the item at its current position.
        holder.txtLotteryCode.setText(Utils.toPersianNumber(items.get(position).getCode()));
        holder.txtLotteryText.setText(Utils.toPersianNumber(items.get(position).getTargetText()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
