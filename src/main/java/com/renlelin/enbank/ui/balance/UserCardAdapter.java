/*
 * Rows are plain TextViews built in code. Each bind looks up the card's bank in the bank list by
 * PAN and sets a three-line label. The row's click handler reports the bound card through the
 * listener.
 */
package com.renlelin.enbank.ui.balance;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.model.usercard.UserCard;

import java.util.List;

/**
 * Watch-side card list: one row a card (title, bank name and card number), a tap picks the card. On a round
 * screen the rows get wider side insets so their text stays inside the circle.
 */
public class UserCardAdapter extends RecyclerView.Adapter<UserCardAdapter.ViewHolder> {

    public interface OnCardPickedListener {
        void onCardPicked(UserCard card);
    }

    private final List<UserCard> mCards;
    private final List<Bank> mBanks;
    private final boolean mIsRound;
    private final OnCardPickedListener mListener;

    public UserCardAdapter(List<UserCard> cards, List<Bank> banks, boolean isRound, OnCardPickedListener listener) {
        mCards = cards;
        mBanks = banks;
        mIsRound = isRound;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in raw pixels: side insets of 48 on round screens and 16 otherwise, with 12
        // at top and bottom.
        int side = mIsRound ? 48 : 16;
        row.setPadding(side, 12, side, 12);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserCard card = mCards.get(position);
        // The name stays empty when the bank list is null or no bank matches; when several banks
        // match the PAN, the last one in the list wins.
        String bankName = "";
        if (mBanks != null)
            for (Bank bank : mBanks)
                if (bank.matchesWithPan(card.getPan())) bankName = bank.getName();
        ((TextView) holder.itemView).setText(card.getTitle() + "\n" + bankName + "\n" + card.getPan());
        // The listener is set again on each bind, so a recycled row reports the card now bound to
        // it rather than the one it held before.
        holder.itemView.setOnClickListener(v -> mListener.onCardPicked(card));
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
