/*
 * Hosts the ETF purchase flow as a stack of three cards: purchase details, confirmation, then
 * authentication. getIntent seeds the stack's shared VariableManager with the registration data
 * that the first two cards read by key. The close action in the toolbar ends the whole flow.
 */
package com.renlelin.enbank.mvvm.feature.etf.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.domain.model.etf.register.RegisterETFResponse;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class EtfPurchaseActivity extends CardSwitcherActivity {
    /**
     * The keys set here must match the ones the cards read. EtfPurchaseInfoCard casts
     * etf_purchased_amount and etf_available_amount to int and etf_cost to Long, so those values
     * must be boxed as Integer and Long or the casts fail.
     */
    public static Intent getIntent(Context context, RegisterETFResponse registerETFResponse) {
        Intent intent = new Intent(context, EtfPurchaseActivity.class);
        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(EtfPurchaseInfoCard.class);
        cardStackInfo.addCardController(EtfPurchaseInfoConfirmationCard.class);
        cardStackInfo.addCardController(AuthenticationCard.class);

        VariableManager variableManager = new VariableManager();
        variableManager.set("etf_unique_id", registerETFResponse.getUniqueId());
        variableManager.set("etf_cost", registerETFResponse.getEtfCost());
        variableManager.set("etf_available_amount", registerETFResponse.getAvailableETFAmount());
        variableManager.set("etf_purchased_amount", registerETFResponse.getPurchasedETFAmount());

        fillIntent(intent, cardStackInfo, 0, variableManager);

        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_title_etf_purchase);
        setRightAction(R.drawable.ic_close);
    }

    @Override
    public void onRightActionClicked(View template) {
        super.onRightActionClicked(template);
        finish();
    }
}
