/*
 * Runs the first step of an account transfer. It collects a source deposit, a destination (a
 * deposit number or an IBAN, chosen by mDesType), and an amount, then checks them locally and
 * sends a transfer request through ApiManager. A successful response is checked again, and the
 * destination bank is resolved through the shared TransferViewModel. The results are then written
 * into the card VariableManager, and control passes either to AccountTransferVerificationCard or
 * to the multi-signature preview activity. The same variable keys refill the inputs when the card
 * is recreated, and a retry extra in the activity intent can prefill them as well.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.transaction.FundTransferType;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryAccountTransfer;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.AddMultiSignTransferModel;
import com.renlelin.enbank.ui.services.transfer.MultiSignTransfer.TransferMultiSignFirstPreviewActivity;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.util.PriceInputFormatter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.DepositInput;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.input.ValidableTextBasedInput;

import javax.inject.Inject;

/**
 * Listens to keyboard editor actions from its own inputs, so Next and Done move focus or submit
 * the form without tapping the button.
 */
public class AccountTransferStepOneCard extends CardController implements TextInput.OnEditorActionListener {

    // destination types
    private static final int DES_TYPE_DEPOSIT = 0;
    private static final int DES_TYPE_IBAN = 1;

    /**
     * Tags picker launches so onActivityResult only reacts to results coming back from
     * DestinationPickerActivity.
     */
    private static final int REQUEST_CODE_DESTINATION = 111;

    private SourceDepositInput mSourceDepositInput;
    /**
     * Points at whichever of mInputDeposit or mInputIban is visible; validation, error display,
     * text reads and restores all go through this reference, so it must be set before any of them
     * run.
     */
    private ValidableTextBasedInput mInputDestination;
    /**
     * Starts as the deposit type; it selects the picker target, error strings, ResourceType,
     * FundTransferType and which VariableManager key the destination is stored under.
     */
    private int mDesType = DES_TYPE_DEPOSIT;
    private TextInput mInputAmount;
    private DepositInput mInputDeposit;
    private IbanInput mInputIban;
    private AppCompatTextView txtRemainingDeposit;
    /**
     * Kept as a field so repeat mode can invoke it by hand after selecting a deposit
     * programmatically, which refreshes the balance label.
     */
    private AdapterView.OnItemSelectedListener mSourceDepositListener;

    /**
     * Filled by AccountTransferStepOneCard_MembersInjector; it is package-visible so that class
     * can assign it directly.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TransferViewModel viewModel;

    /**
     * Opens the destination picker for the current destination type, passing the stored model
     * class name, a title and an empty-list message; the chosen item arrives in onActivityResult.
     */
    private View.OnClickListener mOnInputDestinationIconClickListener = v -> {

        switch (mDesType) {
            case DES_TYPE_DEPOSIT:
                startActivityForResult(DestinationPickerActivity.getIntent(getContext(),
                        DestinationDeposit.class.getName(),
                        getContext().getResources().getString(R.string.destination_deposit),
                        R.string.destination_picker_empty_deposit),
                        REQUEST_CODE_DESTINATION
                );
                break;

            case DES_TYPE_IBAN:
                startActivityForResult(DestinationPickerActivity.getIntent(getContext(),
                        DestinationIban.class.getName(),
                        getContext().getResources().getString(R.string.destination_iban),
                        R.string.destination_picker_empty_iban),
                        REQUEST_CODE_DESTINATION
                );
                break;
        }
    };

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();
        // Scoping the view model to the activity gives every card of that activity the same
        // TransferViewModel instance.
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(TransferViewModel.class);
        Environment.dataController(DestinationDeposit.class).refresh();
        Environment.dataController(DestinationIban.class).refresh();

        Card card = getCard();
        card.setTitle(R.string.title_transfer_info);
        card.setDescription(R.string.title_transfer_description);
        card.setContent(R.layout.card_trasfer_one);
        card.setPositiveButton(R.string.transfer);
        ViewGroup group = card.findViewById(R.id.layout_info);

        group.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bgPrimary),
                ThemeUtil.getAttributeColor(getContext(), R.attr.shadowPrimary),
                getContext().getResources().getDimensionPixelSize(R.dimen.radius_medium)));

        mSourceDepositInput = card.findViewById(R.id.inputSourceDeposit);
        mInputAmount = card.findViewById(R.id.inputAmount);
        mInputIban = card.findViewById(R.id.inputIban);
        txtRemainingDeposit = card.findViewById(R.id.txt_remaining_deposit);
        mInputDeposit = card.findViewById(R.id.inputDeposit);

        mInputDeposit.setIcon(R.drawable.add_icon_out, ThemeUtil.getAttributeColor(getContext(), R.attr.fontTextColor));
        mInputDeposit.setOnIconClickListener(mOnInputDestinationIconClickListener);
        mInputDeposit.setIconWord(R.string.bookmark_management);
        // The balance label shows zero until a source deposit is selected and the listener below
        // replaces it.
        txtRemainingDeposit.setText(Utils.decorateCurrency(getContext(), 0L));

        mInputIban.setIcon(R.drawable.add_icon_out, ThemeUtil.getAttributeColor(getContext(), R.attr.fontTextColor));
        mInputIban.setOnIconClickListener(mOnInputDestinationIconClickListener);
        mInputIban.setIconWord(R.string.bookmark_management);


        mInputIban.setOnEditorActionListener(this);
        mInputDeposit.setOnEditorActionListener(this);
        mInputAmount.setOnEditorActionListener(this);

        // Hides the unused destination input and binds mInputDestination; this must precede the
        // restore block below, which writes through mInputDestination.
        switch (mDesType) {
            case DES_TYPE_DEPOSIT:
                mInputIban.setVisibility(View.GONE);
                mInputDestination = mInputDeposit;
                break;
            case DES_TYPE_IBAN:
                mInputDeposit.setVisibility(View.GONE);
                mInputDestination = mInputIban;
                break;
        }


        TextDrawable drawable = new TextDrawable(getContext(), R.string.currency_word_toman, R.font.app_font);
        drawable.setTextSize(R.dimen.font_normal);
        mInputAmount.setIcon(drawable);

        // The formatter is attached to the inner edit text, so every typed change to the amount
        // passes through it.
        mInputAmount.addTextChangedListener(new PriceInputFormatter(getContext(), mInputAmount.getInnerEditText()));

        // On each selection it clears any source error and shows that deposit's available balance,
        // formatted as currency.
        mSourceDepositListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSourceDepositInput.removeError();
                Deposit selectedSource = mSourceDepositInput.getSelectedSource();


                //showing available deposit
                txtRemainingDeposit.setText(Utils.decorateCurrency(getContext(), selectedSource.getAvailableBalance()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        mSourceDepositInput.setOnItemSelectedListener(mSourceDepositListener);


        // Restores values written by setTransferRequestVariables when the card is shown again. For
        // example, after a deposit transfer the keys deposit, destinationdeposit and amount exist,
        // so the source, destination number and amount are refilled; otherwise the fields are
        // cleared.
        VariableManager manager = getVariables();
        if (manager.has("deposit")) {
            Deposit deposit = (Deposit) getVariables().get("deposit");
            mSourceDepositInput.setSelectedSource(deposit);
        } else {
            // Index -1 leaves no source selected, so submitting fails the source check until the
            // user picks one.
            mSourceDepositInput.setSelectedItem(-1);
        }

        // The IBAN key is checked before the deposit key; whichever is found fills the single
        // visible destination input.
        if (manager.has("destinationSheba")) {
            DestinationIban account = (DestinationIban) manager.get("destinationSheba");
            mInputDestination.setText(account.getDestinationResourceNumber());
        } else if (manager.has("destinationdeposit")) {
            DestinationDeposit account = (DestinationDeposit) manager.get("destinationdeposit");
            mInputDestination.setText(account.getDestinationResourceNumber());
        } else {
            mInputDestination.setText("");
        }

        if (manager.has("amount")) {
            CharSequence amount = (CharSequence) manager.get("amount");
            mInputAmount.setText(amount);
        } else {
            mInputAmount.setText("");
        }
        // Runs last so that retry data from the intent overrides anything restored above.
        populateViewsOnRepeatMode();
    }

    @Override
    public boolean onEditorAction(TextInput source, int actionId, KeyEvent event) {
        if (source == mInputDeposit && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputAmount.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (source == mInputIban && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputAmount.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (source == mInputAmount && actionId == EditorInfo.IME_ACTION_DONE) {
            onPositiveButtonClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        // Inputs are locked while a request is in flight, so the values sent cannot change
        // underneath it.
        mInputDestination.setEnabled(false);
        mInputAmount.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean success) {
        super.onLoadingFinished(success);
        mInputDestination.setEnabled(true);
        mInputAmount.setEnabled(true);
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        Deposit sourceDeposit = mSourceDepositInput.getSelectedSource();
        String destination = Utils.toEnglishNumber(mInputDestination.getText().toString().trim());
        String amount = mInputAmount.getText().toString().trim();

        if (sourceDeposit == null) {
            mSourceDepositInput.setError(R.string.source_deposit_error_body, true);
            return;
        } else {
            mSourceDepositInput.removeError();
        }

        if (destination.isEmpty()) {
            // The empty-destination message depends on the type; any value other than deposit gets
            // the IBAN message.
            switch (mDesType) {
                case DES_TYPE_DEPOSIT:
                    mInputDestination.setError(R.string.destination_destination_error_input, true);
                    break;
                default:
                    mInputDestination.setError(R.string.destination_iban_error_input, true);
                    break;
            }
            return;
        } else if (!mInputDestination.isValid()) {

            switch (mDesType) {
                case DES_TYPE_DEPOSIT:
                    mInputDestination.setError(R.string.destination_destination_error_body, true);
                    break;
                default:
                    mInputDestination.setError(R.string.destination_iban_error_body, true);
                    break;
            }
            return;
        } else {
            mInputDestination.removeError();
        }

        if (amount.isEmpty()) {
            mInputAmount.setError(R.string.amount_error, true);
            return;
        } else {
            mInputAmount.removeError();
        }
        // From here on, each outcome path (failure callback, rejected response, bank lookup error
        // or success) calls onLoadingFinished to unlock the inputs again.
        onLoadingStarted();

        // For example, a deposit destination sends ResourceType.Deposit with
        // DepositToDepositTransfer, and an IBAN destination sends ResourceType.IBAN with
        // InterBankTransfer.
        ResourceType destinationResourceType = mDesType == DES_TYPE_DEPOSIT ? ResourceType.Deposit : ResourceType.IBAN;
        FundTransferType fundTransferType = mDesType == DES_TYPE_DEPOSIT ? FundTransferType.DepositToDepositTransfer : FundTransferType.InterBankTransfer;
        ApiManager.get(getContext()).transferRequest(amount, null, null, destination,
                destinationResourceType, sourceDeposit.getUniqueId()
                , fundTransferType
                , new EnCallback<>(getContext(), this, mInputAmount)
                        .onFailure(message -> {
                            // Unlocks the inputs before showing the failure message, so the user
                            // can correct them and retry.
                            onLoadingFinished(false);
                            showErrorMessage(message);
                        })
                        .onSuccess(this::onSuccessTransferRequest)

        );
    }

    private void showErrorMessage(String message) {
        ENSnack.showFailure(mInputDeposit, message, false);
    }

    private void onSuccessTransferRequest(EnCallback callback) {

        // Casts the body to RestResponse<TransferRequest>; this handler relies on the success body
        // having that shape.
        TransferRequest response = ((RestResponse<TransferRequest>) callback.getResponse().body()).getContent();
        // The bank lookup only starts when both server checks pass; otherwise
        // checkTransferRequestValidation has already ended loading and shown a message.
        if (checkTransferRequestValidation(response)) {
            String bankKey = response.getDestinationResourceBank();
            getBankByKey(bankKey, response);
        }

    }

    /**
     * Adds an observer only when the LiveData from the view model has no active observer, so the
     * same LiveData is not observed twice. The observer is tied to the activity lifecycle, not to
     * this card.
     */
    private void getBankByKey(String bankKey, TransferRequest transferRequest) {
        LiveData<MutableViewModelModel<BankModel>> bankModelLiveData = viewModel.getBankByKey(bankKey);
        if (!bankModelLiveData.hasActiveObservers()) {
            bankModelLiveData.observe(getStackController().getActivity(), (MutableViewModelModel<BankModel> bankModel) -> {
                onBankByKey(transferRequest, bankModel);
            });
        }
    }

    /**
     * For IBAN destinations, one specific bank key is refused with a no-service message. Any other
     * result stores the request in the variables and then moves on by multi-signature status.
     */
    private void onBankByKey(TransferRequest transferRequest, MutableViewModelModel<BankModel> bankModel) {
        // Loading emissions are ignored; error and empty emissions end loading and stop the flow.
        if (bankModel.isLoading()) {
            return;
        }
        if (bankModel.getThrowable() != null || bankModel.getData() == null) {
            onLoadingFinished(false);
            return;
        }

        BankModel data = bankModel.getData();
        if (mDesType == DES_TYPE_IBAN
                && data != null && data.getKey().equals("eghtesadnovin")) {
            onLoadingFinished(false);
            ENSnack.showFailure(mInputAmount, R.string.transfer_no_service, true);
        } else {
            setTransferRequestVariables(transferRequest);
            // A multi-signature transfer leaves this card stack for a separate preview activity;
            // otherwise the verification card comes next.
            if (transferRequest.isMultiSignature()) {
                showMultiSignFirstPreviewActivity();
            } else {
                getStackController().switchToCard(AccountTransferVerificationCard.class);
            }
        }
    }

    private void showMultiSignFirstPreviewActivity() {
        // Reads values that setTransferRequestVariables has just written, so it must run after
        // that call. An IBAN destination is copied field by field into a DestinationDeposit
        // because the multi-sign model takes that type.
        VariableManager variables = getVariables();
        String uniqueId = (String) variables.get("transferuniqueid");
        Deposit sourceDeposit = (Deposit) variables.get("deposit");
        DestinationDeposit destination = new DestinationDeposit();
        if (variables.has("destinationdeposit")) {
            destination = (DestinationDeposit) variables.get("destinationdeposit");
        } else if (variables.has("destinationSheba")) {
            destination = new DestinationDeposit();
            DestinationIban iban = (DestinationIban) variables.get("destinationSheba");
            destination.setBankName(iban.getBankName());
            destination.setDestinationResourceNumber(iban.getDestinationResourceNumber());
            destination.setDestinationResourceOwnerName(iban.getDestinationResourceOwnerName());
        }

        // The amount is the trimmed string stored earlier, so the String cast matches what was
        // set.
        String amount = (String) getVariables().get("amount");

        AddMultiSignTransferModel model = new AddMultiSignTransferModel(uniqueId, sourceDeposit, destination, amount);
        startActivity(TransferMultiSignFirstPreviewActivity.getIntent(getContext(), model));
    }

    /**
     * Runs two server-side checks in order, and each failure ends loading and returns false. An
     * unverified transaction shows the server's reason when it is non-empty, otherwise a generic
     * message. An invalid destination resource shows the destination error.
     */
    private boolean checkTransferRequestValidation(TransferRequest transferRequest) {
        if (!transferRequest.getTransactionVerified()) {
            onLoadingFinished(false);
            if (!TextUtils.isEmpty(transferRequest.getVerificationExceptionReason())) {
                ENSnack.showFailure(mInputAmount, transferRequest.getVerificationExceptionReason(), true);
            } else {
                ENSnack.showFailure(mInputAmount, R.string.transfer_validation_failed, true);
            }


            return false;
        }
        if (!transferRequest.getDestinationResourceValid()) {
            onLoadingFinished(false);
            ENSnack.showFailure(mInputAmount, R.string.destination_destination_error_body, true);
            return false;
        }
        return true;
    }

    private void setTransferRequestVariables(TransferRequest transferRequest) {
        // Loading ends as a success before storing, which re-enables the inputs in case the user
        // navigates back.
        onLoadingFinished(true);
        if (mDesType == DES_TYPE_DEPOSIT) {
            DestinationDeposit destinationDeposit = new DestinationDeposit();

            destinationDeposit.setBankName(transferRequest.getDestinationResourceBank());
            destinationDeposit.setDestinationResourceOwnerName(transferRequest.getDestinationResourceOwnerNameFa());
            // Stores the trimmed input text as displayed, not the Utils.toEnglishNumber form that
            // was sent in the request.
            destinationDeposit.setDestinationResourceNumber(mInputDestination.getText().toString().trim());

            VariableManager manager = getVariables();
            // These keys are read back by showMultiSignFirstPreviewActivity and by onCreate when
            // the card is restored.
            manager.set("transfer_request", transferRequest);
            manager.set("transferuniqueid", transferRequest.getRequestUniqueId());
            manager.set("deposit", mSourceDepositInput.getSelectedSource());
            manager.set("destinationdeposit", destinationDeposit);
            manager.set("amount", mInputAmount.getText().toString().trim());

        } else {
            DestinationIban destinationIban = new DestinationIban();
            destinationIban.setDestinationResourceOwnerName(transferRequest.getDestinationResourceOwnerNameFa());
            // Same layout as the deposit branch, but the destination is stored under
            // destinationSheba, which onCreate checks first.
            destinationIban.setDestinationResourceNumber(mInputDestination.getText().toString().trim());
            destinationIban.setBankName(transferRequest.getDestinationResourceBank());

            VariableManager manager = getVariables();
            manager.set("transfer_request", transferRequest);
            manager.set("transferuniqueid", transferRequest.getRequestUniqueId());
            manager.set("deposit", mSourceDepositInput.getSelectedSource());
            manager.set("destinationSheba", destinationIban);
            manager.set("amount", mInputAmount.getText().toString().trim());
        }
    }

    /**
     * Returns the RetryAccountTransfer passed in the activity intent under extra-repeat-key, or
     * null when the extra is missing or holds another type.
     */
    public RetryAccountTransfer getRepeatData() {
        if (getActivity().getIntent().hasExtra("extra-repeat-key")) {
            Parcelable extra = getActivity().getIntent().getParcelableExtra("extra-repeat-key");
            if (extra instanceof RetryAccountTransfer) {
                return (RetryAccountTransfer) extra;
            }
        }
        return null;
    }

    public void populateViewsOnRepeatMode() {
        RetryAccountTransfer data = getRepeatData();
        if (data != null) {
            mInputAmount.setText(data.getAmount());
            // The source list may still be empty here, so selection waits for adapter changes. On
            // each change it scans every item and, when a deposit's unique id matches the retried
            // one, selects it and calls the listener by hand to update the balance. The observer
            // stays registered, so later data changes repeat the match.
            mSourceDepositInput.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    int n = mSourceDepositInput.getAdapter().getCount();
                    for (int i = 0; i < n; i++) {
                        Deposit deposit = (Deposit) mSourceDepositInput.getAdapter().getItem(i);
                        if (deposit.getUniqueId().equals(data.getDeposit().getUniqueId())) {
                            mSourceDepositInput.setSelectedItem(i);
                            mSourceDepositListener.onItemSelected(null, null, i, -1);
                        }
                    }
                }
            });
            // Fills the destination from the retry's IBAN object whatever the current destination
            // type is.
            mInputDestination.setText(data.getDestinationIban().getDestinationResourceNumber());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or cancelled pickers, leave the destination text
        // unchanged.
        if (requestCode == REQUEST_CODE_DESTINATION && resultCode == Activity.RESULT_OK) {
            if (mDesType == DES_TYPE_DEPOSIT) {
                DestinationDeposit destinationDeposit = data.getParcelableExtra("destination");
                mInputDestination.setText(destinationDeposit.getDestinationResourceNumber());
            } else {
                DestinationIban destinationDeposit = data.getParcelableExtra("destination");
                String depositNumber = destinationDeposit.getDestinationResourceNumber();
                // Drops the first two characters of the picked number before filling the input, so
                // a stored "ab123" appears as "123"; a number shorter than two characters would
                // make substring throw.
                String ibanValue = depositNumber.substring(2);
                mInputDestination.setText(ibanValue);

            }
        }
    }

    @Override
    public void onHelpClicked() {
        // Shows this step's help title and body strings.
        HelpDialog.showHelpDialog(getContext(), 0, R.string.title_help_transfer_one_step, 0, R.string.body_help_transfer_one_step);
    }
}
