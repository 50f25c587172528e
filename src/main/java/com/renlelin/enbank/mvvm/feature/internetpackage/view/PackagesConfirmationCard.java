/*
 * Shows the confirmation step for buying an internet package and then runs the purchase. onResume
 * reads the earlier choices from the shared variables, maps the operator and SIM labels to API
 * codes, fills the detail rows and asks whether the package is already saved. The positive button
 * stores the checkbox state in the variables. With a deposit (source type 0) it buys at once;
 * otherwise it hands off to AuthenticationCard, whose onAuthenticate callback runs the card
 * purchase. Both paths may save the package first, and on success they refresh cached data, open
 * the receipt and finish the activity.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.pack.HasItemPurchasePackageUseCase;
import com.renlelin.domain.interactor.pack.SavePurchasedPackageUseCase;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.model.pack.SavePurchaseBody;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

public class PackagesConfirmationCard extends CardController implements AuthenticationCard.AuthenticationReceiver {

    private DetailPairsView detailPairsView;
    private AppCompatCheckBox checkbox;

    /**
     * operatorType and simCardType hold the mapped API codes, while the operator detail row shows
     * the raw label read again from the variables. packageAmount stays a digit string and is
     * parsed to a long only on the card path.
     */
    private String packageId, operatorType, packageType, phoneNumber, packageAmount, simCardType;
    private Deposit mSelectedDeposit = null;
    private UserCard mSelectedUserCard = null;
    /**
     * 0 selects the deposit path; onResume and onPositiveButtonClicked treat any other value as a
     * card.
     */
    private int sourceType;

    @Inject
    HasItemPurchasePackageUseCase hasItemPurchasePackageUseCase;
    @Inject
    SavePurchasedPackageUseCase savePurchasedPackageUseCase;
    @Inject
    AppLogger logger;

    /**
     * Injection runs first so the use cases and the logger are set before the rest of the card
     * starts up.
     */
    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext())
                .getApplicationComponent()
                .inject(this);
        super.onCreate();
        initUi(setupCardWidget());
    }

    /**
     * Looks up views inside the content layout that setupCardWidget sets, so it must run after
     * that method returns.
     */
    private void initUi(View root){
        detailPairsView = (DetailPairsView) root.findViewById(R.id.internet_package_confirmation);
        checkbox = root.findViewById(R.id.internet_package_confirmation_checkbox);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Makes the checkbox visible again on every resume; the asynchronous check further down
        // may hide it once its result arrives.
        checkbox.setVisibility(View.VISIBLE);
        // The casts expect earlier cards to have stored these keys with these types. A missing
        // sourceType unboxes null and throws NullPointerException.
        sourceType = (int) getVariables().get("sourceType");
        phoneNumber = (String) getVariables().get("phone");
        simCardType = getSimCardType((String) getVariables().get("sim_card_type"));
        packageId = (String) getVariables().get("package_id");
        operatorType = getOperatorType((String) getVariables().get("operator"));
        packageType = (String) getVariables().get("package_type");
        packageAmount = (String) getVariables().get("package_price");

        // Only one of the two source fields is filled here, and the other keeps whatever value it
        // had before.
        if(sourceType == 0) {
            mSelectedDeposit = (Deposit) getVariables().get("source");

        } else {
            mSelectedUserCard = (UserCard) getVariables().get("source");

        }

        // This string is for display only. packageAmount itself stays unformatted because
        // buyPackage and Long.parseLong need the plain digits.
        String amount = Utils.addThousandSeparator(packageAmount) + " ریال ";

        populateDetailRows(packageType, (String) getVariables().get("operator") , amount, phoneNumber);

        // hides the save checkbox if this package is already stored
        checkWhetherSHowSavedCheckBox(packageId);
    }

    /**
     * A true result hides the checkbox. A false result or an error leaves it visible, so the user
     * can still choose to save.
     */
    private void checkWhetherSHowSavedCheckBox(String packageId){
        hasItemPurchasePackageUseCase.execute(new BaseObserver<Boolean>(logger) {
            @Override
            public void onNext(Boolean o) {
                super.onNext(o);
                if(o)
                    checkbox.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, packageId);
    }

    /**
     * Maps the two listed labels to PRE_PAID and POST_PAID and returns any other string unchanged.
     * A null label throws NullPointerException from the string switch.
     */
    private String getSimCardType(String incomingSimCardType){
        switch (incomingSimCardType){
            case "اعتباری":
                return "PRE_PAID";
            case "دائمی":
                return "POST_PAID";
        }

        return incomingSimCardType;
    }

    /**
     * Uses the same scheme for operators: the three listed labels become irancell, rightel or
     * hamrahAval, and anything else passes through as given.
     */
    private String getOperatorType(String incomingOperator){
        switch (incomingOperator){
            case "ایرانسل":
                return "irancell";
            case "رایتل":
                return "rightel";
            case "همراه اول":
                return "hamrahAval";
        }

        return incomingOperator;
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        // The flag is stored under this exact key because buyChargeByDeposit and onAuthenticate
        // read it back. It must be written before either of them runs, or their boolean cast fails
        // on null.
        if(checkbox.isChecked()){
            getVariables().set("save_interner_package", true);
        }else getVariables().set("save_interner_package", false);



        if(sourceType == 0){
            buyChargeByDeposit();
        } else {
            // Reads the card again from the variables instead of relying on the field set in
            // onResume.
            mSelectedUserCard = (UserCard) getVariables().get("source");

            String sourceTitle = mSelectedUserCard.getTitle();
            String sourcePan = Utils.embedLTR(mSelectedUserCard.getPan());
            // Builds the label shown on the authentication card. For example, the title "Salary"
            // becomes "Salary - " followed by the PAN wrapped by embedLTR, with both parts
            // trimmed.
            String result = sourceTitle.trim() + " - " + sourcePan.trim();


            // The amount is passed as a long, so packageAmount must be plain digits or parseLong
            // throws NumberFormatException. An empty expiry date becomes true in the flag that
            // follows the card's boolean argument.
            AuthenticationCard.switchTo(
                    getStackController(),
                    getVariables(),
                    result,
                    R.string.confirm,
                    R.string.confirm,
                    mSelectedUserCard,
                    true,
                    TextUtils.isEmpty(mSelectedUserCard.getExpDate()),
                    mSelectedUserCard.getUniqueId(),
                    DynamicPassTransactionType.TOPUP_PAYMENT,
                    Long.parseLong(packageAmount),
                    null,
                    phoneNumber,
                    OtpBillType.Mobile.name());
        }
    }

    /**
     * The deposit pays without card authentication; the receipt opens on success.
     */
    private void buyChargeByDeposit() {
        // The save request starts before the purchase and does not depend on it, so the package is
        // stored even if the purchase later fails.
        if((boolean) getVariables().get("save_interner_package"))
            savePackage(new SavePurchaseBody(packageId, operatorType, phoneNumber));
        onLoadingStarted();
        // The deposit path sends an empty TransactionWithAuthenticationRequest because no
        // authentication step comes before it.
        ApiManager.get(getContext())
                .buyPackage(operatorType, packageId, simCardType, packageAmount, mSelectedDeposit.getUniqueId(), phoneNumber, new TransactionWithAuthenticationRequest(),
                new EnCallback<>(getContext(), this, getView())
                        .onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(data -> {
                            // The refresh, receipt launch and finish happen only on success;
                            // failures are left to EnCallback.
                            HistoryDepositOnlineData.getInstance(getContext()).refresh();
                            Environment.dataController(Deposit.class).refresh();
                            Receipt receipt = data.getResponse().body().getContent().getReceiptContent(getContext());
                            getContext().startActivity(ReceiptActivity.getIntent(getContext(), receipt));
                            getStackController().getActivity().finish();
                        })
        );
    }

    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();

        // Cancel returns to the previous card in the stack without touching the variables.
        getStackController().moveBackward();
    }

    private Card setupCardWidget() {
        Card card = getCard();
        card.setTitle(getString(R.string.purchase_package));
        card.setDescription(getString(R.string.purchase_package_card_confirmation_description));
        card.setContent(R.layout.card_packages_confirmation_details);
        card.removeHelpButton();
        card.setPositiveButton(R.string.purchase_package);
        card.setPositiveButton(getString(R.string.card_confirmation_button));
        card.setSecondaryButton(5, R.string.cancel);
        return card;
    }

    /**
     * Clears the view first because onResume runs on every return to this card, and the rows would
     * otherwise repeat. The order of addRow calls sets the display order: type, operator, price,
     * phone.
     */
    private void populateDetailRows(String packageType, String operator, String price, String phone){
        detailPairsView.clear();

        DetailRow packageTypeRow = new DetailRow(getString(R.string.internet_package_type_header), packageType, null);
        // Places the package type value on its own line under its header.
        packageTypeRow.setIsNextLineValue(true);

        DetailRow operatorTypeRow = new DetailRow(getString(R.string.card_recharge_charge_type_header), operator, null);

        DetailRow packageAmountRow = new DetailRow(getString(R.string.internet_package_amount_header), price, null);

        DetailRow phoneNumberRow = new DetailRow(getString(R.string.phone_number), phone, null);



        detailPairsView.addRow(packageTypeRow);
        detailPairsView.addRow(operatorTypeRow);
        detailPairsView.addRow(packageAmountRow);
        detailPairsView.addRow(phoneNumberRow);
    }

    /**
     * AuthenticationCard calls this once the user has authenticated. It repeats the deposit path's
     * save check, then buys with the supplied request.
     */
    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest transactionRequest, AuthenticationCard.AuthenticationResultReceiver callback) {

        if((boolean) getVariables().get("save_interner_package"))
            savePackage(new SavePurchaseBody(packageId, operatorType, phoneNumber));

        onLoadingStarted();
        callApiBuyPackage(transactionRequest, callback);
    }

    /**
     * The response only reaches BaseObserver. Nothing here waits for it or shows its outcome to
     * the user.
     */
    private void savePackage(SavePurchaseBody body) {
        savePurchasedPackageUseCase
                .execute(new BaseObserver<PackageResponse>(logger) {
                    @Override
                    public void onNext(PackageResponse response) {
                        super.onNext(response);
                    }
                }, body);
    }

    private void callApiBuyPackage(TransactionWithAuthenticationRequest transactionRequest, AuthenticationCard.AuthenticationResultReceiver callback) {

        // Charges the card by the unique id of the card read in onPositiveButtonClicked.
        ApiManager.get(getContext())
                .buyPackage(operatorType, packageId, simCardType, packageAmount, mSelectedUserCard.getUniqueId(), phoneNumber, transactionRequest,
                new EnCallback<>(getContext(), this, getView())
                        .onLoadingFinished(result -> {
                            callback.onAuthenticationResult(result);
                            onLoadingFinished(result);
                        })
                        .onSuccess(data -> {
                            // A source type other than 0 or 1 refreshes neither history, but
                            // deposits are refreshed in every case.
                            switch (sourceType){
                                case 0:
                                    HistoryDepositOnlineData.getInstance(getContext()).refresh();
                                    break;
                                case 1:
                                    HistoryCardOnlineData.getInstance(getContext()).refresh();
                                    break;
                            }

                            Environment.dataController(Deposit.class).refresh();

                            Transaction transaction = data.getResponse().body().getContent();

                            Receipt receipt = transaction.getReceiptContent(getContext());
                            Intent resultIntent = ReceiptActivity.getIntent(getContext(), receipt);
                            getContext().startActivity(resultIntent);

                            getStackController().getActivity().finish();
                        })
        );
    }
}
