/*
 * Second card of the ETF purchase flow. It shows the name, IBAN owner, national number and total
 * amount that EtfPurchaseInfoCard stored from the server response, and it asks for a source card.
 * Confirming hands off to AuthenticationCard with the chosen card and the amount. Once the user
 * authenticates, onAuthenticate sends the ETF payment, refreshes cached card, ETF and deposit
 * data, opens the receipt and closes the flow. The chosen card is kept in userCard between those
 * two steps.
 */
package com.renlelin.enbank.mvvm.feature.etf.purchase;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.etf.history.HistoryETFOnlineData;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.StackController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.group.Card;

public class EtfPurchaseInfoConfirmationCard extends CardController implements AuthenticationCard.AuthenticationReceiver {
    private AppCompatTextView textName;
    private AppCompatTextView textIbanOwner;
    private AppCompatTextView textNationalNo;
    private AppCompatTextView textTotalAmount;
    /**
     * Set in payment and read again in onAuthenticate, so authentication has to follow a completed
     * payment call.
     */
    private UserCard userCard;
    private SourceCardInput inputCard;
    private ViewGroup detailBox;
    /**
     * Holds the amount returned by the server under etf_total_amount, not the total computed on
     * the first card.
     */
    private Long totalAmount;

    @Override
    public void onCreate() {
        super.onCreate();

        Card card = getCard();
        card.removeDescription();
        card.removeHelpButton();

        card.setTitle(R.string.card_title_etf_purchase_confirmation);
        card.setContent(R.layout.card_etf_purchase_info_confirmation);
        card.setPositiveButton(R.string.accept_rules_and_confirm);
        card.setSecondaryButton(5, R.string.back_and_change);
        initUi(card);
    }

    private void initUi(Card card) {
        inputCard = card.findViewById(R.id.input_source_card);
        detailBox = card.findViewById(R.id.detail_box);
        textName = card.findViewById(R.id.text_name);
        textIbanOwner = card.findViewById(R.id.text_iban_owner);
        textNationalNo = card.findViewById(R.id.text_national_no);
        textTotalAmount = card.findViewById(R.id.text_total_amount);
        inputCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a card clears the not-selected error that onPositiveButtonClicked sets.
                EtfPurchaseInfoConfirmationCard.this.inputCard.removeError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Rounded background whose fill and stroke colours come from theme attributes and whose
        // stroke width comes from a dimension resource.
        detailBox.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.etf_card_background),
                ThemeUtil.getAttributeColor(getContext(), R.attr.etf_card_stroke),
                getContext().getResources().getDimensionPixelSize(R.dimen.etf_card_stroke_width)
        ));
    }

    @Override
    public void onResume() {
        super.onResume();
        // These values are read on each resume, so going back, changing the details and confirming
        // again shows the new server values.
        textName.setText((CharSequence) getVariables().get("full_name"));
        textIbanOwner.setText((CharSequence) getVariables().get("iban_owner"));
        textNationalNo.setText((CharSequence) getVariables().get("national_no"));
        totalAmount = (Long) getVariables().get("etf_total_amount");
        textTotalAmount.setText(Utils.addThousandSeparator(totalAmount) + " \u0631\u06cc\u0627\u0644");
    }

    @Override
    public void onSecondaryButtonClicked() {
        // Goes back to the details card instead of closing the activity, so the entered values can
        // be changed.
        getStackController().moveBackward();
    }

    @Override
    public void onPositiveButtonClicked() {
        // Without a chosen card the error is shown and payment never starts.
        if (inputCard.getSelectedSource() == null) {
            inputCard.setError(R.string.source_card_not_selected , true);
            return;
        }
        payment();
    }

    private void payment() {
        userCard = inputCard.getSelectedSource();
        StackController stackController = getStackController();
        VariableManager variables = getVariables();

        // The boolean argument built from TextUtils.isEmpty is true when the chosen card has no
        // stored expiry date. The amount passed is totalAmount, and the bill type is the name of
        // the ETF enum constant.
        AuthenticationCard.switchTo(stackController,
                variables,
                userCard.getTitle(),
                R.string.confirm,
                R.string.num_pay_btn,
                userCard,
                true,
                TextUtils.isEmpty(userCard.getExpDate()),
                userCard.getUniqueId(),
                DynamicPassTransactionType.BILL_PAYMENT,
                totalAmount,
                null,
                null,
                OtpBillType.ETF.name());
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest authRequest, AuthenticationCard.AuthenticationResultReceiver resultReceiver) {
        // The amount sent to payETF is read from the transaction_amount variable, not from
        // totalAmount, and is sent as a string.
        Long transactionAmount = (Long) getVariables().get("transaction_amount");
        // A request without an expiry date gets the chosen card's expiry date filled in.
        if (TextUtils.isEmpty(authRequest.getExpDate())) {
            authRequest.setExpDate(userCard.getExpDate());
        }

        // Loading completion is forwarded to the authentication card's result receiver. On success
        // the steps below run in order.
        ApiManager
                .get(getContext())
                .payETF(String.valueOf(transactionAmount),
                        authRequest,
                        (String) getVariables().get("etf_unique_id"),
                        userCard.getUniqueId(),
                        ResourceType.Card,
                        new EnCallback<>(getContext(), this, getView())
                                .onLoadingFinished(resultReceiver::onAuthenticationResult)
                                .onSuccess((callback) -> {
                                            // Card history, ETF history and deposit data are
                                            // refreshed so those screens reflect the payment.
                                            HistoryCardOnlineData.getInstance(getContext()).refresh();
                                            HistoryETFOnlineData.getInstance(getContext()).refresh();
                                            Environment.dataController(Deposit.class).refresh();

                                            // The response body is cast to RestResponse and its
                                            // content to Transaction. That transaction's receipt
                                            // content becomes the receipt that is shown.
                                            Receipt receipt = ((Transaction) ((RestResponse) callback.getResponse().body()).getContent()).getReceiptContent(getContext());
                                            Intent intent = ReceiptActivity.getIntent(getContext(), receipt);
                                            getContext().startActivity(intent);
                                            // The receipt activity is started before the activity
                                            // hosting this stack is finished.
                                            getStackController().getActivity().finish();
                                        }
                                )
                );
    }
}
