/*
 * Shows a balance for the source the user picks, which is a deposit on the account path and a card
 * on the card path. onCreate binds one source input by sourceType, and the selection listener
 * mirrors each pick into the field and the shared "source" variable. onResume restores that pick
 * when the card is shown again. The positive button either opens the receipt at once (deposit) or
 * switches to AuthenticationCard (card). AuthenticationCard then calls onAuthenticate here, and
 * only a successful balance call leads to showReceipt.
 */
package com.renlelin.enbank.ui.services.balance;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.model.SourceInput;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.model.usercard.UserCardBalance;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.StackController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;

import java.util.ArrayList;

import retrofit2.Response;

public class BalanceCard extends CardController implements AuthenticationCard.AuthenticationReceiver {

    /**
     * Set in onCreate only for sourceType 0 or 1; every later method uses it without a null check.
     */
    private SourceInput mSourceInput;
    private int mSourceType;
    /**
     * Stays null until the listener fires, and onPositiveButtonClicked refuses to go on while it
     * is null.
     */
    private Source mSelectedSource;

    @Override
    public void onCreate() {
        super.onCreate();

        // source type: 0 = account, 1 = card
        mSourceType = getVariables().get("sourceType");

        Card card = getCard();

        card.setTitle(R.string.balance_service_title);
        card.setDescription(R.string.balance_service_description);
        card.setContent(R.layout.card_content_balance);

        card.setPositiveButton(R.string.service_action);

        // Type 0 keeps the view with id source_card and hides source_account; type 1 does the
        // reverse and also applies a query to the kept input.
        if (mSourceType == 0) {
            mSourceInput = card.findViewById(R.id.source_card);
            View sourceAccount = card.findViewById(R.id.source_account);

            sourceAccount.setVisibility(View.GONE);
        } else if (mSourceType == 1) {
            mSourceInput = card.findViewById(R.id.source_account);
            mSourceInput.applyQuery("BLNC");
            View sourceCard = card.findViewById(R.id.source_card);
            sourceCard.setVisibility(View.GONE);
        }

        mSourceInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The shared variable lets onResume restore this pick, and the field lets the
                // button and onAuthenticate read it.
                getVariables().set("source", mSourceInput.getSelectedSource());
                mSelectedSource = mSourceInput.getSelectedSource();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        VariableManager vm = getVariables();

        // The variable only exists after a first selection, so a fresh card clears the input with
        // index -1 instead.
        if (vm.has("source")) {
            // The stored source is a card or, on the account path, a deposit.
            Source source = vm.get("source");
            mSourceInput.setSelectedSource(source);
        } else {
            mSourceInput.setSelectedItem(-1);
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        // The error text follows the path: every type other than 1 gets the deposit message.
        if (mSelectedSource == null) {
            if (mSourceType != 1)
                mSourceInput.setError(R.string.src_deposit_error, true);
            else
                mSourceInput.setError(R.string.src_card_error, true);
            return;
        } else {
            mSourceInput.removeError();
        }

        switch (mSourceType) {
            case 0:
                // The cast holds because type 0 lists deposits; the receipt gets a null inquiry
                // date, so it shows no date row.
                Deposit deposit = (Deposit) mSelectedSource;
                showReceipt(deposit.getTitle(), deposit.getDepositNumber(), deposit.getBalance(), null);
                break;
            case 1:
                String title = ((UserCard) mSelectedSource).getTitle();
                String desc = Utils.embedLTR(((UserCard) mSelectedSource).getPan()); //LTR
                // For a title " Main " the label is "Main - " followed by the trimmed PAN wrapped
                // for left-to-right display.
                String label = title.trim() + " - " + desc.trim();

                StackController stackController = getStackController();
                VariableManager variables = getVariables();

                // The flag after the card tells AuthenticationCard whether this card has no stored
                // expiry date. The call also passes the card's unique id, the current-status
                // transaction type and a zero amount.
                AuthenticationCard.switchTo(stackController, variables, label, R.string.action_inquire_balance, R.string.action_inquire_balance,
                        ((UserCard) mSelectedSource), true, TextUtils.isEmpty(((UserCard) mSelectedSource).getExpDate()),
                        mSelectedSource.getUniqueId(), DynamicPassTransactionType.INQUIRE_CURRENT_STATUS, 0L, null, null, null);
                break;
        }

    }

    /**
     * Called back by AuthenticationCard with the user's credentials; each outcome reports to
     * receiver, so the authentication step can react.
     */
    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest authenticationRequest, AuthenticationCard.AuthenticationResultReceiver receiver) {

        // A request without an expiry date borrows the one stored on the selected card, which only
        // happens on the card path.
        if (TextUtils.isEmpty(authenticationRequest.getExpDate())) {
            authenticationRequest.setExpDate(((UserCard) mSelectedSource).getExpDate());
        }

        // Every branch below closes this with onLoadingFinished, passing true only when a balance
        // was returned.
        onLoadingStarted();

        ApiManager.get(getContext()).getCardBalance(mSelectedSource.getUniqueId(),
                authenticationRequest, new EnCallback<>(getContext(), BalanceCard.this, getCard()).onFailure(failure -> {
                    onLoadingFinished(false);
                    receiver.onAuthenticationResult(false);
                }).onSuccess(result -> {
                    Response response = result.getResponse();
                    // The body is unwrapped without a null check, so onSuccess relies on
                    // EnCallback delivering only parsed responses.
                    UserCardBalance content = (UserCardBalance) ((RestResponse) response.body()).getContent();
                    if (content.isSuccess()) {
                        onLoadingFinished(true);
                        receiver.onAuthenticationResult(true);
                        // The receipt shows the raw PAN, while the label built before
                        // authentication used the LTR-wrapped one.
                        showReceipt(((UserCard) mSelectedSource).getTitle(), ((UserCard) mSelectedSource).getPan(), content.getAvailableBalance(), content.getInquiryDate());
                    } else {
                        onLoadingFinished(false);
                        receiver.onAuthenticationResult(false);
                        String message = content.getMessage();
                        // A failed result with no server message falls back to the generic service
                        // error text.
                        if (message == null) {
                            message = getString(R.string.service_errror);
                        }
                        ENSnack.showFailure(mSourceInput, message, true);
                        // The failure is logged as a caught exception carrying the same message
                        // the user saw.
                        AppLogger.logCaughtException(new Exception(message));
                    }
                }));
    }

    /**
     * balance must be non-null because it is turned into text below; inquiryDate may be null.
     */
    private void showReceipt(String title, String description, Long balance, Long inquiryDate) {
        String serviceName = getContext().getString(R.string.balance_receipt_title);
        String balanceTitle = getContext().getString(R.string.balance_title);

        String inquiryDateTitle = getContext().getString(R.string.balance_inquiry_date);
        // detailRows stays null when inquiryDate is null, so an account receipt has only the
        // balance row.
        ArrayList<DetailRow> detailRows = null;
        if (inquiryDate != null) {
            detailRows = new ArrayList<>(1);
            // The date is formatted in the Jalali calendar, and both true flags are passed through
            // to Utils.
            String latestBalanceInquiryDate = Utils.getJalaliFormattedDate(inquiryDate, true, true);
            DetailRow inquiryDateRow = new DetailRow(inquiryDateTitle, latestBalanceInquiryDate, "");
            detailRows.add(inquiryDateRow);
        }

        String decoratedBalance = Utils.decorateCurrency(getContext(), balance.toString());
        DetailRow balanceRow = new DetailRow(balanceTitle, decoratedBalance, "");
        // The source line has the title above the description, with the description wrapped for
        // left-to-right display.
        String source = title + "\n" + Utils.embedLTR(description);

        Receipt receipt = new Receipt(TransactionState.Success,
                serviceName,
                source,
                null,
                null,
                balanceRow,
                detailRows,
                true);

        Activity activity = getStackController().getActivity();
        activity.startActivity(ReceiptActivity.getIntent(getContext(), receipt));
        // Finishing the host activity removes the whole balance stack, so going back from the
        // receipt skips it.
        activity.finish();
    }


    @Override
    public void onHelpClicked() {
        // Only the balance help text is passed; the other three arguments are zero.
        HelpDialog.showHelpDialog(getContext(), 0, R.string.help_balance, 0, 0);
    }
}
