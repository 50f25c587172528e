/*
 * Shows the confirmation card of the direct charge flow and sends the purchase. On each resume it
 * reads the earlier cards' choices from the shared variables, fills the summary and the operator
 * styling, and hides the save checkbox when the saved-charges view model reports the charge is
 * already saved. The positive button stores the checkbox in save_charge. It then pays at once from
 * a deposit when sourceType is 0, or hands off to AuthenticationCard, whose result comes back
 * through onAuthenticate for card payment. On success both paths refresh history and deposit data,
 * open the receipt and finish the activity.
 */
package com.renlelin.enbank.ui.services.directcharge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.model.directcharge.TopupType;
import com.renlelin.enbank.model.receipt.Receipt;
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
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryDirectPinCharge;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.SavedChargesViewModel;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundGradientBackground;
import com.renlelin.enbank.view.group.Card;
import com.google.android.material.textview.MaterialTextView;

import javax.inject.Inject;

public class DirectChargeApproveCard extends CardController implements AuthenticationCard.AuthenticationReceiver {
    /**
     * 0 means the charge is paid from a deposit, 1 from a card, as set by
     * DirectChargeActivity.getIntent.
     */
    private int mSourceType;
    /**
     * Only one of mSelectedDeposit and mSelectedUserCard is filled, the one matching mSourceType;
     * the other stays null.
     */
    private Deposit mSelectedDeposit = null;
    private UserCard mSelectedUserCard = null;
    private AvailableDirectCharges mSelectedOperator = null;
    private long mSelectedChargeAmount = 0;
    private String mPhone;
    private TopupType mDirectChargeType;
    private String theme;
    private AppCompatImageView operationIcon;
    private MaterialTextView title, chargeTypeValue, chargePriceValue, mobileNumberValue;
    private AppCompatCheckBox checkbox;
    private ConstraintLayout chargeInfoContainer;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private SavedChargesViewModel savedChargesViewModel;

    @Override
    public void onCreate() {
        theme = AppStatus.getInstance(getContext()).getSelectedTheme();
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();
        Card card = getCard();

        card.setTitle(R.string.purchase_approve_card_title);

        // Remove description text view and help icon because
        // this layout doesn't need them.
        card.removeDescription();
        card.removeHelpButton();
        card.setContent(R.layout.direct_charge_approve_card);
        card.setPositiveButton(R.string.next1);
        card.setSecondaryButton(5, R.string.back);

        // Read once, because the source kind is fixed for the life of the activity's card stack.
        // The cast unboxes, so a missing variable would throw here.
        mSourceType = (int) getVariables().get("sourceType");

        chargeInfoContainer = card.findViewById(R.id.chargeContainer);
        operationIcon = card.findViewById(R.id.operation_icon);
        title = card.findViewById(R.id.title);
        chargeTypeValue = card.findViewById(R.id.purchase_info_withdraw_account_title);
        chargePriceValue = card.findViewById(R.id.purchase_info_withdraw_amount_value);
        mobileNumberValue = card.findViewById(R.id.purchase_info_mobile_number_value);
        checkbox = card.findViewById(R.id.checkbox_approve_step);

        // Scoped to the host activity, not this card, so the view model and its LiveData outlive
        // this card and are shared with anything else that uses the same activity and factory.
        savedChargesViewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(SavedChargesViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, because onCheckItemExists may have hidden it on an earlier pass.
        checkbox.setVisibility(View.VISIBLE);
        // Read again on every resume rather than in onCreate, so the summary always reflects the
        // current variable values.
        mSelectedOperator = (AvailableDirectCharges) getVariables().get("operator");
        // The cast unboxes a Long, so chargeAmount must be set before this card resumes.
        mSelectedChargeAmount = (long) getVariables().get("chargeAmount");
        mPhone = (String) getVariables().get("phone");
        mDirectChargeType = (TopupType) getVariables().get("charge_type");

        // The same "source" key holds a Deposit or a UserCard depending on mSourceType, so the
        // cast must match it.
        if(mSourceType == 0) {
            mSelectedDeposit = (Deposit) getVariables().get("source");
        }
        else {
            mSelectedUserCard = (UserCard) getVariables().get("source");
        }
        // The TopUpType is built from the charge type's Farsi and plain names, like the one
        // saveTopUp receives later. The existence check and the save therefore use the same four
        // values.
        checkWhetherSHowSavedCheckBox(mPhone,
                mSelectedOperator.getOperator(),
                mSelectedChargeAmount,
                new TopUpType(mDirectChargeType.getFarsiName(), mDirectChargeType.getName()));
        // Both calls read mSelectedOperator and the other fields just loaded, so they must follow
        // the reads above.
        setCardBackground();
        initView();

    }

    @Override
    public void onSecondaryButtonClicked() {
        // Moves back one card; the shared variables are left as they are.
        getStackController().moveBackward();
    }

    @Override
    public void onPositiveButtonClicked() {
        // save_charge is written before either payment path runs, and both buyChargeByDeposit and
        // onAuthenticate read it back, which is why it must always be set here.
        if(checkbox.isChecked())
            getVariables().set("save_charge", true);
        else
            getVariables().set("save_charge", false);

        if(mSourceType == 0) {
            buyChargeByDeposit();
        }
        else {
            // Fetched again here so the card fields below come from the current variable value.
            mSelectedUserCard = (UserCard) getVariables().get("source");

            String title = mSelectedUserCard.getTitle();
            String pan = Utils.embedLTR(mSelectedUserCard.getPan());

            // Joins the trimmed title and PAN with " - ", so a title "Main " becomes "Main - "
            // followed by the PAN.
            String accountInfo = title.trim() + " - " + pan.trim();

            // The expiry flag passed here is true only when the stored card has no expiry date.
            // The chargeAmount variable is sent as the amount, and the phone is passed with the
            // Mobile bill type.
            AuthenticationCard.switchTo(getStackController(),
                    getVariables(),
                    accountInfo,
                    R.string.title_direct_charge,
                    R.string.confirm_tuptour,
                    mSelectedUserCard,
                    true,
                    TextUtils.isEmpty(mSelectedUserCard.getExpDate()),
                    mSelectedUserCard.getUniqueId(),
                    DynamicPassTransactionType.TOPUP_PAYMENT,
                    (long) getVariables().get("chargeAmount"),
                    null,
                    mPhone,
                    OtpBillType.Mobile.name());
        }
    }

    /**
     * The deposit pays without card authentication; the receipt opens on success.
     */
    private void buyChargeByDeposit() {
        // The charge is saved before the request is sent, so it stays saved even if the purchase
        // then fails.
        if((boolean) getVariables().get("save_charge"))
            saveTopUp(mPhone, mSelectedOperator.getOperator(), mSelectedChargeAmount, new TopUpType(mDirectChargeType.getFarsiName(), mDirectChargeType.getName()));
        onLoadingStarted();
        // The deposit path sends an empty TransactionWithAuthenticationRequest, null as the second
        // argument and the deposit's unique id as the source.
        ApiManager.get(getContext()).buyCharge(String.valueOf(mSelectedChargeAmount), null, mSelectedDeposit.getUniqueId(), mPhone,
                new TransactionWithAuthenticationRequest(), mDirectChargeType,
                new EnCallback<RestResponse<Transaction>>(getContext(), this, getView())
                        .onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(callback -> {
                            // Only deposit history is refreshed, since this path always pays from
                            // mSelectedDeposit.
                            HistoryDepositOnlineData.getInstance(getContext()).refresh();
                            Environment.dataController(Deposit.class).refresh();
                            Receipt receipt = callback.getResponse().body().getContent().getReceiptContent(getContext());
                            getContext().startActivity(ReceiptActivity.getIntent(getContext(), receipt));
                            // The receipt activity is started first, then the host activity is
                            // finished so the charge flow is not left behind it.
                            getStackController().getActivity().finish();
                        }));
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest requestBody, AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {
        // Same as the deposit path: the save comes before the request, whatever its outcome.
        if((boolean) getVariables().get("save_charge"))
            saveTopUp(mPhone, mSelectedOperator.getOperator(), mSelectedChargeAmount, new TopUpType(mDirectChargeType.getFarsiName(), mDirectChargeType.getName()));

        // A non-empty expiry date already in the request is kept; the stored card's date fills it
        // only when it is empty.
        if(TextUtils.isEmpty(requestBody.getExpDate()))
            requestBody.setExpDate(mSelectedUserCard.getExpDate());

        onLoadingStarted();
        ApiManager.get(getContext()).buyCharge(
                String.valueOf(mSelectedChargeAmount),
                null,
                mSelectedUserCard.getUniqueId(),
                mPhone,
                requestBody,
                mDirectChargeType,
                new EnCallback<RestResponse<Transaction>>(getContext(),
                        this,
                        getView())
                        .onLoadingFinished(success -> {
                            // The authentication card gets the result before this card's own
                            // loading state ends.
                            authenticationResultReceiver.onAuthenticationResult(success);
                            onLoadingFinished(success);
                        })
                        .onSuccess(callback -> {
                                    // The history refreshed follows the source kind; any value
                                    // other than 0 or 1 refreshes neither.
                                    switch (mSourceType) {
                                        case 0:
                                            HistoryDepositOnlineData.getInstance(getContext()).refresh();
                                            break;
                                        case 1:
                                            HistoryCardOnlineData.getInstance(getContext()).refresh();
                                            break;
                                    }

                                    // Deposit data is refreshed for either source.
                                    Environment.dataController(Deposit.class).refresh();


                                    final Receipt receipt = callback
                                            .getResponse()
                                            .body()
                                            .getContent()
                                            .getReceiptContent(getContext());

                                    // Collects the card, operator title, phone, charge type and
                                    // amount so the receipt can offer to repeat this purchase.
                                    RetryDirectPinCharge retryDirectPinCharge = new RetryDirectPinCharge(
                                            mSelectedUserCard,
                                            mSelectedOperator.getTitle(getContext()),
                                            mPhone,
                                            mDirectChargeType,
                                            mSelectedChargeAmount
                                    );

                                    Intent receiptActivityIntent = ReceiptActivity.getIntent(
                                            getContext(),
                                            receipt,
                                            constructRepeatIntent(retryDirectPinCharge),
                                            null);

                                    // Started from the card's context, after which the host
                                    // activity is finished.
                                    getContext().startActivity(receiptActivityIntent);

                                    // closing charge activity
                                    getStackController().getActivity().finish();
                                }
                        )
        );
    }

    /**
     * Delegates to the activity-scoped view model, with the same four values used for the
     * existence check.
     */
    private void saveTopUp(String phone, String operator, long amount, TopUpType topUpType) {
        savedChargesViewModel.saveTopUp(phone, operator, amount, topUpType);
    }

    private void checkWhetherSHowSavedCheckBox(String phone, String operator, long amount, TopUpType topUpType) {
        LiveData<MutableViewModelModel<Boolean>> value = savedChargesViewModel.checkItemExists(phone, operator, amount, topUpType);
        // Adds an observer only when the returned LiveData has none, so repeated resumes do not
        // attach several observers to the same LiveData.
        if(!value.hasActiveObservers()) {
            // Bound to the activity's lifecycle, so the observer lives as long as the activity,
            // not just this card.
            value.observe(getStackController().getActivity(), (MutableViewModelModel<Boolean> checkExistsResponse) -> onCheckItemExists(checkExistsResponse));
        }
    }

    private void onCheckItemExists(MutableViewModelModel<Boolean> checkExistsResponse) {

        // Acts only on a finished, error-free result with data; loading, error or null data leave
        // the checkbox visible as set in onResume.
        if(!checkExistsResponse.isLoading() && checkExistsResponse.getThrowable() == null && checkExistsResponse.getData() != null) {
            if(checkExistsResponse.getData().equals(true)) {
                // Only a true result hides it. INVISIBLE keeps the checkbox's layout space, so the
                // card does not reflow.
                checkbox.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Builds the intent the receipt uses to repeat the purchase: a new DirectChargeActivity intent
     * carrying the retry data.
     */
    public Intent constructRepeatIntent(RetryDirectPinCharge retryDirectPinCharge) {
        Intent intent = DirectChargeActivity.getIntent(getContext(),
                ((Integer)getVariables().get("sourceType")) == 0);
        // Readers of the retry data must use this same extra key.
        intent.putExtra("extra-repeat-key", retryDirectPinCharge);
        return intent;
    }

    private void initView() {
        chargeTypeValue.setText(mDirectChargeType.getFarsiName());
        mobileNumberValue.setText(mPhone);
        title.setText(" شارژ " + mSelectedOperator.getTitle(getContext()));
        // The amount is turned into a String, given separators by addThousandSeparator and
        // followed by a fixed suffix. For example 50000 goes in as "50000".
        chargePriceValue.setText(Utils.addThousandSeparator(String.valueOf(mSelectedChargeAmount)) + "ریال");
    }

    private void setCardBackground() {
        // Each of the three known operator keys sets its own gradient pair and icon; the first
        // uses the loan gradient attributes. Any other key leaves the container background and
        // icon unchanged.
        switch (mSelectedOperator.getOperator()) {
            case "hamrahAval": {
                chargeInfoContainer.setBackground(new RoundGradientBackground(getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.loanGradientStart),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.loanGradientEnd),
                        getActivity().getResources().getDimensionPixelSize(R.dimen._20sdp)));
                operationIcon.setImageResource(R.drawable.ic_mtn);
                break;
            }

            case "irancell": {
                chargeInfoContainer.setBackground(new RoundGradientBackground(getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.irancellGradientStart),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.irancellGradientEnd),
                        getActivity().getResources().getDimensionPixelSize(R.dimen._20sdp)));
                operationIcon.setImageResource(R.drawable.ic_irancell);
                break;
            }

            case "rightel": {
                chargeInfoContainer.setBackground(new RoundGradientBackground(getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.rightelGradientStart),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.rightelGradientEnd),
                        getActivity().getResources().getDimensionPixelSize(R.dimen._20sdp)));
                operationIcon.setImageResource(R.drawable.ic_rightel);
                break;
            }

            default: {
                System.out.println(":p");
                break;
            }
        }
    }
}
