package com.renlelin.enbank.cheque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.deposit.Views;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.tab.TabHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChequeJobsTest {
    private static final int ISSUE = 0, CARTABLE = 3, ISSUER_INQUIRY = 5;
    private static final String SARA_NATIONAL_ID = "0023456787";
    private MainActivity main;

    @Before
    public void openChequesTab() {
        Shown.login();
        main = Shown.mainTab(2);
    }

    /** Job 24: the cheques tab shows the customer's name, Shahab id and customer number from the profile. */
    @Test
    public void chequesTabShowsTheCustomer() {
        Shown.await(main.getWindow().getDecorView(), "1001001");
        assertEquals("0012345679", Shown.text(main, R.id.tv_shahab));
        Shown.await(main.findViewById(R.id.tv_name), "رضایی");
    }

    /** Job 24: after the screen turns, the first tab takes the cheques tab's place instead of showing under it. */
    @Test
    public void chequesTabGivesWayAfterTheScreenTurns() {
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        tab(turned.get(), 2);
        turned.recreate();
        tab(turned.get(), 0);
        assertFalse(BankTestSupport.shown(turned.get().findViewById(R.id.tv_shahab)));
    }

    /** Job 25: a cheque issued through the tab to the second customer waits in her cartable until she accepts it. */
    @Test
    public void issuedChequeIsAcceptedInReceiversCartable() {
        CheckServiceActivity issue = issue("1012003001000003");
        Shown.await(issue.findViewById(R.id.check_fields), "سارا احمدی");
        assertEquals(main.getString(R.string.check_service_issue), issue.getTitle().toString());

        Views.loginAs("1001002", "Bb123456");
        main = Shown.mainTab(2);
        CheckServiceActivity cartable = open(CARTABLE);
        RecyclerView list = cartable.findViewById(R.id.check_cartable_list);
        Shown.await(list, "1012003001000003");
        Ui.tap(Ui.row(list, 0));
        Shown.await(cartable.findViewById(R.id.check_fields), "علی رضایی");
        Ui.tap(cartable.findViewById(R.id.check_accept));
        Shown.await(cartable.getWindow().getDecorView(), main.getString(R.string.sayad_tracking_id));

        CheckServiceActivity again = open(CARTABLE);
        BankTestSupport.idleUntil(() -> again.getViewModel().cartable.getValue() != null && !again.getViewModel().cartable.getValue().isLoading(), 30000);
        assertFalse(Shown.texts(again).contains("1012003001000003"));
    }

    /** Job 25: the issuer's inquiry reads the cheque's state and receivers by its Sayad id. */
    @Test
    public void issuerInquiryShowsTheChequeState() {
        issue("1012003001000004");
        CheckServiceActivity inquiry = open(ISSUER_INQUIRY);
        View form = inquiry.getWindow().getDecorView();
        Screens.type(form, R.id.check_sayad_id, "1012003001000004");
        Screens.type(form, R.id.check_person_code, "0012345679");
        Ui.tap(inquiry.findViewById(R.id.check_submit));
        Shown.await(inquiry.findViewById(R.id.check_fields), "در انتظار تایید گیرنده");
        Shown.await(inquiry.findViewById(R.id.check_fields), "سارا احمدی");
        Shown.await(inquiry.findViewById(R.id.check_fields), "300104");
    }

    /** Job 25: a sheet already used is refused with the bank's message and no cheque is issued. */
    @Test
    public void usedSheetIsRefused() {
        CheckServiceActivity issue = issue("1012003001000002");
        assertEquals("این برگ چک قبلا استفاده شده است", Ui.snack(issue));
        assertFalse(Shown.texts(issue).contains("سارا احمدی"));
    }

    /** Taps the bottom tab at the index and lets the screen settle. */
    private static void tab(MainActivity a, int index) {
        ((TabHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.mainTabHost)).onTabButtonClicked(null, index);
        BankTestSupport.idle();
        BankTestSupport.frames(a.getWindow().getDecorView());
    }

    /** Opens the tab's tile at the index. */
    private CheckServiceActivity open(int tile) {
        Ui.tap(Ui.row((RecyclerView) main.findViewById(R.id.recyclerList), tile));
        return Shown.next(main, CheckServiceActivity.class);
    }

    /** Fills the issue form (first deposit, the sheet, amount, a due date in a month, Sara as receiver) and sends it. */
    private CheckServiceActivity issue(String sayadId) {
        CheckServiceActivity issue = open(ISSUE);
        View form = issue.getWindow().getDecorView();
        SourceDepositInput deposit = issue.findViewById(R.id.check_issue_deposit);
        BankTestSupport.idleUntil(() -> deposit.getAdapter() != null && deposit.getAdapter().getCount() > 0, 30000);
        Screens.pick(deposit, 0);
        Screens.type(form, R.id.check_sayad_id, sayadId);
        Screens.type(form, R.id.check_amount, "50000000");
        ((PersianDateInputField) issue.findViewById(R.id.check_due_date)).setDisplayDate(System.currentTimeMillis() + 30 * 86400000L);
        Screens.type(form, R.id.check_receiver_code, SARA_NATIONAL_ID);
        Ui.tap(issue.findViewById(R.id.check_submit));
        return issue;
    }
}
