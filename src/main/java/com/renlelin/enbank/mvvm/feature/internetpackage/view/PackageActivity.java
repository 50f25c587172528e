/*
 * Builds the launch intent for a card-based package purchase flow. It stacks a packages card, then
 * a confirmation card, and adds an authentication card only when the caller is not already
 * authenticated. The sourceType variable carries the same choice as 1 or 0. Once open, the screen
 * sets its title and a close action that ends the whole flow.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class PackageActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, boolean hasAuthentication) {
        Intent intent = new Intent(context, PackageActivity.class);

        CardStackInfo info = new CardStackInfo();
        info.addCardController(PackagesCard.class);
        info.addCardController(PackagesConfirmationCard.class);
        if (!hasAuthentication) {
            info.addCardController(AuthenticationCard.class);
        }

        VariableManager variableManager = new VariableManager();
        // 1 exactly when the authentication card was added above, 0 otherwise, so the cards can
        // tell which path started the flow.
        variableManager.set("sourceType", !hasAuthentication ? 1:0);

        fillIntent(intent, info, 0, variableManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.get_bill_title));
        setRightAction(R.drawable.ic_activity_close_simple_black_materialized);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // Runs after the base handling, so the close icon leaves the activity whichever card is
        // showing.
        finish();
    }
}
