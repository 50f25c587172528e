/*
 * Shows a card for renaming a saved bill. The bill passed in the launching intent fills a
 * read-only id field and an editable title field. The card's positive button sends the trimmed
 * title, together with the bill's other fields, to the update use case. While the request runs the
 * card stays locked in its loading state. A result closes the screen; an error unlocks the card
 * and shows the error's message in a failure snack, and the right-hand close action finishes
 * without saving.
 */
package com.renlelin.enbank.ui.settings.report.bill.ui.updateBill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.bill.UpdateBillUseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class UpdateBillActivity extends CardSwitcherActivity {
    /**
     * Intent extra key: getIntent stores the parcelable bill under it, and both setupExtraData and
     * edit read it back with it.
     */
    public static String EXTRA_Bill = "bill_info";
    private TextInput inputTitle;
    private TextInput billId;
    private Card mCard;
    @Inject
    UpdateBillUseCase updateBillUseCase;
    @Inject
    AppLogger logger;

    /**
     * Builds the launch intent; the bill has to be put here because setupExtraData reads it
     * without a check when the screen is created.
     */
    public static Intent getIntent(Context context, SavedBillPresentation bill) {
        Intent intent = new Intent(context, UpdateBillActivity.class);
        intent.putExtra(EXTRA_Bill, bill);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before any other setup, so updateBillUseCase and logger are set before
        // the click handler is attached.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        setTitle(R.string.transfer);

        mCard = findViewById(R.id.card);
        mCard.setTitle(R.string.bill_saving);
        mCard.removeHelpButton();
        mCard.removeDescription();
        mCard.setContent(R.layout.card_content_saved_bill_editable);

        mCard.setPositiveButton(R.string.edit);

        mCard.setOnPositiveButtonClickListener(this::edit);

        // Both inputs are looked up inside the card's content, so setContent above must run before
        // these lookups.
        billId = mCard.findViewById(R.id.bill_id);
        inputTitle = mCard.findViewById(R.id.title);
        // The id is shown but locked, and edit takes the id from the intent extra rather than from
        // this field.
        billId.setEnabled(false);

        setTitle(R.string.bill_saving);
        setRightAction(R.drawable.ic_close);
        setupExtraData();
    }

    private void setupExtraData() {
        SavedBillPresentation savedBillExtra = getIntent().getParcelableExtra(EXTRA_Bill);

        inputTitle.setTitle(R.string.bill_title_thai);
        inputTitle.setText(savedBillExtra.getTitle());
        billId.setTitle(R.string.bill_id_farsi);
        billId.setText(savedBillExtra.getBillId());
    }

    public void edit(View view) {
        hideSoftInput();
        // The bill is read again from the intent so that every field except the title is sent
        // unchanged.
        SavedBillPresentation savedBillExtra = getIntent().getParcelableExtra(EXTRA_Bill);

        String title = inputTitle.getText().toString().trim();

        // A title made only of spaces trims to empty ("  " becomes "") and is rejected before any
        // request is made.
        if (title.isEmpty()) {
            inputTitle.setError(R.string.enter_title, true);
            return;
        }
        inputTitle.removeError();

        // Locks the card so that another click cannot start a second update while this one runs.
        setLoading(true);
        AdjustedDepositListObserver adjustedDepositListObserver = new AdjustedDepositListObserver();
        updateBillUseCase.execute(adjustedDepositListObserver,
                new SavedBill(savedBillExtra.getBillId(), savedBillExtra.getBillType().name(), savedBillExtra.getCreationDate(),
                        title, savedBillExtra.getUserBillUniqueId()));
    }

    /**
     * hide soft keyboard from screen.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * enable/disable loading status of the screen.
     *
     * @param isLoading true for showing the loading animation
     */
    private void setLoading(boolean isLoading) {
        mCard.setLoading(isLoading);
        // The card is disabled exactly while it shows loading, so the two flags always change
        // together.
        mCard.setEnabled(!isLoading);
    }

    @Override
    public void onRightActionClicked(View view) {
        finish();
    }

    /**
     * Receives the saved bill from the update use case; both callbacks unlock the card before they
     * close the screen or show the failure.
     */
    private class AdjustedDepositListObserver extends BaseObserver<SavedBill> {

        public AdjustedDepositListObserver() {
            super(UpdateBillActivity.this.logger);
        }

        @Override
        public void onNext(SavedBill savedBill) {
            super.onNext(savedBill);
            setLoading(false);
            // On success the screen closes; the returned bill is only passed on to the base
            // observer.
            finish();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            setLoading(false);
            ENSnack.showFailure(getContentView(), e.getMessage(), false);
        }
    }
}
