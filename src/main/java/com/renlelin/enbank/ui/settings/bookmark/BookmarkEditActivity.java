/*
 * Shows an edit form for one saved transfer destination (a deposit, IBAN or card) received through
 * the launching intent and lets the user change only its title. setupExtraData fills both inputs
 * from the extra and records which kind was passed in mDestinationType. Pressing save runs edit,
 * which validates the title and sends the matching update request through ApiManager with the
 * single shared callback. When that request succeeds, the callback refreshes the matching
 * destination data controller from the server and closes the screen.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import retrofit2.Callback;

public class BookmarkEditActivity extends CardSwitcherActivity {
    /**
     * Key for the destination extra; getIntent writes it and setupExtraData reads it back with
     * getParcelableExtra.
     */
    public static String EXTRA_DESTINATION_RESOURCE = "destination_resource";

    /**
     * Only the field matching the received resource type is assigned in setupExtraData, so at most
     * one of these three is non-null.
     */
    private DestinationDeposit mDepositResource;
    private DestinationIban mIbanResource;
    private DestinationCard mCardResource;

    /**
     * Kind code shared by edit and the success callback: 0 is deposit, 1 is IBAN, 2 is card. It
     * stays 0 unless setupExtraData matches the IBAN or card type.
     */
    private int mDestinationType = 0;
    private Card mCard;
    private TextInput mInputDestinationResourceNumber;
    private TextInput mInputDestinationResourceTitle;
    /**
     * One callback serves all three update calls; it switches on mDestinationType when the
     * response arrives.
     */
    private Callback<RestResponse<BaseRestResponseType>> mUpdateCallback;

    /**
     * Builds the launch intent; the model goes in as a parcelable extra, so it reaches
     * setupExtraData as a parceled copy.
     */
    public static Intent getIntent(Context context, IDestinationModel intentExtra) {
        Intent intent = new Intent(context, BookmarkEditActivity.class);
        intent.putExtra(EXTRA_DESTINATION_RESOURCE, intentExtra);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmark_edit);
        mCard = findViewById(R.id.card_view);
        mCard.setTitle(R.string.edit_destination_card);
        mCard.removeHelpButton();
        mCard.removeDescription();
        // The content layout is placed inside the card, which is why both inputs below are looked
        // up through mCard rather than the activity.
        mCard.setContent(R.layout.content_edit_resource_bookmark);

        mCard.setPositiveButton(R.string.save);
        mCard.setOnPositiveButtonClickListener(this::edit);

        mInputDestinationResourceNumber = mCard.findViewById(R.id.inputDestinationResourceNumber);
        mInputDestinationResourceTitle = mCard.findViewById(R.id.inputDestinationResourceTitle);

        // The number is only displayed; edit sends just the title together with the resource's
        // unique id.
        mInputDestinationResourceNumber.setEnabled(false);

        setTitle(R.string.edit_destination_card);
        setRightAction(R.drawable.ic_left_arrow);

        // Has to run after both inputs are looked up, because it writes their titles and texts.
        setupExtraData();

        // The loading state is cleared when the request finishes, whether it succeeded or not. On
        // success the response body is ignored, and the matching list is reloaded so other screens
        // see the new title before this one closes.
        mUpdateCallback = new EnCallback<>(this, this, mCard)
                .onLoadingFinished(result -> setLoading(false))
                .onSuccess(result -> {

                    //we don't care about response data here
                    //just refresh data from server
                    switch (mDestinationType) {
                        case 0:
                            Environment.dataController(DestinationDeposit.class)
                                    .refresh();
                            break;
                        case 1:
                            Environment.dataController(DestinationIban.class)
                                    .refresh();
                            break;
                        case 2:
                            Environment.dataController(DestinationCard.class)
                                    .refresh();
                            break;
                    }
                    finish();
                });
    }

    private void setupExtraData() {
        // The resource type of the extra picks the branch, and each branch casts to the matching
        // model class. For example, a Card type sets mDestinationType to 2 and uses the card title
        // and number labels.
        IDestinationModel destinationExternal = getIntent().getParcelableExtra(EXTRA_DESTINATION_RESOURCE);
        if (destinationExternal.getResourceType() == ResourceType.Deposit) {
            mDepositResource = (DestinationDeposit) destinationExternal;
            mDestinationType = 0;
            mInputDestinationResourceTitle.setTitle(R.string.deposit_title);
            mInputDestinationResourceTitle.setText(mDepositResource.getTitle());
            mInputDestinationResourceNumber.setTitle(R.string.deposit_number);
            mInputDestinationResourceNumber.setText(mDepositResource.getDestinationResourceNumber());

        } else if (destinationExternal.getResourceType() == ResourceType.Card) {
            mCardResource = (DestinationCard) destinationExternal;
            mDestinationType = 2;
            mInputDestinationResourceTitle.setTitle(R.string.card_title);
            mInputDestinationResourceTitle.setText(mCardResource.getTitle());
            mInputDestinationResourceNumber.setTitle(R.string.card_number);
            mInputDestinationResourceNumber.setText(mCardResource.getDestinationResourceNumber());

        } else if (destinationExternal.getResourceType() == ResourceType.IBAN) {
            mIbanResource = (DestinationIban) destinationExternal;
            mDestinationType = 1;
            mInputDestinationResourceTitle.setTitle(R.string.shaba_title);
            mInputDestinationResourceTitle.setText(mIbanResource.getTitle());
            mInputDestinationResourceNumber.setTitle(R.string.shaba_number);
            mInputDestinationResourceNumber.setText(mIbanResource.getDestinationResourceNumber());
        }

    }

    public void edit(View view) {
        // Surrounding spaces are removed before both the check and the request, so "  " counts as
        // empty and " Home " is sent as "Home".
        String destinationResourceTitle = mInputDestinationResourceTitle.getText().toString().trim();

        // Every branch follows the same order: reject an empty title with a kind-specific error
        // and return, otherwise clear the error, lock the card, send the update and hide the
        // keyboard.
        switch (mDestinationType) {
            case 0:
                if (destinationResourceTitle.isEmpty()) {
                    mInputDestinationResourceTitle.setError(R.string.deposit_title_error_empty, true);
                    return;
                }

                mInputDestinationResourceTitle.removeError();
                // Set before the request so the card stays disabled until the callback's
                // onLoadingFinished turns loading off again.
                setLoading(true);
                ApiManager.get(this)
                        .updateDestinationDeposit(mDepositResource.getUniqueId(), destinationResourceTitle, mUpdateCallback);
                hideSoftInput();

                break;

            case 1:
                if (destinationResourceTitle.isEmpty()) {
                    mInputDestinationResourceTitle.setError(R.string.shaba_title_error_empty, true);
                    return;
                }

                mInputDestinationResourceTitle.removeError();
                setLoading(true);
                ApiManager.get(this)
                        .updateDestinationIban(mIbanResource.getUniqueId(), destinationResourceTitle, mUpdateCallback);
                hideSoftInput();

                break;
            case 2:
                if (destinationResourceTitle.isEmpty()) {
                    mInputDestinationResourceTitle.setError(R.string.card_title_error_empty, true);
                    return;
                }

                mInputDestinationResourceTitle.removeError();
                setLoading(true);

                ApiManager.get(this)
                        .updateDestinationCard(mCardResource.getUniqueId(), destinationResourceTitle, mUpdateCallback);
                hideSoftInput();
                break;
        }
    }

    private void hideSoftInput() {
        // Uses the decor view's window token, so the keyboard is hidden whichever input currently
        // has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(BookmarkEditActivity.this.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the card's loading state and disables the card at the same time; passing false
     * reverses both.
     */
    private void setLoading(boolean isLoading) {
        mCard.setLoading(isLoading);
        mCard.setEnabled(!isLoading);
    }

    @Override
    public void onRightActionClicked(View view) {
        // The right action, set up with the arrow icon in onCreate, closes the screen without
        // saving.
        finish();
    }

}
