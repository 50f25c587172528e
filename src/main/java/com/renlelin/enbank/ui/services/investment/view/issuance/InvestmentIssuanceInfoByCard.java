/*
 * First step of the purchase: collects an amount and a source card, checks them, and registers the
 * issuance with the server before moving on. On resume it shows the fund price and date from the
 * shared variables as a hint. The positive button validates the amount against that price and
 * checks the card choice, then runs the submit use case. A successful response stores the amount,
 * the returned issuance id and the chosen card in the shared variables and advances the stack to
 * the confirmation card. A failure shows the error message instead.
 */
package com.renlelin.enbank.ui.services.investment.view.issuance;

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
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.PriceInputFormatter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.TextDrawable;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

public class InvestmentIssuanceInfoByCard extends CardController {

    private TextInput inputAmount;
    private TextView hintAmount;
    private SourceCardInput inputDeposit;
    @Inject
    AppLogger logger;
    /**
     * Stays null until the user picks a card, and validation refuses to submit while it is null.
     */
    private UserCard selectedDeposit = null;
    /**
     * Fund price per unit, loaded on resume and used as the minimum amount.
     */
    private Long nav = null;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        // The line above runs injection before base setup, so the logger and use case are set
        // before submitIssuance can use them.
        super.onCreate();
        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.title_investment_fund);
        card.setDescription(R.string.issuance_title_description);
        card.setContent(R.layout.content_issuance_info);

        card.setPositiveButton(R.string.payment_register);
        card.setSecondaryButton(5, R.string.cancel_upper);

        initUi(card);

    }

    private void initUi(Card card) {
        inputAmount = card.findViewById(R.id.input_amount);
        hintAmount = card.findViewById(R.id.hintAmount);
        inputDeposit = card.findViewById(R.id.input_deposit);

        inputAmount.addTextChangedListener(new PriceInputFormatter(getContext(), inputAmount.getInnerEditText()));

        TextDrawable drawableAmount = new TextDrawable(getContext(), R.string.term_rial_abbr, R.dimen.text_normal3);
        inputAmount.setIcon(drawableAmount);

        // The selection is taken from the adapter at the chosen position. The nothing-selected
        // case leaves the previous choice in place.
        inputDeposit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedDeposit = (UserCard) inputDeposit.getAdapter().getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    private void fillView(){
        // nav must be set here before validation, because the minimum-amount check compares
        // against it.
        nav = (Long)getVariables().get("issuance_nav");
        hintAmount.setText(getString(R.string.investment_issuance_hint, getVariables().get("issuance_date"), Utils.addThousandSeparator(nav)));

    }

    @Override
    public void onPositiveButtonClicked() {
        Utils.hideSoftInputKeyBoard(getActivity(), getView());
        validateInputs();
    }

    /**
     * The checks stop at the first failure, in this order: empty amount, amount below the fund
     * price, no card. With a price of 100,000, an amount of 99,999 is rejected and 100,000 passes.
     */
    private void validateInputs() {
        String amount = inputAmount.getText().toString();
        if (TextUtils.isEmpty(amount)){
            inputAmount.setError(R.string.empty_amount_error, true);
            return;
        }
        if (Long.valueOf(amount) < nav) {
            inputAmount.setError(getString(R.string.error_amount_purchase, Utils.addThousandSeparator(nav) + " \u0631\u06cc\u0627\u0644"), true);
            return;
        }
        if (selectedDeposit == null) {
            inputDeposit.setError(R.string.empty_deposit_error, true);
            return;
        }
        submitIssuance();
    }

    private void submitIssuance() {
        onLoadingStarted();
        // The amount is parsed again from the field rather than passed in from validation.
        Long amount = Long.valueOf(inputAmount.getText().toString());
        IssuanceRequest request = new IssuanceRequest((String)getVariables().get("fund_unique_id"), amount);
        submitIssuanceUseCase.execute(new BaseObserver<IssuanceResponse>(logger) {
            @Override
            public void onNext(IssuanceResponse response) {
                super.onNext(response);
                // Variables are written before moveForward so the confirmation card finds them
                // when it resumes.
                onLoadingFinished(true);
                setVariables(response);
                getStackController().moveForward();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadingFinished(false);
                // Loading ends with false and the error message is shown, while the card stays in
                // place.
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, request);

    }
    @Inject
    SubmitIssuanceUseCase submitIssuanceUseCase;
    private void setVariables(IssuanceResponse response) {
        // These three keys are the ones the confirmation card reads. The amount feeds the summary
        // and payment, the issuance id feeds authentication and payment, and the card supplies the
        // title, expiry and card id.
        getVariables().set("issuance_amount", Long.valueOf(inputAmount.getText().toString()));
        getVariables().set("fund_issuance_unique_id", response.getFundIssuanceUniqueId());
        getVariables().set("usercard", selectedDeposit);
    }

    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();
        // Cancel on the first card closes the whole flow.
        getActivity().finish();
    }
}
