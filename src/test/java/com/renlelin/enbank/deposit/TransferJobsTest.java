/*
 * Drives the two transfer screens end to end under Robolectric, the way a user would: pick a
 * source deposit, fill in the destination and amount, confirm, wait for the owner's name on the
 * verification card, then confirm again. Each test reads the source's available balance first. The
 * shared check then waits for the screen to finish, expects a receipt activity as the next start,
 * and waits for the balance to fall by exactly the amount. The Views helpers do the waiting and
 * tapping, and controller idles the looper before every card lookup so card switches have run.
 */
package com.renlelin.enbank.deposit;

import static com.renlelin.enbank.deposit.Views.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferStepOneCard;
import com.renlelin.enbank.ui.services.transfer.AccountTransferVerificationCard;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferActivity;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferStepOneCard;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    /**
     * Source deposit for both tests. Each test reads this deposit's balance fresh before debiting
     * it by 1000000, so the order of the tests does not change the expected values.
     */
    private static final String SOURCE = "1001-20-1001001-1";

    @Before
    public void login() {
        Views.login();
    }

    /** Job 9: a transfer to another customer's deposit shows the owner, then moves the money and opens the receipt. */
    @Test
    public void accountTransferToDeposit() {
        // Read before the screen opens; the final expectation is this minus the amount, e.g.
        // 5000000 before gives 4000000 after.
        long before = deposit(SOURCE).getAvailableBalance();
        // setup() runs create, start and resume, so the first card is in place before the test
        // looks it up.
        CardSwitcherActivity a = Robolectric.buildActivity(AccountTransferActivity.class,
                AccountTransferActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        View one = controller(a, AccountTransferStepOneCard.class).getView();
        // The spinner's list fills asynchronously; pick waits for entries before matching the
        // deposit number.
        pick(one.findViewById(R.id.inputSourceDeposit), SOURCE);
        click(one, a.getString(R.string.bookmark_management)); // the word under the destination's bookmark icon
        // getNextStartedActivity removes the picker's intent from the queue, so the later receipt
        // check does not read it instead of the receipt.
        assertEquals(DestinationPickerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ((TextInput) one.findViewById(R.id.inputDeposit)).setText("1001-10-1001002-1");
        ((TextInput) one.findViewById(R.id.inputAmount)).setText("1000000");
        // Taps step one's positive button, which moves the flow on to the verification card.
        confirm(a, AccountTransferStepOneCard.class);
        assertReceiptAndDebit(a, AccountTransferVerificationCard.class, "سارا احمدی", before);
    }

    /** Job 10: a PAYA transfer to another bank's IBAN with a reason code moves the money and opens the receipt. */
    @Test
    public void interBankTransferToIban() {
        long before = deposit(SOURCE).getAvailableBalance();
        CardSwitcherActivity a = Robolectric.buildActivity(InterBankTransferActivity.class,
                InterBankTransferActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        View one = controller(a, InterBankTransferStepOneCard.class).getView();
        pick(one.findViewById(R.id.input_deposit), SOURCE);
        ((TextInput) one.findViewById(R.id.input_destination_iban)).setText("IR560170000000020011555000");
        ((TextInput) one.findViewById(R.id.input_amount)).setText("1000000");
        // Position 0 is the first reason; pick waits until the list has at least one entry.
        pick((SpinnerInput) one.findViewById(R.id.spinnerInputReason), 0);
        confirm(a, InterBankTransferStepOneCard.class);
        // Both flows end on the same verification card type, so the same check serves both.
        assertReceiptAndDebit(a, AccountTransferVerificationCard.class, "رضا کریمی", before);
    }

    /**
     * Waits up to 30 s for the owner's name on the verification card, confirms it, and then waits
     * for the activity to finish. The next started activity must be a receipt, and the balance
     * must drop by exactly 1000000. Any other change to the same deposit would make assertBalance
     * time out.
     */
    private static void assertReceiptAndDebit(CardSwitcherActivity a, Class<? extends CardController> verification, String owner, long before) {
        awaitText(controller(a, verification).getView(), owner);
        confirm(a, verification);
        // Waiting up to 30 s for the screen to finish ensures the started-activity queue is read
        // only after the flow is done.
        BankTestSupport.idleUntil(a::isFinishing, 30000);
        Intent receipt = shadowOf(a).getNextStartedActivity();
        // On failure the message lists every visible text, to show what appeared instead of the
        // receipt.
        assertNotNull("no receipt; shown:\n" + texts(a), receipt);
        assertTrue(receipt.getComponent().getClassName().endsWith("ReceiptActivity"));
        assertBalance(SOURCE, before - 1000000L);
    }

    /**
     * Idles first so pending fragment transactions and card switches run; otherwise the requested
     * card may not be in place yet.
     */
    static <T extends CardController> T controller(CardSwitcherActivity a, Class<T> type) {
        BankTestSupport.idle();
        return a.getFragment().findCardController(type);
    }

    static void confirm(CardSwitcherActivity a, Class<? extends CardController> type) {
        // tap first lets a second of looper time pass, so the app's double-tap guard does not
        // swallow a confirm that follows another tap closely.
        tap(controller(a, type).getCard().getPositiveButton());
    }
}
