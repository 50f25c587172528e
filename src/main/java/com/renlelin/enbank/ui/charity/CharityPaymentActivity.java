/*
 * Runs a charity payment as a stack of three cards: amount and card entry, a review of the
 * payment, then authentication. getIntent stores the charity in the intent under "extra_charity",
 * where both charity cards read it. It then fills the intent with the card stack, starting at
 * position 0 with a new, empty VariableManager. The activity itself only sets the title and a
 * close action that behaves like back.
 */
package com.renlelin.enbank.ui.charity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class CharityPaymentActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, Merchant charity) {
        Intent intent = new Intent(context, CharityPaymentActivity.class);
        intent.putExtra("extra_charity", charity);

        CardStackInfo stackInfo = new CardStackInfo();
        stackInfo.addCardController(CharityPaymentCard.class);
        stackInfo.addCardController(CharityPaymentDescriptionCard.class);
        stackInfo.addCardController(AuthenticationCard.class);

        // Start index 0 opens the amount card first.
        fillIntent(intent, stackInfo, 0, new VariableManager());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.charity_name);
        setRightAction(R.drawable.ic_close);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }
}
