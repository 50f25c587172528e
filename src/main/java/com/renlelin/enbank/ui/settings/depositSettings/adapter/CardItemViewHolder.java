/*
 * Shows one user card as a list row and sends taps and drag gestures back to its owner. A factory
 * inflates the row layout, and the private constructor caches the views and registers the row
 * click. bind fills the views from a UserCard and a BankModel. It also switches the row between
 * two modes: in normal mode a tap reports the card to the click listener, and in move mode the
 * move icon starts a drag through the drag listener. The selected and clear callbacks tint the row
 * background and then reset it.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.source.UserCard;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.adapter.itemTouchHelper.ItemTouchHelperViewHolder;

public class CardItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ItemTouchHelperViewHolder {
    /**
     * May be null, and then onClick does nothing.
     */
    private OnOwnedResourceClickListener mListener;
    /**
     * Each bind sets this, and onClick reports it. It is null before the first bind.
     */
    private UserCard mUserCard;
    private AppCompatTextView cardName;
    private AppCompatTextView cardNumber;
    private AppCompatImageView moveIcon;
    private AppCompatImageView bankLogo;
    private SourceCardAdapter.dragNDropTouchListener mDragNDropTouchListener;

    public static CardItemViewHolder newInstance(ViewGroup parent, OnOwnedResourceClickListener listener, SourceCardAdapter.dragNDropTouchListener mDragNDropTouchListener) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_payment_item, parent, false);
        return new CardItemViewHolder(itemView, listener, mDragNDropTouchListener);
    }

    private CardItemViewHolder(View view, OnOwnedResourceClickListener listener, SourceCardAdapter.dragNDropTouchListener mDragNDropTouchListener) {
        super(view);
        this.mListener = listener;
        this.mDragNDropTouchListener = mDragNDropTouchListener;
        cardName = view.findViewById(R.id.text_card_title);
        cardNumber = view.findViewById(R.id.text_card_number);
        moveIcon = view.findViewById(R.id.image_move_icon);
        bankLogo = view.findViewById(R.id.image_logo);
        view.setOnClickListener(this);
    }

    /**
     * Reuses this holder for another card. In move mode the row click listener is removed, so a
     * tap cannot open the card while the list is being reordered. Otherwise the click listener is
     * restored and the icon is set INVISIBLE, which keeps its layout space so the text does not
     * shift between modes. The lint suppression covers the icon's touch listener, which never
     * calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bind(UserCard userCard, Boolean moveIconVisibility, BankModel bankUtilitiesModel) {
        mUserCard = userCard;
        if (moveIconVisibility) {
            moveIcon.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(null);
        } else {
            moveIcon.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(this);
        }

        cardNumber.setText(userCard.getPan());
        cardName.setText(userCard.getTitle());

        // The logo is looked up from the bank key. A result of 0 means no drawable was found, and
        // then the image view is cleared.
        int logoRes = BankUtil.getLogoDrawableRes(itemView.getContext(), bankUtilitiesModel.getKey());
        if (logoRes != 0)
            bankLogo.setImageResource(logoRes);
        else
            bankLogo.setImageDrawable(null);

        // The listener is installed again on every bind, so the lambda captures the current mode.
        // In move mode both press and release start a drag of this holder, and outside it
        // startDrag gets null. Returning false leaves the event unconsumed, so other handlers
        // still receive it.
        moveIcon.setOnTouchListener((view, motionEvent) -> {
            if (moveIconVisibility) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mDragNDropTouchListener.startDrag(this);
                }
            } else {
                mDragNDropTouchListener.startDrag(null);
            }

            return false;
        });
    }

    /**
     * Tints the row with the color from the theme attribute lightBackgroundColor. onItemClear
     * undoes this by setting color 0, which is fully transparent.
     */
    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.lightBackgroundColor));
    }

    @Override
    public void onItemClear() {
        itemView.setBackgroundColor(0);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null)
            mListener.onOwnedCardItemClickListener(mUserCard);
    }
}
