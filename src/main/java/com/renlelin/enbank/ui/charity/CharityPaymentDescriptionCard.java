/*
 * Second card of the charity flow. On each resume it rebuilds a two-row summary of amount and
 * charity from the values the first card stored. On confirm it hands off to the authentication
 * card with a header built from the source card. When authentication supplies a request,
 * onAuthenticate sends the charity payment through ApiManager. On success it refreshes card
 * history and deposit data, opens a receipt and finishes the activity. The amount stays a string
 * throughout and is parsed to a long only for the authentication step.
 */
package com.renlelin.enbank.ui.charity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.group.Card;

public class CharityPaymentDescriptionCard extends CardController implements AuthenticationCard.AuthenticationReceiver {

    private UserCard mUserCard;
    private Merchant mCharity;
    private DetailPairsView mContent;

    @Override
    public void onCreate() {
        super.onCreate();

        // The summary view sits in a FrameLayout so it spans the card width while wrapping its
        // height.
        mContent = new DetailPairsView(getContext());
        FrameLayout container = new FrameLayout(getContext());
        container.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCharity = getStackController().getActivity().getIntent().getParcelableExtra("extra_charity");

        Card card = getCard();
        card.setTitle(R.string.payment_description_title);
        card.setDescription(R.string.confirm_data_payment_description);
        card.setContent(container);
        card.setPositiveButton(R.string.payment_operation);
        card.setOnPositiveButtonClickListener(v -> proceed(v));
        card.setSecondaryButton(5, R.string.cancel_operation);
        // Cancel moves back one card in the stack.
        card.setOnSecondaryButtonClickListener(v -> getStackController().moveBackward());
        card.removeHelpButton();
    }

    /**
     * The summary is rebuilt here rather than in onCreate, so going back and editing in the first
     * card shows the new amount and card. Rows are cleared first so they are not duplicated. The
     * amount row is formatted with thousand separators.
     */
    @Override
    public void onResume() {
        super.onResume();

        mContent.removeAllViews();
        String amount = (String) getVariables().get("amount");
        mUserCard = getStackController().getActivity().getIntent().getParcelableExtra("usercard");
        String labelAmount = getContext().getString(R.string.amount);
        String labelCharity = getContext().getString(R.string.payment_description_charity);
        mContent.addRow(labelAmount, Utils.addThousandSeparator(amount));
        mContent.addRow(labelCharity, mCharity.getName());
    }

    /**
     * The header joins the card title and the PAN with " - ". The PAN is wrapped for left-to-right
     * display so its digits keep their order inside right-to-left text.
     */
    private void proceed(View v) {

        //prepare header
        String source = mUserCard.getTitle();
        String deposit = Utils.embedLTR(mUserCard.getPan());
        String header = source.trim() + " - " + deposit.trim();

        // Amount stays 0 when the string is not a number that fits in a long.
        long amount = 0;
        try {
            amount = Long.parseLong((String) getVariables().get("amount"));
        } catch (NumberFormatException e) {

        }
        // Passes the card, a flag that is true when the card has no stored expiry date, the card
        // id, the bill payment transaction type, the parsed amount and the charity bill type name.
        AuthenticationCard.switchTo(getStackController(), getVariables(),
                header, R.string.payment_description_title, R.string.payment_operation,
                mUserCard, true, TextUtils.isEmpty(mUserCard.getExpDate()), mUserCard.getUniqueId(),
                DynamicPassTransactionType.BILL_PAYMENT, amount, null, null,
                OtpBillType.CHARITY.name());
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest request, AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {

        String amount = (String) getVariables().get("amount");
        // If the authentication form left the expiry empty, the expiry stored on the card fills
        // it.
        if (TextUtils.isEmpty(request.getExpDate())) {
            request.setExpDate(mUserCard.getExpDate());
        }

        // Sends the amount string as stored, the charity and card ids, and Card as the resource
        // type. When loading finishes, the result is reported to the authentication receiver.
        ApiManager.get(getContext())
                .payForCharity(amount,
                        request,
                        mCharity.getUniqueId(),
                        mUserCard.getUniqueId(),
                        ResourceType.Card,
                        new EnCallback<RestResponse<Transaction>>(getContext(), this, getCard())
                                .onLoadingFinished(authenticationResultReceiver::onAuthenticationResult)
                                .onSuccess(callback -> {
                                    // Card history and deposit data are refreshed before leaving,
                                    // so both show the new payment.
                                    HistoryCardOnlineData.getInstance(getContext()).refresh();
                                    Environment.dataController(Deposit.class).refresh();

                                    RestResponse<Transaction> transaction = callback.getResponse().body();
                                    Receipt receipt = transaction.getContent().getReceiptContent(getContext());
                                    Intent intent = ReceiptActivity.getIntent(getContext(), receipt);
                                    getContext().startActivity(intent);

                                    // Finishing the activity after starting the receipt closes the
                                    // whole payment stack.
                                    getStackController().getActivity().finish();
                                }));
    }
}
