/*
 * Renders one transaction as a list row. setTransaction copies a Transaction's label, status icon
 * and tint, amount with a Rial suffix, type title, card name, Jalali date and checked flag into
 * the inflated child views. setCheckbox and setAllChecked drive a selection mode: the checkbox is
 * shown, the row background marks selection, and the checked state is written back onto the
 * Transaction. clearTransaction blanks the row between bindings.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.shadow.MiddleShadowDrawable;

public class ElaborateTransactionItemView extends ConstraintLayout {

    private AppCompatImageView mImageStatus;
    private AppCompatTextView mTextAmount;
    private AppCompatTextView mTextTitle;
    private AppCompatTextView mTextCardTitle;
    private AppCompatTextView mTextDate;
    public AppCompatCheckBox checkbox;
    public ConstraintLayout container;
    public AppCompatTextView textLabel;
    private AppCompatImageView mImageLabel;
    private Transaction mTransaction;

    public ElaborateTransactionItemView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public ElaborateTransactionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public ElaborateTransactionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }


    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout, so the findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.widget_elaborate_transaction_item_view, this, true);
        mImageStatus = findViewById(R.id.widget_elaborate_transaction_item_view_image_status);
        mTextAmount = findViewById(R.id.widget_elaborate_transaction_item_view_text_amount);
        mTextTitle = findViewById(R.id.widget_elaborate_transaction_item_view_text_title);
        mTextCardTitle = findViewById(R.id.widget_elaborate_transaction_item_view_text_card_title);
        mImageLabel = findViewById(R.id.widget_elaborate_transaction_item_view_image_label);
        mTextDate = findViewById(R.id.widget_elaborate_transaction_item_view_text_date);
        checkbox = findViewById(R.id.widget_elaborate_transaction_item_view_check_box);
        container = findViewById(R.id.widget_elaborate_transaction_item_view_container);
        textLabel = findViewById(R.id.widget_elaborate_transaction_item_view_text_label);
        container.setBackground(MiddleShadowDrawable.getBox(context));

        // The label background is built from the theme's light and dark accent colors and a medium
        // spacing dimension, so it follows whichever theme is active.
        textLabel.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccentLight),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccentDark),
                getResources().getDimensionPixelSize(R.dimen.spacing_medium)));
    }

    public void setTransaction(StatementTransaction statementTransaction) {
        throw new RuntimeException("Elaborate transaction item view not implemented for statement transactions.");
    }

    /**
     * Each call overwrites the label, icon, texts and checkbox, so a recycled row shows nothing
     * left over from the previous item.
     */
    public void setTransaction(Transaction transaction, String defaultPaymentCardName) {
        mTransaction = transaction;

        // The label is shown and filled here. When the label is null or empty, the label is
        // hidden.
        if (!TextUtils.isEmpty(mTransaction.getLabel())) {
            textLabel.setVisibility(VISIBLE);
            textLabel.setText(mTransaction.getLabel());
        } else {
            textLabel.setVisibility(View.GONE);
        }

        mImageStatus.setImageResource(mTransaction.getIconResIdForStatus());
        // SRC_IN replaces the icon's colors with the transaction's status tint while keeping the
        // icon's shape.
        mImageStatus.setColorFilter(ContextCompat.getColor(getContext(), mTransaction.getIconResIdForStatusTint(getContext())), PorterDuff.Mode.SRC_IN);
        // The long amount is turned into a string so the thousand separator helper can format it,
        // then the Rial word is appended after a space.
        String unsafeAmount = mTransaction.getAmount() + "";
        String safeAmount = Utils.addThousandSeparator(unsafeAmount);
        safeAmount += " ریـال";
        mTextAmount.setText(safeAmount);
        String cardTitle = mTransaction.getTransactionTypeNameFa();
        // Only fund transfers extend the title: the destination owner's name is appended after " -
        // ", and a null name leaves just the type name.
        ITransactionDetails details = mTransaction.getTransactionDetails();
        if (details instanceof FundTransferTransactionDetail) {
            FundTransferTransactionDetail transferDetail = ((FundTransferTransactionDetail) details);
            String name = transferDetail.getDestinationCardOwnerName();
            if (name != null) {
                cardTitle += " - " + name;
            }

        }
        mTextTitle.setText(cardTitle);
        mTextAmount.setTextColor(ResourcesCompat.getColor(getResources(), mTransaction.getColorResIdForStatus(getContext()), null));
        // A non-card transaction with no payment card name falls back to the caller's default;
        // otherwise the transaction's own card name is shown, even when it is null for a card
        // transaction.
        if (mTransaction.getResourceType() != ResourceType.Card && transaction.getPaymentCardName() == null) {
            mTextCardTitle.setText(defaultPaymentCardName);
        } else {
            mTextCardTitle.setText(transaction.getPaymentCardName());
        }
        String safeDate = Utils.getJalaliFormattedDate(mTransaction.getTransactionDate(), true, true);
        mTextDate.setText(safeDate);
        // getChecked is a nullable Boolean, so null is tested before unboxing and is shown as
        // unchecked.
        if (mTransaction.getChecked() != null) {
            checkbox.setChecked(mTransaction.getChecked());
        } else {
            checkbox.setChecked(false);
        }
    }

    public void setCheckbox(boolean visible) {
        checkbox.setVisibility(visible ? VISIBLE : View.GONE);
    }

    /**
     * The only branch that forces false is a transaction already explicitly false while
     * isAllChecked and checkHidden are both true, and it leaves the background untouched.
     * Otherwise isAllChecked gives true, then checkHidden gives true, and with both false the flag
     * is reset to null. Example: checked null, isAllChecked false, checkHidden false yields null
     * and, if the checkbox is visible, a transparent background.
     */
    public void setAllChecked(boolean isAllChecked, boolean checkHidden, Transaction transaction){

        if ((transaction.getChecked() == null || transaction.getChecked()) || !isAllChecked || !checkHidden) {
            if (isAllChecked) {
                transaction.setChecked(true);
            } else if (checkHidden) {
                transaction.setChecked(true);
            } else {
                transaction.setChecked(null);
            }
            if (checkbox.getVisibility()==VISIBLE)
            setBackgroundColor(isAllChecked);
        }else {
            transaction.setChecked(false);
        }
    }

    /**
     * Paints the theme's selected-item color when true and 0, fully transparent, when false; the
     * inner calls resolve to View's int overload.
     */
    private void setBackgroundColor(boolean setBackgroundColor) {
        int background_color = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(),R.attr.colorItemSelectedBackground));

        if (setBackgroundColor){
            setBackgroundColor(background_color);
        }else {
            setBackgroundColor(0);
        }
    }

    /**
     * Forces the width mode to EXACTLY at the offered size, so a wrap_content width still fills
     * the parent; the height spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentHorizontalSize = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalMeasureSpec = MeasureSpec.makeMeasureSpec(parentHorizontalSize, MeasureSpec.EXACTLY);
        super.onMeasure(horizontalMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only the icon and the four text views are reset; label visibility and checkbox state are set
     * again by the next setTransaction call.
     */
    public void clearTransaction() {
        mImageStatus.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTextAmount.setText("");
        mTextTitle.setText("");
        mTextCardTitle.setText("");
        mTextDate.setText("");
    }

}
