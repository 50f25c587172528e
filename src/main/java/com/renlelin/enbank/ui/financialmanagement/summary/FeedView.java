/*
 * Shows one PfmTransaction as a rounded card with its description, signed and colored amount,
 * Jalali date, a category chip, and edit and split buttons. bind stores the transaction and wires
 * the buttons and the chip to the Listener. The Listener is read when a tap happens, so
 * setListener must be called before any tap. updateCategory changes both the transaction's
 * category and the chip text in place. setLoading puts a spinner on the edit button, and
 * setBlankLoading swaps all content for a shimmer placeholder.
 */
package com.renlelin.enbank.ui.financialmanagement.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

class FeedView extends ConstraintLayout {

    private TextView mTextResourceTitle;
    private TextView mTextAmount;
    private TextView mTextCategoryType;
    private TextView mTextDate;
    private LoadingButton mButtonEdit;
    private LoadingButton mButtonSplit;
    private PfmTransaction mTransaction;
    /**
     * The click lambdas dereference this field when tapped. It may be set after bind, but it must
     * be set before the user can tap.
     */
    private Listener mListener;

    public FeedView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_pfm_transaction_card, this, true);
        setBackground(new RoundBackgroundBorderLess(
                ThemeUtil.getAttributeColor(getContext(), R.attr.card_background),
                getContext().getResources().getDimensionPixelSize(R.dimen.feed_item_corner_radius)));
        final int padding = getResources().getDimensionPixelSize(R.dimen.feed_item_padding);
        // Equal padding on all sides keeps the content clear of the rounded background's corners.
        setPadding(padding, padding, padding, padding);

        mTextResourceTitle = findViewById(R.id.text_resource_title);
        mTextAmount = findViewById(R.id.text_amount);
        mTextCategoryType = findViewById(R.id.text_category);
        mTextDate = findViewById(R.id.text_date);
        mButtonEdit = findViewById(R.id.button_edit);
        mButtonSplit = findViewById(R.id.button_split);
        mTextCategoryType.setBackground(new RoundBackgroundBorderLess(
                ThemeUtil.getAttributeColor(getContext(), R.attr.lightBackgroundColor),
                getResources().getDimensionPixelSize(R.dimen.round_corner_radius)));
        mTextCategoryType.setPadding(
                getResources().getDimensionPixelSize(R.dimen.feed_category_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.feed_category_padding_vertical),
                getResources().getDimensionPixelSize(R.dimen.feed_category_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.feed_category_padding_vertical));
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public void bind(PfmTransaction transaction) {
        mTransaction = transaction;
        mButtonEdit.setOnClickListener(v -> mListener.onEditClicked(mTransaction));
        mButtonSplit.setOnClickListener(v -> mListener.onSplitClicked(mTransaction));
        mTextCategoryType.setOnClickListener(v -> mListener.onCategoryClicked(mTransaction));
        // A zero or positive amount is shown with "+ " in the success color, and a negative amount
        // with "- " in the failure color. For example, -12500 becomes "- " followed by the
        // separated form of 12500.
        boolean isSubtract = mTransaction.getAmount() >= 0;
        String title = mTransaction.getDescription();
        mTextResourceTitle.setText(title);
        // longValue drops any fractional part and Math.abs removes the sign, so only the magnitude
        // is formatted and the sign prefix is added separately.
        String amountText = Utils.embedLTR(
                (isSubtract ? "+ " : "- ") +
                        Utils.addThousandSeparator(Math.abs(mTransaction.getAmount().longValue())));
        if (isSubtract) {
            mTextAmount.setTextColor(getContext().getResources().getColor(ThemeUtil.getAttributeColorResId(getContext(), R.attr.successText)));
        } else {
            mTextAmount.setTextColor(getContext().getResources().getColor(ThemeUtil.getAttributeColorResId(getContext(), R.attr.faildText)));
        }
        mTextAmount.setText(amountText);
        // The date-time goes through Long.valueOf before it is formatted as a Jalali date.
        mTextDate.setText(Utils.getJalaliFormattedDate(Long.valueOf(mTransaction.getDateTime()), true, false));
        mTextCategoryType.setText(mTransaction.getCategory() == null ? getContext().getString(R.string.uncategorized_transaction) : mTransaction.getCategory().getTitle());
        // updateCategory writes the same category back and refreshes the chip, so a null category
        // shows the uncategorized label.
        updateCategory(mTransaction.getCategory());
    }

    /**
     * Changes the bound transaction object itself, so anyone holding it through getTransaction
     * sees the new category. Passing null turns the chip back to the uncategorized label.
     */
    public void updateCategory(PfmCategory category) {
        mTransaction.setCategory(category);
        mTextCategoryType.setText(mTransaction.getCategory() == null ? getContext().getString(R.string.uncategorized_transaction) : mTransaction.getCategory().getTitle());
    }

    public PfmTransaction getTransaction() {
        return mTransaction;
    }

    /**
     * Only the edit button is disabled while loading. The split button and the category chip stay
     * clickable.
     */
    public void setLoading(boolean loading) {
        mButtonEdit.setEnabled(!loading);
        if (loading) {
            mButtonEdit.showLoading();
        } else {
            mButtonEdit.hideLoading();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the card keeps its size while the
     * shimmer is shown. Passing false reverses the swap.
     */
    public void setBlankLoading(boolean loading) {
        int visibility = loading ? INVISIBLE : VISIBLE;
        mTextResourceTitle.setVisibility(visibility);
        mTextAmount.setVisibility(visibility);
        mTextCategoryType.setVisibility(visibility);
        mTextDate.setVisibility(visibility);
        mButtonEdit.setVisibility(visibility);
        mButtonSplit.setVisibility(visibility);
        findViewById(R.id.view_shimmer).setVisibility(loading ? VISIBLE : INVISIBLE);
    }

    /**
     * Each callback receives the transaction bound at the time of the tap, including any category
     * change made through updateCategory.
     */
    public interface Listener {
        void onEditClicked(PfmTransaction transaction);
        void onSplitClicked(PfmTransaction transaction);
        void onCategoryClicked(PfmTransaction transaction);
    }
}
