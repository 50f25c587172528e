/*
 * Shows the split parts of one parent transaction as a list of inflated rows, with a placeholder
 * view while the list is empty. Call setup first, because each row reads the parent transaction's
 * date and uses the fragment manager and delete listener given there. Each addTransaction call
 * appends to both mSplitDescriptionList and mTransactionsView, so list positions line up with
 * child-view positions. Clicking a row opens a one-button sheet whose delete action notifies the
 * listener and removes the matching entry and view. isDone switches all rows to read-only.
 */
package com.renlelin.enbank.ui.financialmanagement.transaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.split.TransactionSplitDescription;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.ui.buttonlistsheet.ButtonListSheet;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.group.Box;

import java.util.ArrayList;
import java.util.List;

public class SplittedTransactionsCard extends Box {

    private View mView;
    private NoContentView mNoContentView;
    private LinearLayoutCompat mTransactionsView;
    private OnDeleteListener mOnDeleteListener;

    /**
     * Kept in the same order as the rows added to mTransactionsView, so deletion can use one index
     * for both.
     */
    private List<TransactionSplitDescription> mSplitDescriptionList;
    private FragmentManager mFragmentManager;

    private PfmTransaction mParentTransaction;
    /**
     * Once true it stays true, and row clicks return before the delete sheet is built.
     */
    private boolean mIsDone = false;

    public interface OnDeleteListener {
        void onSplitDeleted(TransactionSplitDescription splitDescription);
    }

    public SplittedTransactionsCard(Context context) {
        super(context);
        initialize(context , null , 0);
    }

    public SplittedTransactionsCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context , attrs, 0);
    }

    public void initialize(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        mSplitDescriptionList = new ArrayList<>();
        mView = LayoutInflater.from(context).inflate(R.layout.layout_splitted_transactions_card, this, true);
        mNoContentView = mView.findViewById(R.id.layout_category_card_no_content);
        mTransactionsView = mView.findViewById(R.id.activity_splitted_transactions_transactions_layout);
    }

    public void setup(FragmentManager fragmentManager ,
                      PfmTransaction parentTransaction ,
                      OnDeleteListener onDeleteListener) {
        mFragmentManager = fragmentManager;
        mParentTransaction = parentTransaction;
        mOnDeleteListener = onDeleteListener;
    }

    /**
     * Hides the placeholder before adding, since the list is about to have at least one row.
     */
    public void addTransaction(TransactionSplitDescription transactionSplitDescription) {
        mNoContentView.setVisibility(GONE);
        mSplitDescriptionList.add(transactionSplitDescription);
        createAndBindTransactionRow(transactionSplitDescription);
    }

    private void createAndBindTransactionRow(TransactionSplitDescription transactionSplitDescription) {
        // Passing attachToRoot false lets the row be configured fully before the addView at the
        // end of this method.
        final View transactionView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_transaction, mTransactionsView, false);

        // The listener captures this row's description, so deletion looks the row up by value when
        // clicked rather than by the position it had when it was added.
        transactionView.setOnClickListener(v -> {
            if (mIsDone) return;
            final String textDelete = getContext().getString(R.string.delete);
            new ButtonListSheet.Builder()
                    .addButtonItem(R.drawable.ic_delete, textDelete,
                            ThemeUtil.getAttributeColor(getContext() , R.attr.colorDefault),
                            (sheet, btnIndex) -> {
                                sheet.dismiss();
                                // The listener is told before local removal, so it runs while the
                                // row is still shown.
                                mOnDeleteListener.onSplitDeleted(transactionSplitDescription);
                                // indexOf gives the current position, which shifts as earlier rows
                                // are deleted; the same index is removed from both the list and
                                // the container. For example, with rows A, B and C, deleting A and
                                // then C removes index 0 and then index 1.
                                int index = mSplitDescriptionList.indexOf(transactionSplitDescription);
                                mSplitDescriptionList.remove(index);
                                mTransactionsView.removeViewAt(index);
                                // Shows the placeholder again once the last row is removed,
                                // mirroring addTransaction.
                                if (mSplitDescriptionList.size() == 0)
                                    mNoContentView.setVisibility(VISIBLE);
                            }).build()
                    .show(mFragmentManager, null);
        });

        final TextView description = transactionView
                .findViewById(R.id.layout_transaction_title);
        final TextView amount = transactionView
                .findViewById(R.id.layout_transaction_amount);
        final TextView date = transactionView
                .findViewById(R.id.layout_transaction_date);
        final TextView category =
                transactionView.findViewById(R.id.layout_transaction_category_type);

        RoundBackgroundBorderLess drawableBackground = new RoundBackgroundBorderLess(
                ThemeUtil.getAttributeColor(getContext(), R.attr.multipleColor),
                getResources().getDimensionPixelSize(R.dimen.corner));
        category.setBackground(drawableBackground);
        category.setPadding(
                getResources().getDimensionPixelSize(R.dimen.small_padding),
                getResources().getDimensionPixelSize(R.dimen.very_very_very_small_padding),
                getResources().getDimensionPixelSize(R.dimen.small_padding),
                getResources().getDimensionPixelSize(R.dimen.very_very_very_small_padding));
        category.setVisibility(VISIBLE);

        // Show the title of the category the split belongs to
        ((DataHolder) Environment.dataController(PfmCategory.class))
                .getData(data -> {
                    // Scans all categories for the split's category id and stops at the first
                    // match; if none matches, the text keeps its layout default while the styled
                    // background is still shown.
                    for (PfmCategory categoryItem : (List<PfmCategory>) data) {
                        if (transactionSplitDescription.getCategoryId() ==
                                categoryItem.getId()) {
                            category.setText(categoryItem.getTitle());
                            break;
                        }
                    }
                });


        amount.setText(Utils.decorateCurrency(getContext(), transactionSplitDescription.getAmount()));
        description.setText(transactionSplitDescription.getDescription());
        // Every row shows the parent transaction's date, because a split has no date of its own
        // here.
        date.setText(Utils.getJalaliFormattedDate(mParentTransaction.getDateTime(),
                true, true));
        mTransactionsView.addView(transactionView);

    }

    /**
     * Despite its name, this sets state rather than querying it: rows added before or after the
     * call stop offering deletion.
     */
    public void isDone() {
        mIsDone = true;
    }
}
