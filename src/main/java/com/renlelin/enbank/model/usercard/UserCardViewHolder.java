/*
 * Binds one UserCard to a CardPreview row in a RecyclerView. newInstance builds the CardPreview in
 * code and uses it as the whole item view, and the private constructor wires its click to the
 * caller's listener. setUserCard fills in the number, title, default-card star and bank on each
 * bind.
 */
package com.renlelin.enbank.model.usercard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.view.CardPreview;

public class UserCardViewHolder extends RecyclerView.ViewHolder {
    private CardPreview mCardPreview;

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    private UserCardViewHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mCardPreview = (CardPreview) itemView;
        mCardPreview.shouldShowCurve(true);
        // The position is read when the click happens, not when the row is bound, so it follows
        // later changes to the list.
        mCardPreview.setOnClickListener(v -> onItemClickListener.onItemClicked(getAdapterPosition()));
    }

    public static UserCardViewHolder newInstance(ViewGroup viewGroup, UserCardViewHolder.OnItemClickListener onItemClickListener) {
        CardPreview cardPreview = new CardPreview(viewGroup.getContext());
        return new UserCardViewHolder(cardPreview, onItemClickListener);
    }

    public void setUserCard(UserCard userCard, BankModel bankModel) {
        mCardPreview.setCardNumber(userCard.getPan());
        mCardPreview.setCardTitle(userCard.getTitle());
        mCardPreview.shouldShowDefaultStar(checkIfNeedsToShowStar(userCard.isDefaultCard()));
        mCardPreview.setBank(bankModel);
    }

    /**
     * The star shows only for a default card, and only while an Environment exists and its role is
     * exactly "guest". Any other role, or no environment, gives false.
     */
    private Boolean checkIfNeedsToShowStar(Boolean defaultCard) {
        Environment environment = Environment.get();
        if (environment == null) return false;

        if (Environment.get().getRoleName().equals("guest")) {
            return defaultCard;
        } else {
            return false;
        }
    }

}
