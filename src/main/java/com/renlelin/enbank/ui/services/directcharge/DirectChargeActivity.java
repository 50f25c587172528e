/*
 * Hosts the direct charge flow as a stack of cards. getIntent chooses the cards and seeds the
 * shared variables before the activity starts. onCreate only sets the title and a close icon, and
 * the close action finishes the activity.
 */
package com.renlelin.enbank.ui.services.directcharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class DirectChargeActivity extends CardSwitcherActivity {
    /**
     * fromDeposit true gives two cards, step one then approve, with sourceType 0. False adds
     * AuthenticationCard as a third card and sets sourceType 1. The approve card reads sourceType
     * to choose deposit or card payment.
     */
    public static Intent getIntent(Context context, boolean fromDeposit) {
        Intent intent = new Intent(context, DirectChargeActivity.class);

        CardStackInfo stackInfo = new CardStackInfo();
        stackInfo.addCardController(DirectChargeStepOneCard.class);
        stackInfo.addCardController(DirectChargeApproveCard.class);
        if (!fromDeposit) {
            stackInfo.addCardController(AuthenticationCard.class);
        }
        VariableManager vm = new VariableManager();
        vm.set("sourceType", fromDeposit ? 0 : 1);
        fillIntent(intent, stackInfo, 0, vm);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.direct_charge_topbar_title);
        setRightAction(R.drawable.ic_close_red_back);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // Finishing the activity discards the whole card stack and every value it holds.
        finish();
    }
}
