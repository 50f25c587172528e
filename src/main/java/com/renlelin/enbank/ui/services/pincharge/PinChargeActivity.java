/*
 * Hosts the pin-charge purchase flow as a stack of cards and builds the intent that launches it.
 * getIntent decides which cards run and stores the payment source type as the shared "sourceType"
 * variable, which every card in the stack reads. The close action on the right ends the whole
 * flow.
 */
package com.renlelin.enbank.ui.services.pincharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class PinChargeActivity extends CardSwitcherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.service_type_pin_charge);
        setRightAction(R.drawable.ic_close_darkish);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }

    /**
     * A deposit source runs only two cards, and a card source adds AuthenticationCard as the
     * third. Example: getIntent(ctx, false) gives three cards and sets sourceType to 1.
     */
    public static Intent getIntent(Context context, boolean sourceIsDeposit) {
        Intent intent = new Intent(context, PinChargeActivity.class);
        CardStackInfo info = new CardStackInfo();
        info.addCardController(PinChargeStepOneCard.class);
        info.addCardController(PinChargeApproveCard.class);
        if (!sourceIsDeposit)
            info.addCardController(AuthenticationCard.class);

        VariableManager variableManager = new VariableManager();
        variableManager.set("sourceType", sourceIsDeposit ? 0 : 1);
        int step = 0;
        fillIntent(intent, info, step, variableManager);
        return intent;
    }
}
