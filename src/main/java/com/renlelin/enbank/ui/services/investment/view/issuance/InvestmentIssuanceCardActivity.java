/*
 * Builds the launch intent for a three-card purchase flow and hosts that flow. The static factory
 * registers the amount-entry card, the confirmation card and the authentication card in that
 * order, then seeds the shared variables from the chosen fund. The activity itself only sets its
 * title and a close action.
 */
package com.renlelin.enbank.ui.services.investment.view.issuance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class InvestmentIssuanceCardActivity extends CardSwitcherActivity {

    /**
     * The cards read these variable keys by name, so each key here must match what a card looks
     * up. The flow opens at index 0, which is the amount-entry card.
     */
    public static Intent getIntent(Context context, InvestmentInfo investmentInfo){
        Intent intent = new Intent(context, InvestmentIssuanceCardActivity.class);
        CardStackInfo stackInfo = new CardStackInfo();
        stackInfo.addCardController(InvestmentIssuanceInfoByCard.class); // 0
        stackInfo.addCardController(InvestmentIssuanceConfirmationByCard.class); // 1
        stackInfo.addCardController(AuthenticationCard.class); // 2
        VariableManager vars = new VariableManager();
        vars.set("issuance_nav", investmentInfo.getPurchaseNav());
        vars.set("issuance_date", investmentInfo.getCalculationDate());
        vars.set("fund_unique_id", investmentInfo.getUniqueId());
        vars.set("fund_name", investmentInfo.getName());
        CardSwitcherActivity.fillIntent(intent, stackInfo, 0, vars);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_investment_purchase);
        setRightAction(R.drawable.ic_close_fab);
    }

    /**
     * Closing ends the whole flow after the base class has handled the click.
     */
    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        finish();
    }
}
