/*
 * Robolectric tests of card services (balance, card-to-card transfer, SMS dynamic password and
 * mini statement), driven through the Screens helpers. balanceOfFirstCard and
 * transferFromFirstCard are package-visible and are also called from MyCardsTest. The transfer
 * test puts a transfer between two balance reads and checks that the difference is the amount
 * sent. Every flow authenticates as the first card, with PIN "12345" and the default CVV2.
 */
package com.renlelin.enbank.cards;

import static com.renlelin.enbank.cards.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.ui.StatementCard;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferActivity;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferApproveCard;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferCard;
import com.renlelin.enbank.ui.services.balance.BalanceActivity;
import com.renlelin.enbank.ui.services.balance.BalanceCard;
import com.renlelin.enbank.ui.services.statement.StatementActivity;
import com.renlelin.enbank.ui.services.statement.StatementReceiptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {

    @Before
    public void setUp() {
        login();
    }

    /** Asks the balance of the first card (6274121234567890) through the balance screen; returns the shown amount. */
    static long balanceOfFirstCard(String pin) {
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class,
                BalanceActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BalanceCard balance = card(a, BalanceCard.class);
        // Position 0 of the source list is the first card.
        pick(balance.getView().findViewById(R.id.source_account), 0);
        next(balance);
        authenticate(a, pin);
        Receipt r = started(a).getParcelableExtra("receipt");
        // digits keeps only digit characters, Persian or ASCII, so a header value such as
        // "۱,۵۰۰,۰۰۰" becomes 1500000.
        return digits(r.getContentHeaderRow().getValue());
    }

    @Test
    public void balanceOfACardShowsItsDepositBalance() {
        assertTrue(balanceOfFirstCard("12345") > 0);
    }

    @Test
    public void cardToCardTransferMovesTheMoney() {
        // Each balance read runs a full authenticated flow, and started consumes its receipt
        // intent.
        long before = balanceOfFirstCard("12345");
        MyCardsTest.cardList(); // the cards tab, where the user starts the transfer, fetches the bank list the PAN check reads
        Receipt r = transferFromFirstCard();
        assertEquals(TransactionState.Success, r.getTransactionState());
        // The second read must be exactly the first minus the 1500000 typed in
        // transferFromFirstCard. For example, 10,000,000 before must read 8,500,000 after.
        assertEquals(before - 1500000, balanceOfFirstCard("12345"));
    }

    /** Sends 1,500,000 rials from the first card to card 6274129876543219 and returns the receipt shown. */
    static Receipt transferFromFirstCard() {
        UserCardTransferActivity a = Robolectric.buildActivity(UserCardTransferActivity.class,
                UserCardTransferActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        UserCardTransferCard transfer = card(a, UserCardTransferCard.class);
        pick(transfer.getView().findViewById(R.id.input_source_card), 0);
        type(transfer.getView(), R.id.input_destination_pan, "6274129876543219");
        type(transfer.getView(), R.id.input_amount, "1500000");
        next(transfer);
        UserCardTransferApproveCard approve = card(a, UserCardTransferApproveCard.class);
        // The title is looked for only inside the approve card's input_amount view.
        assertNotNull("the amount has no title", withText(approve.getView().findViewById(R.id.input_amount), a.getString(R.string.amount)));
        next(approve);
        authenticate(a, "12345");
        // The receipt is returned without checks, and callers assert its state.
        return started(a).getParcelableExtra("receipt");
    }

    @Test
    public void dynamicPasswordFromSmsAuthenticates() throws Exception {
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class,
                BalanceActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BalanceCard balance = card(a, BalanceCard.class);
        pick(balance.getView().findViewById(R.id.source_account), 0);
        next(balance);
        // printedBy swaps System.out for a buffer while the click and the following idle run, so
        // the SMS text printed by the server is captured.
        String sms = printedBy(() -> card(a, AuthenticationCard.class).getView()
                .findViewById(R.id.authentication_send_dynamic_pass).performClick());
        // (?s) lets .* cross line breaks, so the whole output is replaced by the digits after
        // "Dynamic PIN for card <n>: ". For example, "x\nDynamic PIN for card 111: 42\n" gives
        // "42". With no such line the text is left unchanged and would not pass as a PIN.
        String otp = sms.replaceAll("(?s).*Dynamic PIN for card \\d+: (\\d+).*", "$1");
        // The send button must be disabled right after one request.
        assertFalse(card(a, AuthenticationCard.class).getView().findViewById(R.id.authentication_send_dynamic_pass).isEnabled());
        // The controller is kept before authenticating, so this same instance's timer can be
        // cancelled afterwards.
        AuthenticationCard auth = card(a, AuthenticationCard.class);
        authenticate(a, otp);
        assertNotNull(started(a).getParcelableExtra("receipt"));
        // The card's 120 s countdown would otherwise go on ticking into the tests that follow.
        java.lang.reflect.Field timer = AuthenticationCard.class.getDeclaredField("timer");
        // getDeclaredField throws if the field is absent, and the test's throws clause turns that
        // into a failure.
        timer.setAccessible(true);
        ((java.util.Timer) timer.get(auth)).cancel();
    }

    @Test
    public void miniStatementOpensItsReceipt() {
        StatementActivity a = Robolectric.buildActivity(StatementActivity.class,
                StatementActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        StatementCard statement = card(a, StatementCard.class);
        pick((SourceCardInput) statement.getView().findViewById(R.id.card_input), 0);
        next(statement);
        authenticate(a, "12345");
        Intent receipt = started(a);
        // A mini statement opens StatementReceiptActivity with a "statement" extra, not the usual
        // "receipt" parcel. The component's class name is compared.
        assertEquals(StatementReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertNotNull(receipt.getParcelableExtra("statement"));
    }
}
