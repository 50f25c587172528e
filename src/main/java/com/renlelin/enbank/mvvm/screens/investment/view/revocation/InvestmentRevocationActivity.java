/*
 * Runs a two-step fund revocation flow as a card stack: getIntent registers an info card and then
 * a confirmation card, starts at the first one, and seeds shared variables from the chosen
 * investment. The cards read those variables by key, and the info card adds the chosen unit count
 * for the confirmation card to read.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.revocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;

public class InvestmentRevocationActivity extends CardSwitcherActivity {


    public static Intent getIntent(Context context, InvestmentInfo investmentInfo) {
        Intent intent = new Intent(context, InvestmentRevocationActivity.class);

        CardStackInfo cardStackInfo = new CardStackInfo();
        // Cards are moved through in the order they are added here, so moveForward on the info
        // card opens the confirmation card.
        cardStackInfo.addCardController(InvestmentRevocationInfoCard.class);
        cardStackInfo.addCardController(InvestmentRevocationConfirmationCard.class);
        VariableManager variables = new VariableManager();
        // The cards cast these values, so their types must match: "revocation_nav" and
        // "stock_count" are read as Long, "fund_unique_id" as String, and "fund_name" only through
        // toString.
        variables.set("revocation_nav", investmentInfo.getSaleNav());
        variables.set("fund_unique_id", investmentInfo.getUniqueId());
        variables.set("stock_count", investmentInfo.getUserStocksCount());
        variables.set("fund_name", investmentInfo.getName());
        fillIntent(intent, cardStackInfo, 0, variables);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.investment_revocation_activity_title);
        setRightAction(R.drawable.delete);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // The right action closes the whole flow at once, skipping any card callbacks.
        finish();
    }

}
