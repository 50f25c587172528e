package com.renlelin.enbank.mvvm.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.login.VerifyMobileNumberCard;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;

/**
 * Hosts the entry cards. A device that holds an auth token gets the login card (customer or
 * guest); any other device first signs up: mobile number, SMS code, invitation code.
 */
public class SignUpActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, boolean isAuthenticated) {
        Intent intent = new Intent(context, SignUpActivity.class);
        CardStackInfo cardStackInfo = new CardStackInfo();
        if (isAuthenticated) {
            cardStackInfo.addCardController(LoginCard.class);
        } else {
            cardStackInfo.addCardController(EnterMobileNumberCard.class);
            cardStackInfo.addCardController(VerifyMobileNumberCard.class);
            cardStackInfo.addCardController(EnterInvitationCodeCard.class);
        }
        fillIntent(intent, cardStackInfo, 0, new VariableManager());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No lock screen over the login itself.
        setSecure(false);
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
    }
}
