/*
 * Builds and binds one bank-card row in a RecyclerView. newInstance inflates view_user_card with a
 * shadow box background, and the constructor finds the child views. The constructor also inserts a
 * BankCardView at the front of layout_container and wires the buttons to the Callback. Those
 * listeners are attached once, while setUserCard runs on every bind. setUserCard swaps in the
 * card, sets the star and the card view, and, when a BankModel is given, colours the IBAN box and
 * buttons from it and decides whether the block button shows. The set-as-default click reads the
 * userCard field at click time, so it follows the latest bind.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.bank.BankCardView;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.IbanUtils;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.Button;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * Holds a single card row; the same holder is rebound to different cards through setUserCard.
 */
public class BankCardViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private UserCard userCard;
    private final ImageView star;
    private final Button mButtonBlock;
    private Callback mCallback;
    private final View mContainerIban;
    private final TextView mTextIban;
    private final ImageView mImageCopyIban;
    private final Button mButtonEdit;
    private final Button mButtonDelete;
    private BankCardView mBankCardView;
    private final LinearLayout setAsDefaultLayout;

    /**
     * Inflates without attaching to the parent, as a RecyclerView requires, and sets the shadow
     * box background before wrapping the view.
     */
    public static BankCardViewHolder newInstance(ViewGroup parent, Callback callback, UserCard userCard) {
        Context context = parent.getContext();
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_user_card, parent, false);
        content.setBackground(ShadowDrawable.getBox(context));
        return new BankCardViewHolder(content, callback, userCard);
    }

    public BankCardViewHolder(ViewGroup parent, Callback callback, UserCard userCard) {
        super(parent);
        this.userCard = userCard;
        mCallback = callback;
        LinearLayout layoutContainer = parent.findViewById(R.id.layout_container);
        mBankCardView = new BankCardView(parent.getContext());
        // Index 0 places the card view ahead of every view the layout already declares inside
        // layout_container.
        layoutContainer.addView(mBankCardView, 0);
        mContainerIban = parent.findViewById(R.id.container_iban);
        setAsDefaultLayout = parent.findViewById(R.id.setAsDefault);
        mTextIban = parent.findViewById(R.id.text_iban);
        mImageCopyIban = parent.findViewById(R.id.image_copy);
        star = parent.findViewById(R.id.star);
        mButtonEdit = parent.findViewById(R.id.button_edit);
        mButtonDelete = parent.findViewById(R.id.button_delete);
        mButtonBlock = parent.findViewById(R.id.button_block);

        // The set-as-default row gets a borderless rounded background in the theme's default-card
        // colour, sized by the user_card_holder_default_card_border dimension.
        setAsDefaultLayout.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(parent.getContext(), R.attr.defaultUserCardBackgroundColor),parent.getResources().getDimensionPixelSize(R.dimen.user_card_holder_default_card_border)));
        // The row is shown only when the role name equals "guest"; every other role hides it.
        if (!Environment.get().getRoleName().equals("guest"))
            setAsDefaultLayout.setVisibility(View.GONE);
        else
            setAsDefaultLayout.setVisibility(View.VISIBLE);

        // The edit, delete and block callbacks carry no card, so the receiver must track which
        // card they refer to by other means.
        mButtonEdit.setOnClickListener(view -> mCallback.onEditButtonClicked());

        mButtonDelete.setOnClickListener(view -> mCallback.onDeleteButtonClicked());

        mButtonBlock.setOnClickListener(view -> mCallback.onBanButtonClicked());

        // This lambda reads the holder's field, so it sends the id of the card bound last.
        setAsDefaultLayout.setOnClickListener(v -> mCallback.onSetAsDefaultClicked(this.userCard.getUniqueId()));
    }


    /**
     * When bankModel is null, only the card view and star are updated. The IBAN box, button
     * colours and block-button visibility then keep whatever an earlier bind on this recycled
     * holder set.
     */
    public void setUserCard(UserCard userCard, BankModel bankModel) {
        this.userCard = userCard;
        mBankCardView.setUserCard(userCard, bankModel);

        if(userCard.isDefaultCard()){
            star.setImageResource(R.drawable.ic_full_star_vector);
        }else{
            star.setImageResource(R.drawable.ic_empty_star_vector);
        }

        Context context = itemView.getContext();

        if (bankModel != null) {

            // Uses the second background colour, so the bank model must supply at least two
            // entries. That colour also drives the derived shadow shared by every button below.
            int bgColor = Utils.parseColor(bankModel.getBackgroundColors()[1]);
            int textColor = Utils.parseColor(bankModel.getTextColor());
            int shadowColor = ShadowDrawable.getShadowColor(bgColor);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_s);
            // TextUtils.isEmpty treats both null and "" as no IBAN, hiding the box.
            if (TextUtils.isEmpty(userCard.getCardMainDepositIban())) {
                mContainerIban.setVisibility(View.GONE);
            } else {
                mContainerIban.setVisibility(View.VISIBLE);
                mContainerIban.setBackground(ShadowDrawable.getButton(context, bgColor, shadowColor, false));
                mTextIban.setTextColor(textColor);
                // Removes every "IR" in the string, not only a leading one, before formatting. For
                // example, "IR12..." becomes "12...". The same formatted text is both shown and
                // copied.
                String cardIban = IbanUtils.formatIban(userCard.getCardMainDepositIban().replace("IR",""));
                mTextIban.setText(context.getString(R.string.format_iban, cardIban));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_copy);
                DrawableCompat.setTint(drawable, textColor);
                mImageCopyIban.setImageDrawable(drawable);
                ((TextView) itemView.findViewById(R.id.text_copy_iban)).setTextColor(textColor);
                // The listener captures this bind's IBAN and is replaced on each bind, so a
                // recycled row copies the current card's value.
                mImageCopyIban.setOnClickListener(v -> Utils.copyText(context, context.getString(R.string.dialog_iban_title), cardIban));
            }

            mButtonEdit.setBackground(ShadowDrawable.getButton(context, bgColor, shadowColor, false));
            mButtonEdit.setTextColor(textColor);
            mButtonEdit.setPadding(padding, 0, padding, 0);

            mButtonDelete.setBackground(ShadowDrawable.getButton(context, bgColor, shadowColor, false));
            mButtonDelete.setTextColor(textColor);
            mButtonDelete.setPadding(padding, 0, padding, 0);

            // The block button appears only for the bank key "eghtesadnovin" when an Environment
            // exists and reports "client". Otherwise it is hidden, so a stale visible state never
            // carries over between binds that have a bank model.
            if ("eghtesadnovin".equals(bankModel.getKey()) && Environment.exists() &&
                Environment.get().is("client")) {
                mButtonBlock.setVisibility(View.VISIBLE);
                mButtonBlock.setBackground(ShadowDrawable.getButton(context, bgColor, shadowColor, false));
                mButtonBlock.setTextColor(textColor);
                mButtonBlock.setPadding(padding, 0, padding, 0);
            } else {
                mButtonBlock.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the list's owner; the holder only forwards clicks through it, and
     * onSetAsDefaultClicked receives the card's unique id.
     */
    public interface Callback {
        void onEditButtonClicked();
        void onDeleteButtonClicked();
        void onCopyButtonClicked();
        void onBanButtonClicked();
        void onSetAsDefaultClicked(String id);

    }
}
