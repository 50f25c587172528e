/*
 * Robolectric tests of joint-account requests. A shared helper fills the transfer form from the
 * joint deposit and then goes through the three request screens, returning the receipt intent. One
 * test checks only that receipt, one logs in as the co-signer and approves the request from the
 * Karpoosheh tab, and one switches that tab's state filter. Each test logs in on its own before
 * calling the helper.
 */
package com.renlelin.enbank.deposit;

import static com.renlelin.enbank.deposit.TransferJobsTest.*;
import static com.renlelin.enbank.cards.Screens.find;
import static com.renlelin.enbank.deposit.Views.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.karpoosheh.KarpooshehDetailActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferStepOneCard;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

@RunWith(RobolectricTestRunner.class)
public class MultiSignJobsTest {

    /** Job 11: a transfer from a joint account becomes a request with an expiry, a title and the co-signer as approver. */
    @Test
    public void jointAccountTransferBecomesRequest() {
        // Each test logs in here rather than in a @Before step, so the co-signer test can switch
        // user after making the request.
        Views.login();
        Intent receipt = requestFromJointAccount("اجاره");
        assertTrue(receipt.getComponent().getClassName().endsWith("ReceiptActivity"));
    }

    /** Job 12: the co-signer finds a pending request in the Karpoosheh tab and approves it. */
    @Test
    public void coSignerApprovesRequest() {
        Views.login();
        requestFromJointAccount("قسط خانه");
        // Once the request exists, the session switches to the co-signer, so the tab built next
        // lists what that user has to approve.
        loginAs("1001002", "Bb123456");
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        click(main.getWindow().getDecorView(), main.getString(R.string.tab_karpoosheh));
        View list = main.findViewById(R.id.karpooshehDetailRecyclerView);
        awaitText(list, "1001-10-1001003-1");
        // findViewById returns the first matching view, so this taps the operation button of the
        // first row in the list.
        tap(list.findViewById(R.id.button_do_operation));
        // The main activity may have started other activities first; the loop takes queued intents
        // until it finds the detail activity, or ends with null when the queue is empty.
        Intent opened;
        do opened = shadowOf(main).getNextStartedActivity();
        while (opened != null && !opened.getComponent().getClassName().equals(KarpooshehDetailActivity.class.getName()));
        assertNotNull("the request does not open", opened);
        Activity detail = Robolectric.buildActivity(KarpooshehDetailActivity.class, opened).setup().get();
        awaitText(detail.getWindow().getDecorView(), "1001-10-1001003-1");
        tap(detail.findViewById(R.id.button_accept));
        // Agreeing in the confirmation dialog sends the approval; the test then waits until the
        // detail screen starts its next activity.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.agree));
        BankTestSupport.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 30000);
        Intent receipt = shadowOf(detail).getNextStartedActivity();
        assertTrue(receipt.getComponent().getClassName().endsWith("ReceiptActivity"));
    }

    /** Job 12: the Karpoosheh tab lists the requests of the state picked in its filter popup. */
    @Test
    public void karpooshehListsThePickedState() {
        Views.login();
        requestFromJointAccount("شهریه");
        Activity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        click(main.getWindow().getDecorView(), main.getString(R.string.tab_karpoosheh));
        View list = main.findViewById(R.id.karpooshehDetailRecyclerView);
        awaitText(list, "1001-10-1001003-1");
        // The request just made is pending, so the CANCELLED filter must hide it and ALL must
        // bring it back.
        pickState(main, com.renlelin.enbank.model.karpoosheh.KarpooshehState.CANCELLED);
        assertFalse(texts(main).contains("1001-10-1001003-1"));
        pickState(main, com.renlelin.enbank.model.karpoosheh.KarpooshehState.ALL);
        awaitText(list, "1001-10-1001003-1");
    }

    /** Opens the state filter of the Karpoosheh tab and taps the state. */
    private static void pickState(Activity main, com.renlelin.enbank.model.karpoosheh.KarpooshehState state) {
        tap(main.findViewById(R.id.karpooshehDetailScrollingButton));
        // The filter popup is a PopupWindow, so it is found through the application's shadow;
        // frames lay it out before its entry is clicked by text.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        BankTestSupport.frames(popup.getRootView());
        click(popup, state.getPersianFilterText());
    }

    /** Goes through the transfer screen and the three request screens; returns the receipt's intent. */
    private static Intent requestFromJointAccount(String title) {
        CardSwitcherActivity a = Robolectric.buildActivity(AccountTransferActivity.class,
                AccountTransferActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        View one = controller(a, AccountTransferStepOneCard.class).getView();
        pick(one.findViewById(R.id.inputSourceDeposit), "1001-10-1001003-1");
        ((TextInput) one.findViewById(R.id.inputDeposit)).setText("1001-10-1001002-1");
        ((TextInput) one.findViewById(R.id.inputAmount)).setText("2000000");
        // After step one is confirmed, each later screen is the activity that the previous one
        // started.
        confirm(a, AccountTransferStepOneCard.class);
        Activity first = opened(a);
        awaitText(first.getWindow().getDecorView(), "سارا احمدی");
        tap(first.findViewById(R.id.buttonRegister));
        Activity expiry = opened(first);
        awaitText(expiry.getWindow().getDecorView(), "1001-10-1001003-1");
        // The expiry is three days ahead, 3 * 86400000L = 259,200,000 ms, and goes into the date
        // field in Persian short form.
        PersianCalendar in3Days = new PersianCalendar(System.currentTimeMillis() + 3 * 86400000L);
        find(expiry.findViewById(R.id.view_activityExpireDateInput), EditText.class).setText(in3Days.getPersianShortDate());
        ((TextInput) expiry.findViewById(R.id.view_activityRequestTitleTextInput)).setText(title);
        tap(expiry.findViewById(R.id.loadingButton_activityRegister));
        Activity second = opened(expiry);
        tap(second.findViewById(R.id.buttonRegister));
        // peek waits without taking the intent, so getNextStartedActivity still returns it on the
        // next line.
        BankTestSupport.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null, 30000);
        Intent receipt = shadowOf(second).getNextStartedActivity();
        assertNotNull("no receipt", receipt);
        return receipt;
    }
}
