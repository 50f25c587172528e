/*
 * First step of the revocation flow. It shows today's Jalali date and the current nav as a hint,
 * then reads a unit count from the user. The count is validated against the owned stock count. A
 * valid count is stored as "revocation_units" and the stack moves to the confirmation card; an
 * invalid one shows an error on the input.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.revocation;

import android.text.TextUtils;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

public class InvestmentRevocationInfoCard extends CardController {

    private TextInput inputUnits;
    private TextView hintAmount;

    @Override
    public void onCreate() {
        super.onCreate();

        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.general_title_info);
        card.setDescription(R.string.investment_revocation_info);
        card.setContent(R.layout.investment_revocation_info_card);
        card.setPositiveButton(R.string.general_next);
        card.setSecondaryButton(5, R.string.general_cancel);

        initUi(card);
    }

    private void initUi(Card card) {
        inputUnits = card.findViewById(R.id.input_units);
        hintAmount = card.findViewById(R.id.txt_unit_amount);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    /**
     * The date is taken on each resume, so the hint stays current if the screen is reopened on
     * another day.
     */
    private void fillView() {

        String stringDate = Utils.getJalaliFormattedDate(System.currentTimeMillis(), false, false);
        Long nav = (Long) getVariables().get("revocation_nav");
        hintAmount.setText(getString(R.string.investment_revocation_unit_hint, stringDate, Utils.addThousandSeparator(nav)));
    }

    @Override
    public void onPositiveButtonClicked() {
        Utils.hideSoftInputKeyBoard(getActivity(), getView());
        validateInputs();
    }

    /**
     * Checks run in order: empty, above owned count, then zero. For example, with a stock count of
     * 10, the input "12" fails the second check, "0" fails the third, and "5" stores 5 and moves
     * forward.
     */
    private void validateInputs() {
        String units = inputUnits.getText().toString();
        // "stock_count" is set as a Long by the activity, so this cast must match it.
        Long count = (Long) getVariables().get("stock_count");
        if (TextUtils.isEmpty(units)) {
            inputUnits.setError(R.string.investment_revocation_units_invalid_input, true);
        } else if (Long.valueOf(units) > count) {
            inputUnits.setError(R.string.investment_revocation_units_invalid, true);
        } else if (Long.valueOf(units) == 0) {
            inputUnits.setError(R.string.investment_revocation_units_zero_input, true);
        } else {
            // Stored as Integer because the confirmation card casts this variable to Integer.
            getVariables().set("revocation_units", Integer.valueOf(units));
            getStackController().moveForward();
        }
    }


    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();
        // Cancel here finishes the whole activity, while cancel on the confirmation card only
        // steps back.
        getActivity().finish();
    }
}
