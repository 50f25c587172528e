/*
 * Lists the user's cards from the UserCard data controller's provider and binds each one with the
 * bank found by the card's bank name. A tapped card is reported to the OnCardPickedListener.
 * setNewDefaultCard moves the default flag to one card and redraws the whole list.
 */
package com.renlelin.enbank.model.usercard;

import android.view.ViewGroup;

import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;

import java.util.List;

public class UserCardAdapter extends BaseRecyclerAdapter<UserCardViewHolder, UserCard> implements UserCardViewHolder.OnItemClickListener {

    public interface OnCardPickedListener {
        void onCardPicked(UserCard card);
    }

    private final OnCardPickedListener mListener;
    private final List<BankModel> bankList;

    void setNewDefaultCard(String uniqueId) {
        ((UserCard) getDataProvider().getItemAtPosition(0)).setDefaultCard(true);
        // The loop sets the final flag for every card, position 0 included: true where the unique
        // id equals uniqueId and false elsewhere. Ids are compared with equals, so a card with a
        // null id throws.
        for (int i = 0; i < getDataProvider().getCount(); i++) {
            UserCard userCard = (UserCard) getDataProvider().getItemAtPosition(i);
            if (userCard.getUniqueId().equals(uniqueId)) {
                userCard.setDefaultCard(true);
            } else userCard.setDefaultCard(false);
        }
        notifyDataSetChanged();
    }

    UserCardAdapter(List<BankModel> bankList,OnCardPickedListener listener) {
        super(Environment.dataController(UserCard.class).newDataProvider());
        this.bankList = bankList;
        mListener = listener;
    }

    @Override
    public UserCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UserCardViewHolder.newInstance(parent, this);
    }

    @Override
    public void onBindViewHolder(UserCardViewHolder holder, int position) {
        UserCard userCard=getItemAtPosition(position);
        holder.setUserCard(userCard, BankUtil.findByKey(bankList,userCard.getBankName()));
    }

    @Override
    public void onItemClicked(int position) {
        // The listener is called without a null check, so the constructor must be given one.
        mListener.onCardPicked(getItemAtPosition(position));
    }


}
