/*
 * Runs the inter-bank transfer as a CardSwitcherActivity built from two cards. getIntent puts the
 * step-one card before the verification card and hands the stack to fillIntent with 0 and null.
 * onCreate sets the title and back icon.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;

public class InterBankTransferActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InterBankTransferActivity.class);

        CardStackInfo cardStackInfo = new CardStackInfo();
        // Cards are added in the order they appear, so swapping these two lines would change the
        // flow.
        cardStackInfo.addCardController(InterBankTransferStepOneCard.class);
        cardStackInfo.addCardController(AccountTransferVerificationCard.class);

        fillIntent(intent, cardStackInfo, 0, null);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.text_inter_bank_operation);
        setRightAction(R.drawable.ic_back);
    }

    @Override
    public void onRightActionClicked(@NonNull View view) {
        // After the base class handles the tap, the whole activity closes rather than stepping
        // back a card.
        super.onRightActionClicked(view);
        finish();
    }
}
