/*
 * Base screen that shows a single authentication card in a card stack; callers build its launch
 * intent through fillIntent, which packs the card's variables and a one-card stack layout into the
 * intent. On creation it sets the title from getActivityTitle, which subclasses may override, and
 * a close icon whose click acts like back. The nested card hands its results to the hosting
 * activity by casting it to AuthenticationReceiver, which this class implements.
 */
package com.renlelin.enbank.ui.services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;

public abstract class AuthenticationActivity extends CardSwitcherActivity implements AuthenticationCard.AuthenticationReceiver {

    public static class MyAuthenticationCard extends AuthenticationCard {

        @Override
        protected AuthenticationReceiver getAuthenticationReceiver() {
            // The cast means this card works only inside an activity that implements
            // AuthenticationReceiver, such as subclasses of this one.
            return (AuthenticationReceiver) getStackController().getActivity();
        }

        @Override
        public void onSecondaryButtonClicked() {
            // The secondary button closes the whole screen rather than just leaving the card.
            getStackController().getActivity().finish();
        }
    }

    protected static void fillIntent(Intent intent,
                                     String tokenCard,
                                     int storyId,
                                     int backgroundId,
                                     boolean storyVisible,
                                     boolean forceCreateSoftToken,
                                     String tokenReference,
                                     DynamicPassTransactionType transactionType,
                                     long transactionTime,
                                     String transactionIndexNumber,
                                     String webViewTitle,
                                     String webViewUrl) {

        VariableManager variableManager = new VariableManager();
        AuthenticationCard.setVariables(variableManager,
                tokenCard,
                storyId,
                backgroundId,
                null,
                storyVisible,
                forceCreateSoftToken,
                tokenReference,
                transactionType,
                transactionTime,
                transactionIndexNumber,
                webViewTitle,
                webViewUrl
                );

        CardStackInfo cardStackInfo = new CardStackInfo();
        cardStackInfo.addCardController(MyAuthenticationCard.class);

        // Delegates to the inherited overload, which receives the stack and variables built above.
        fillIntent(intent, cardStackInfo, 0, variableManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getActivityTitle());
        setRightAction(R.drawable.ic_x_24dp);
    }

    protected String getActivityTitle() {
        return getString(R.string.authentication_header);
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);

        // Closing through the right-hand icon behaves the same as the back key.
        onBackPressed();
    }
}
