/*
 * Hosts the bill and fine flow as a card stack and returns to MainActivity when the user leaves
 * it. getIntent stacks BillStepOneCard and then BillStepTwoCard, and adds AuthenticationCard only
 * on the card path. It also passes sourceType and an inquiry flag, which BillStepOneCard reads to
 * choose its tabs and its opening tab. Dagger fills androidInjector in onCreate, and
 * androidInjector() hands it out through HasAndroidInjector.
 */
package com.renlelin.enbank.ui.services.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.services.AuthenticationCard;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class BillActivity extends CardSwitcherActivity implements HasAndroidInjector {

    /**
     * Written by BillActivity_MembersInjector, which is why the field is package-private.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context, boolean byAccount, boolean openInquiryPhase) {
        Intent intent = new Intent(context, BillActivity.class);

        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(BillStepOneCard.class);
        cardStackInfo.addCardController(BillStepTwoCard.class);
        if (!byAccount) {
            cardStackInfo.addCardController(AuthenticationCard.class);
        }

        VariableManager vm = new VariableManager();
        // source type: 0 = account, 1 = card
        vm.set("sourceType", byAccount ? 0 : 1);
        // BillStepOneCard reads this flag to decide whether to select its second tab on open.
        vm.set("inquiry", openInquiryPhase);

        fillIntent(intent, cardStackInfo, 0, vm);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger Android requires injection before super.onCreate, so the field is set before the
        // base setup runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.bill_and_fine));
        setRightAction(R.drawable.ic_close);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);

        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already on top. CLEAR_TOP removes the screens above an
        // existing MainActivity, so it stays in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then MainActivity is brought forward with the same
        // flags as the close action, whatever the base did.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, later getIntent calls would still return the intent that first created the
        // activity.
        setIntent(intent);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
