/*
 * Hosts the account transfer flow as a card stack: the first-step card, then the verification
 * card, opening on the first. It titles the toolbar and adds a close action, which runs the base
 * handler before finishing the activity.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;

public class AccountTransferActivity extends CardSwitcherActivity {

    /**
     * The order of addCardController calls sets the step order, and index 0 starts the flow on
     * AccountTransferStepOneCard.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AccountTransferActivity.class);

        CardStackInfo cardStack = new CardStackInfo();
        cardStack.addCardController(AccountTransferStepOneCard.class);
        cardStack.addCardController(AccountTransferVerificationCard.class);
        fillIntent(intent, cardStack, 0, null);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_transfer_title);
        setRightAction(R.drawable.ic_toolbar_close);
    }

    @Override
    public void onRightActionClicked(View view) {
        // The base handling runs first, then the activity ends.
        super.onRightActionClicked(view);
        finish();
    }
}
