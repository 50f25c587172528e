/*
 * Lets the user split one personal finance transaction into parts, each with a description, a
 * category and an amount. The amounts must add up exactly to the transaction's absolute amount
 * before the split can be sent. Accepted parts are stored in a SplitRecipe and also listed in the
 * SplittedTransactionsCard, and removing one from the card removes it from the recipe and updates
 * the progress view. The done button sends all parts. On success it refreshes the transaction
 * data, switches the card to a success layout, and sets mIsDone, which changes the result reported
 * on close. Categories are picked in a CategoriesSheet and come back through
 * onPfmCategorySelected.
 */
package com.renlelin.enbank.ui.financialmanagement.transaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.category.PfmCategoryType;
import com.renlelin.enbank.model.pfm.split.TransactionSplitDescription;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.financialmanagement.summary.CategoriesSheet;
import com.renlelin.enbank.util.PriceInputFormatter;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.PfmSplitView;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.button.Button;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import java.util.ArrayList;
import java.util.List;

public class SplitTransactionActivity extends ToolbarActivity implements CategoriesSheet.OnPfmCategoriesClickListener {

    private static final String KEY_TRANSACTION = "key_transaction";

    private Card mCardSplit;
    private SplittedTransactionsCard mCardSplittedTransactions;
    private TextInput mInputDescription;
    private TextInput mInputCategory;
    private TextInput mInputAmount;
    private Button mButtonSplit;
    private Button mButtonDone;
    private PfmSplitView mViewPfmSplit;
    private ProgressBar mProgressbar;
    private View mMaskCategory;

    /**
     * Category for the part being entered. reset clears it after each accepted part.
     */
    private PfmCategory mSelectedCategory;

    private SplitRecipe mSplitRecipe;
    private PfmTransaction mTransaction;
    /**
     * Set after a successful split request. When true, the close action reports RESULT_OK and
     * skips the quit confirmation.
     */
    private boolean mIsDone = false;


    public static Intent getIntent(Context context, PfmTransaction transaction) {
        Intent intent = new Intent(context, SplitTransactionActivity.class);
        intent.putExtra(KEY_TRANSACTION, transaction);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTransaction = getIntent().getParcelableExtra(KEY_TRANSACTION);

        setTitle(R.string.split_toolbar_title);
        setContentView(R.layout.activity_transaction_split);
        mCardSplit = findViewById(R.id.card_split);
        mCardSplittedTransactions = findViewById(R.id.card_splitted_transaction);
        // When a part is removed from the card, the recipe drops it and the progress view is
        // updated. The done button goes back to type 6 and splitting is enabled again, because the
        // total is no longer complete. mSplitRecipe is assigned just below, and the callback reads
        // it only when a removal happens.
        mCardSplittedTransactions.setup(getSupportFragmentManager(), mTransaction, transactionSplitDescription -> {
            mSplitRecipe.removeSplit(transactionSplitDescription);
            mViewPfmSplit.setAmount(mSplitRecipe.getSplittedAmount());
            mButtonDone.setType(6);
            mButtonSplit.setEnabled(true);
        });
        mSplitRecipe = new SplitRecipe(mTransaction);

        setupSplitCard();
        setupBackButton();
    }

    private void setupBackButton() {
        setRightAction(R.drawable.ic_close);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);

        // Closing with unsent parts asks for confirmation, and answering yes finishes with
        // RESULT_CANCELED. Otherwise the result is RESULT_OK after a successful split and
        // RESULT_CANCELED before one.
        if (!mIsDone && mSplitRecipe.hasSplits()) {
            new EnDialog.Builder(this)
                    .setTitle(R.string.pfm_split_quit_alert)
                    .setMessage(R.string.pfm_split_quit_alert)
                    .setPrimaryButton(R.string.yes, 2, (dialog) -> {
                        dialog.dismiss();
                        setResult(RESULT_CANCELED);
                        finish();
                    })
                    .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                    .build()
                    .show();
        } else {
            if (mIsDone)
                setResult(RESULT_OK);
            else
                setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void setupSplitCard() {

        mCardSplit.setContent(R.layout.layout_pfm_split_content);
        mCardSplit.removeDescription();

        mInputDescription = mCardSplit.findViewById(R.id.input_description);
        mInputCategory = mCardSplit.findViewById(R.id.input_category);
        mMaskCategory = mCardSplit.findViewById(R.id.view_category_mask);
        mInputAmount = mCardSplit.findViewById(R.id.input_amount);
        mViewPfmSplit = mCardSplit.findViewById(R.id.view_split);
        mButtonSplit = mCardSplit.findViewById(R.id.button_split);
        mButtonDone = mCardSplit.findViewById(R.id.button_done);
        mProgressbar = mCardSplit.findViewById(R.id.progress_bar);

        mInputAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                split();
                return true;
            }
            return false;
        });

        mInputDescription.getInnerEditText().setClickable(false);
        mInputAmount.addTextChangedListener(new PriceInputFormatter(this, mInputAmount.getInnerEditText()));
        String tmn = getString(R.string.tmn);
        TextDrawable tmnDrawable = new TextDrawable(this, tmn, R.font.app_font);
        tmnDrawable.setTextSize(R.dimen.split_transaction_currency_text_size);
        mInputAmount.setIcon(tmnDrawable);

        // The progress view works with the absolute amount, so expense transactions, which have
        // negative amounts, are compared as positive totals.
        mViewPfmSplit.setTotalAmount(mTransaction.getAmountAbsoluteValue());

        // The sign of the amount chooses the category type: 0 or more is Income, negative is
        // Expense. The category sheet opened from the mask offers only that type.
        PfmCategoryType categoryType = (mTransaction.getAmount() >= 0) ? PfmCategoryType.Income : PfmCategoryType.Expense;
        mViewPfmSplit.setIncome(categoryType == PfmCategoryType.Income);

        // A mask view over the category input catches taps and opens the category sheet instead of
        // the input.
        mMaskCategory.setOnClickListener(v -> {
            CategoriesSheet.newInstance(categoryType)
                    .show(getSupportFragmentManager(), null);
        });

        mButtonSplit.setOnClickListener(v -> split());

        mButtonDone.setOnClickListener(v -> requestSplit());

        // Tapping the progress view fills in the amount still unsplit. For example, with a total
        // of 100000 and 60000 already split, it writes "40000".
        mViewPfmSplit.setOnClickListener(v -> mInputAmount.setText(mSplitRecipe.getRemainedAmount() + ""));

    }

    @Override
    public void onPfmCategorySelected(PfmCategory category) {
        // A null selection is ignored and the previous category is kept.
        if (category != null) {
            mSelectedCategory = category;
            mInputCategory.setText(mSelectedCategory.getTitle());
        }
    }

    /**
     * Validates the entered part and adds it to the recipe and the card. Every check runs before
     * the result is decided, so several field errors can show at once.
     */
    private void split() {
        String description = mInputDescription.getText().toString();
        boolean error = false;

        if (TextUtils.isEmpty(description)) {
            mInputDescription.setError(R.string.split_description_error, true);
            error = true;
        }

        if (mSelectedCategory == null) {
            mInputCategory.setError(R.string.split_category_error, true);
            error = true;
        }

        long amount = 0;
        try {
            // An empty field counts as 0, which is then reported as a missing amount.
            amount = !TextUtils.isEmpty(mInputAmount.getText().toString()) ? Long.parseLong(mInputAmount.getText().toString()) : 0;
        } catch (Exception e) {
            throw new RuntimeException("Failed to parse amount input value as long,perhapse its input type is incorrect");
        }

        // An amount is rejected when it is 0, when it exceeds what remains, or when it equals the
        // whole total, because one part alone cannot cover the transaction. For example, with a
        // total of 100000 and 30000 split, 80000 is rejected and 70000 is accepted, which makes
        // the recipe ready.
        if (amount == 0) {
            mInputAmount.setError(R.string.split_amount_error, true);
            error = true;

        } else if (amount > mSplitRecipe.getRemainedAmount()) {
            mInputAmount.setError(R.string.split_amount_validation_error, true);
            error = true;
        } else if(amount == mTransaction.getAmountAbsoluteValue()){
            mInputAmount.setError(R.string.split_amount_cant_be_total_amoount,true);
            error = true;
        }

        if (!error) {
            TransactionSplitDescription split = new TransactionSplitDescription(description, mSelectedCategory.getId(), amount);
            mSplitRecipe.addSplit(split);
            mCardSplittedTransactions.addTransaction(split);
            reset();
            mViewPfmSplit.setAmount(mSplitRecipe.getSplittedAmount());
            // Once the parts add up to the total, splitting is disabled and the done button
            // switches to type 3. Before that it stays type 6.
            mButtonSplit.setEnabled(!mSplitRecipe.isReady());
            mButtonDone.setType(mSplitRecipe.isReady() ? 3 : 6);
        }
    }

    /**
     * Clears the selected category and all three inputs so the next part starts empty.
     */
    private void reset() {
        mSelectedCategory = null;
        mInputCategory.setText("");
        mInputDescription.setText("");
        mInputDescription.removeError();
        mInputAmount.setText("");
        mInputAmount.removeError();
    }

    private void requestSplit() {
        // The request is sent only when the parts match the total. Otherwise a failure snack is
        // shown on the done button.
        if (mSplitRecipe.isReady()) {
            showLoading(true);
            TransactionSplitDescription.DescriptionList splits = new TransactionSplitDescription.DescriptionList(mSplitRecipe.getSplitDescriptions());
            ApiManager.get(this).splitTransaction(mTransaction.getId(), splits,
                    new EnCallback<>(this, this, mCardSplit)
                            .onLoadingFinished(success -> showLoading(false))
                            .onSuccess(result -> {
                                Environment.dataController(PfmTransaction.class).refresh();
                                ENSnack.showSuccess(mCardSplit, R.string.split_transaction_success);
                                showSuccessScreen();
                                mIsDone =true;
                                // After success the card is told the split is finished.
                                mCardSplittedTransactions.isDone();
                            })
            );
        } else {
            ENSnack.showFailure(mButtonDone, R.string.split_split_amount_description, false);
        }

    }

    /**
     * While loading, every input and button is disabled, the category mask stops taking taps, and
     * the done button's text is hidden in favour of the progress bar.
     */
    private void showLoading(boolean isLoading) {
        mInputDescription.setEnabled(!isLoading);
        mInputCategory.setEnabled(!isLoading);
        mMaskCategory.setClickable(!isLoading);
        mInputAmount.setEnabled(!isLoading);
        mButtonSplit.setEnabled(!isLoading);
        mButtonDone.setEnabled(!isLoading);
        mButtonDone.setShowText(!isLoading);
        mProgressbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * The card content is replaced by the success layout, so button_ok can only be found after
     * setContent. Its OK button finishes with RESULT_OK.
     */
    private void showSuccessScreen() {
        mCardSplit.removeHelpButton();
        mCardSplit.setTitle("");
        mCardSplit.setContent(R.layout.layout_pfm_split_success);
        findViewById(R.id.button_ok).setOnClickListener(v -> {
                    setResult(RESULT_OK);
                    finish();
                }
        );
    }

    /**
     * Holds the parts entered so far and computes totals from them against the transaction's
     * absolute amount. Totals are recomputed from the list on every call.
     */
    private static class SplitRecipe {

        private List<TransactionSplitDescription> mSplitDescriptions;
        private PfmTransaction mTransaction;

        SplitRecipe(PfmTransaction transaction) {
            mTransaction = transaction;
            mSplitDescriptions = new ArrayList<>();
        }

        void addSplit(TransactionSplitDescription split) {
            mSplitDescriptions.add(split);
        }

        /**
         * List.remove drops only the first part that equals the argument.
         */
        void removeSplit(TransactionSplitDescription split) {
            mSplitDescriptions.remove(split);
        }

        boolean isReady() {
            // Ready means the sum of the parts equals the absolute amount. For a total of 100000,
            // parts of 30000 and 70000 make it ready.
            return getSplittedAmount() == Math.abs(mTransaction.getAmountAbsoluteValue());
        }

        long getSplittedAmount() {
            long amount = 0;
            for (TransactionSplitDescription description : mSplitDescriptions) {
                amount += description.getAmount();
            }
            return amount;
        }

        /**
         * split() rejects amounts above this value, so adding parts through split() never makes it
         * negative.
         */
        long getRemainedAmount() {
            return mTransaction.getAmountAbsoluteValue() - getSplittedAmount();
        }

        List<TransactionSplitDescription> getSplitDescriptions() {
            return mSplitDescriptions;
        }

        boolean hasSplits() {
            return mSplitDescriptions.size() > 0;
        }
    }
}
