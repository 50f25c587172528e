/*
 * Lets the user rename a saved transfer destination, which is a deposit, card or IBAN passed in as
 * a parcelable intent extra built by getIntent. onCreate sets up the card form with the resource
 * number read-only, then setupExtraData fills the form from the extra and records which of the
 * three types it is. Tapping OK runs edit, which checks the trimmed title and sends the matching
 * update request through ApiManager with one shared callback. On success that callback refreshes
 * the data controller for the same type and closes the screen.
 */
package com.renlelin.enbank.ui.settings.bookmark.edit;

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

public class BookmarkEditActivity extends CardSwitcherActivity
{
    /**
     * Key under which getIntent stores the parcelable destination and setupExtraData reads it
     * back.
     */
    public static String EXTRA_DESTINATION_RESOURCE = "destination_resource";
    /**
     * Type code read by edit and by the update callback: 0 is IBAN, 1 is card, 2 is deposit.
     * setupExtraData replaces the initial 2 for each of the three resource types.
     */
    private int mDestinationType = 2;
    private Card mCard;

    /**
     * setupExtraData sets only the field that matches mDestinationType; the other two stay null.
     */
    private DestinationDeposit mDepositResource;
    private DestinationCard mCardResource;
    private DestinationIban mIbanResource;

    private TextInput mInputDestinationResourceNumber;
    private TextInput mInputDestinationResourceTitle;
    /**
     * Built once in onCreate and shared by every update request, whatever the type.
     */
    private Callback<RestResponse<BaseRestResponseType>> mUpdateCallback;

    public static Intent getIntent(Context context, IDestinationModel destinationModel)
    {
        Intent intent = new Intent(context, BookmarkEditActivity.class);
        // The model is read back with getParcelableExtra, so it travels as a Parcelable.
        intent.putExtra(EXTRA_DESTINATION_RESOURCE, destinationModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmark_edit);

        mCard = findViewById(R.id.card);

        mCard.setTitle(R.string.edit_resource_title);
        mCard.removeHelpButton();
        mCard.removeDescription();
        mCard.setContent(R.layout.layout_create_output_resource_card);
        mCard.setPositiveButton(R.string.action_ok);
        mCard.setOnPositiveButtonClickListener(this::edit);

        mInputDestinationResourceNumber = mCard.findViewById(R.id.input_output_resource_number);
        mInputDestinationResourceTitle = mCard.findViewById(R.id.input_output_resource_title);

        // The number is shown for reference only; edit reads just the title, so only the alias can
        // change.
        mInputDestinationResourceNumber.setEnabled(false);

        setTitle(R.string.edit_resource_title);
        setRightAction(R.drawable.ic_close);

        // Must run after the two inputs are looked up above, since it writes their titles and
        // text.
        setupExtraData();

        mUpdateCallback = new EnCallback<>(this, this, mCard)
                .onLoadingFinished(disposable -> setLoading(false))
                .<RestResponse<BaseRestResponseType>>onSuccess(updateResponse ->
                {
                    // Reads mDestinationType when the response arrives, so the refreshed
                    // controller matches the type that setupExtraData recorded; for example, a
                    // card sets 1 and refreshes DestinationCard.
                    switch (mDestinationType)
                    {
                        case 0:
                            Environment.dataController(DestinationIban.class).refresh();
                            break;
                        case 1:
                            Environment.dataController(DestinationCard.class).refresh();
                            break;
                        case 2:
                            Environment.dataController(DestinationDeposit.class).refresh();
                            break;
                    }
                    // The screen closes only inside the success handler.
                    finish();
                });
    }

    private void setupExtraData()
    {
        // Dispatches on getResourceType and casts to the concrete class for that type, then sets
        // the type code, the field labels, the current title and the resource number.
        IDestinationModel resource = getIntent().getParcelableExtra(EXTRA_DESTINATION_RESOURCE);
        if (resource.getResourceType() == ResourceType.Deposit)
        {
            mDepositResource = (DestinationDeposit) resource;
            mDestinationType = 2;
            mInputDestinationResourceTitle.setTitle(R.string.title_destination_resource_destination_alias);
            mInputDestinationResourceTitle.setText(mDepositResource.getTitle());
            mInputDestinationResourceNumber.setTitle(R.string.title_destination_resource_destination);
            mInputDestinationResourceNumber.setText(mDepositResource.getDestinationResourceNumber());
        }
        else if (resource.getResourceType() == ResourceType.Card)
        {
            mCardResource = (DestinationCard) resource;
            mDestinationType = 1;
            mInputDestinationResourceTitle.setTitle(R.string.title_destination_resource_card_alias);
            mInputDestinationResourceTitle.setText(mCardResource.getTitle());
            mInputDestinationResourceNumber.setTitle(R.string.title_destination_resource_card);
            mInputDestinationResourceNumber.setText(mCardResource.getDestinationResourceNumber());
        }
        else if (resource.getResourceType() == ResourceType.IBAN)
        {
            mIbanResource = (DestinationIban) resource;
            mDestinationType = 0;
            mInputDestinationResourceTitle.setTitle(R.string.title_destination_resource_shaba_alias);
            mInputDestinationResourceTitle.setText(mIbanResource.getTitle());
            mInputDestinationResourceNumber.setTitle(R.string.title_destination_resource_shaba);
            mInputDestinationResourceNumber.setText(mIbanResource.getDestinationResourceNumber());
        }
    }

    public void edit(View view)
    {
        // The title is trimmed first, so a title of only spaces such as "   " becomes empty and is
        // rejected, while "  Rent " is sent as "Rent".
        String createTitle = mInputDestinationResourceTitle.getText().toString().trim();

        switch (mDestinationType)
        {
            case 0:
                // An empty title shows an error on the input and returns before any request is
                // made or loading starts.
                if (createTitle.isEmpty())
                {
                    mInputDestinationResourceTitle.setError(R.string.title_destination_resource_shaba_edit_alias_empty_alert, true);
                    return;
                }
                else
                {
                    // Clears an error left over from an earlier empty submit.
                    mInputDestinationResourceTitle.removeError();
                }

                // Loading is switched on before the call and turned off by the callback's
                // onLoadingFinished; the item is identified by its unique id, and the new title is
                // the only value sent.
                setLoading(true);
                ApiManager.get(this).updateDestinationIban(mIbanResource.getUniqueId(), createTitle, mUpdateCallback);
                hideSoftInput();
                break;
            case 1:
                if (createTitle.isEmpty())
                {
                    mInputDestinationResourceTitle.setError(R.string.title_destination_resource_card_edit_alias_empty_alert, true);
                    return;
                }
                else
                {
                    mInputDestinationResourceTitle.removeError();
                }

                setLoading(true);
                ApiManager.get(this).updateDestinationCard(mCardResource.getUniqueId(), createTitle, mUpdateCallback);
                hideSoftInput();
                break;
            case 2:
                if (createTitle.isEmpty())
                {
                    mInputDestinationResourceTitle.setError(R.string.title_destination_resource_destination_edit_alias_empty_alert, true);
                    return;
                }
                else
                {
                    mInputDestinationResourceTitle.removeError();
                }

                setLoading(true);
                ApiManager.get(this).updateDestinationDeposit(mDepositResource.getUniqueId(), createTitle, mUpdateCallback);
                hideSoftInput();
                break;
        }
    }

    /**
     * Closes the keyboard for whichever view has focus; when no view has focus, nothing happens.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = getCurrentFocus();

        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the card's progress state and disables the card for as long as loading lasts.
     */
    private void setLoading(boolean loading)
    {
        mCard.setLoading(loading);
        mCard.setEnabled(!loading);
    }

    /**
     * The close icon set in onCreate leaves the screen without saving.
     */
    @Override
    public void onRightActionClicked(View childView)
    {
        finish();
    }
}
