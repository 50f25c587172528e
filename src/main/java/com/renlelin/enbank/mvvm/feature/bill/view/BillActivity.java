/*
 * Builds the launch intent for the bill-payment flow and hosts its card stack, where step one and
 * step two are always added and an authentication card is appended only when the flow did not
 * start from a card. The flags chosen at launch travel to the cards as "sourceType" and "inquiry"
 * in a VariableManager. The title is set in onCreate. Both the home action and the back press open
 * MainActivity as single-top with no history.
 */
package com.renlelin.enbank.mvvm.feature.bill.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.main.MainActivity;

public class BillActivity extends CardSwitcherActivity {

    /**
     * fromCard and inquiry decide the flow: for example, fromCard=false gives three cards and
     * sourceType 1, while fromCard=true gives two cards and sourceType 0.
     */
    public static Intent getIntent(Context context, boolean fromCard, boolean inquiry) {
        Intent intent = new Intent(context, BillActivity.class);

        CardStackInfo cardStackInfo = new CardStackInfo();

        cardStackInfo.addCardController(BillStepOneCard.class);
        cardStackInfo.addCardController(BillStepTwoCard.class);
        if (!fromCard)
            cardStackInfo.addCardController(AuthenticationCard.class);

        VariableManager variableManager = new VariableManager();
        variableManager.set("sourceType", !fromCard ? 1 : 0);//1 for CARD_TYPE and 0 for DEPOSIT_SELECTION
        variableManager.set("inquiry", inquiry);

        // Starts the stack at index 0, so the first card shown is BillStepOneCard.
        fillIntent(intent, cardStackInfo, 0, variableManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.pay_bills));
        setRightAction(R.drawable.ic_home_white);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);

        Intent intent = new Intent(BillActivity.this, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already on top of the stack, and NO_HISTORY keeps it
        // off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
        // The host activity is finished here so the flow is not left open beneath MainActivity.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(BillActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return the intent that was
        // just delivered, not the one from the first launch.
        setIntent(intent);
    }
}
