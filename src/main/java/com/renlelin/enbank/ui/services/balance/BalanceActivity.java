/*
 * Builds the launch intent for the balance screen and hosts its card stack. getIntent always puts
 * BalanceCard first and stacks AuthenticationCard after it only on the card path. It then packs
 * the stack, the starting position 0 and the shared sourceType variable into the intent through
 * fillIntent. onCreate sets the title and a close action, and that action finishes the activity.
 */
package com.renlelin.enbank.ui.services.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class BalanceActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, boolean byAccount) {
        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(BalanceCard.class);
        // The account path never authenticates, because BalanceCard reads the balance straight
        // from the selected deposit.
        if (!byAccount) {
            cardStackInfo.addCardController(AuthenticationCard.class);
        }

        Intent intent = new Intent(context, BalanceActivity.class);

        VariableManager vm = new VariableManager();
        // source type: 0 = account, 1 = card
        vm.set("sourceType", byAccount ? 0 : 1);

        fillIntent(intent, cardStackInfo, 0, vm);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.balance_service_title);
        setRightAction(R.drawable.ic_close);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }
}
