/*
 * First card of the revocation flow: shows today's per-unit sale price, takes a unit count and
 * checks it against the user's holdings before moving to the confirmation card. The accepted count
 * is passed on by writing revocation_units into the shared card variables. Cancel closes the whole
 * activity.
 */
package com.renlelin.enbank.ui.services.investment.view.revocation;

import android.text.TextUtils;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

public class InvestmentRevocationInfoByCard extends CardController {

    private TextView hintAmount;
    private TextInput inputUnits;

    @Override
    public void onCreate() {
        super.onCreate();

        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.investment_revocation_units_title);
        card.setDescription(R.string.investment_revocation_units_description);
        card.setContent(R.layout.card_content_investment_revocation_info);
        card.setPositiveButton(R.string.button_confirm);
        card.setSecondaryButton(5, R.string.button_cancel);

        initUi(card);
    }

    private void initUi(Card card) {
        inputUnits = card.findViewById(R.id.input_units);
        hintAmount = card.findViewById(R.id.hint_sell_amount);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    private void fillView() {
        // The date is formatted on every resume, so the hint follows the current day.
        String date = Utils.getJalaliFormattedDate(System.currentTimeMillis(), false, false);
        Long saleNav = (Long) getVariables().get("revocation_nav");
        hintAmount.setText(getString(R.string.investment_revocation_price_per_unit_on_date, date, Utils.addThousandSeparator(saleNav)));
    }


    @Override
    public void onPositiveButtonClicked() {
        // The keyboard is hidden before validation so it does not cover an error shown on the
        // input.
        Utils.hideSoftInputKeyBoard(getActivity(), getView());
        validateInputs();
    }

    private void validateInputs() {

        String inputUnit = inputUnits.getText().toString();
        Long userStocksCount = (Long) getVariables().get("stock_count");

        // Checks run in order: empty, more than held, zero. Holding 30 units, "45" gives the
        // exceeded error, "0" the zero error, and "12" passes.
        if (TextUtils.isEmpty(inputUnit)) {
            inputUnits.setError(R.string.investment_revocation_error_units_empty, true);
        } else if (Long.valueOf(inputUnit) > userStocksCount) {
            inputUnits.setError(R.string.investment_revocation_error_units_exceeded, true);
        } else if (Long.valueOf(inputUnit) == 0) {
            inputUnits.setError(R.string.investment_revocation_error_units_zero, true);
        } else {
            // Stored as an Integer because the confirmation card unboxes it with an int cast.
            getVariables().set("revocation_units", Integer.valueOf(inputUnit));
            getStackController().moveForward();
        }
    }


    @Override
    public void onSecondaryButtonClicked() {
        // Cancel ends the activity, not just this card.
        super.onSecondaryButtonClicked();
        getActivity().finish();
    }

}
