/*
 * Robolectric tests that walk the investment screens: fund enrolment, issuance and revocation paid
 * from a deposit, issuance by card with a second PIN, the account-cycle tab's status colours, and
 * ETF registration and purchase. Every test logs in first, and each flow moves from screen to
 * screen through Shown.next, which waits for the started activity, checks its class and builds it.
 * Multi-step screens are driven card by card with the card, type, pick, next and authenticate
 * helpers. Unit counts are checked on a details screen reopened from its own intent, so they come
 * from a fresh load.
 */
package com.renlelin.enbank.investment;

import static com.renlelin.enbank.cards.Screens.authenticate;
import static com.renlelin.enbank.cards.Screens.card;
import static com.renlelin.enbank.cards.Screens.next;
import static com.renlelin.enbank.cards.Screens.pick;
import static com.renlelin.enbank.cards.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseActivity;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseInfoCard;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseInfoConfirmationCard;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfActivity;
import com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder.tabs.AccountCycleViewHolder;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentDetailsActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceConfirmationCard;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceInfoCard;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationConfirmationCard;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationInfoCard;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.services.ServicesMenuTest;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardActivity;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardDetailsActivity;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceCardActivity;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceConfirmationByCard;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceInfoByCard;
import com.renlelin.enbank.ui.tab.Tabs;
import com.renlelin.enbank.util.theme.ThemeUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InvestmentJobsTest {

    @Before
    public void login() {
        // Each test needs the session, token and request sequence that Shown.login puts into this
        // test's Application.
        Shown.login();
    }

    /** Job 19: from the fund list, enrol with a deposit, buy two units, then sell one of them. */
    @Test
    @Config(qualifiers = "w411dp-h800dp") // a phone: the fund list and anything shown beside it lie in the window
    public void fundEnrolIssuanceAndRevocation() {
        // The fund list is opened directly by its intent rather than through the services menu.
        InvestmentActivity list = Ui.open(InvestmentActivity.class, InvestmentActivity.getIntent(RuntimeEnvironment.getApplication()));
        // Waiting for the first fund's name shows the list loaded; the screen text must not also
        // hold the retry label.
        assertFalse(Shown.await(list.getWindow().getDecorView(), "صندوق درآمد ثابت نوین").contains(list.getString(R.string.retry)));
        assertFalse("a loading spinner over the funds", BankTestSupport.shown(list.findViewById(R.id.loading_view)));
        // Row 0 is taken to be the fund awaited above.
        Ui.tap(Ui.row((RecyclerView) list.findViewById(R.id.listInvestments), 0));
        InvestmentDetailsActivity details = Shown.next(list, InvestmentDetailsActivity.class);
        // Label and value show as consecutive text views, which texts joins with a newline; their
        // appearing marks the details as loaded.
        Shown.await(details.getWindow().getDecorView(), "نوع صندوق\nصندوق درامد ثابت");

        Ui.tap(details.findViewById(R.id.btnWebService));
        // The web-service button shows the enrol sheet as a dialog fragment, so its views are
        // searched in the dialog's window, not the activity's.
        View sheet = sheet(details).getDialog().getWindow().getDecorView();
        // Entry 0 of the sheet's register input is chosen.
        pick(sheet.findViewById(R.id.sheetRegisterInput), 0);
        // The sheet takes two taps in order: the enrol button, then the inquiry-card button, after
        // which the issuance screen must start.
        Shown.tapText(sheet, details.getString(R.string.investment_cashDesk_enroll_activeButton));
        Shown.tapText(sheet, details.getString(R.string.bank_service_inquiry_card_description));

        InvestmentIssuanceActivity issuance = Shown.next(details, InvestmentIssuanceActivity.class);
        InvestmentIssuanceInfoCard info = card(issuance, InvestmentIssuanceInfoCard.class);
        // The amount typed must buy two units, as the check after the receipt expects a count of
        // 2.
        type(info.getView(), R.id.edtAmount, "2104000");
        pick(info.getView().findViewById(R.id.editDeposits), 0);
        // next advances the info card, then the confirmation card; the receipt that follows
        // confirms the issuance went through.
        next(info);
        next(card(issuance, InvestmentIssuanceConfirmationCard.class));
        Shown.next(issuance, ReceiptActivity.class);
        // A fresh details screen shows the unit count followed by a space, so it must now start
        // with "2 ".
        assertTrue(Shown.text(reopen(details), R.id.txtAmount).startsWith("2 "));

        // Revocation starts from another fresh copy, so the screen reflects the two units just
        // bought.
        Activity again = reopen(details);
        Ui.tap(again.findViewById(R.id.buttonRevocation));
        InvestmentRevocationActivity revocation = Shown.next(again, InvestmentRevocationActivity.class);
        InvestmentRevocationInfoCard units = card(revocation, InvestmentRevocationInfoCard.class);
        type(units.getView(), R.id.fund_revocation_stock_count_input, "1");
        next(units);
        next(card(revocation, InvestmentRevocationConfirmationCard.class));
        Shown.next(revocation, ReceiptActivity.class);
        // Two bought and one sold leaves 1; comparing the count with its trailing space rules out
        // counts such as 10 or 12 that also start with 1.
        assertEquals("1 ", Shown.text(reopen(details), R.id.txtAmount).substring(0, 2));
    }

    /** A fund's details screen shows and loads its own fund, though another fund's screen was asked for after it. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void fundDetailsKeepTheirOwnFund() {
        Intent first = InvestmentDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "صندوق درآمد ثابت نوین", "f1");
        // This second intent is built and thrown away; the screen opened from the first must still
        // show the first fund's title and data.
        InvestmentDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "صندوق دوم", "f2");
        InvestmentDetailsActivity details = Ui.open(InvestmentDetailsActivity.class, first);
        // The title must come from the fund name carried in the first intent.
        assertEquals("صندوق درآمد ثابت نوین", details.getTitle().toString());
        Shown.await(details.getWindow().getDecorView(), "نوع صندوق\nصندوق درامد ثابت");
    }

    /**
     * The account-cycle tab lists the seeded orders, whose running balance reaches 3,000,000,000; a row bound to a
     * removed issuance then takes the disable colours (the stand-in only sends approved rows, so the shown row is rebound).
     */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void accountCycleListsLargeBalanceAndColoursRemovedIssue() {
        // setCurrentItem(2) selects the pager page whose account-cycle list is looked up next.
        InvestmentDetailsActivity details = Ui.open(InvestmentDetailsActivity.class,
                InvestmentDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "صندوق درآمد ثابت نوین", "f1"));
        ((ViewPager) details.findViewById(R.id.pagerProperties)).setCurrentItem(2);
        RecyclerView cycle = details.findViewById(R.id.account_cycle_list);
        // idleUntil returns false when 30 seconds pass without two rows, and the assertion message
        // then dumps the screen text.
        assertTrue("no account-cycle rows:\n" + Shown.texts(details),
                BankTestSupport.idleUntil(() -> cycle.getAdapter() != null && cycle.getAdapter().getItemCount() >= 2, 30000));
        // The first shown row's view holder is taken so it can be bound again with chosen data.
        AccountCycleViewHolder row = (AccountCycleViewHolder) cycle.getChildViewHolder(Ui.row(cycle, 0));
        // Rebinding with a removed-issue status checks the colouring of a row kind the seeded
        // orders do not include.
        row.bind(new AccountCycleItemPresentation("REMOVE_ISSUE", "حذف صدور", 0, 0L, 0L, "1403/01/15"));
        // The expected colour is the theme's disable-text attribute resolved in the row's own
        // context, so theme overlays are counted.
        assertEquals(ThemeUtil.getAttributeColor(row.itemView.getContext(), R.attr.inv_status_disable_text), row.btnStatus.getCurrentTextColor());
    }

    /** Job 20: from the by-card fund list, units are bought with a card after its second PIN is given. */
    @Test
    @Config(qualifiers = "w411dp-h800dp") // a phone: the fund list and anything shown beside it lie in the window
    public void fundIssuanceByCard() {
        // The by-card fund list is reached from the cards tab's investment tile.
        InvestmentCardActivity list = Shown.next(ServicesMenuTest.tapTile(Tabs.cards, R.string.services_investment_bank_transfer), InvestmentCardActivity.class);
        assertFalse(Shown.await(list.getWindow().getDecorView(), "صندوق درآمد ثابت نوین").contains(list.getString(R.string.retry)));
        Ui.tap(Ui.row((RecyclerView) list.findViewById(R.id.recyclerview_investment), 0));
        InvestmentCardDetailsActivity details = Shown.next(list, InvestmentCardDetailsActivity.class);
        // The units field must show a count before the screen's enrolment panel is checked.
        awaitUnits(details);
        // When the unregistered-card panel is visible, the card is enrolled first through the same
        // two-tap sheet as the deposit flow, then the details screen is reopened to load the
        // enrolled state.
        if (details.findViewById(R.id.un_registration_card).getVisibility() == View.VISIBLE) {
            Ui.tap(details.findViewById(R.id.bt_exportation));
            View sheet = sheet(details).getDialog().getWindow().getDecorView();
            pick(sheet.findViewById(R.id.sheetRegisterInput), 0);
            Shown.tapText(sheet, details.getString(R.string.investment_cashDesk_enroll_activeButton));
            Shown.tapText(sheet, details.getString(R.string.bank_service_inquiry_card_description));
            details = Ui.open(InvestmentCardDetailsActivity.class, details.getIntent());
            awaitUnits(details);
        }
        // units holds the count before buying; the final check expects exactly one more.
        int units = awaitUnits(details);

        Ui.tap(details.findViewById(R.id.bt_requisition));
        InvestmentIssuanceCardActivity issuance = Shown.next(details, InvestmentIssuanceCardActivity.class);
        InvestmentIssuanceInfoByCard info = card(issuance, InvestmentIssuanceInfoByCard.class);
        // 1052000 is half of the 2104000 that bought two units in the deposit flow; one unit more
        // is expected.
        type(info.getView(), R.id.input_amount, "1052000");
        pick(info.getView().findViewById(R.id.input_deposit), 0);
        next(info);
        next(card(issuance, InvestmentIssuanceConfirmationByCard.class));
        // authenticate gives the card's second PIN on the issuance screen, which must come before
        // the receipt opens.
        authenticate(issuance, "12345");
        Shown.next(issuance, ReceiptActivity.class);
        // The count is read from a fresh details screen built from the same intent.
        assertEquals(units + 1, awaitUnits(Ui.open(InvestmentCardDetailsActivity.class, details.getIntent())));
    }

    /** Job 21: an ETF is registered with the national code, bought with a card, and listed in the ETF history. */
    @Test
    public void etfPurchaseShowsInHistory() {
        // Two units are requested.
        EtfPurchaseActivity purchase = etfPurchaseFilledWith("2");
        next(card(purchase, EtfPurchaseInfoCard.class));
        // The national code entered on the ETF screen must appear before the confirmation card is
        // used.
        Shown.await(purchase.getWindow().getDecorView(), "0012345679");
        EtfPurchaseInfoConfirmationCard confirm = card(purchase, EtfPurchaseInfoConfirmationCard.class);
        // Entry 0 of the source-card input pays for the purchase.
        pick(confirm.getView().findViewById(R.id.input_source_card), 0);
        next(confirm);
        authenticate(purchase, "12345");
        // The receipt must show the awaited label and value as consecutive text views.
        Shown.await(Shown.next(purchase, ReceiptActivity.class).getWindow().getDecorView(), "نام پدر:\nحسن");
        EtfActivity history = Ui.open(EtfActivity.class, EtfActivity.getIntent(RuntimeEnvironment.getApplication()));
        ((ViewPager) history.findViewById(R.id.viewpager_etf_fragments)).setCurrentItem(1);
        Shown.await(history.getWindow().getDecorView(), "200,000");
    }

    /** Job 21: a unit count too long for a number is refused on the purchase card instead of ending the screen. */
    @Test
    public void etfCountTooLongIsRefused() {
        // 12345678901 is above 2147483647, the largest int, so the count cannot be held as an int;
        // the card must refuse it rather than end the screen.
        EtfPurchaseInfoCard info = card(etfPurchaseFilledWith("12345678901"), EtfPurchaseInfoCard.class);
        next(info);
        // After the refused step, the card's variables must not hold national_no.
        assertFalse(info.getVariables().has("national_no"));
    }

    /** Job 21: the ETF screen left while its registration runs opens no purchase screen once the reply comes. */
    @Test
    public void etfScreenLeftWhileRegisteringOpensNothing() {
        // Built with its controller so the activity can be destroyed while the registration
        // request is still running.
        ActivityController<EtfActivity> screen = Robolectric.buildActivity(EtfActivity.class,
                EtfActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        BankTestSupport.idle();
        EtfActivity a = screen.get();
        fillEtfForm(a);
        List<Throwable> failures = new ArrayList<>();
        // Errors sent to RxJava's global handler are collected instead of thrown, so the test can
        // check that none arrived.
        RxJavaPlugins.setErrorHandler(failures::add);
        try {
            a.findViewById(R.id.button_buy).performClick();
            // The screen is paused, stopped and destroyed right after the buy tap, before idling
            // lets the registration reply arrive.
            screen.pause().stop().destroy();
            BankTestSupport.idle();
        } finally {
            // Reset in finally so the collecting handler does not carry over into later tests.
            RxJavaPlugins.reset();
        }
        // Comparing the list's string form makes a failure print the collected errors.
        assertEquals("[]", failures.toString());
        // No purchase screen may have been started after the reply.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** Registers the national code on the ETF screen and fills the purchase card with this unit count. */
    private static EtfPurchaseActivity etfPurchaseFilledWith(String count) {
        EtfActivity a = Ui.open(EtfActivity.class, EtfActivity.getIntent(RuntimeEnvironment.getApplication()));
        fillEtfForm(a);
        Ui.tap(a.findViewById(R.id.button_buy));
        // The buy tap after the filled form must open the purchase screen.
        EtfPurchaseActivity purchase = Shown.next(a, EtfPurchaseActivity.class);
        View c = card(purchase, EtfPurchaseInfoCard.class).getView();
        // Phone number, postal code and IBAN are filled so that only the unit count varies between
        // callers.
        type(c, R.id.input_phone_number, "09121111111");
        type(c, R.id.input_postal_code, "1345678913");
        type(c, R.id.input_iban, "340180000000100110100100");
        type(c, R.id.input_etf_count, count);
        return purchase;
    }

    /** Types the national code and birth date on the ETF screen and accepts its rules. */
    private static void fillEtfForm(EtfActivity a) {
        // The inputs sit on the activity itself, so the window's decor view is the root searched.
        type(a.getWindow().getDecorView(), R.id.input_national_code, "0012345679");
        ((PersianDateInputField) a.findViewById(R.id.input_birthdate)).setDisplayDate(631152000000L);
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
    }

    /** The units of the fund the by-card details screen shows once loaded. */
    private static int awaitUnits(Activity a) {
        // The amount text gains a space once it holds a count, so the wait ends when the fund has
        // loaded.
        BankTestSupport.idleUntil(() -> Shown.text(a, R.id.txt_amount).contains(" "), 30000);
        String shown = Shown.text(a, R.id.txt_amount);
        // Parses the digits before the first space, for example "3 ..." gives 3; a text with no
        // space would make indexOf return -1 and substring throw.
        return Integer.parseInt(shown.substring(0, shown.indexOf(' ')));
    }

    private static EnrollCashDeskSheet sheet(androidx.fragment.app.FragmentActivity a) {
        // The enrol sheet is found among the activity's fragments by type; the tap before must
        // have added it, or the test fails with an AssertionError.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof EnrollCashDeskSheet) return (EnrollCashDeskSheet) f;
        throw new AssertionError("no enrol sheet");
    }

    private static Activity reopen(InvestmentDetailsActivity a) {
        // Opens a new details screen from the same intent and waits for the share label, so
        // txtAmount is read after the fresh load.
        Activity d = Ui.open(InvestmentDetailsActivity.class, a.getIntent());
        Shown.await(d.getWindow().getDecorView(), d.getString(R.string.share));
        return d;
    }
}
