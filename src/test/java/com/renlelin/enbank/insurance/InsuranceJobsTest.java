/*
 * Robolectric tests that drive the insurance installment flow through real screens. Each test logs
 * in first, reaches the customer's own insurance from the services menu's installment tile, and
 * then works on the debit rows of its detail screen. Every step goes through Shown.next, which
 * waits for the started activity, asserts its class and builds it, so each screen depends on the
 * one before having launched it. Debit rows are told apart from other rows by whether they hold an
 * installment-number view. Counts after a payment are taken on a detail screen reopened from the
 * same intent, so the list is loaded again.
 */
package com.renlelin.enbank.insurance;

import static com.renlelin.enbank.cards.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.services.ServicesMenuTest;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentActivity;
import com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail.InsuranceDetailActivity;
import com.renlelin.enbank.ui.services.installment.ui.approvedPage.InsuranceApprovedActivity;
import com.renlelin.enbank.ui.tab.Tabs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InsuranceJobsTest {

    /**
     * Runs before every test because each test's preferences start empty; the login helper copies
     * the session token and request sequence into this test's Application.
     */
    @Before
    public void login() {
        Shown.login();
    }

    /** Job 22: the customer's own insurance lists its debits; paying one from a deposit leaves the other. */
    @Test
    public void ownInsuranceDebitIsPaidFromADeposit() {
        InsuranceDetailActivity details = openOwnInsurance();
        // The seeded insurance must start with exactly two debits; the count of one checked at the
        // end rests on this.
        assertEquals(2, debits(details).length);

        Ui.tap(debits(details)[0]);
        // Tapping the first debit must open the pay screen; Shown.next fails on any other started
        // activity.
        InsuranceApprovedActivity pay = Shown.next(details, InsuranceApprovedActivity.class);
        pick(pay.findViewById(R.id.input_source_deposit), 0);
        Ui.tap(pay.findViewById(R.id.button_pay_debit));
        // Payment asks for confirmation in a dialog, which is outside the activity's view tree, so
        // the yes button is looked up by its string in the latest dialog's window.
        Shown.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pay.getString(R.string.insurance_pay_confirm_yes));
        // Waiting for the receipt makes sure the payment finished before the debits are counted
        // again.
        Shown.next(pay, ReceiptActivity.class);

        // A fresh detail screen reloads the list: two debits with one paid leaves 1.
        assertEquals(1, debits(Ui.open(InsuranceDetailActivity.class, details.getIntent())).length);
    }

    /** The pay screen labels the debit's total amount as such, apart from the amount to pay. */
    @Test
    public void payScreenLabelsTheTotalAmount() {
        InsuranceDetailActivity details = openOwnInsurance();
        Ui.tap(debits(details)[0]);
        // texts gathers only shown text views, so both labels must be visible, not just present in
        // the layout.
        String shown = Shown.texts(Shown.next(details, InsuranceApprovedActivity.class));
        assertTrue(shown, shown.contains("مبلغ کل") && shown.contains("مبلغ قابل پرداخت"));
    }

    /** The insurance's detail screen and a debit's pay screen still show their insurance and debit after the screen turns. */
    @Test
    public void detailAndPayScreensSurviveTurning() {
        InsuranceDetailActivity opened = openOwnInsurance();
        // A second detail screen is built from the first one's intent so its controller can
        // recreate it as a rotation would; its state must then come from the intent or saved
        // state.
        ActivityController<InsuranceDetailActivity> details = Robolectric.buildActivity(InsuranceDetailActivity.class, opened.getIntent()).setup();
        details.recreate();
        assertEquals(debits(opened).length, debits(details.get()).length);
        Shown.await(details.get().getWindow().getDecorView(), "بیمه نمونه");

        Ui.tap(debits(details.get())[0]);
        // The pay screen brought up by Shown.next is used only for its intent; the
        // controller-built copy is the one recreated.
        ActivityController<InsuranceApprovedActivity> pay = Robolectric.buildActivity(InsuranceApprovedActivity.class,
                Shown.next(details.get(), InsuranceApprovedActivity.class).getIntent()).setup();
        pay.recreate();
        // Idling after recreation lets the restored screen settle before the pay button's
        // visibility is checked.
        BankTestSupport.idle();
        assertTrue(BankTestSupport.shown(pay.get().findViewById(R.id.button_pay_debit)));
        Shown.await(pay.get().getWindow().getDecorView(), "مبلغ قابل پرداخت");
    }

    /** Opens the customer's own insurance from the services' installment tile. */
    private static InsuranceDetailActivity openOwnInsurance() {
        // tapTile returns the screen the installment tile was tapped on, which must start the
        // installment list.
        InstallmentActivity a = Shown.next(ServicesMenuTest.tapTile(Tabs.deposits, R.string.services_installment), InstallmentActivity.class);
        // Waiting for the seeded insurance's name ensures the list has rows before row 0 is read.
        Shown.await(a.getWindow().getDecorView(), "بیمه نمونه");
        // The row's get-installment button, not the row itself, opens the insurance detail.
        Ui.tap(Ui.row((RecyclerView) a.findViewById(R.id.investment_list), 0).findViewById(R.id.buttonInstallmentGetInstallment));
        return Shown.next(a, InsuranceDetailActivity.class);
    }

    /** The rows of the debit list that show an installment. */
    private static View[] debits(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter may be set or filled after the screen starts, so this waits up to 30 seconds
        // for at least one item; if the wait runs out, the loop reads whatever the adapter holds
        // then.
        BankTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 30000);
        java.util.List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            // Rows without an installment-number view are other row kinds and are skipped.
            if (row.findViewById(R.id.text_installment_number) != null) rows.add(row);
        }
        return rows.toArray(new View[0]);
    }
}
