/*
 * Builds the launch intent for the pay-by-identifier screen and sets up that screen's title and
 * top-bar action. getIntent puts the merchant under the "merchant" extra, which PayByIdCard reads
 * back in its own onCreate. It also adds a card stack whose only card is PayByIdCard. The
 * right-hand arrow action just closes the screen.
 */
package com.renlelin.enbank.ui.paybyid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;

public class PayByIdActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, Merchant merchant) {

        Intent intent = new Intent(context, PayByIdActivity.class);
        intent.putExtra("merchant", merchant);

        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(PayByIdCard.class);

        // Passes the stack along with position 0 and a fresh VariableManager; CardSwitcherActivity
        // decides how these are used.
        fillIntent(intent, cardStackInfo, 0, new VariableManager());

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.paybyid_title);
        setRightAction(R.drawable.ic_arrow_forward_white_24dp);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // After the base class handles the click, the arrow acts like the back key.
        onBackPressed();
    }
}
