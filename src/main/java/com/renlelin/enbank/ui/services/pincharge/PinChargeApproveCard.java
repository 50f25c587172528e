/*
 * Second card of the pin-charge flow. It shows the operator and amount chosen on the first card
 * and carries out the purchase. onResume rebuilds the selection from the shared card-stack
 * variables on every resume. The positive button buys at once from a deposit; for a card it first
 * fetches the profile phone number, switches to AuthenticationCard, and buys in onAuthenticate
 * with the request that card returns. On success it refreshes history and deposit data, opens
 * ReceiptActivity and finishes the host activity.
 */
package com.renlelin.enbank.ui.services.pincharge;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.pincharge.AvailablePinCharges;
import com.renlelin.enbank.model.pincharge.PinCharge;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryPinCharge;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.drawableBackgrounds.RoundGradientBackground;
import com.renlelin.enbank.view.group.Card;
import com.google.android.material.textview.MaterialTextView;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Implements AuthenticationReceiver so that AuthenticationCard can hand back the completed
 * request; the result receiver passed along with it must be told the outcome.
 */
public class PinChargeApproveCard extends CardController implements AuthenticationCard.AuthenticationReceiver {

    /**
     * Only one of mSelectedDeposit and mSelectedUserCard is filled, chosen by mSourceType: 0 means
     * deposit and 1 means card.
     */
    private Deposit mSelectedDeposit = null;
    private UserCard mSelectedUserCard = null;
    private AvailablePinCharges mSelectedOperator = null;
    private PinCharge mSelectedChargeAmount = null;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private DetailPairsView mDetailPairsView;
    private int mSourceType;
    private String mPhone;

    private AppCompatImageView operationIcon;
    private ConstraintLayout chargeInfoContainer;
    private MaterialTextView title;
    private MaterialTextView chargePriceValue;

    private ProfileViewModel profileViewModel;

    /**
     * Injection runs first so that viewModelFactory is set by the time the ViewModelProvider below
     * reads it.
     */
    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext())
                .getApplicationComponent().inject(this);

        super.onCreate();

        // Scoped to the host activity, so the cards in the same stack share one ProfileViewModel
        // instance.
        profileViewModel = new ViewModelProvider
                (getStackController().getActivity(), viewModelFactory).get(ProfileViewModel.class);

        Card card = getCard();
        card.setTitle(R.string.pin_charge_buy_charge);
        card.removeDescription();
        card.removeHelpButton();
        card.setContent(R.layout.view_purchase);
        card.setPositiveButton(R.string.purchase);
        card.setSecondaryButton(5, R.string.back);

        // PinChargeActivity.getIntent sets this before the stack starts; unboxing would throw if
        // it were absent.
        mSourceType = (Integer) getVariables().get("sourceType");
        chargeInfoContainer = (ConstraintLayout) card.findViewById(R.id.purchase_container);
        operationIcon = (AppCompatImageView) card.findViewById(R.id.charge_operator_icon);
        title = card.findViewById(R.id.title);
        chargePriceValue = card.findViewById(R.id.charge_amount_value);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The selection is read again on every resume because the user can go back to the first
        // card and change it; these keys are the ones PinChargeStepOneCard.confirm writes.
        mSelectedOperator = (AvailablePinCharges) getVariables().get("operator");

        // The new PinCharge carries only the id and amount, which are the two values the purchase
        // request sends.
        mSelectedChargeAmount = new PinCharge();
        mSelectedChargeAmount.setAmount((Long) getVariables().get("chargeAmount"));
        mSelectedChargeAmount.setId((Long) getVariables().get("chargeId"));

        mPhone = (String) getVariables().get("phone");
        // "source" holds a Deposit or a UserCard depending on the source type, so the cast must
        // follow mSourceType.
        if (mSourceType == 0) {
            mSelectedDeposit = (Deposit) getVariables().get("source");
        } else {
            mSelectedUserCard = (UserCard) getVariables().get("source");
        }

        setCardBackground();
        initView();
    }

    /**
     * Picks the gradient colours and the logo from the operator string; any other value leaves the
     * container's background and icon as the layout defines them.
     */
    private void setCardBackground() {
        switch (mSelectedOperator.getOperator()) {
            case "irancell":
                chargeInfoContainer.setBackground(new RoundGradientBackground(
                        getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.ic_irancell_charge_begin),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.ic_irancell_charge_end),
                        getActivity().getResources().getDimensionPixelSize(R.dimen.corner_radius)));
                operationIcon.setImageResource(R.drawable.ic_irancell_logo);
                break;

            case "rightel":
                chargeInfoContainer.setBackground(new RoundGradientBackground(
                        getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.ic_rightel_charge_begin),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.ic_rightel_charge_end),
                        getActivity().getResources().getDimensionPixelSize(R.dimen.corner_radius)));
                operationIcon.setImageResource(R.drawable.ic_rightel_logo);
                break;

            case "hamrahAval":
                chargeInfoContainer.setBackground(new RoundGradientBackground(
                        getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.ic_hamrah_charge_begin),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.ic_hamrah_charge_end),
                        getActivity().getResources().getDimensionPixelSize(R.dimen.corner_radius)));
                operationIcon.setImageResource(R.drawable.ic_hamrah_avval_logo);
                break;

            default:System.out.println(":p");
        }
    }

    private void initView() {
        // Puts a fixed label in front of the operator title; the price label comes from the
        // rebuilt PinCharge.
        title.setText(" شارژ " + mSelectedOperator.getTitle(getContext()));
        chargePriceValue.setText(mSelectedChargeAmount.getTitle(getContext()));
    }

    @Override
    public void onSecondaryButtonClicked() {
        // Goes back to the first card; the next confirm there runs onResume here again with the
        // new values.
        getStackController().moveBackward();
    }

    @Override
    public void onPositiveButtonClicked() {
        // A deposit purchase needs no authentication. A card purchase first loads the profile so
        // the authentication card can show the phone number.
        if (mSourceType == 0) {
            buyChargeByDeposit();
        } else {
            // The card is read again from the shared variables at click time.
            mSelectedUserCard = (UserCard) getVariables().get("source");
            getProfileSummary();
        }
    }

    /**
     * CACHE_FIRST lets a cached profile answer at once. The observer is added only when none is
     * active, so repeated clicks do not stack observers. It stays bound to the activity's
     * lifecycle, so a later emission calls setUserData again.
     */
    private void getProfileSummary() {
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> profileSummaryLiveData = profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);

        if (!profileSummaryLiveData.hasActiveObservers()) {
            profileSummaryLiveData.observe(getStackController().getActivity(), model -> setUserData(model));
        }
    }

    private void setUserData(MutableViewModelModel<ProfileSummaryPresentationModel> model) {
        // Loading emissions are ignored; the authentication card opens only on a finished result,
        // whether it succeeded or failed.
        if (model.isLoading()) {
            return;
        }

        String title = mSelectedUserCard.getTitle();
        String pan = Utils.embedLTR(mSelectedUserCard.getPan());
        // Example: title "Salary " becomes "Salary - " followed by the card number wrapped for
        // left-to-right display.
        String cardPermission = title.trim() + " - " + pan.trim();
        // Falls back to the fixed masked text when the profile failed, has no data, or has an
        // empty phone number.
        String phoneNumber = model.getThrowable() == null && model.getData() != null && !TextUtils.isEmpty(model.getData().getPhoneNumber()) ? model.getData().getPhoneNumber() : "09***";
        launchAuthenticationCard(cardPermission, phoneNumber);
    }

    private void launchAuthenticationCard(String cardTitle, String phone) {
        // The boolean after true tells AuthenticationCard whether the saved card lacks an expiry
        // date; the amount is the raw "chargeAmount" variable and the transaction type is
        // TOPUP_PAYMENT.
        AuthenticationCard.switchTo(getStackController(), getVariables(), cardTitle,
                R.string.title_pin_charge_authentication, R.string.confirm_tuptour, mSelectedUserCard,
                true, TextUtils.isEmpty(mSelectedUserCard.getExpDate()),
                mSelectedUserCard.getUniqueId(), DynamicPassTransactionType.TOPUP_PAYMENT,
                (Long) getVariables().get("chargeAmount"), null, phone, null);
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest request, AuthenticationCard.AuthenticationResultReceiver resultReceiver) {
        // Keeps an expiry date the authentication card collected, and otherwise uses the one
        // stored on the card.
        if (TextUtils.isEmpty(request.getExpDate())) {
            request.setExpDate(mSelectedUserCard.getExpDate());
        }
        buyChargeByCard(request, resultReceiver);
    }


    /**
     * Sends the amount and charge id as strings, with the card's unique id and the phone. The
     * result receiver is told true before navigation, or false after the failure snack, so the
     * authentication card learns the outcome either way.
     */
    private void buyChargeByCard(TransactionWithAuthenticationRequest transactionWithAuthenticationRequest, final AuthenticationCard.AuthenticationResultReceiver resultReceiver) {
        onLoadingStarted();
        ApiManager.get(getContext()).buyCharge(String.valueOf(mSelectedChargeAmount.getAmount()), String.valueOf(mSelectedChargeAmount.getId()), mSelectedUserCard.getUniqueId(), mPhone, transactionWithAuthenticationRequest, null,
                new EnCallback<Transaction>(getContext(), this, getView())
                        .onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(callback -> {
                            Response response = callback.getResponse();
                            resultReceiver.onAuthenticationResult(true);
                            // Refreshes the history list that matches the source type; deposit
                            // data is refreshed in both cases.
                            switch (mSourceType) {
                                case 0:
                                    HistoryDepositOnlineData.getInstance(getContext()).refresh();
                                    break;
                                case 1:
                                    HistoryCardOnlineData.getInstance(getContext()).refresh();
                                    break;
                            }
                            Environment.dataController(Deposit.class).refresh();

                            Receipt receipt = null;

                            // With an empty body the receipt stays null and ReceiptActivity is
                            // opened with null.
                            if (response.body() != null) {
                                Transaction transaction = (Transaction) ((RestResponse) response.body()).getContent();
                                receipt = transaction.getReceiptContent(getContext());
                            }

                            // The retry model keeps the amount, card and operator title, which
                            // PinChargeStepOneCard matches later to preselect its spinners.
                            RetryPinCharge retryModel = new RetryPinCharge(String.valueOf(mSelectedChargeAmount.getAmount()), mSelectedUserCard, mSelectedOperator.getTitle(getContext()));
                            Intent intent = ReceiptActivity.getIntent(getContext(), receipt,
                                    constructRepeatIntent(retryModel),
                                    null);

                            getContext().startActivity(intent);

                            // Finishing the host activity closes the whole card stack behind the
                            // receipt.
                            getStackController().getActivity().finish();
                        })
                        .onFailure(message -> {
                            ENSnack.showFailure(getView(), message, false);
                            resultReceiver.onAuthenticationResult(false);
                        }));
    }

    /**
     * Builds a new flow intent with the same source type and attaches the retry model under
     * "extra-repeat-key", the key PinChargeStepOneCard.getRepeatData reads.
     */
    public Intent constructRepeatIntent(RetryPinCharge retryModel) {
        boolean isSourceDeposit = ((Integer) getVariables().get("sourceType")) == 0;
        Intent intent = PinChargeActivity.getIntent(getContext(), isSourceDeposit);
        intent.putExtra("extra-repeat-key", retryModel);
        return intent;
    }

    /**
     * The deposit pays without card authentication; the receipt opens on success.
     */
    private void buyChargeByDeposit() {
        // Sends an empty TransactionWithAuthenticationRequest with the deposit's unique id;
        // because the callback is typed as RestResponse, the receipt is read directly from the
        // body's content.
        onLoadingStarted();
        ApiManager.get(getContext()).buyCharge(String.valueOf(mSelectedChargeAmount.getAmount()), String.valueOf(mSelectedChargeAmount.getId()), mSelectedDeposit.getUniqueId(), mPhone, new TransactionWithAuthenticationRequest(), null,
                new EnCallback<RestResponse<Transaction>>(getContext(), this, getView())
                        .onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(callback -> {
                            HistoryDepositOnlineData.getInstance(getContext()).refresh();
                            Environment.dataController(Deposit.class).refresh();
                            Receipt receipt = callback.getResponse().body().getContent().getReceiptContent(getContext());
                            getContext().startActivity(ReceiptActivity.getIntent(getContext(), receipt));
                            getStackController().getActivity().finish();
                        }));
    }

}
