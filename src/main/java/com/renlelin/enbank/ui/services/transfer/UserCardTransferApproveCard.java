/*
 * Runs the confirmation step of a card-to-card transfer. On resume it reads the prepared request,
 * the source card and the amount from the shared VariableManager, then shows the destination card,
 * its owner and the amount read-only, and may offer to bookmark the destination. The
 * "is_card_mode" variable selects between two sources: a TransferRequest for a typed card number,
 * or a ContactFundTransferVerifyResponseDto for a contact transfer that carries only a masked PAN.
 * The positive button hands off to AuthenticationCard, and the transfer is sent from
 * onAuthenticate. On success that method refreshes deposits and history, saves a newly entered
 * expiry date, opens the receipt and finishes the activity.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ContactFundTransferVerifyResponseDto;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryUserCardTransfer;
import com.renlelin.enbank.ui.services.transfer.viewmodel.TransferViewModel;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.CardPreview;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class UserCardTransferApproveCard extends CardController implements AuthenticationCard.AuthenticationReceiver {

    private CardPreview mCardPreview;
    private TextInput mInputAmount;
    private CheckBox mCheckBoxAdd;

    /**
     * Destination number shown in the preview. In card mode it comes from a saved DestinationCard
     * or from the "destination_pan" variable; in contact mode it is the masked PAN from the server
     * response.
     */
    private String mDestinationPan;
    private DestinationCard mDestinationCard;
    /**
     * Source card, read from the "source" variable when the positive button is clicked.
     * onAuthenticate and persistExpDate both read it, so it must be set before authentication
     * runs.
     */
    private UserCard mUserCard;
    /**
     * Left non-private so the injector in the same package can assign it directly.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private TransferViewModel viewModel;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();
        // Because the hosting activity is the owner, every card in that activity gets the same
        // TransferViewModel instance.
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(TransferViewModel.class);
        Card card = getCard();
        card.setTitle(R.string.s_userCardTransfer);
        card.setDescription(R.string.txt_userCardTransfer_verify);
        card.setContent(R.layout.card_content_userCard_Transfer_VerifyDestination);
        card.removeHelpButton();
        card.setPositiveButton(R.string.txt_new_card_to_card_minToMaxAmount_approve);
        card.setSecondaryButton(5, R.string.s_edit);
        card.setContentHorizontalMargin(0);
        mCardPreview = card.findViewById(R.id.cardpreview);
        mInputAmount = card.findViewById(R.id.input_amount);

        mCheckBoxAdd = card.findViewById(R.id.checkbox_add);

        mCardPreview.shouldShowCurve(false);
        mCardPreview.setFocusable(false);
        mCardPreview.setFocusableInTouchMode(false);
        mCardPreview.showInTwoLine(true);
        mCardPreview.shouldShowDefaultStar(false);
        // Moving focus to the checkbox keeps it off the read-only amount field.
        mCheckBoxAdd.requestFocus();
        mCheckBoxAdd.requestFocusFromTouch();
        // The amount is shown for confirmation only and cannot be edited on this card.
        mInputAmount.setEnabled(false);
        TextDrawable amountIcon;
        amountIcon = new TextDrawable(getContext(), R.string.txt_cartToCart_Unit, R.color.text_primary_dark);
        amountIcon.setTextSize(R.dimen.text_content_sub_title);
        mInputAmount.setIcon(amountIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        VariableManager variables = getVariables();
        // Card mode works from a TransferRequest; the else branch handles contact transfers, which
        // use a ContactFundTransferVerifyResponseDto instead.
        if ((boolean) variables.get("is_card_mode")) {
            // Without the request, the source or the amount the card cannot be filled. The failure
            // is logged and reported, the stack moves back one card, and the return stops the rest
            // of onResume from using the missing data.
            if (!variables.has("transfer_request") || !variables.has("source") || !variables.has("amount")) {
                String message = "Some variables are missing for usercard transfer approve.";
                Log.e("UserCardTransferApprove", message);
                AppLogger.logCaughtException(new Exception(message));
                getStackController().moveBackward();
                ENSnack.showFailure(mCardPreview, R.string.empty_list, false);
                return;
            }

            // A saved destination card takes precedence over a typed number.
            if (variables.has("destination_card")) {
                mDestinationCard = (DestinationCard) variables.get("destination_card");
                mDestinationPan = mDestinationCard.getPan();
            } else {
                mDestinationPan = variables.get("destination_pan");
            }

            TransferRequest transferRequest = (TransferRequest) getVariables().get("transfer_request");
            // The bank lookup is asynchronous, so the bank is applied to the preview later, when
            // the LiveData delivers a finished result.
            getBankByKey(transferRequest.getDestinationResourceBank());
            mCardPreview.setCardTitle(transferRequest.getDestinationResourceOwnerNameFa());
            mCardPreview.setCardNumber(mDestinationPan);
            // The amount is stored as plain digits and only formatted for display; for example,
            // "1500000" is shown with thousand separators between the digit groups.
            mInputAmount.setText(com.renlelin.enbank.util.Utils.addThousandSeparator((String) variables.get("amount")));
            mInputAmount.clearFocus();
            List<DestinationCard> destinationCards = Environment.dataController(DestinationCard.class).getAll();
            if (destinationCards != null && destinationCards.size() > 0) {
                // Hide the bookmark option when the destination is already saved
                for (DestinationCard destinationCard : destinationCards) {
                    // Saved PANs may contain separators, so non-digits are stripped before
                    // comparing. A match hides and unchecks the bookmark option and returns at
                    // once.
                    if (destinationCard.getPan().replaceAll("\\D", "").equals(mDestinationPan)) {
                        setCheckboxEnabled(false);
                        return;
                    }
                    setCheckboxEnabled(true);
                }
            } else {
                return;
            }
        } else {
            if (!variables.has("contact_transfer_request") || !variables.has("source") || !variables.has("amount")) {
                String message = "Some variables are missing for usercard transfer approve.";
                Log.e("UserCardTransferApprove", message);
                AppLogger.logCaughtException(new Exception(message));
                getStackController().moveBackward();
                ENSnack.showFailure(mCardPreview, R.string.empty_list, false);
                return;
            }
            ContactFundTransferVerifyResponseDto contactTransferRequest = (ContactFundTransferVerifyResponseDto) getVariables().get("contact_transfer_request");
            mDestinationPan = contactTransferRequest.getMaskedCardPan();

            getBankByKey(contactTransferRequest.getDestinationCardBank());

            mCardPreview.setCardTitle(contactTransferRequest.getDestinationCardOwnerNameFa());
            // Non-digit characters are stripped from the masked number before it is given to the
            // preview.
            mCardPreview.setMaskedCardNumber(mDestinationPan.replaceAll("\\D", ""));
            mInputAmount.setText(com.renlelin.enbank.util.Utils.addThousandSeparator((String) variables.get("amount")));
            mInputAmount.clearFocus();
            // Contact transfers expose only a masked PAN, so the bookmark option is hidden in this
            // mode.
            setCheckboxEnabled(false);
        }
    }

    /**
     * Adds an observer only if the returned LiveData has no active observer yet, so repeated
     * onResume calls do not stack observers on it. The observer removes itself once loading ends,
     * so later emissions are ignored.
     */
    private void getBankByKey(String bankKey) {
        LiveData<MutableViewModelModel<BankModel>> bankByKey = viewModel.getBankByKey(bankKey);
        if (!bankByKey.hasActiveObservers())
            bankByKey.observe(getStackController().getActivity(), new Observer<MutableViewModelModel<BankModel>>() {
                @Override
                public void onChanged(MutableViewModelModel<BankModel> model) {
                    if (!model.isLoading()) bankByKey.removeObserver(this);
                    onBankByKey(model);
                }
            });
    }

    private void onBankByKey(MutableViewModelModel<BankModel> model) {
        // Only a finished, error-free lookup that returned data updates the preview. A failed
        // lookup leaves the preview without a bank.
        if (!model.isLoading() && model.getThrowable() == null && model.getData() != null) {
            mCardPreview.setBank(model.getData());
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        // Bookmarking is sent as its own request, and the flow goes on to authentication without
        // waiting for its result.
        if (mCheckBoxAdd.isChecked()) {
            addDestinationCardToBookmark();
        }

        mUserCard = (UserCard) getVariables().get("source");
        String title = mUserCard.getTitle();
        String pan = mUserCard.getPan();
        String card = com.renlelin.enbank.util.Utils.embedLTR(pan);
        // Builds the label for the authentication screen. For example, a card titled "Salary"
        // becomes "Salary - " followed by the PAN wrapped as left-to-right text, so its digits
        // keep their order inside right-to-left text.
        card = title.trim() + " - " + card.trim();

        long amount;
        try {
            // Non-numeric amounts become 0.
            amount = Long.parseLong((String) getVariables().get("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }

        // Passes the source card, the parsed amount and the "request_unique_id" variable to the
        // authentication card. The transfer itself is sent later, from onAuthenticate.
        AuthenticationCard.switchTo(getStackController(), getVariables(),
                card,
                R.string.txt_cartToCart_minToMaxAmount_paymentPassWithDynamicPassTitle,
                R.string.txt_new_card_to_card_minToMaxAmount_approve,
                mUserCard,
                true,
                TextUtils.isEmpty(mUserCard.getExpDate()),
                mUserCard.getUniqueId(),
                DynamicPassTransactionType.TRANSFER_MONEY,
                amount,
                (String) getVariables().get("request_unique_id"),
                null, null);
    }

    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();
        getStackController().moveBackward();
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        // The checkbox is locked while a request is running so the bookmark choice cannot change
        // mid-request. onLoadingFinished enables it again.
        mCheckBoxAdd.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean isCanceled) {
        super.onLoadingFinished(isCanceled);
        mCheckBoxAdd.setEnabled(true);
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest authenticationRequest, final AuthenticationCard.AuthenticationResultReceiver receiver) {
        // An expiry typed on the authentication screen is used when present; otherwise the expiry
        // stored on the source card is sent.
        if (TextUtils.isEmpty(authenticationRequest.getExpDate())) {
            authenticationRequest.setExpDate(mUserCard.getExpDate());
        }

        // The request id is taken from whichever request object matches the current mode.
        String requestUniqueId = ((boolean) getVariables().get("is_card_mode")) ? ((TransferRequest) getVariables().get("transfer_request")).getRequestUniqueId() : ((ContactFundTransferVerifyResponseDto) getVariables().get("contact_transfer_request")).getRequestUniqueId();
        EnCallback<RestResponse<Transaction>> callback = new EnCallback<RestResponse<Transaction>>(getContext(), this, mCardPreview).onLoadingFinished(isCanceled -> {
            // Completion, whether canceled or not, is passed back to the authentication card
            // through its result receiver.
            receiver.onAuthenticationResult(isCanceled);
        }).onSuccess(response -> {
            Response<RestResponse<Transaction>> httpResponse = response.getResponse();
            Environment.dataController(Deposit.class).refresh();
            // The expiry is saved only after a successful transfer, so it is written to the card
            // only once it has been accepted.
            persistExpDate(mUserCard, authenticationRequest.getExpDate());
            Transaction transaction = httpResponse.body().getContent();
            HistoryCardOnlineData.getInstance(getContext()).refresh();

            // Captures the amount, the "destination_pan" variable and the source card, so the
            // receipt can offer to repeat the transfer.
            com.renlelin.enbank.ui.services.transaction_repeat.model.RetryUserCardTransfer retryUserCardTransfer =
                    new com.renlelin.enbank.ui.services.transaction_repeat.model.RetryUserCardTransfer(getVariables().get("amount"), getVariables().get("destination_pan"), mUserCard);

            Receipt receiptContent = transaction.getReceiptContent(getContext());
            Intent intent = ReceiptActivity.getIntent(getContext(), receiptContent, constructRepeatIntent(retryUserCardTransfer), null);
            getContext().startActivity(intent);
            // Finishing the activity takes the transfer flow off the back stack behind the
            // receipt.
            getStackController().getActivity().finish();
        });

        ApiManager.get(getContext()).transferApprove(authenticationRequest, requestUniqueId, callback);
    }

    /**
     * Builds an intent that reopens the transfer screen and carries the retry data under
     * "extra-repeat-key".
     */
    public Intent constructRepeatIntent(com.renlelin.enbank.ui.services.transaction_repeat.model.RetryUserCardTransfer retryUserCardTransfer) {


        Intent intent = UserCardTransferActivity.getIntent(getContext());
        intent.putExtra("extra-repeat-key", retryUserCardTransfer);
        return intent;

    }

    private void persistExpDate(UserCard oldCard, String expDate) {
        // With no expiry there is nothing new to store, so no update request is made.
        if (TextUtils.isEmpty(expDate)) {
            return;
        }
        EnCallback<RestResponse<BaseRestResponseType>> callback = new EnCallback<RestResponse<BaseRestResponseType>>(getContext(), this, mCardPreview).onSuccess(response -> {
            Environment.dataController(UserCard.class).refresh();
        });

        // The card's existing title and PAN are sent again along with the new expiry. On success
        // the UserCard cache is refreshed.
        ApiManager.get(getContext()).updateUserOwnedCard(oldCard.getUniqueId(), expDate, oldCard.getPan(), oldCard.getTitle(), callback);
    }

    /**
     * Registers the destination as a saved card, using the typed number in card mode and the
     * masked PAN in contact mode. On success it records the PAN under "destinatin_card_saved",
     * hides the checkbox and refreshes the saved destination cards.
     */
    private void addDestinationCardToBookmark() {
        String pan = null;
        String name = null;

        if ((boolean) getVariables().get("is_card_mode")) {
            TransferRequest transferRequest = (TransferRequest) getVariables().get("transfer_request");
            pan = getVariables().get("destination_pan");
            name = transferRequest.getDestinationResourceOwnerNameFa();
        } else {
            ContactFundTransferVerifyResponseDto contactTransferRequest = (ContactFundTransferVerifyResponseDto) getVariables().get("contact_transfer_request");
            pan = contactTransferRequest.getMaskedCardPan();
            name = contactTransferRequest.getDestinationCardOwnerNameFa();
        }

        final String finalPan = pan;
        EnCallback<RestResponse<DestinationCard>> callback = new EnCallback<RestResponse<DestinationCard>>(getContext(), this, mCardPreview).onSuccess(response -> {
            getVariables().set("destinatin_card_saved", finalPan);
            setCheckboxEnabled(false);
            Environment.dataController(DestinationCard.class).refresh();
        });

        ApiManager.get(getContext()).registerDestinationCard(pan, name, callback);
    }

    /**
     * Disabling also unchecks the box, so a hidden checkbox cannot trigger a bookmark when approve
     * is clicked.
     */
    private void setCheckboxEnabled(boolean enable) {
        if (!enable) {
            mCheckBoxAdd.setChecked(false);
        }
        mCheckBoxAdd.setVisibility(enable ? View.VISIBLE : View.GONE);
    }
}
