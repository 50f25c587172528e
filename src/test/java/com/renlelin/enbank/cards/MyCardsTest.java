/*
 * Robolectric tests of the user's card list and card handling: listing, adding, drawing the
 * preview, blocking, reordering and a card's deposit ledger. cardList hosts UserCardListFragment
 * in a plain AppCompatActivity and lets its loading settle. CardServicesTest also calls it before
 * a transfer. There is no @Before, so each test that needs a session calls login itself. The
 * reorder test swaps the first two cards back before asserting, and the block test uses the second
 * card, while other tests pick cards by position.
 */
package com.renlelin.enbank.cards;

import static com.renlelin.enbank.cards.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.usercard.BlockUserCardActivity;
import com.renlelin.enbank.model.usercard.BlockUserCardReceiptActivity;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.model.usercard.UserCardListFragment;
import com.renlelin.enbank.ui.services.balance.BalanceActivity;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.SourceCardAdapter;
import com.renlelin.enbank.ui.services.balance.BalanceCard;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.tab.Tabs;
import com.renlelin.enbank.ui.usercard.AddEditUserCardActivity;
import com.renlelin.enbank.view.CardPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    /** The cards tab's list (UserCardListFragment, which the tab's layout holds), in a bare host. */
    static AppCompatActivity cardList() {
        // buildActivity only creates the controller; the overload below runs setup.
        return cardList(Robolectric.buildActivity(AppCompatActivity.class));
    }

    static AppCompatActivity cardList(ActivityController<AppCompatActivity> host) {
        // The theme is set on the not-yet-created activity, so it is in place when setup runs
        // onCreate and the fragment's views inflate.
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity a = host.setup().get();
        // commitNow adds the fragment synchronously into the content frame, and idle then lets its
        // card loading finish.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCardListFragment()).commitNow();
        BankTestSupport.idle();
        return a;
    }

    @Test
    public void cardListShowsTheUsersCards() {
        login();
        AppCompatActivity a = cardList();
        assertNotNull(withText(a.getWindow().getDecorView(), "کارت حساب جاری"));
        assertNotNull(withText(a.getWindow().getDecorView(), "کارت سپرده"));
    }

    @Test
    public void addedCardIsRegistered() {
        login();
        cardList();
        // The count is taken after cardList has loaded the stored cards, so the comparison below
        // sees exactly one more.
        int before = Environment.dataController(UserCard.class).getAll().size();
        Activity a = Robolectric.buildActivity(AddEditUserCardActivity.class,
                AddEditUserCardActivity.getIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        type(a.getWindow().getDecorView(), R.id.input_pan, "6274129876543219");
        type(a.getWindow().getDecorView(), R.id.input_name, "کارت سارا");
        type(a.getWindow().getDecorView(), R.id.input_month, "11");
        type(a.getWindow().getDecorView(), R.id.input_year, "07");
        // cardOf climbs from the PAN field to its enclosing Card, whose positive button submits
        // the form.
        cardOf(a.findViewById(R.id.input_pan)).getPositiveButton().performClick();
        BankTestSupport.idle();
        // isFinishing is true only if the screen closed itself after saving.
        assertTrue(a.isFinishing());
        assertEquals(before + 1, Environment.dataController(UserCard.class).getAll().size());
    }

    /** The add-card screen draws the card being typed: its body is filled, unlike the side shadow beside it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void addCardScreenDrawsTheCard() {
        login();
        Activity a = Robolectric.buildActivity(AddEditUserCardActivity.class,
                AddEditUserCardActivity.getIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        CardPreview preview = a.findViewById(R.id.card_preview);
        // frames lays out and draws the preview first. Otherwise its width or height could be 0,
        // and createBitmap rejects a size of 0.
        BankTestSupport.frames(preview);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        preview.draw(new android.graphics.Canvas(b));
        // The two packed ARGB values must differ: (2, 2) near the edge against the middle of the
        // same row.
        assertNotEquals("no card drawn", b.getPixel(2, 2), b.getPixel(b.getWidth() / 2, 2));
    }

    /** Blocking a card opens its receipt; afterwards the bank refuses the card (its balance opens no receipt). */
    @Test
    public void blockedCardIsRefusedAfterwards() {
        login();
        cardList();
        // Index 1 is the second card, so at least two cards must be stored.
        UserCard second = Environment.dataController(UserCard.class).getAll().get(1);
        BlockUserCardActivity a = Robolectric.buildActivity(BlockUserCardActivity.class,
                BlockUserCardActivity.getIntent(RuntimeEnvironment.getApplication(), second)).setup().get();
        // The second card authenticates with its own PIN "23456" and CVV2 "234" instead of the
        // defaults.
        authenticate(a, "23456", "234");
        tapDialogButton(R.string.dialog_block_card_confirm_positive_label);
        Activity receipt = Robolectric.buildActivity(BlockUserCardReceiptActivity.class, started(a)).setup().get();
        assertNotNull(withText(receipt.getWindow().getDecorView(), receipt.getString(R.string.dialog_block_card_receipt_message)));
        // Passing true restricts the match to buttons, so a text label with the same words does
        // not count.
        assertNotNull(withText(receipt.getWindow().getDecorView(), receipt.getString(R.string.dialog_block_card_receipt_go_to_cards_label), true));

        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class,
                BalanceActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BalanceCard card = card(balance, BalanceCard.class);
        // Position 1 in the balance list is the card just blocked.
        pick(card.getView().findViewById(R.id.source_account), 1);
        next(card);
        authenticate(balance, "23456", "234");
        // The check runs at once, with no wait; authenticate has already idled after its button.
        assertNull("a blocked card's balance was given", org.robolectric.Shadows.shadowOf(balance).getNextStartedActivity());
    }

    /**
     * The list paused and resumed (a dialog over it) follows a card order then saved on the card settings screen its
     * help button opens, the list staying in sight beside it.
     */
    @Test
    public void listPausedAndResumedFollowsASavedCardOrder() {
        login();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity a = cardList(host);
        // Pausing and resuming before the reorder is what this test covers.
        host.pause().resume();
        String first = swapFirstCards(a);
        RecyclerView rows = find(a.getWindow().getDecorView(), RecyclerView.class);
        // findViewHolderForAdapterPosition returns null if row 0 is not laid out, which would end
        // the test with an exception.
        boolean followed = withText(rows.findViewHolderForAdapterPosition(0).itemView, first) != null;
        swapFirstCards(a); // as it was, for the tests that pick a card by its place
        assertTrue(first + " is not first", followed);
    }

    /** Opens the card settings from the list's help button, swaps the first two cards and saves; returns the first card's title. */
    private static String swapFirstCards(Activity list) {
        withText(list.getWindow().getDecorView(), list.getString(R.string.user_card_help)).performClick();
        // started returns the intent the help button fired, and it is used to build the settings
        // screen.
        Activity settings = Robolectric.buildActivity(DepositNCardSettingActivity.class, started(list)).setup().get();
        BankTestSupport.idle();
        settings.findViewById(R.id.btn_ordering_card).performClick();
        SourceCardAdapter cards = (SourceCardAdapter) ((RecyclerView) settings.findViewById(R.id.recycler_card_list)).getAdapter();
        // Moving item 1 to 0 swaps the first two cards (A, B becomes B, A), so a second call
        // restores the order.
        cards.onItemMove(1, 0);
        String first = cards.getItemOrder().get(0).getTitle();
        settings.findViewById(R.id.loading_btn_save_order_card).performClick();
        BankTestSupport.idle();
        return first;
    }

    /** A card linked to a deposit lists that deposit's ledger on its detail screen (opened from the cards tab). */
    @Test
    public void cardDetailListsItsDepositsTransactions() {
        login();
        MainActivity main = Shown.mainTab(Tabs.cards.id);
        // The transfer gives the first card's deposit at least one transfer row to list.
        CardServicesTest.transferFromFirstCard();
        // withText finds the title's text view, and the loop climbs to the CardPreview that
        // handles the click.
        View c1 = withText(main.getWindow().getDecorView(), "کارت حساب جاری");
        while (!(c1 instanceof CardPreview)) c1 = (View) c1.getParent();
        c1.performClick();
        BankTestSupport.idle();
        RecyclerView rows = main.findViewById(R.id.users_card_list);
        // Waits for more than 4 rows, for up to 30000 ms. A false result is not asserted; the
        // await below fails instead.
        BankTestSupport.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 4, 30000);
        rows.scrollToPosition(2);
        // Scrolling to position 2 binds that row, so the transfer text can be awaited there.
        Shown.await(rows, "ریال - انتقال وجه");
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the box's footer shows no untitled drop-down
        BankTestSupport.frames(rows);
        // find returns null only if no SpinnerInput exists anywhere in the list's views.
        assertNull(find(rows, com.renlelin.enbank.view.input.SpinnerInput.class));
    }
}
