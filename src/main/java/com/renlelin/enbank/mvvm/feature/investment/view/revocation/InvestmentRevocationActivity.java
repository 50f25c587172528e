/*
 * Builds and hosts a two-step card flow for revoking units of an investment fund. getIntent loads
 * an info card and then a confirmation card into a card stack. It also seeds a shared variable
 * store with the fund's NAV, calculation date, unique id, owned unit count and name. Both cards
 * read these values back by key, so the key strings here must match the ones they use.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.revocation;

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

    public static Intent getIntent(Context mContext, InvestmentInfo investmentInfo) {

        Intent intent = new Intent(mContext, InvestmentRevocationActivity.class);

        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(InvestmentRevocationInfoCard.class);
        cardStackInfo.addCardController(InvestmentRevocationConfirmationCard.class);

        VariableManager variableManager = new VariableManager();
        variableManager.set("revocation_nav", investmentInfo.getSaleNav());
        variableManager.set("issuance_date", investmentInfo.getCalculationDate());
        variableManager.set("fund_unique_id", investmentInfo.getUniqueId());
        variableManager.set("stock_count", investmentInfo.getUserStocksCount());
        variableManager.set("fund_name", investmentInfo.getName());

        // fillIntent packs the card stack and variables into the intent. The cards cast
        // revocation_nav and stock_count to Long, so the getters used above must yield values of
        // that type.
        fillIntent(intent, cardStackInfo, 0, variableManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fund_revocation_title);
        setRightAction(R.drawable.ic_close);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // The close action ends the whole flow, whichever card is showing, after the base handler
        // has run.
        finish();
    }
}
