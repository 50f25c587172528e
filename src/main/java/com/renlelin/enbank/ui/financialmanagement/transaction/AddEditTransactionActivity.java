/*
 * Shows a form for recording a new personal finance transaction, or for editing the one passed in
 * the launching intent, and sends it to the server. onCreate reads the optional transaction, and
 * its presence switches the screen into edit mode. Edit mode prefills the inputs, limits the
 * category list to one type, and locks amount, date and resource when the transaction is not
 * editable. The card's positive button runs validateAndRequest. It collects the values, stops at
 * the first missing field, and calls either the add or the update API. On success it refreshes the
 * shared transaction data controller and finishes.
 */
package com.renlelin.enbank.ui.financialmanagement.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pfm.PfmTransactionRequest;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.category.PfmCategoryType;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.model.transaction.financial_management.PfmResourceInput;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.PriceInputFormatter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.input.TextInputEasyEdit;
import com.renlelin.time.DateUtils;
import com.renlelin.time.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

public class AddEditTransactionActivity extends ToolbarActivity {

    private TextInputEasyEdit mInputDescription;
    private TextInput mInputAmount;
    private TextInput mInputTime;
    private SpinnerInput mSpinnerCategory;
    private Card mCard;
    /**
     * Category used for the request. The spinner listener stores it, and validateAndRequest reads
     * it again from the spinner position. If it is still null, submission stops with a category
     * error.
     */
    private PfmCategory mSelectedCategory;
    private PfmTransaction mTransaction;
    /**
     * True whenever a transaction arrived in the intent. It decides the prefill, the category
     * filter, which fields are locked, and whether the request is an update or an add.
     */
    private boolean mIsEditMode = false;
    private PfmResourceInput mPfmReSourceInput;


    /**
     * A null transaction opens the screen in add mode, because onCreate treats a missing extra as
     * a new entry. The extra key must match the one read in onCreate.
     */
    public static Intent getIntent(Context context, PfmTransaction transaction) {
        Intent i = new Intent(context, AddEditTransactionActivity.class);
        i.putExtra("mTransaction", transaction);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_add_edit);

        setTitle(R.string.set_pfm_transaction_title);

        setRightAction(R.drawable.ic_close);

        // Null when the activity was started without a transaction extra.
        mTransaction = getIntent().getParcelableExtra("mTransaction");
        mIsEditMode = mTransaction != null;

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bindData here and unbindData in onPause keep the category adapter bound only while the
        // screen is in the foreground.
        mSpinnerCategory.getAdapter().bindData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSpinnerCategory.getAdapter().unbindData();
    }

    private void setupViews() {
        mCard = findViewById(R.id.card);
        mCard.setTitle(R.string.set_pfm_transaction_card_title);
        mCard.removeDescription();
        mCard.setContent(R.layout.layout_pfm_transaction_add);
        mCard.setPositiveButton(R.string.set_pfm_transaction_positive_button);
        mCard.setOnPositiveButtonClickListener(v -> validateAndRequest());

        mInputDescription = mCard.findViewById(R.id.input_description);
        mInputAmount = mCard.findViewById(R.id.input_amount);
        mInputTime = mCard.findViewById(R.id.input_date);
        mSpinnerCategory = mCard.findViewById(R.id.spinner_category);
        mPfmReSourceInput = mCard.findViewById(R.id.input_pfm_resource);
        TextDrawable tmn = new TextDrawable(this, R.string.set_pfm_currency, R.font.app_font);
        tmn.setTextSize(R.dimen.drawable_text_size_tmn);
        mInputAmount.setIcon(tmn);
        // The formatter may add non-digit characters to the text. validateAndRequest strips
        // everything except digits and the minus sign before parsing.
        mInputAmount.addTextChangedListener(new PriceInputFormatter(this, mInputAmount.getInnerEditText()));


        //noinspection unchecked
        ListDataProvider<PfmCategory> dataProvider = new ListDataProvider<PfmCategory>(Environment.dataController(PfmCategory.class).getAll()) {
            @Override
            protected boolean matchesWithQuery(PfmCategory element, String query) {
                return query == null || element.getType() == PfmCategoryType.valueOf(query);
            }
        };
        // In edit mode the list is filtered to the transaction's category type. If the transaction
        // has no category, the type comes from the sign of the amount: 0 or more gives Income,
        // less than 0 gives Expense, so -50000 shows only Expense categories. Add mode shows every
        // type.
        if (mIsEditMode)
            dataProvider.setQuery(mTransaction.getCategory() == null ? ((mTransaction.getAmount() >= 0) ? PfmCategoryType.Income.name() : PfmCategoryType.Expense.name()) : mTransaction.getCategory().getType().name());
        else
            dataProvider.setQuery(null);
        CategoryAdapter adapter = new CategoryAdapter(dataProvider);

        mSpinnerCategory.setAdapter(adapter);
        mSpinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedCategory = (PfmCategory) parent.getAdapter().getItem(position);
                mSpinnerCategory.removeError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //ignore!
            }
        });

        mPfmReSourceInput.setTitle(getString(R.string.pfm_resource_spinner_title));
        mPfmReSourceInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPfmReSourceInput.removeError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        if (mIsEditMode) {
            setTitle(R.string.set_pfm_transaction_edit_toolbar);
            mCard.setTitle(R.string.set_pfm_transaction_editing_card_title);
            mInputDescription.setText(mTransaction.getDescription());
            mInputDescription.setRemoveTextChangedListener();
            // The raw long is written, sign included (for example "-50000"), and the price
            // formatter on this input then processes it.
            mInputAmount.setText(String.valueOf(mTransaction.getAmount()));
            mInputTime.setText(Utils.getJalaliFormattedDate(mTransaction.getDateTime(), true, true));
            mPfmReSourceInput.setDefaultText(R.string.transfer_edit_pfm_not_selected);
            // -1 is passed when the transaction has no resource, and the default text set just
            // above is used for that case.
            mPfmReSourceInput.setSelectedItem(mTransaction.getResource() == null ? -1 : mTransaction.getResource());

            mSpinnerCategory.setSelectedItem(mTransaction.getCategory() == null ? -1 : mTransaction.getCategory());
            mInputDescription.setEnabled(true);
            mSpinnerCategory.setEnabled(true);
            // Description and category always stay editable. For a non-editable transaction,
            // amount, date and resource are disabled, and validateAndRequest takes those three
            // from mTransaction instead of from the inputs.
            if (mTransaction.isEditable()) {
                mInputAmount.setEnabled(true);
                mInputTime.setEnabled(true);
                mPfmReSourceInput.setEnabled(true);
            } else {
                mInputAmount.setEnabled(false);
                mInputTime.setEnabled(false);
                mPfmReSourceInput.setEnabled(false);
            }
        } else {
            // Add mode fills the date with today's Persian calendar date as year/month/day and
            // disables the field. One is added to the month because Calendar.MONTH counts from 0,
            // so a MONTH of 0 is written as 1.
            PersianCalendar calendar = new PersianCalendar();
            calendar.setTime(new Date());
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            mInputTime.setText(year + "/" + month + "/" + day);
            mInputTime.setEnabled(false);
        }
    }


    /**
     * Builds and sends the add or update request. It first collects amount, date and resource,
     * either from the locked transaction or from the inputs. It then checks description, amount,
     * date, category and resource in that order. Each failed check sets an error on its field and
     * returns, so only the first problem is shown, and every field that passed has its error
     * cleared.
     */
    private void validateAndRequest() {
        mInputDescription.normalErrorCheckListener();

        String description = mInputDescription.getText().toString().trim();
        Long amount;
        Long Date;
        PfmResource resource;

        // When editing a transaction that is not editable, amount, date and resource come from the
        // passed transaction rather than the inputs. A date time of 0 counts as no date.
        if (mIsEditMode && !mTransaction.isEditable()) {
            amount = mTransaction.getAmount();
            Date = mTransaction.getDateTime() == 0 ? null : mTransaction.getDateTime();
            resource = mTransaction.getResource();

        } else {
            // Keeps only Unicode decimal digits and hyphens. For example, "1,250,000" becomes
            // "1250000". An empty result or a lone "-" leaves amount null, which the check below
            // reports.
            String amountText = mInputAmount.getText().toString().replaceAll("[^\\p{Nd}-]", "");
            amount = (amountText.isEmpty() || amountText.equals("-")) ? null : Long.valueOf(amountText);
            // The date text is parsed with the Farsi locale. A null result leaves Date null and
            // raises the date error.
            java.util.Date date = DateUtils.parse(mInputTime.getText().toString().trim(), DateUtils.FARSI_LOCALE);
            Date = date == null ? null : date.getTime();
            resource = mPfmReSourceInput.getSelectedSource();

        }

        // The category at the spinner's current position takes precedence over the one stored by
        // the listener. With position -1, the last stored value, which may be null, is kept.
        if (mSpinnerCategory.getSelectedPosition() != -1)
            mSelectedCategory = (PfmCategory) mSpinnerCategory.getAdapter().getItemAtPosition(mSpinnerCategory.getSelectedPosition());

        if (description.isEmpty()) {
            mInputDescription.setError(R.string.set_pfm_transaction_description_empty_error, true);
            return;
        } else
            mInputDescription.removeError();

        if (amount == null) {
            mInputAmount.setError(R.string.set_pfm_transaction_price_empty_error, true);
            return;
        } else
            mInputAmount.removeError();
        if (Date == null) {
            mInputTime.setError(R.string.set_pfm_transaction_date_empty_error, true);
            return;
        } else
            mInputTime.removeError();
        if (mSelectedCategory == null) {
            mSpinnerCategory.setError(R.string.set_pfm_transaction_category_empty_error, true);
            return;
        } else
            mSpinnerCategory.removeError();
        if (resource == null) {
            mPfmReSourceInput.setError(R.string.transfer_pfm_empty_error, true);
            return;
        } else
            mPfmReSourceInput.removeError();

        // The amount keeps its sign. Category and resource are sent by id only.
        PfmTransactionRequest request = new PfmTransactionRequest(amount, mSelectedCategory.getId(), Date, description, resource.getId());
        // Loading is switched on before the call and switched off by onLoadingFinished, whether
        // the call succeeds or fails.
        setLoading(true);
        //noinspection unchecked
        EnCallback callback = new EnCallback<>(this, this, mCard)
                .onLoadingFinished(success -> setLoading(false))
                .onSuccess(result -> {
                    Environment.dataController(PfmTransaction.class).refresh();
                    finish();
                });

        // In edit mode the local transaction's category is updated, and the request goes to the
        // update endpoint under the transaction's id. Otherwise a new transaction is added.
        if (mIsEditMode) {
            mTransaction.setCategory(mSelectedCategory);
            ApiManager.get(this).updatePfmTransaction(mTransaction.getId(), request, callback);

        } else {
            ApiManager.get(this).addPfmTransaction(request, callback);

        }
    }

    /**
     * Disables the card during loading so the positive button cannot send a second request.
     */
    private void setLoading(boolean isLoading) {
        mCard.setLoading(isLoading);
        mCard.setEnabled(!isLoading);
    }


    @Override
    public void onRightActionClicked(View v) {
        // The close action leaves without saving anything.
        super.onRightActionClicked(v);
        finish();
    }
}
