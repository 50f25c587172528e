/*
 * Builds and hosts a two-step card flow for the statement service: the statement card, then the
 * authentication card, opening on the first. The toolbar shows the statement title and a close
 * icon, and tapping that icon ends the activity.
 */
package com.renlelin.enbank.ui.services.statement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.StatementCard;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class StatementActivity extends CardSwitcherActivity {

    /**
     * Cards are added in display order, and the 0 passed to fillIntent makes the flow open on
     * StatementCard.
     */
    public static Intent getIntent(Context context) {
        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(StatementCard.class);
        cardStackInfo.addCardController(AuthenticationCard.class);

        Intent intent = new Intent(context, StatementActivity.class);
        fillIntent(intent, cardStackInfo, 0, null);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.card_statement_title);
        setRightAction(R.drawable.ic_toolbar_close);
    }

    @Override
    public void onRightActionClicked(View view) {
        finish();
    }
}
