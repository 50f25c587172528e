/*
 * Starts the fund-unit revocation flow: getIntent builds a two-card stack, the unit-entry card and
 * then the confirmation card, and seeds a VariableManager that both cards read. The activity
 * itself only sets the toolbar title and a close action that ends the flow.
 */
package com.renlelin.enbank.ui.services.investment.view.revocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;

public class InvestmentRevocationCardActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, InvestmentInfo info) {
        Intent intent = new Intent(context, InvestmentRevocationCardActivity.class);
        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(InvestmentRevocationInfoByCard.class);
        cardStackInfo.addCardController(InvestmentRevocationConfirmationBYCard.class);
        // Shared values: the cards cast revocation_nav and stock_count to Long and fund_unique_id
        // to String, so the getters must return those types; the units card later adds
        // revocation_units.
        VariableManager variableManager = new VariableManager();
        variableManager.set("revocation_nav", info.getSaleNav());
        variableManager.set("fund_unique_id", info.getUniqueId());
        variableManager.set("stock_count", info.getUserStocksCount());
        variableManager.set("fund_name", info.getName());
        fillIntent(intent, cardStackInfo, 0, variableManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.investment_revocation_fund_units_title);
        setRightAction(R.drawable.ic_toolbar_close);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }

}
