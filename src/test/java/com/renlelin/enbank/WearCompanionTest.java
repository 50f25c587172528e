/*
 * Two Robolectric tests drive the watch companion through WatchProgram with the Wearable shadows
 * installed, after signing the client in with BankTestSupport instead of walking the phone's
 * screens. One checks that the watch's start screen shows both choice titles. The other runs the
 * balance flow with a PIN and CVV2, then compares the balance on screen with the one in the
 * locally stored deposit.
 */
package com.renlelin.enbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearableLink.Builder.class, WearableLink.Client.class, WearableLink.WatchData.class,
        WearableLink.WatchMessages.class, WearableLink.WatchNodes.class, WearableLink.PhoneData.class,
        WearableLink.PhoneMessages.class, WearableLink.PhoneLocation.class})
public class WearCompanionTest {

    /** The watch's start screen shows its two choices with their words. */
    @Test
    public void watchStartScreenShowsItsChoices() {
        // WatchProgram.watch then starts each DataService sync that was requested, if there are
        // any, before it joins the phone service to the watch.
        BankTestSupport.loginAsClient(RuntimeEnvironment.getApplication());
        Activity services = WatchProgram.watch(StartProgram.QUIET);
        // The dump is the assertion message, so a failure prints every text shown on the watch
        // screen.
        assertNotNull(StartProgram.dump(services), StartProgram.text(services, R.string.balance_title));
        assertNotNull(StartProgram.dump(services), StartProgram.text(services, R.string.map_title));
    }

    /** Job 57: the watch's balance request goes through WearListenerService to the bank; the watch shows the card's deposit balance. */
    @Test
    public void watchBalanceRequestReturnsTheBanksBalance() {
        BankTestSupport.loginAsClient(RuntimeEnvironment.getApplication());
        Activity result = WatchProgram.balance(WatchProgram.watch(StartProgram.QUIET), "12345", "123", StartProgram.QUIET);

        // Stays 0 when no stored deposit has that number, so the assertion then expects a shown
        // balance of 0.
        long balance = 0;
        for (Deposit d : Environment.dataController(Deposit.class).getAll())
            if ("1001-10-1001001-1".equals(d.getDepositNumber())) balance = d.getBalance();
        String shown = StartProgram.dump(result);
        // Only the digits after the first occurrence of the label text are read; if the label is
        // absent, indexOf gives -1 and substring(-1) throws instead of failing the assertion.
        assertEquals(shown, balance, Screens.digits(shown.substring(shown.indexOf("موجودی سپرده"))));
    }
}
