/*
 * Collects the amount and source deposit for a fund issuance, registers the issuance with the
 * server and moves on to the confirmation card. onResume reads the NAV and date from the flow's
 * variables to show a hint and to set the minimum amount. The next button hides the keyboard and
 * validates the inputs; only when all checks pass does submitIssuance run the injected use case.
 * On success the amount, the returned issuance id and the chosen deposit are stored in the
 * variables for the next card; on failure a snackbar shows the error message.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.issuance;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.investment.SubmitIssuanceUseCase;
import com.renlelin.domain.model.investment.issuance.IssuanceRequest;
import com.renlelin.domain.model.investment.issuance.IssuanceResponse;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.PriceInputFormatter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

public class InvestmentIssuanceInfoCard extends CardController {

    @Inject
    SubmitIssuanceUseCase submitIssuanceUseCase;
    @Inject
    AppLogger logger;

    private TextInput inputAmount;
    private TextView hintAmount;
    private SourceDepositInput inputDeposit;
    /**
     * Stays null until the user picks a deposit in the spinner; validation blocks submission while
     * it is null.
     */
    private Deposit selectedDeposit = null;
    /**
     * Minimum allowed amount, loaded in fillView on each resume; validation compares the typed
     * amount against it.
     */
    private Long nav = null;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext())
                .getApplicationComponent()
                .inject(this);
        super.onCreate();
        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.investment_issuance);
        card.setDescription(R.string.investment_issuance_description);
        card.setContent(R.layout.layout_investment_issuance);
        card.setPositiveButton(R.string.next_button_title);
        card.setSecondaryButton(5, R.string.cancel);

        initUi(card);
    }

    private void initUi(Card card) {
        inputAmount = card.findViewById(R.id.edtAmount);
        hintAmount = card.findViewById(R.id.hintSetTitle);
        inputDeposit = card.findViewById(R.id.editDeposits);
        inputAmount.addTextChangedListener(new PriceInputFormatter(getContext(), inputAmount.getInnerEditText()));
        TextDrawable textDrawable = new TextDrawable(getContext(), R.string.rial, R.color.colorPrimaryVariant);
        inputAmount.setIcon(textDrawable);
        inputDeposit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Takes the deposit from the adapter at the selected position rather than from the
                // view, so the stored value is the model object.
                selectedDeposit = (Deposit) inputDeposit.getAdapter().getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    private void fillView() {
        nav = (Long) getVariables().get("issuance_nav");
        hintAmount.setText(getString(R.string.investment_nav_value, getVariables().get("issuance_date"), Utils.addThousandSeparator(nav)));
    }

    @Override
    public void onPositiveButtonClicked() {
        Utils.hideSoftInputKeyBoard(getActivity(), getView());
        validateInputs();
    }

    private void validateInputs() {
        String amountString = inputAmount.getText().toString();
        // Checks run in order and stop at the first failure, so only one error shows per click:
        // empty amount, then amount below NAV, then missing deposit.
        if (TextUtils.isEmpty(amountString)) {
            inputAmount.setError(R.string.enter_value, true);

        } else if (Long.valueOf(amountString) < nav) {
            inputAmount.setError(getString(R.string.error_lower_than_nav, Utils.addThousandSeparator(nav) + " ریال"), true);

        } else if (selectedDeposit == null) {
            inputDeposit.setError(R.string.enter_deposit, true);

        } else {
            submitIssuance();
        }

    }

    private void submitIssuance() {
        // Loading starts before the async call, and each observer branch ends it, passing true on
        // success and false on error.
        onLoadingStarted();
        Long amount = Long.valueOf(inputAmount.getText().toString());
        IssuanceRequest issuanceRequest = new IssuanceRequest((String) getVariables().get("fund_unique_id"), amount);
        submitIssuanceUseCase.execute(new BaseObserver<IssuanceResponse>(logger) {
            @Override
            public void onNext(IssuanceResponse issuanceResponse) {
                super.onNext(issuanceResponse);
                onLoadingFinished(true);
                // Variables are stored before moving forward because the confirmation card reads
                // them in its onResume.
                setVariables(issuanceResponse);
                getStackController().moveForward();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                onLoadingFinished(false);
                ENSnack.showFailure(getView(), throwable.getMessage(), true);
            }
        }, issuanceRequest);
    }

    private void setVariables(IssuanceResponse issuanceResponse) {
        // The amount is parsed again from the field rather than passed in, so it reflects the
        // field's text at the time of the response.
        getVariables().set("issuance_amount", Long.valueOf(inputAmount.getText().toString()));
        getVariables().set("fund_issuance_unique_id", issuanceResponse.getFundIssuanceUniqueId());
        getVariables().set("issuance_deposit", selectedDeposit);
    }

    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();
        getActivity().finish();
    }
}
