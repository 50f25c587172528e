/*
 * Builds the launch intent for a two-card fund issuance flow, an amount-and-deposit info card
 * followed by a confirmation card, and seeds the variables those cards read. getIntent copies the
 * purchase NAV, calculation date, unique id and name of the chosen investment into named variables
 * and hands them, with the card order, to fillIntent; onCreate then sets the title and a
 * right-hand action icon.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.issuance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;

public class InvestmentIssuanceActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, InvestmentInfo investmentInfo) {
        Intent intent = new Intent(context, InvestmentIssuanceActivity.class);

        CardStackInfo stackInfo = new CardStackInfo();
        // Order matters here: the confirmation card reads values that the info card stores, so the
        // info card is added first.
        stackInfo.addCardController(InvestmentIssuanceInfoCard.class);
        stackInfo.addCardController(InvestmentIssuanceConfirmationCard.class);

        VariableManager arguments = new VariableManager();
        arguments.set("issuance_nav", investmentInfo.getPurchaseNav());
        arguments.set("issuance_date", investmentInfo.getCalculationDate());
        arguments.set("fund_unique_id", investmentInfo.getUniqueId());
        arguments.set("fund_name", investmentInfo.getName());
        fillIntent(intent, stackInfo, 0, arguments);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_investment_issuance);
        setRightAction(R.drawable.ic_help_outline_black_24dp);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // Closes the whole issuance flow once the base handling of the right action has run.
        finish();
    }
}
