/*
 * Binds one personal-finance transaction to a RecyclerView row inflated from item_pfm_event.
 * newInstance inflates the row, and the private constructor caches its text views, styles the
 * category label and wires clicks to the adapter host. setTransaction stores the transaction and
 * its category, then loadBasicTransactionInfo paints the background, category, signed amount,
 * description and date. Both click listeners read mTransaction at tap time, so they report
 * whichever transaction was bound last.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.ValueSpan;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class TransactionViewHolder extends RecyclerView.ViewHolder {
    private PfmTransaction mTransaction = null;
    private PfmCategory mCategory = null;
    private PfmTransactionsAdapter.TransactionsAdapterHost mAdapterHost;
    private TextView mTextTransactionTitle;
    private TextView mTextCategoryType;
    private TextView mTextAmount;
    private TextView mTextDate;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    public static TransactionViewHolder newInstance(ViewGroup parent, PfmTransactionsAdapter.TransactionsAdapterHost adapterHost) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pfm_event, parent, false);
        return new TransactionViewHolder(root, adapterHost);
    }

    private TransactionViewHolder(View view, PfmTransactionsAdapter.TransactionsAdapterHost adapterHost) {
        super(view);
        mAdapterHost = adapterHost;
        mTextTransactionTitle = (TextView) view.findViewById(R.id.pfm_event_title);
        mTextAmount = (TextView) view.findViewById(R.id.pfm_event_amount);
        mTextDate = (TextView) view.findViewById(R.id.pfm_event_date);
        mTextCategoryType = (TextView) view.findViewById(R.id.pfm_event_category);
        // The category label gets a rounded background in the theme's base color, with
        // padding_five on the left and right and padding_two on the top and bottom.
        mTextCategoryType.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.base), view.getResources().getDimensionPixelSize(R.dimen.oval_diameter_Z)));
        mTextCategoryType.setPadding(view.getResources().getDimensionPixelSize(R.dimen.padding_five), view.getResources().getDimensionPixelSize(R.dimen.padding_two), view.getResources().getDimensionPixelSize(R.dimen.padding_five), view.getResources().getDimensionPixelSize(R.dimen.padding_two));
        // Neither listener captures a transaction; each reads the field when tapped, so a tap
        // before any setTransaction passes null.
        mTextCategoryType.setOnClickListener(v -> mAdapterHost.onTransactionCategoryTypeClicked(mTransaction));
        view.setOnClickListener(v -> mAdapterHost.onTransactionItemClicked(this.mTransaction));
    }

    /**
     * The transaction must be non-null because its category is read at once; a null category is
     * allowed and handled when the views are filled.
     */
    public void setTransaction(PfmTransaction transaction, boolean isSelected) {
        mTransaction = transaction;
        this.mCategory = mTransaction.getCategory();
        loadBasicTransactionInfo(mTransaction, mCategory, isSelected);
    }

    private void loadBasicTransactionInfo(PfmTransaction transaction, PfmCategory category, boolean isSelected) {
        Context context = itemView.getContext();

        int resParentCategoryBackground = ThemeUtil.getAttributeColorResId(context, R.attr.colorPrimaryDark);
        int resParentCategoryBackgroundHighlighted = ThemeUtil.getAttributeColorResId(context, R.attr.backgroundColor);

        int mBackgroundColor = ContextCompat.getColor(context, resParentCategoryBackground);
        int mHighlightColor = ContextCompat.getColor(context, resParentCategoryBackgroundHighlighted);

        // Selected rows use the colorPrimaryDark color and unselected rows the backgroundColor
        // attribute.
        itemView.setBackgroundColor(isSelected ? mBackgroundColor : mHighlightColor);

        // Labels
        reset();

        // With no category the label shows the uncategorized string instead; visibility is changed
        // only in the category branch.
        if (category != null) {
            mTextCategoryType.setVisibility(View.VISIBLE);
            mTextCategoryType.setText(category.getTitle());
        } else {
            mTextCategoryType.setText(R.string.unCategorized);
        }

        //Amount
        long amount = 1 * transaction.getAmount();
        // The sign goes after the digits. For example, -12500 becomes the grouped form of 12500
        // followed by "-" in the error color. Zero counts as positive and gets "+" and the success
        // color.
        String sign = amount < 0 ? "-" : "+";
        String amountStr = Utils.addThousandSeparator(Math.abs(amount)) + sign;
        ValueSpan.setValue(mTextAmount,
                R.string.amount_value_with_unit,
                amountStr,
                ContextCompat.getColor(context, amount < 0
                        ? ThemeUtil.getAttributeColorResId(context, R.attr.textColorError)
                        : ThemeUtil.getAttributeColorResId(context, R.attr.textColorSuccess)),
                mTextAmount.getTextSize()
        );

        //Title
        mTextTransactionTitle.setText(mTransaction.getDescription());

        //date time
        mTextDate.setText(Utils.getJalaliFormattedDate(transaction.getDateTime(), true, true));
    }

    /**
     * Clears every label before rebinding, so a recycled row starts empty rather than showing text
     * from its previous transaction.
     */
    private void reset() {
        mTextTransactionTitle.setText("");
        mTextAmount.setText("");
        mTextCategoryType.setText("");
        mTextDate.setText("");
    }
}
