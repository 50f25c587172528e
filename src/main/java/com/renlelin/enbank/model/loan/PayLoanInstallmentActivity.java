/*
 * Opens a card flow for paying one loan installment: a PayLoanInstallmentCard followed by an
 * AuthenticationCard. The installment, its loan and the payable flag are handed over through the
 * static sVariables rather than as intent extras, so getIntent must run before the activity is
 * created, and a later getIntent call replaces the values for any screen still reading them. The
 * title shows the installment number and the right action closes the screen.
 */
package com.renlelin.enbank.model.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardStackInfo;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;

public class PayLoanInstallmentActivity extends CardSwitcherActivity {

    public static Intent getIntent(Context context, Loan loan, LoanInstallment installment, boolean payable) {
        Intent intent = new Intent(context, PayLoanInstallmentActivity.class);

        CardStackInfo cardStackInfo = new CardStackInfo();

        cardStackInfo.addCardController(PayLoanInstallmentCard.class);
        cardStackInfo.addCardController(AuthenticationCard.class);

        VariableManager variableManager = new VariableManager();
        variableManager.set("loan_installment", installment);
        variableManager.set("loan", loan);
        variableManager.set("loan_installment_payable", payable);
        // Overwrites whatever an earlier getIntent call stored, since all instances share this one
        // static field.
        sVariables = variableManager;

        fillIntent(intent, cardStackInfo, 0, null);

        return intent;
    }

    public static VariableManager sVariables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightAction(R.drawable.ic_check);

        // Fails with a NullPointerException if getIntent was never called in this process, because
        // sVariables would still be null.
        LoanInstallment installment = (LoanInstallment) sVariables.get("loan_installment");


        // Uses getNumber, which is 3 unless setNumber was called on this installment.
        setTitle(getString(R.string.pay_installment_screen_title, installment.getNumber()));
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // Closes the screen after the base class has handled the click.
        finish();
    }
}
