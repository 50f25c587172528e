/*
 * Shows the confirmation card for a transfer to a saved deposit or an IBAN, and sends the
 * approval. On each resume the card fills itself from its shared variables "destinationdeposit",
 * "destinationSheba" and "amount", and it loads the destination bank logo through
 * TransferViewModel. The positive button can first bookmark the destination. If "transferuniqueid"
 * is set, it then asks TransactionRequestCreator for a request. The creator answers through
 * onReady, or through onPermissionNeeded, whose permission result calls createRequest again.
 * onReady sends transferApprove. On success it refreshes history data, opens ReceiptActivity with
 * a repeat intent and finishes the host activity.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryAccountTransfer;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryIbanOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnRequestReadyListener so the injected TransactionRequestCreator can answer with
 * either a ready request or a permission demand.
 */
public class AccountTransferVerificationCard extends CardController implements TransactionRequestCreator.OnRequestReadyListener {

    private TextInput mInputTransferAmount;
    private TextView mTextDepositOwnerName;
    private TextView mTextDepositNumber;
    private DestinationDeposit mDestinationDeposit;
    private ImageView mImageDestinationBankIcon;
    private View mHolderDestination;
    private CheckBox mCheckBoxAdd;
    /**
     * Set to true by setTransferInfo when the selected deposit matches a stored
     * DestinationDeposit; onPositiveButtonClicked then skips registering it again.
     */
    private boolean mIsDepositSaved = false;
    /**
     * Plays the same role as mIsDepositSaved, for the IBAN case.
     */
    private boolean mIsIbanSaved = false;


    /**
     * Assigned by AccountTransferVerificationCard_MembersInjector, so it stays package-visible; it
     * must be set before onCreate builds viewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to the host activity, so other cards in the same activity get the same
     * TransferViewModel instance.
     */
    private TransferViewModel viewModel;

    @Inject
    TransactionRequestCreator transactionRequestCreator;


    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext())
                .getApplicationComponent()
                .inject(this);
        super.onCreate();
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(TransferViewModel.class);
        Card card = getCard();
        card.setTitle(R.string.transfer_service_transfer_service);
        card.removeHelpButton();
        card.setDescription(R.string.transfer_service_card_payment_description);
        card.setContent(R.layout.card_content_account_transfer_verification);
        card.setPositiveButton(R.string.transfer_service_transfer_service);
        card.setSecondaryButton(5, R.string.cancel);
        mHolderDestination = card.findViewById(R.id.holder_destination);
        mImageDestinationBankIcon = card.findViewById(R.id.image_destination_bank_icon);
        mTextDepositOwnerName = card.findViewById(R.id.text_transfer_deposit_owner);
        mTextDepositNumber = card.findViewById(R.id.text_transfer_deposit_number);
        mInputTransferAmount = card.findViewById(R.id.input_transfer_amount);
        mCheckBoxAdd = card.findViewById(R.id.checkbox_add);
        // The amount input carries a currency symbol drawn as text in the iranyekan font.
        TextDrawable textDrawable = new TextDrawable(getContext(), R.string.finance_symbol, R.font.iranyekan);
        textDrawable.setTextSize(R.dimen.pad_finance_drawable_size);
        mInputTransferAmount.setIcon(textDrawable);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The fields are refilled on every resume, so the checkbox state and the texts follow the
        // current variables each time the card comes back.
        setTransferInfo();
    }

    private void setTransferInfo() {
        VariableManager variableManager = getVariables();
        if (variableManager.has("destinationdeposit")) {
            mDestinationDeposit = variableManager.get("destinationdeposit");
            List<DestinationDeposit> destinationDeposits =
                    Environment.dataController(DestinationDeposit.class).getAll();
            // A null or empty bookmark list skips the loop, so the checkbox keeps its layout
            // visibility and mIsDepositSaved keeps its previous value.
            if (destinationDeposits != null && destinationDeposits.size() > 0) {
                // A mismatch shows the checkbox, and the first match hides it and stops. For
                // stored numbers [A, B] and destination B, the checkbox is first shown and then
                // hidden, and mIsDepositSaved ends as true.
                for (DestinationDeposit destinationDeposit : destinationDeposits) {
                    if (destinationDeposit.getDestinationResourceNumber()
                            .equals(mDestinationDeposit.getDestinationResourceNumber())) {
                        mCheckBoxAdd.setVisibility(View.GONE);
                        mIsDepositSaved = true;
                        break;
                    } else {
                        mCheckBoxAdd.setVisibility(View.VISIBLE);
                        mIsDepositSaved = false;
                    }
                }
            }

            // The logo arrives asynchronously through onBankByKey, while the texts below are set
            // straight away.
            getBankByKey(mDestinationDeposit.getBankName());
            mTextDepositOwnerName.setText(mDestinationDeposit
                    .getDestinationResourceOwnerName());
            mTextDepositNumber.setText(mDestinationDeposit
                    .getDestinationResourceNumber());
        }
        // If both destination variables exist, this block runs second and overwrites the owner
        // name and number texts.
        if (variableManager.has("destinationSheba")) {
            DestinationIban destinationIban = variableManager.get("destinationSheba");
            List<DestinationIban> destinationIbans =
                    Environment.dataController(DestinationIban.class).getAll();
            if (destinationIbans != null && destinationIbans.size() > 0) {
                for (DestinationIban destinationDeposit : destinationIbans) {
                    if (destinationDeposit.getIban()
                            .equals("IR" + Utils.toEnglishNumber(destinationIban.getIban()))) {
                        mCheckBoxAdd.setVisibility(View.GONE);
                        mIsIbanSaved = true;
                        break;
                    } else {
                        mCheckBoxAdd.setVisibility(View.VISIBLE);
                        mIsIbanSaved = false;
                    }
                }
            }
            // With no bank key, no lookup starts and the icon keeps whatever it showed before.
            if (destinationIban.getBank() != null) {
                getBankByKey(destinationIban.getBank());
            }


            mTextDepositOwnerName.setText(destinationIban
                    .getDestinationResourceOwnerName());
            mTextDepositNumber.setText("IR" + destinationIban
                    .getDestinationResourceNumber());
        }
        // A preset amount is shown with thousand separators and locked against editing.
        if (variableManager.has("amount")) {
            String amount = variableManager.get("amount");
            mInputTransferAmount.setText(Utils.addThousandSeparator(amount));
            mInputTransferAmount.setEnabled(false);
        }
    }

    /**
     * Starts observing only when the LiveData has no active observers, so repeated resumes do not
     * stack observers while a lookup is pending. The activity is the lifecycle owner.
     */
    private void getBankByKey(String key) {
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByKey(key);
        if (!liveData.hasActiveObservers())
            liveData.observe(getStackController().getActivity(), new Observer<MutableViewModelModel<BankModel>>() {
                @Override
                public void onChanged(MutableViewModelModel<BankModel> model) {
                    // The observer detaches at the first non-loading value, before handling it, so
                    // it handles a single final result.
                    if (!model.isLoading()) liveData.removeObserver(this);
                    onBankByKey(model);
                }
            });
    }

    /**
     * Only a finished, error-free result with data changes the icon. Loading states and failures
     * leave it unchanged.
     */
    private void onBankByKey(MutableViewModelModel<BankModel> mutableViewModelModel) {
        if (!mutableViewModelModel.isLoading()) {
            if (mutableViewModelModel.getThrowable() == null) {
                if (mutableViewModelModel.getData() != null) {
                    BankModel bankModel = mutableViewModelModel.getData();
                    if (bankModel != null) {
                        // The drawable is chosen from the key of the returned BankModel, not from
                        // the key that was requested.
                        int bankDrawable = BankUtil.getLogoDrawableRes(getContext(), bankModel.getKey());
                        mImageDestinationBankIcon.setImageResource(bankDrawable);
                    }
                }
            }
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        // Bookmarking runs apart from the transfer. When both variables exist, the deposit branch
        // wins and the IBAN is never registered.
        if (mCheckBoxAdd.isChecked()) {
            if (getVariables().has("destinationdeposit")) {
                if (!mIsDepositSaved) {
                    addDestinationDepositToBookmark();
                }
            } else if (getVariables().has("destinationSheba")) {
                if (!mIsIbanSaved) {
                    addDestinationIbanToBookmark();
                }

            }
        }
        // Without "transferuniqueid", no request is built and no loading indicator is shown.
        if (getVariables().has("transferuniqueid")) {
            // The loading indicator is ended by onLoadingFinished, which is attached to the
            // transferApprove callback.
            onLoadingStarted();
            createRequest();
        }
    }

    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();
        getStackController().moveBackward();
    }

    /**
     * Registers the deposit number after Utils.toEnglishNumber, together with the Persian owner
     * name from "transfer_request". On success it records the number under
     * "destinatin_deposit_saved" and refreshes the DestinationDeposit data.
     */
    private void addDestinationDepositToBookmark() {
        TransferRequest transferRequest = getVariables().get("transfer_request");
        String destinationDepositNumber = Utils.toEnglishNumber(((DestinationDeposit)
                getVariables().get("destinationdeposit")).getDestinationResourceNumber());
        ApiManager.get(getContext()).registerDestinationDeposit(
                destinationDepositNumber,
                transferRequest.getDestinationResourceOwnerNameFa(),
                new EnCallback<RestResponse<DestinationDeposit>>(getContext(), this, mCheckBoxAdd)
                        .onSuccess(callback -> {
                            getVariables().set("destinatin_deposit_saved", destinationDepositNumber);
                            // The refresh lets the next setTransferInfo find the new bookmark and
                            // hide the checkbox.
                            Environment.dataController(DestinationDeposit.class).refresh();
                        }));
    }

    private void addDestinationIbanToBookmark() {
        TransferRequest transferRequest = getVariables().get("transfer_request");
        // The IBAN is sent exactly as held in the variable, without the "IR" prefix or digit
        // conversion used in the saved-check.
        String iban = ((DestinationIban)
                getVariables().get("destinationSheba")).getIban();
        String destinationResourceOwnerNameFa = transferRequest.getDestinationResourceOwnerNameFa();
        ApiManager.get(getContext()).registerDestinationIban(iban,
                destinationResourceOwnerNameFa,
                new EnCallback<RestResponse<DestinationIban>>(getContext(), this, mCheckBoxAdd)
                        .onSuccess(callback -> {
                            getVariables().set("destinatin_iban_saved", iban);
                            Environment.dataController(DestinationIban.class).refresh();
                        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 223 is the request code that onPermissionNeeded passes, so only that result starts
        // another attempt to create the request.
        if (requestCode == 223) {
            createRequest();
        }
    }

    private void createRequest() {
        // The listener is set again before every attempt, including retries after a permission
        // result.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onReady(TransactionRequest request) {
        transferApprove(request);
    }

    @Override
    public void onPermissionNeeded(String[] permission) {
        this.requestPermissions(permission, 223);
    }

    private void transferApprove(TransactionRequest request) {
        // The unique id stored earlier in the flow identifies which pending transfer this approval
        // refers to.
        String uniqueId = getVariables().get("transferuniqueid");
        ApiManager.get(getContext()).transferApprove(
                request,
                uniqueId,
                new EnCallback<RestResponse<Transaction>>(getContext(), this, getView())
                        .onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(callback -> {
                            Transaction data = callback.getResponse().body().getContent();
                            // An IBAN transfer refreshes the IBAN history. Any other transfer
                            // refreshes the deposit history and the Deposit data.
                            if (getVariables().has("destinationSheba")) {
                                HistoryIbanOnlineData.getInstance(getContext()).refresh();
                            } else {
                                HistoryDepositOnlineData.getInstance(getContext()).refresh();
                                Environment.dataController(Deposit.class).refresh();
                            }
                            // Captures the source deposit, destination, amount and
                            // "input-destination" so the receipt screen can offer to repeat the
                            // transfer.
                            RetryAccountTransfer retryData = new RetryAccountTransfer(getVariables().get("deposit"),
                                    getVariables().get("destinationdeposit"),
                                    getVariables().get("amount"),
                                    getVariables().get("input-destination")
                            );
                            Receipt receipt = data.getReceiptContent(getContext());
                            Intent intent = ReceiptActivity.getIntent(getContext(), receipt, constructRepeatIntent(retryData), null);
                            getContext().startActivity(intent);
                            // Finishing the host activity after starting the receipt removes the
                            // transfer flow from the back stack.
                            getStackController().getActivity().finish();
                        }));

    }

    /**
     * A null input destination sends the repeat to AccountTransferActivity, and any other value to
     * InterBankTransferActivity. Either way the data travels under "extra-repeat-key".
     */
    public Intent constructRepeatIntent(RetryAccountTransfer retryData) {
        Intent repeatIntent;
        if (retryData.getInputDestination() == null) {
            repeatIntent = AccountTransferActivity.getIntent(getContext());
        } else {
            repeatIntent = InterBankTransferActivity.getIntent(getContext());
        }
        repeatIntent.putExtra("extra-repeat-key", retryData);
        return repeatIntent;
    }
}
