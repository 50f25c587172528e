/*
 * Runs the first step of an IBAN-based transfer (FundTransferType.InterBankTransfer). It collects
 * a source deposit, a destination IBAN, an amount and a reason code, and checks them in order when
 * the positive button is pressed before sending a transfer request. The reason list comes from the
 * activity-scoped TransferViewModel. Its contents swap between two lists as the amount crosses a
 * fixed threshold. A verified response triggers a bank lookup through the same view model. The
 * results are then stored in the card's VariableManager, and control moves to a multi-signature
 * preview activity or to AccountTransferVerificationCard. Values already in the VariableManager
 * and a repeat-transfer intent extra prefill the inputs when the card is created.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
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
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonItemModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.BaseActivity;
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
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.input.ValidableTextBasedInput;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the editor-action listener so the keyboard's Next and Done keys on the IBAN and
 * amount inputs can move focus or submit the form.
 */
public class InterBankTransferStepOneCard extends CardController implements TextInput.OnEditorActionListener {

    private TextInput mInputAmount;
    private AppCompatTextView txtRemainingDeposit;
    /**
     * The reason spinner has no adapter until the reason list has loaded successfully.
     */
    private SpinnerInput spinnerInputReason;
    /**
     * Stays null until onAchReasonResult builds it; while it is null, afterInputAmountChanged only
     * records the amount and does not switch lists.
     */
    private ReasonSpinnerAdapter reasonSpinnerAdapter;
    private SourceDepositInput mSourceDepositInput;
    private IbanInput mInputIban;
    /**
     * Every read of the destination goes through this reference, which points at the IBAN input.
     */
    private ValidableTextBasedInput mInputDestination;
    /**
     * Kept as a field so the repeat-mode data observer can call it directly to refresh the balance
     * label.
     */
    private AdapterView.OnItemSelectedListener mSourceDepositListener;
    /**
     * Holds both reason lists after the first successful load, so either list can be swapped in
     * later without another request.
     */
    private AchReasonListModel achReasonListModel;
    private AdapterView.OnItemSelectedListener spinnerListener;
    /**
     * Set only by the spinner's selection listener; while it is null, submission stops at the
     * reason check.
     */
    private AchReasonItemModel selectedReason;
    private TransferViewModel viewModel;
    /**
     * The last parsed amount. afterInputAmountChanged compares it with the new value to detect a
     * crossing of 150000000 in either direction.
     */
    private long currentAmount = 0;

    /**
     * Set by InterBankTransferStepOneCard_MembersInjector during the inject call in onCreate.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        // The stack controller's activity is the owner, so all cards in that activity share the
        // same TransferViewModel instance.
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(TransferViewModel.class);

        Environment.dataController(DestinationDeposit.class).refresh();
        Environment.dataController(DestinationIban.class).refresh();

        Card card = getCard();
        card.setTitle(R.string.internal_transfer_title);
        card.setDescription(R.string.interbank_transfer_description);
        card.setContent(R.layout.card_interbank_transfer_step_one);
        card.setPositiveButton(R.string.next);

        // Round background on top section
        ViewGroup top = card.findViewById(R.id.top);
        top.setBackground(new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccent),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimaryDark),
                getContext().getResources().getDimensionPixelSize(R.dimen.large_card_corner_radius)));


        spinnerInputReason = card.findViewById(R.id.spinnerInputReason);
        mSourceDepositInput = card.findViewById(R.id.input_deposit);
        mInputAmount = card.findViewById(R.id.input_amount);

        mInputIban = card.findViewById(R.id.input_destination_iban);
        txtRemainingDeposit = card.findViewById(R.id.txtRemainingDeposit);
        // The balance label shows zero until a source deposit is selected.
        txtRemainingDeposit.setText(Utils.decorateCurrency(getContext(), (long) 0));

        mInputIban.setIcon(R.drawable.ic_contact_list_24dp, ThemeUtil.getAttributeColor(getContext(), R.attr.colorHint));
        // Tapping the icon opens the destination picker; its result comes back through
        // onActivityResult with request code 111.
        mInputIban.setOnIconClickListener(mOnInputDestinationIconClickListener);
        mInputIban.setIconWord(R.string.bookmark_management);
        mInputIban.setOnEditorActionListener(this);
        mInputAmount.setOnEditorActionListener(this);

        //only iban destination
        mInputDestination = mInputIban;

        TextDrawable textDrawable = new TextDrawable(getContext(), R.string.toman, R.color.inputLabel);
        textDrawable.setTextSize(R.dimen.textView_smallText);
        mInputAmount.setIcon(textDrawable);
        // The formatter's callback passes the entered text to afterInputAmountChanged, which keeps
        // currentAmount and the reason list in step with the amount.
        mInputAmount.addTextChangedListener(new PriceInputFormatter(getContext(), mInputAmount.getInnerEditText(), input -> {
            afterInputAmountChanged(input);
        }));

        // The listener ignores its view and position arguments and reads the selection from the
        // input itself. That is why populateViewsOnRepeatMode can call it with nulls.
        mSourceDepositListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mSourceDepositInput.removeError();
                Deposit deposit = mSourceDepositInput.getSelectedSource();
                txtRemainingDeposit.setText(Utils.decorateCurrency(getContext(), deposit.getAvailableBalance()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };

        mSourceDepositInput.setOnItemSelectedListener(mSourceDepositListener);

        // The keys read here are the ones setTransferRequestVariables writes, so a stored deposit,
        // destination and amount refill the form.
        VariableManager vm = getVariables();
        if (vm.has("deposit")) {
            Deposit selectedDeposit = (Deposit) vm.get("deposit");
            mSourceDepositInput.setSelectedSource(selectedDeposit);
        } else {
            // With no stored deposit, -1 leaves the source input with no selection.
            mSourceDepositInput.setSelectedItem(-1);
        }

        if (vm.has("destinationSheba")) {
            DestinationIban destinationIban = (DestinationIban) vm.get("destinationSheba");
            mInputDestination.setText(destinationIban.getDestinationResourceNumber());
        } else if (vm.has("destinationdeposit")) {
            DestinationDeposit destinationDeposit = (DestinationDeposit) vm.get("destinationdeposit");
            mInputDestination.setText(destinationDeposit.getDestinationResourceNumber());
        } else
            mInputDestination.setText("");

        if (vm.has("amount")) {
            CharSequence amount = (CharSequence) vm.get("amount");
            mInputAmount.setText(amount);
        } else
            mInputAmount.setText("");

        // This runs after the VariableManager prefill, so a repeat transfer's amount and
        // destination replace any stored values.
        populateViewsOnRepeatMode();
        // The reason request comes last. An amount already reported through the formatter callback
        // has set currentAmount, and that value picks the starting list.
        getAchReasonCode();

    }

    /**
     * The list changes only when the amount crosses 150000000 between two calls. Going from
     * 149999999 to 150000000 resets the selection and loads the Satna items. Going from 200000000
     * to 100000000 resets it and loads the Paya items. Going from 200000000 to 300000000 changes
     * nothing.
     */
    private void afterInputAmountChanged(String input) {
        if (achReasonListModel != null && reasonSpinnerAdapter != null) {
            if (currentAmount < 150000000L && getAmount(input) >= 150000000L) {
                spinnerInputReason.resetSelectedItem();
                reasonSpinnerAdapter.setDataProvider(new ListDataProvider<AchReasonItemModel>
                        (achReasonListModel.getSatnaItems()));
            } else if (currentAmount >= 150000000L && getAmount(input) < 150000000L) {
                spinnerInputReason.resetSelectedItem();
                reasonSpinnerAdapter.setDataProvider(new ListDataProvider<AchReasonItemModel>
                        (achReasonListModel.getPayaItems()));
            }
        }

        // currentAmount is updated even before the reasons load, so the first list chosen and
        // later crossings both use the latest amount.
        currentAmount = getAmount(input);
    }

    /**
     * The text is converted with Utils.toEnglishNumber and then parsed. Any exception, for example
     * on empty text or a value beyond the long range, gives 0, which counts as below the
     * threshold.
     */
    private long getAmount(String input) {
        long currentAmount = 0;
        try {
            currentAmount = Long.parseLong(Utils.toEnglishNumber(input));
        } catch (Exception ignore) {
        }
        return currentAmount;
    }

    private void getAchReasonCode() {
        // CACHE_FIRST is passed to the view model for the reason list.
        LiveData<MutableViewModelModel<AchReasonListModel>> observable = viewModel.getAchReasons(CacheStrategy.CACHE_FIRST);
        // An observer is added only when the LiveData has no active one, so calling this again
        // does not register a second callback on the same LiveData.
        if (!observable.hasActiveObservers()) {
            observable.observe(getStackController().getActivity(), viewModelModel -> onAchReasonResult(viewModelModel));
        }
    }

    /**
     * Loading emissions are skipped. An error or missing data leaves the spinner without an
     * adapter, so no reason can be picked.
     */
    private void onAchReasonResult(MutableViewModelModel<AchReasonListModel> viewModelModel) {
        if (viewModelModel.isLoading()) {
            return;
        }
        if (viewModelModel.getData() != null && viewModelModel.getThrowable() == null) {
            achReasonListModel = viewModelModel.getData();
            // The list starts from the side of the threshold that currentAmount is already on.
            setUpReasonSpinner(currentAmount >= 150000000L ? achReasonListModel.getSatnaItems()
                    : achReasonListModel.getPayaItems());
        }
    }

    /**
     * Builds one adapter over the given list. Later threshold crossings replace this adapter's
     * data provider instead of creating a new adapter.
     */
    private void setUpReasonSpinner(List<AchReasonItemModel> payaItems) {
        reasonSpinnerAdapter = new ReasonSpinnerAdapter(new ListDataProvider<>(payaItems));
        spinnerInputReason.setAdapter(reasonSpinnerAdapter);
        setUpReasonSpinnerListener();
    }

    private void setUpReasonSpinnerListener() {

        // Hides the keyboard and records the chosen item. The cast requires the card's context to
        // be a BaseActivity.
        spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                Utils.hideSoftInputKeyBoard((BaseActivity) getContext(), spinnerInputReason);
                selectedReason = (AchReasonItemModel) spinnerInputReason.getAdapter().getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
        spinnerInputReason.setOnItemSelectedListener(spinnerListener);
    }

    @Override
    public boolean onEditorAction(TextInput inputText, int actionId, KeyEvent event) {
        // Next on the IBAN input moves focus to the amount input. Done on the amount input submits
        // as if the positive button were pressed. Any other action returns false so the default
        // handling still runs.
        if (inputText == mInputIban && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputAmount.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (inputText == mInputAmount && actionId == EditorInfo.IME_ACTION_DONE) {
            onPositiveButtonClicked();
            return true;
        }

        return false;
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        // Only the destination and amount inputs are disabled while a request is pending; the
        // deposit and reason spinners stay usable.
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

        // Checks run in a fixed order: deposit, empty destination, destination validity, empty
        // amount, reason. Each failure marks only that field and returns. Each check that passes
        // clears that field's earlier error.
        Deposit selectedDeposit = mSourceDepositInput.getSelectedSource();

        // The destination goes through toEnglishNumber before it is sent. The amount is sent as
        // trimmed text and is not parsed.
        String destination = Utils.toEnglishNumber(mInputDestination.getText().toString().trim());
        String amount = mInputAmount.getText().toString().trim();

        if (selectedDeposit == null) {
            mSourceDepositInput.setError(R.string.error_resource, true);
            return;
        }
        mSourceDepositInput.removeError();

        if (destination.isEmpty()) {
            mInputDestination.setError(R.string.error_card_iban, true);
            return;
        }

        if (!mInputDestination.isValid()) {
            mInputDestination.setError(R.string.error_invalid_destination, true);
            return;
        }

        mInputDestination.removeError();

        if (amount.isEmpty()) {
            mInputAmount.setError(R.string.error_amount, true);
            return;
        }
        mInputAmount.removeError();

        // A reason whose title is empty counts as no reason.
        if (selectedReason == null || selectedReason.getReasonTitle().isEmpty()) {
            spinnerInputReason.setError(R.string.error_reason_code, true);
            return;
        }
        spinnerInputReason.removeError();

        // Inputs stay disabled through both the transfer request and the bank lookup. Each failure
        // path below calls onLoadingFinished(false) to re-enable them.
        onLoadingStarted();

        ResourceType resourceType = ResourceType.IBAN;
        FundTransferType transferType = FundTransferType.InterBankTransfer;

        // Sends the amount text, the reason code and title, the destination, the IBAN resource
        // type, the source deposit's unique id and the transfer type. On failure the inputs are
        // re-enabled and the message is shown on the IBAN input.
        ApiManager.get(getContext()).transferRequest(amount, selectedReason.getReasonCode(),
                selectedReason.getReasonTitle(), destination, resourceType, selectedDeposit.getUniqueId(), transferType,
                new EnCallback<>(getContext(), this, mInputAmount)
                        .onFailure(message -> {
                            onLoadingFinished(false);
                            showErrorMessage(message);
                        })
                        .onSuccess(callback -> onSuccessTransferRequest(callback)));
    }

    private void showErrorMessage(String message) {
        ENSnack.showFailure(mInputIban, message, false);
    }

    private void onSuccessTransferRequest(EnCallback callback) {
        // The response body is cast to RestResponse<TransferRequest>. Only a request that passes
        // both checks moves on to the bank lookup for its destination bank.
        RestResponse<TransferRequest> transferRequestResponse = (RestResponse<TransferRequest>) callback.getResponse().body();
        TransferRequest transferRequest = transferRequestResponse.getContent();
        if (checkTransferRequestValidation(transferRequest)) {
            getBankByKey(transferRequest.getDestinationResourceBank(), transferRequest);
        }
    }

    /**
     * Builds an AddMultiSignTransferModel from the stored request id, deposit, destination and
     * amount, then opens the multi-signature preview activity with it.
     */
    private void showMultiSignFirstPreviewActivity() {
        VariableManager vm = getVariables();
        String transferuniqueid = (String) vm.get("transferuniqueid");

        // "transferuniqueid", "deposit" and "amount" are read here as written by
        // setTransferRequestVariables. A "destinationSheba" entry takes precedence over
        // "destinationdeposit".
        Deposit message = (Deposit) vm.get("deposit");
        // If neither destination key is present, an empty DestinationDeposit is passed on.
        DestinationDeposit destinationInfo = new DestinationDeposit();
        if (!vm.has("destinationSheba") && vm.has("destinationdeposit")) {
            destinationInfo = (DestinationDeposit) vm.get("destinationdeposit");
        } else if (vm.has("destinationSheba")) {
            // In this flow setTransferRequestVariables always stores "destinationSheba" first, so
            // this branch runs. It copies the bank name, number and owner name into a
            // DestinationDeposit.
            destinationInfo = new DestinationDeposit();
            DestinationIban destinationIban = (DestinationIban) vm.get("destinationSheba");
            destinationInfo.setBankName(destinationIban.getBankName());
            destinationInfo.setDestinationResourceNumber(destinationIban.getDestinationResourceNumber());
            destinationInfo.setDestinationResourceOwnerName(destinationIban.getDestinationResourceOwnerName());
        }
        String amount = (String) getVariables().get("amount");
        AddMultiSignTransferModel addMultiSignTransferModel = new AddMultiSignTransferModel(transferuniqueid, message, destinationInfo, amount);
        startActivity(TransferMultiSignFirstPreviewActivity.getIntent(getContext(), addMultiSignTransferModel));
    }

    /**
     * Returns true only if the request is verified and its destination is valid, checked in that
     * order. On an unverified request, the server's reason is shown, or a fallback string when the
     * reason is empty. Either failure re-enables the inputs.
     */
    private boolean checkTransferRequestValidation(TransferRequest transferRequest) {
        if (!transferRequest.getTransactionVerified()) {
            onLoadingFinished(false);
            if (!TextUtils.isEmpty(transferRequest.getVerificationExceptionReason()))
                ENSnack.showFailure(mInputAmount, transferRequest.getVerificationExceptionReason(), true);
            else
                ENSnack.showFailure(mInputAmount, R.string.error_interBank_profile_information, true);
            return false;
        }
        if (!transferRequest.getDestinationResourceValid()) {
            onLoadingFinished(false);
            ENSnack.showFailure(mInputAmount, R.string.inter_bank_transfer_error_invalid_destination, true);
            return false;
        }
        return true;
    }

    private void getBankByKey(String key, TransferRequest transferRequest) {
        // The lookup uses the same guard as the reason list, adding an observer only when none is
        // active.
        LiveData<MutableViewModelModel<BankModel>> observable = viewModel.getBankByKey(key);
        if (!observable.hasActiveObservers()) {
            observable.observe(getStackController().getActivity(), viewModelModel -> onBankByKey(transferRequest, viewModelModel));
        }
    }

    private void onBankByKey(TransferRequest transferRequest, MutableViewModelModel<BankModel> viewModelModel) {
        if (viewModelModel.isLoading()) {
            return;
        }
        // A bank found with one specific key is rejected with its own message. Any other bank
        // stores the request variables, then branches on isMultiSignature between the preview
        // activity and the verification card.
        if (viewModelModel.getThrowable() == null && viewModelModel.getData() != null) {
            BankModel bankModel = viewModelModel.getData();
                if (bankModel != null && bankModel.getKey().equals("eghtesadnovin")) {
                    onLoadingFinished(false);
                    ENSnack.showFailure(mInputAmount, R.string.enb_barkari_not_valid, true);
                } else {
                    setTransferRequestVariables(transferRequest);
                    if (transferRequest.isMultiSignature())
                        showMultiSignFirstPreviewActivity();
                    else
                        getStackController().switchToCard(AccountTransferVerificationCard.class);
                }
        } else {
            // On an error or missing data the inputs are re-enabled. A message is shown only when
            // the throwable has non-empty text.
            onLoadingFinished(false);
            Throwable throwable = viewModelModel.getThrowable();
            if (throwable != null && !TextUtils.isEmpty(throwable.getMessage()))
                showErrorMessage(throwable.getMessage());
        }
    }

    private void setTransferRequestVariables(TransferRequest transferRequest) {
        // Re-enables the inputs before storing values and leaving this card.
        onLoadingFinished(true);
        // The stored destination combines the owner name and bank from the server with the IBAN
        // text exactly as typed. Unlike the request, that text is not converted by
        // toEnglishNumber.
        DestinationIban destinationIban = new DestinationIban();
        destinationIban.setDestinationResourceOwnerName(transferRequest.getDestinationResourceOwnerNameFa());
        destinationIban.setDestinationResourceNumber(mInputIban.getText().toString().trim());
        destinationIban.setBankName(transferRequest.getDestinationResourceBank());

        VariableManager vm = getVariables();
        // onCreate reads these keys back to prefill the form, and
        // showMultiSignFirstPreviewActivity reads "transferuniqueid", "deposit",
        // "destinationSheba" and "amount".
        vm.set("transfer_request", transferRequest);
        vm.set("transferuniqueid", transferRequest.getRequestUniqueId());
        vm.set("deposit", mSourceDepositInput.getSelectedSource());
        vm.set("destinationSheba", destinationIban);
        vm.set("amount", mInputAmount.getText().toString().trim());
        getVariables().set("input-destination", mInputDestination.getText().toString().trim());
    }


    private View.OnClickListener mOnInputDestinationIconClickListener = view -> {
        Context context = getContext();
        Intent intent = DestinationPickerActivity.getIntent(context, DestinationIban.class.getName(),
                context.getResources().getString(R.string.card_iban_title), R.string.application_my_own_accounts);

        // The picker is opened for DestinationIban entries. Request code 111 must match the check
        // in onActivityResult.
        startActivityForResult(intent, 111);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 111 is handled; others, including cancellation,
        // leave the input unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            DestinationIban destinationIban = data.getParcelableExtra("destination");
            // The first two characters of the picked number are dropped before it fills the input,
            // so a picked number of length n gives n−2 characters.
            String inputText = destinationIban.getDestinationResourceNumber().substring(2);
            mInputDestination.setText(inputText);
        }
    }

    /**
     * Returns the RetryAccountTransfer stored under "extra-repeat-key" in the hosting activity's
     * intent. Returns null when that extra is absent or holds another Parcelable type.
     */
    public RetryAccountTransfer getRepeatData() {
        if (getActivity().getIntent().hasExtra("extra-repeat-key")) {
            Parcelable parcelable = getActivity().getIntent().getParcelableExtra("extra-repeat-key");

            if (parcelable instanceof RetryAccountTransfer) {
                return (RetryAccountTransfer) parcelable;
            }
        }
        return null;
    }

    /**
     * The amount and destination are filled at once. The deposit is chosen only when the deposit
     * adapter reports a data change, since the deposits may not be loaded yet.
     */
    public void populateViewsOnRepeatMode() {
        RetryAccountTransfer retryAccountTransfer = getRepeatData();
        if (retryAccountTransfer != null) {
            this.mInputAmount.setText(retryAccountTransfer.getAmount());
            // The observer stays registered, so every later data change scans all items again. It
            // selects the deposit whose unique id matches the repeat data, then calls the
            // selection listener by hand to update the balance label.
            this.mSourceDepositInput.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    for (int i = 0; i < mSourceDepositInput.getAdapter().getCount(); i++) {
                        Deposit deposit = (Deposit) mSourceDepositInput.getAdapter().getItem(i);
                        if (deposit.getUniqueId().equals(retryAccountTransfer.getDeposit().getUniqueId())) {
                            mSourceDepositInput.setSelectedItem(i);
                            mSourceDepositListener.onItemSelected(null, null, i, -1);
                        }
                    }
                }
            });
            this.mInputDestination.setText(retryAccountTransfer.getInputDestination());
        }
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.interbank_transfer_step_one, 0, R.string.interbank_transfer_step_one_help);
    }
}
