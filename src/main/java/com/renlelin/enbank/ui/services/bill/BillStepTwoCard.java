/*
 * Shows a bill's details for confirmation and then pays it through one of two paths, using bill
 * data that an earlier step left in the shared VariableManager. With sourceType 0 the positive
 * button starts TransactionRequestCreator, and its onReady callback pays from a deposit. With
 * sourceType 1 it switches to AuthenticationCard, and its onAuthenticate callback pays from a user
 * card. Both paths can first save the bill through SaveBillUseCase; on success they refresh cached
 * data, open the receipt screen and finish the host activity. The save_bill variable must be set
 * by onPositiveButtonClicked before either callback runs.
 */
package com.renlelin.enbank.ui.services.bill;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.bill.CheckBillItemExistUseCase;
import com.renlelin.domain.interactor.bill.SaveBillUseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

public class BillStepTwoCard extends CardController implements AuthenticationCard.AuthenticationReceiver, TransactionRequestCreator.OnRequestReadyListener {

    @Inject
    TransactionRequestCreator transactionRequestCreator;
    @Inject
    CheckBillItemExistUseCase checkBillItemExistUseCase;
    @Inject
    SaveBillUseCase saveBillUseCase;
    @Inject
    AppLogger logger;

    /**
     * 0 pays from a deposit through TransactionRequestCreator and 1 pays from a user card through
     * AuthenticationCard. It is read once in onCreate, where it also picks the positive button
     * label.
     */
    private int mSourceType;
    private String mBillId;
    private BillType mBillType;
    private String mPaymentId;
    /**
     * On the card path this is cast to UserCard, so it must hold a UserCard when mSourceType is 1.
     */
    private Source mSource;
    /**
     * The amount kept as text and passed unchanged to payBill on both paths.
     */
    private String mBillAmount;


    // views
    private AppCompatTextView textCompanyName;
    private AppCompatCheckBox checkbox;
    private ConstraintLayout billInfoContainer;
    private AppCompatImageView billIcon;
    private AppCompatTextView billType;
    private AppCompatTextView billIdValue;
    private AppCompatTextView billPaymentIdValue;
    private AppCompatTextView sumValue;

    private String companyName;
    private OtpBillType otpBillType;

    /**
     * Name of the selected ThemeKey, compared with ORIGINAL to choose the info container
     * background.
     */
    private String theme;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        Card card = getCard();
        card.setTitle(R.string.bill_menu_title);
        card.setDescription(R.string.card_description_payment_control);
        card.setContent(R.layout.bill_step_two_layout);
        theme = AppStatus.getInstance(getContext()).getSelectedTheme();
        // The cast unboxes, so sourceType must already be stored as an Integer when this card is
        // created.
        mSourceType = (Integer) getVariables().get("sourceType");
        card.setPositiveButton(mSourceType == 1 ? R.string.bill_send : R.string.confirm);
        card.setSecondaryButton(5, R.string.cancel);
        card.removeHelpButton();

        // Binding Views
        textCompanyName = card.findViewById(R.id.textCompanyName);
        checkbox = card.findViewById(R.id.checkbox);
        billInfoContainer = card.findViewById(R.id.bill_info_container);
        billIcon = card.findViewById(R.id.icon_bill);
        billType = card.findViewById(R.id.billType);
        billIdValue = card.findViewById(R.id.value_id);
        billPaymentIdValue = card.findViewById(R.id.value_pay_id);
        sumValue = card.findViewById(R.id.value_sum);

        // Setting Backgrounds
        int sdk = Build.VERSION.SDK_INT;
        // Above API 23 the ORIGINAL theme uses its default selector and older devices use its
        // kitkat variant. Any other theme uses the same night drawable on every version.
        if (sdk > Build.VERSION_CODES.M) {
            billInfoContainer.setBackgroundResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.selector_recycler_item_white_nm : R.drawable.selector_recycler_item_night);
        } else {
            billInfoContainer.setBackgroundResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.selector_recycler_item_white_nm_kitkat : R.drawable.selector_recycler_item_night);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        VariableManager vars = getVariables();

        mSource = (Source) vars.get("source");
        mBillId = (String) vars.get("billCode");
        mPaymentId = (String) vars.get("paymentCode");
        mBillAmount = (String) vars.get("billAmount");
        mBillType = BillType.valueOf((String) vars.get("billType"));
        otpBillType = OtpBillType.valueOf((String) vars.get("otp_bill_type"));

        companyName = ((String) vars.get("company_name"));
        textCompanyName.setText(companyName);

        billIdValue.setText(mBillId);
        billPaymentIdValue.setText(mPaymentId);
        sumValue.setText(getContext().getResources().getString(R.string.format_rial, Utils.addThousandSeparator(mBillAmount)));
        billType.setText(mBillType.getName(getContext()));
        billIcon.setImageResource(mBillType.getIconDrawableRes(getContext()));
        // The second and fourth arguments hold the same text, because mBillType was parsed from
        // that billType variable. The third argument is left empty.
        checkWhetherSHowSavedCheckBox(new SavedBill(mBillId, mBillType.name(), "", (String) getVariables().get("billType")));
    }

    /**
     * Asks the use case whether this bill is already saved. On true the checkbox becomes
     * INVISIBLE, which keeps its layout space. False or an error leaves it visible.
     */
    private void checkWhetherSHowSavedCheckBox(SavedBill savedBill) {
        checkBillItemExistUseCase.execute(new BaseObserver<Boolean>(logger) {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (aBoolean) {
                    checkbox.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, savedBill);
    }

    @Override
    public void onPositiveButtonClicked() {
        // The choice goes into the shared variables because onReady and onAuthenticate run later,
        // from other callbacks, and read it back from there.
        if (checkbox.isChecked()) {
            getVariables().set("save_bill", true);
        } else {
            getVariables().set("save_bill", false);
        }
        // Any sourceType other than 0 or 1 does nothing.
        switch (mSourceType) {
            case 0: {
                // Loading starts before request creation so the card shows progress. It is ended
                // by payBill's callback through onLoadingFinished.
                onLoadingStarted();
                createRequest();
            }
            break;
            case 1: {
                mSource = (Source) getVariables().get("source");
                // The label is the card title, a dash and the PAN wrapped by embedLTR, with each
                // part trimmed.
                String sourceString = ((UserCard) mSource).getTitle();
                String formattedCardPan = Utils.embedLTR(((UserCard) mSource).getPan());
                sourceString = sourceString.trim() + " - " + formattedCardPan.trim();
                // A non-numeric amount, or one beyond long range, leaves amount at 0 rather than
                // failing.
                long amount = 0;
                try {
                    amount = Long.parseLong((String) getVariables().get("billAmount"));
                } catch (NumberFormatException ignored) {
                }
                // The isEmpty argument is true when the card has no stored expiry date.
                // onAuthenticate later copies the card's expiry into the request when the
                // request's own expiry is empty.
                AuthenticationCard.switchTo(getStackController(), getVariables(), sourceString, R.string.payment_confirm, R.string.send, ((UserCard) mSource), true,
                        TextUtils.isEmpty(((UserCard) mSource).getExpDate()), mSource.getUniqueId(), DynamicPassTransactionType.BILL_PAYMENT, amount, null, null, otpBillType.name());
            }
        }
    }

    @Override
    public void onSecondaryButtonClicked() {
        getStackController().moveBackward();
    }

    @Override
    public void onReady(TransactionRequest request) {
        if ((Boolean) getVariables().get("save_bill")) {
            saveBill(new SavedBill(mBillId, mBillType.name(), "", (String) getVariables().get("billType")));
        }
        payBill(request);
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest request, AuthenticationCard.AuthenticationResultReceiver receiver) {
        // Read again here because this callback comes from AuthenticationCard, and the source is
        // cast to UserCard below.
        mSource = (Source) getVariables().get("source");

        if ((Boolean) getVariables().get("save_bill")) {
            saveBill(new SavedBill(mBillId, mBillType.name(), "", (String) getVariables().get("billType")));
        }

        // Only an empty expiry is filled in, so a value already in the request is kept.
        if (TextUtils.isEmpty(request.getExpDate())) {
            request.setExpDate(((UserCard) mSource).getExpDate());
        }
        onLoadingStarted();
        // Pays with ResourceType.Card and reports the end of loading to AuthenticationCard's
        // receiver, not to this card. On success this card ends its own loading, refreshes deposit
        // data and card history, opens the receipt and finishes the host activity so that back
        // does not return into the payment flow.
        ApiManager.get(getContext()).payBill(mBillAmount, request, ResourceType.Card.name(), mSource.getUniqueId(), mBillId, mPaymentId, mBillType.name(), new EnCallback<RestResponse<Transaction>>(getContext(), getStackController(), getView())
                .onLoadingFinished(receiver::onAuthenticationResult)
                .onSuccess(callback -> {
                    onLoadingFinished(true);
                    Environment.dataController(Deposit.class).refresh();
                    HistoryCardOnlineData.getInstance(getContext()).refresh();
                    Receipt receipt = callback.getResponse().body().getContent().getReceiptContent(getContext());
                    Intent intent = ReceiptActivity.getIntent(getContext(), receipt);
                    getContext().startActivity(intent);
                    getStackController().getActivity().finish();
                }));
    }

    /**
     * The save is only requested here; its result and any error go only to BaseObserver's
     * handling.
     */
    private void saveBill(SavedBill savedBill) {
        saveBillUseCase.execute(new BaseObserver<SavedBill>(logger) {
            @Override
            public void onNext(SavedBill savedBillObtained) {
                super.onNext(savedBillObtained);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, savedBill);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 223 is the code used by onPermissionNeeded. Request creation runs again once the dialog
        // returns, whatever the grant results are.
        switch (requestCode) {
            case 223:
                createRequest();
                break;
        }
    }

    private void createRequest() {
        // Setting the listener on every call makes the creator's onReady and onPermissionNeeded
        // callbacks come back to this card.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        requestPermissions(permissions, 223);
    }

    private void payBill(TransactionRequest request) {
        // Deposit path, using ResourceType.Deposit and an EnCallback tied to this card, whose end
        // of loading goes to this card's onLoadingFinished. On success it refreshes deposit
        // history and the deposit data controller before opening the receipt.
        ApiManager.get(getContext()).payBill(mBillAmount, request, ResourceType.Deposit.name(), mSource.getUniqueId(), mBillId, mPaymentId, mBillType.name(), new EnCallback<RestResponse<Transaction>>(getContext(), this, getCard())
                .onLoadingFinished(this::onLoadingFinished)
                .onSuccess(callback -> {
                    HistoryDepositOnlineData.getInstance(getContext()).refresh();
                    Environment.dataController(Deposit.class).refresh();
                    Receipt receipt = callback.getResponse().body().getContent().getReceiptContent(getContext());
                    Intent intent = ReceiptActivity.getIntent(getContext(), receipt);
                    getContext().startActivity(intent);
                    getStackController().getActivity().finish();
                }));
    }
}
