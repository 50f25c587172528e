/*
 * First step of fund revocation, which asks how many units to revoke. On each resume it shows a
 * hint built from the stored calculation date and NAV. The next button hides the keyboard and
 * validates the entry against the owned unit count. A valid count is stored as revocation_units,
 * an int, and the stack moves to the confirmation card. Cancel finishes the activity and ends the
 * flow.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.revocation;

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
        card.setTitle(R.string.dim_stock_count);
        card.setDescription(R.string.fund_revocation_desc);
        card.setContent(R.layout.fund_revocation);
        card.setPositiveButton(R.string.next);
        card.setSecondaryButton(5, R.string.cancel);
        initUi(card);
    }

    private void initUi(Card card) {

        inputUnits = (TextInput) card.findViewById(R.id.fund_revocation_stock_count_input);
        hintAmount = (TextView) card.findViewById(R.id.fund_revocation_estimate_issuance_date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filled on resume rather than in onCreate, so the hint reflects the variables each time
        // the card comes back into view.
        fillView();
    }

    private void fillView() {
        
        Long nav = (Long) getVariables().get("revocation_nav");

        hintAmount.setText(getString(R.string.estimate_revocation_amount_hint,
                getVariables().get("issuance_date"),
                Utils.addThousandSeparator(nav.longValue())));
    }

    @Override
    public void onPositiveButtonClicked() {
        // The keyboard is hidden before validation so that any error shown on the input is not
        // covered.
        Utils.hideSoftInputKeyBoard(getActivity(), getView());
        validateInputs();
    }

    private void validateInputs() {

        String str_units = this.inputUnits.getText().toString();
        Long stockCount = (Long) getVariables().get("stock_count");

        // The empty check must come first, because Long.valueOf on an empty string would throw
        // NumberFormatException in the checks below.
        if(TextUtils.isEmpty(str_units)){
            inputUnits.setError(R.string.fund_revocation_stocks_required, true);
            return;
        }
        // Both sides are compared as longs. For example, with 10 units owned, an entry of 12 is
        // rejected here and an entry of 10 passes.
        if(Long.valueOf(str_units) > stockCount){
            inputUnits.setError(R.string.fund_revocation_stocks_exceeded, true);
            return;
        }
        // The Long is unboxed and compared numerically with 0. This check runs only after the
        // upper-bound check, so an entry of 0 reaches it.
        if(Long.valueOf(str_units) == 0){
            inputUnits.setError(R.string.fund_revocation_stocks_zero, true);
            return;
        }

        // Stored as an int because the confirmation card casts this variable to int.
        getVariables().set("revocation_units", Integer.valueOf(str_units).intValue());
        getStackController().moveForward();
    }

    @Override
    public void onSecondaryButtonClicked() {
        super.onSecondaryButtonClicked();
        // Cancel finishes the activity after the base handler has run, so the cancel button leaves
        // the revocation flow entirely.
        getActivity().finish();
    }
}
