/*
 * Row holder that shows one PeyvandCard as a CardPreview and turns taps into either a listener
 * callback or a failure snack. bind stores the card, shows its pan, sets the title to the bank
 * name looked up from that pan, and disables the preview for saved cards. The click handler is set
 * up once in the constructor and reads whichever card was bound last.
 */
package com.renlelin.enbank.model.peyvand;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.model.card.PeyvandCard;
import com.renlelin.enbank.view.CardPreview;
import com.renlelin.enbank.view.ENSnack;

public class PeyvandViewHolder extends RecyclerView.ViewHolder {

    private CardPreview mCardPreview;
    private PeyvandCard mPeyvandCard;

    public static PeyvandViewHolder getInstance(ViewGroup parent,OnPeyvandItemClickListener listener){
        return new PeyvandViewHolder(new CardPreview(parent.getContext()), listener);
    }

    private PeyvandViewHolder(@NonNull View itemView, OnPeyvandItemClickListener listener) {
        super(itemView);
        mCardPreview = ((CardPreview) itemView);
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                // Saved cards get a failure message and are not passed to the listener; with a
                // null listener, taps do nothing.
                if (!mPeyvandCard.getSaved()) {
                    listener.onPeyvandItemClicked(mPeyvandCard);
                } else {
                    ENSnack.showFailure(itemView, R.string.this_card_already_saved_please_choose_another_card, false);
                }
            }
        });
    }

    public void bind(PeyvandCard card) {
        mPeyvandCard = card;
        mCardPreview.setCardNumber(card.getPan());
        Bank bank = BankUtil.findByPan(card.getPan());
        mCardPreview.setCardTitle(bank.getName());
        mCardPreview.setDisable(card.getSaved());
    }

}
