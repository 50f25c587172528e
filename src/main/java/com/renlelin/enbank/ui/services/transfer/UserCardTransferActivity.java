/*
 * Starts the card-to-card transfer flow as a stack of card controllers inside
 * CardSwitcherActivity. getIntent registers three controllers in order: the transfer form, its
 * approval card, and an authentication card. onCreate only sets the title and a close action.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class UserCardTransferActivity extends CardSwitcherActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, UserCardTransferActivity.class);
        CardStackInfo info = new CardStackInfo();
        // The controllers are registered in this order, so reordering these calls changes the
        // order of the cards in the stack.
        info.addCardController(UserCardTransferCard.class);
        info.addCardController(UserCardTransferApproveCard.class);
        info.addCardController(AuthenticationCard.class);

        fillIntent(intent, info, 0, null);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.card_to_card_title);
        setRightAction(R.drawable.ic_toolbar_close);
    }

    @Override
    public void onRightActionClicked(View item) {
        // Closing finishes without setting a result.
        super.onRightActionClicked(item);
        finish();
    }
}
