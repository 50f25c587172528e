/*
 * Runs the transfer step where the user picks one of their own cards as the source, a destination
 * (a typed PAN, a destination card from the picker, or a contact) and an amount, then asks the
 * server to verify the transfer before moving the stack forward. On submit, the amount and source
 * are checked locally. Card mode then looks up the bank for the PAN through the shared view model
 * and validates the number before calling transferRequest. Contact mode calls
 * transferRequestWithContactMode directly. A successful verification writes source, amount,
 * destination, request id, mode and the server response into the shared VariableManager for later
 * steps, and onCreate reads some of the same keys back to refill the inputs. Picker results arrive
 * through onActivityResult, and a repeat extra on the activity intent can prefill the fields.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.transaction.ContactFundTransferVerifyResponseDto;
import com.renlelin.enbank.model.transaction.FundTransferType;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryUserCardTransfer;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.util.PanInputFormatter;
import com.renlelin.enbank.util.PriceInputFormatter;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Card step for a transfer from one of the user's cards, either to a card (typed PAN or picked
 * destination card) or to a picked contact. isCardMode picks the path: true until a contact is
 * chosen, and set back to true when a destination card is picked or the contact is closed.
 */
public class UserCardTransferCard extends CardController implements TextInput.OnEditorActionListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TransferViewModel viewModel;
    private DestinationCard mDestinationCard;
    private SourceCardInput mInputSourceCard;
    private TextInput mInputDestinationPan;
    private TextInput mInputAmount;
    private boolean mDestinationSetBySelf = false;
    private LoadingButton selectCard;
    private LoadingButton selectContact;
    private ViewGroup mLayoutContact;
    private AppCompatTextView contactName;
    private AppCompatTextView contactPhoneNumber;
    private AppCompatImageView imageCancel;
    private Contact contact;

    private boolean isCardMode = true;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();
        // The view model is scoped to the hosting activity rather than to this card, so other
        // owners on the same activity get the same instance and its LiveData.
        this.viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(TransferViewModel.class);
        Card card = getCard();
        card.setContent(R.layout.transfer_user_card_layout);
        card.setTitle(R.string.transfer_user_card_title);
        card.setDescription(R.string.transfer_user_card_description);
        card.setPositiveButton(getString(R.string.enbank_continue));
        selectCard = card.findViewById(R.id.button_select_card);
        mLayoutContact = card.findViewById(R.id.layout_contact);
        mLayoutContact.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.card_background),
                ThemeUtil.getAttributeColor(getContext(), R.attr.card_stroke_color),
                getContext().getResources().getDimensionPixelSize(R.dimen.dimen_radius_normal)
        ));
        selectContact = card.findViewById(R.id.button_select_contact);
        // Both picker buttons open the same selector with result code 2312, and only the
        // "requestCode" extra differs (2318 here, 2320 for contacts). onActivityResult tells the
        // replies apart by the type of the returned object, not by that extra.
        selectCard.setOnClickListener(view -> {
            Intent intent = MultipleDestinationTypeSelectorActivity.getIntent(getContext());
            intent.putExtra("requestCode", 2318);
            startActivityForResult(intent, 2312);
        });
        selectContact.setOnClickListener(view -> {
            Intent intent = MultipleDestinationTypeSelectorActivity.getIntent(getContext());
            intent.putExtra("requestCode", 2320);
            startActivityForResult(intent, 2312);
        });
        mInputSourceCard = card.findViewById(R.id.input_source_card);
        mInputSourceCard.applyQuery("CFTRNS");
        contactName = card.findViewById(R.id.text_contact_name);
        contactPhoneNumber = card.findViewById(R.id.text_contact_phone_number);

        imageCancel = card.findViewById(R.id.image_cancel);
        // Unlike switchToCardMode, this leaves mDestinationCard untouched and clears the field
        // text rather than filling it.
        imageCancel.setOnClickListener(v -> {
            // Closing the contact view shows the PAN field again, cleared, and returns to card
            // mode.
            isCardMode = true;
            mInputDestinationPan.setVisibility(View.VISIBLE);
            mLayoutContact.setVisibility(View.GONE);
            mInputDestinationPan.setText("");
        });

        mInputDestinationPan = card.findViewById(R.id.input_destination_pan);
        mInputAmount = card.findViewById(R.id.input_amount);
        mInputAmount.setOnEditorActionListener(this);
        mInputAmount.addTextChangedListener(new PriceInputFormatter(getContext(), mInputAmount.getInnerEditText()));
        mInputDestinationPan.setOnEditorActionListener(this);
        mInputDestinationPan.addTextChangedListener(new PanInputFormatter(getContext()));
        // Every text change on the destination field passes through here, after the PAN formatter
        // registered just above.
        mInputDestinationPan.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mDestinationSetBySelf marks a setText made by this watcher itself, so the change
                // event it causes is skipped exactly once instead of being treated as a user edit.
                if (mDestinationSetBySelf) {
                    mDestinationSetBySelf = false;
                    return;
                }
                // When the text becomes exactly "___", it is replaced by the picked card's PAN
                // with dashes stripped, which needs mDestinationCard to be set. Any other change
                // drops the picked card, so a later submit sends the field text as a plain PAN,
                // checked by Utils.panNotValid.
                if ("___".equals(s.toString())) {
                    mDestinationSetBySelf = true;
                    String pan = mDestinationCard.getPan().replace("-", "");
                    mInputDestinationPan.setText(pan);
                } else {
                    mDestinationCard = null;
                }
            }
        });
        TextDrawable info = new TextDrawable(getContext(),
                R.string.does_not_charge, R.color.secondaryInformation);
        info.setTextSize(R.dimen.text_size_small);
        mInputAmount.setIcon(info);
        // The first coach mark chains to the contact one when it hides. Both are shown only once
        // per id.
        showCouchMarkForSelectCard();
        VariableManager variableManager = getVariables();
        // The "source", "destination_pan" and "amount" keys are written after a successful
        // verification, so recreating this card restores the last submitted values. With no stored
        // source, -1 is passed as the selection.
        Object userCardTransfer = (UserCard) variableManager.get("source");
        this.mInputSourceCard.setSelectedItem(userCardTransfer == null ? Integer.valueOf(-1) : userCardTransfer);
        if (variableManager.has("destination_pan"))
            this.mInputDestinationPan.setText((CharSequence) variableManager.get("destination_pan"));
        if (variableManager.has("amount"))
            this.mInputAmount.setText((CharSequence) variableManager.get("amount"));
        // Runs after the restore, so data from a repeat request overrides any restored amount,
        // source or PAN.
        populateViewsOnRepeatMode();
    }


    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        // The source and amount are both checked before returning, so the user sees both field
        // errors at once rather than one per tap.
        boolean canSubmit = true;
        UserCard sourceCard = mInputSourceCard.getSelectedSource();
        if (sourceCard == null) {
            mInputSourceCard.setError(R.string.field_error_not_selected, true);
            canSubmit = false;
        } else {
            mInputSourceCard.removeError();
        }
        String amountText = mInputAmount.getText().toString();
        // Any text Long.parseLong rejects (empty, non-digit characters, or past the long range)
        // leaves amount at 0 and is reported as invalid. For example, "" gives 0 and shows
        // amount_error_invalid, while "50000" passes.
        long amount = 0;
        try {
            amount = Long.parseLong(amountText);
        } catch (NumberFormatException ignore) {
        }

        if (amount == 0) {
            mInputAmount.setError(R.string.amount_error_invalid, true);
            canSubmit = false;
        } else {
            mInputAmount.removeError();
        }

        if (!canSubmit) {
            return;
        }

        // The destination is not checked here. Card mode checks it after the bank lookup, and
        // contact mode relies on the contact stored by onActivityResult.
        if (isCardMode) {
            getBankByPan(mInputDestinationPan.getText().toString(), amountText, sourceCard);
        } else {
            // Contact mode skips the bank lookup and sends no payment id. The amount is stored
            // before the request is made.
            onLoadingStarted();
            getVariables().set("amount", amountText);
            transferWithContactMode(amountText, contact.getPhoneNumber(), null, sourceCard.getUniqueId(), sourceCard);
        }
    }

    /**
     * An observer is attached only when the LiveData has none active, so repeated submit taps do
     * not stack a second observer on the same LiveData. The lambda keeps the PAN, amount and
     * source card of the call that attached it.
     */
    private void getBankByPan(String cardPan, String amount, UserCard userCard) {
        LiveData<MutableViewModelModel<BankModel>> viewModelModelLiveData = viewModel.getBankByPan(cardPan);
        if (!viewModelModelLiveData.hasActiveObservers()) {
            viewModelModelLiveData.observe(getStackController().getActivity(), bankModelMutableViewModelModel -> onBankByPan(cardPan, amount, userCard, bankModelMutableViewModelModel));
        }
    }

    private void onBankByPan(String cardPan, String amount, UserCard userCard, MutableViewModelModel<BankModel> bankModelMutableViewModelModel) {
        // Loading emissions are ignored. A failed or empty lookup shows an error instead of
        // submitting.
        if (bankModelMutableViewModelModel.isLoading()) {
            return;
        }
        if (bankModelMutableViewModelModel.getThrowable() != null || bankModelMutableViewModelModel.getData() == null) {
            // With an empty PAN, a failed lookup is shown as a missing-field error on the
            // destination input. With a PAN present, a generic snack is shown on the amount input.
            if (cardPan.length() == 0) {
                mInputDestinationPan.setError(R.string.field_error_not_filled, true);
            } else {
                ENSnack.showFailure(mInputAmount, R.string.generic_error_message, true);
            }
            return;
        }
        BankModel bankModel = bankModelMutableViewModelModel.getData();
        // After a successful lookup, the same empty-PAN rule applies before any format check.
        if (cardPan.length() == 0) {
            mInputDestinationPan.setError(R.string.field_error_not_filled, true);
            return;
        }
        // The number is checked against the bank's rules only for a typed PAN. With a picked
        // destination card, this check is skipped and the card's unique id is what gets sent.
        if (mDestinationCard == null && bankModel != null && Utils.panNotValid(cardPan, bankModel)) {
            mInputDestinationPan.setError(R.string.field_number_invalid, true);
            return;
        }
        mInputDestinationPan.removeError();
        submitTransferWithCardRequest(cardPan, amount, userCard);

    }

    /**
     * Inputs are locked here, only once every local check has passed. The lookup itself runs
     * without locking.
     */
    private void submitTransferWithCardRequest(String cardPan, String amount, UserCard sourceCard) {
        onLoadingStarted();
        String destinationNumber = cardPan;
        FundTransferType fundTransferType = FundTransferType.CardUniqueIdToPANTransfer;
        // A picked card is sent by its unique id as a card-id-to-card-id transfer; otherwise the
        // raw field text is sent as a card-id-to-PAN transfer. For example, "6037..." with no
        // picked card goes out as CardUniqueIdToPANTransfer with that text as the destination.
        if (mDestinationCard != null) {
            destinationNumber = mDestinationCard.getUniqueId();
            fundTransferType = FundTransferType.CardUniqueIdToCardUniqueIdTransfer;
        }
        getVariables().set("amount", amount);
        transferWithCardMode(amount, destinationNumber, sourceCard, fundTransferType, cardPan);
    }

    @Override
    public void onHelpClicked() {
        super.onHelpClicked();
        HelpDialog.showHelpDialog(getContext(), 0, R.string.amount_currency_thousand, 0, R.string.enter_destination_manual);
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        mInputSourceCard.setEnabled(false);
        mInputDestinationPan.setEnabled(false);
        mInputAmount.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean transitionAnimation) {
        super.onLoadingFinished(transitionAnimation);
        mInputSourceCard.setEnabled(true);
        mInputDestinationPan.setEnabled(true);
        mInputAmount.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The intent data is read only for result code 2312 with RESULT_OK. A DestinationCard is
        // kept in mDestinationCard and its dashless PAN goes into the field. A Contact switches to
        // contact mode and leaves any earlier mDestinationCard as it was. Any other type is
        // ignored.
        if (requestCode == 2312 && resultCode == Activity.RESULT_OK) {
            Object mDestinationObject = data.getParcelableExtra("result_selected_destination");
            if (mDestinationObject instanceof DestinationCard) {
                mDestinationCard = (DestinationCard) mDestinationObject;
                String pan = mDestinationCard.getPan().replace("-", "");
                switchToCardMode(pan);
            } else if (mDestinationObject instanceof Contact) {
                contact = (Contact) mDestinationObject;
                switchToContactMode(contact.getName(), contact.getPhoneNumber());
            }
        }
    }

    @Override
    public boolean onEditorAction(TextInput view, int textViewKeyCode, KeyEvent keyEvent) {
        // Next on the PAN field moves focus to the amount, and Done on the amount submits as if
        // the button were pressed. Any other action returns false, so the default handling runs.
        if ((view == mInputDestinationPan) && (textViewKeyCode == EditorInfo.IME_ACTION_NEXT)) {
            mInputAmount.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if ((view == mInputAmount) && (textViewKeyCode == EditorInfo.IME_ACTION_DONE)) {
            onPositiveButtonClicked();
            return true;
        }
        return false;
    }

    /**
     * Asks the server to verify a transfer to the contact's phone number from the given source
     * card id. An invalid destination card and an unverified transaction both show the same
     * invalid-card message and unlock the inputs.
     */
    void transferWithContactMode(String amount, String phoneNumber, String paymentId, String cardUniqueId, UserCard last) {
        ApiManager.get(getContext()).
                transferRequestWithContactMode(amount, phoneNumber, paymentId, cardUniqueId, new Callback<RestResponse<ContactFundTransferVerifyResponseDto>>() {
                    @Override
                    public void onResponse(Call<RestResponse<ContactFundTransferVerifyResponseDto>> call, Response<RestResponse<ContactFundTransferVerifyResponseDto>> response) {
                        // A body with content counts as a reply to check. A missing body or
                        // missing content falls through to the server message, or to the generic
                        // message when that message is null.
                        if (response.body() != null && response.body().getContent() != null) {
                            ContactFundTransferVerifyResponseDto contactFundTransferVerifyResponseDto = response.body().getContent();
                            if (!contactFundTransferVerifyResponseDto.isDestinationCardValid()) {
                                onLoadingFinished(false);
                                ENSnack.showFailure(mInputAmount, R.string.amount_error_invalid_card, true);
                                return;
                            }
                            if (!contactFundTransferVerifyResponseDto.isTransactionVerified()) {
                                onLoadingFinished(false);
                                ENSnack.showFailure(mInputAmount, R.string.amount_error_invalid_card, true);
                                return;
                            }

                            onLoadingFinished(true);
                            getVariables().set("request_unique_id", contactFundTransferVerifyResponseDto.getRequestUniqueId());
                            // is_card_mode is always false on this path, since only contact mode
                            // calls this method. The masked PAN from the server stands in for
                            // destination_pan for the following steps.
                            getVariables().set("is_card_mode", isCardMode);
                            getVariables().set("contact_transfer_request", contactFundTransferVerifyResponseDto);
                            getVariables().set("source", last);
                            getVariables().set("destination_pan", contactFundTransferVerifyResponseDto.getMaskedCardPan());
                            getVariables().set("amount", amount);
                            getStackController().moveForward();
                        } else {
                            onLoadingFinished(false);
                            String message = response.body() == null ? null : response.body().getMessage();
                            message = message == null ? getString(R.string.generic_error_message) : message;
                            ENSnack.showFailure(mInputAmount, message, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse<ContactFundTransferVerifyResponseDto>> call, Throwable t) {
                        // A network failure unlocks the inputs and shows a generic message.
                        onLoadingFinished(false);
                        ENSnack.showFailure(mInputAmount, R.string.generic_error_message, true);
                    }
                });
    }

    void transferWithCardMode(String amount, String destinationNumber, UserCard sourceCard, FundTransferType fundTransferType, String cardPan) {
        // Card mode goes through EnCallback, whose failure hook only unlocks the inputs. Any
        // message it shows is left to EnCallback itself.
        ApiManager.get(getContext()).
                transferRequest(amount, null, null, destinationNumber, ResourceType.Card,
                        sourceCard.getUniqueId(), fundTransferType,
                        new EnCallback<RestResponse<TransferRequest>>(getContext(), this, getCard())
                                .onFailure(callback -> onLoadingFinished(false))
                                .onSuccess(callback -> {
                                    Response<RestResponse<TransferRequest>> response = callback.getResponse();
                                    TransferRequest content = response.body().getContent();
                                    if (!content.getDestinationResourceValid()) {
                                        onLoadingFinished(false);
                                        ENSnack.showFailure(mInputAmount, R.string.amount_error_invalid_card, true);
                                        return;
                                    }
                                    // An unverified transfer shows the server's own verification
                                    // reason, unlike the invalid-destination case, which shows a
                                    // fixed message.
                                    if (!content.getTransactionVerified()) {
                                        onLoadingFinished(false);
                                        ENSnack.showFailure(mInputAmount, content.getVerificationExceptionReason(), true);
                                        return;
                                    }

                                    onLoadingFinished(true);
                                    getVariables().set("request_unique_id", content.getRequestUniqueId());
                                    getVariables().set("is_card_mode", isCardMode);
                                    getVariables().set("transfer_request", response.body().getContent());
                                    // The stored source is re-read from the selector when the
                                    // response arrives, not taken from the sourceCard argument
                                    // used in the request.
                                    getVariables().set("source", mInputSourceCard.getSelectedSource());
                                    // Only one of destination_pan and destination_card is kept,
                                    // and the other is removed. A later step therefore sees only
                                    // the destination that was actually used, even after an
                                    // earlier submit of the other kind.
                                    if (mDestinationCard == null) {
                                        getVariables().set("destination_pan", cardPan).remove("destination_card");
                                    } else {
                                        getVariables().set("destination_card", mDestinationCard).remove("destination_pan");
                                    }
                                    getVariables().set("amount", amount);
                                    getStackController().moveForward();
                                }));
    }

    public RetryUserCardTransfer getRepeatData() {
        // Returns null unless the activity intent carries a RetryUserCardTransfer under
        // "extra-repeat-key". An extra of another type is ignored.
        RetryUserCardTransfer retryUserCardTransfer = null;
        if (getActivity().getIntent().hasExtra("extra-repeat-key")) {
            Parcelable data = getActivity().getIntent().getParcelableExtra("extra-repeat-key");
            if (data instanceof RetryUserCardTransfer) {
                retryUserCardTransfer = ((RetryUserCardTransfer) data);
            }
        }
        return retryUserCardTransfer;
    }

    public void populateViewsOnRepeatMode() {
        RetryUserCardTransfer retryUserCardTransfer = getRepeatData();
        if (retryUserCardTransfer != null) {
            mInputAmount.setText(retryUserCardTransfer.getAmount());
            // Scans the whole adapter without stopping early, so if several cards share the unique
            // id, the last one is selected. With no match, the selection set in onCreate stays.
            int i = 0;
            int count = mInputSourceCard.getAdapter().getCount();
            while (i < count) {
                UserCard itemAtPosition = (UserCard) mInputSourceCard.getAdapter().getItem(i);
                if (itemAtPosition.getUniqueId().equals(retryUserCardTransfer.getUserCard().getUniqueId())) {
                    mInputSourceCard.setSelectedItem(i);
                }
                i++;
            }
            // Dashes are stripped so the PAN matches the form the picker path puts in the field.
            mInputDestinationPan.setText(retryUserCardTransfer.getDestinationPan().replace("-", ""));
        }
    }

    private void showCouchMarkForSelectCard() {
        // The single-shot id depends on whether the environment is "client", so each environment
        // keeps its own shown-once record. ShowcaseView shows a single-shot showcase only once per
        // id.
        long id = Environment.get().is("client") ? 87598234 : 87598235;
        new ShowcaseView.Builder(getStackController().getActivity())
                .setTarget(new ViewTarget(selectCard))
                .setStyle(R.style.ShowCaseCustomTheme)
                .replaceEndButton(R.layout.layout_showcase_badge_button)
                .setContentText(R.string.select_source_card_hint)
                .blockAllTouches()
                .singleShot(id)
                .setShowcaseEventListener(new OnShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewHide(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        // Fires only after the source-card coach mark is fully hidden, so the two
                        // coach marks never overlap.
                        showCouchMarkForSelectContact();
                    }

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                    }

                    @Override
                    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {
                    }
                })
                .setShowcaseDrawer(new ENShowCaseDrawer(getContext().getResources(), getContext().getTheme()))
                .build()
                .forceTextPosition(1);
    }

    private void showCouchMarkForSelectContact() {
        // Uses its own pair of ids, so it is recorded as shown independently of the source-card
        // coach mark.
        long id = Environment.get().is("client") ? 178431237 : 178431238;
        new ShowcaseView.Builder(getStackController().getActivity())
                .setTarget(new ViewTarget(selectContact))
                .replaceEndButton(R.layout.layout_showcase_badge_button)
                .setContentText(R.string.select_contact_hint)
                .blockAllTouches()
                .singleShot(id)
                .setShowcaseDrawer(new ENShowCaseDrawer(getContext().getResources(), getContext().getTheme()))
                .build()
                .forceTextPosition(1);
    }

    /**
     * The PAN field becomes INVISIBLE rather than GONE, so it keeps its space while the contact
     * row is shown. The phone number is shown after a " - " separator.
     */
    private void switchToContactMode(String name, String phoneNumer) {
        isCardMode = false;
        mInputDestinationPan.setVisibility(View.INVISIBLE);
        mLayoutContact.setVisibility(View.VISIBLE);
        contactName.setText(name);
        contactPhoneNumber.setText(" - " + phoneNumer);
    }

    /**
     * Also clears contact mode on the picker path. setText here passes through the destination
     * field's text watcher like any other edit.
     */
    private void switchToCardMode(String pan) {
        isCardMode = true;
        mInputDestinationPan.setVisibility(View.VISIBLE);
        mLayoutContact.setVisibility(View.GONE);
        mInputDestinationPan.setText(pan);
    }
}
