/*
 * Lists the user's cards and lets the user reorder them by dragging. Each row is bound with its
 * card, the adapter-wide move mode, and the bank that BankUtil.findByPan matches to the card
 * number. visibleMoveIcon switches move mode and rebinds every row. onItemMove swaps cards only in
 * move mode, and getItemOrder exposes the resulting order.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.source.UserCard;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.view.adapter.itemTouchHelper.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

public class SourceCardAdapter extends RecyclerView.Adapter<CardItemViewHolder> implements ItemTouchHelperAdapter {

    private OnOwnedResourceClickListener<UserCard> mListener;
    private List<UserCard> mItems;
    private Boolean moveIconVisibility = false;
    private RecyclerView.ViewHolder viewHolder;
    private List<BankModel> bankList;
    private dragNDropTouchListener mDragNDropTouchListener;

    public interface dragNDropTouchListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }

    public SourceCardAdapter(List<UserCard> items, List<BankModel> bankList, OnOwnedResourceClickListener<UserCard> listener, dragNDropTouchListener dragNDropTouchListener) {
        this.bankList = bankList;
        this.mDragNDropTouchListener = dragNDropTouchListener;
        mItems = items;
        this.mListener = listener;
    }

    public void visibleMoveIcon(Boolean mBoolean) {
        this.moveIconVisibility = mBoolean;
        notifyDataSetChanged();
    }

    @Override
    public CardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.viewHolder = CardItemViewHolder.newInstance(parent, mListener, mDragNDropTouchListener);
        return (CardItemViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(CardItemViewHolder holder, int position) {
        UserCard item = mItems.get(position);
        holder.bind(item, moveIconVisibility, BankUtil.findByPan(bankList, item.getPan()));
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Both positions are auto-unboxed, and only those two cards swap places. Moving a card from 0
     * to 2 therefore takes two calls, (0,1) then (1,2). A single (0,2) call would leave the middle
     * card where it is. Outside move mode nothing changes.
     */
    @Override
    public void onItemMove(Integer fromPosition, Integer toPosition) {
        if (moveIconVisibility) {
            Collections.swap(mItems, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

    }


    /**
     * Returns the adapter's own list rather than a copy, so the result reflects every swap.
     */
    public List<UserCard> getItemOrder() {
        return mItems;
    }

    /**
     * Refills the existing list instead of replacing it, so a list already returned by
     * getItemOrder stays in step.
     */
    public void updateListItems(List<UserCard> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }
}
