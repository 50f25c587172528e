/*
 * Robolectric tests of the deposit jobs, run against the app's own screens and data inside the
 * JVM. The @Before step logs in, then each test builds an activity from its getIntent factory,
 * drives its views through the Views helpers and idles the main looper with BankTestSupport before
 * it reads what is shown. Checks cover visible text, the intent an activity starts next, dialogs,
 * and balances and loan remainders read back after the action. Tests that need an altered Deposit
 * write the listed one to a Parcel, read it back and change only the object read back.
 */
package com.renlelin.enbank.deposit;

import static com.renlelin.enbank.deposit.Views.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.bills.TopUpTest;
import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.model.deposit.DepositActivity;
import com.renlelin.enbank.model.deposit.DepositQuerySheet;
import com.renlelin.enbank.model.deposit.DepositStatementSpreadSheetRequestSheet;
import com.renlelin.enbank.model.deposit.DepositView;
import com.renlelin.enbank.model.loan.Loan;
import com.renlelin.enbank.model.loan.LoanActivity;
import com.renlelin.enbank.model.loan.LoanAdapter;
import com.renlelin.enbank.model.loan.PayLoanInstallmentActivity;
import com.renlelin.enbank.model.loan.PayLoanInstallmentCard;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackageActivity;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesConfirmationCard;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.ui.services.pincharge.PinChargeActivity;
import com.renlelin.enbank.ui.services.pincharge.PinChargeApproveCard;
import com.renlelin.enbank.ui.services.pincharge.PinChargeStepOneCard;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DepositJobsTest {

    /**
     * Runs before every test, so each screen below opens after the Views login step; no test in
     * this class logs in on its own.
     */
    @Before
    public void login() {
        Views.login();
    }

    /** Job 7: the main screen's Deposits tab lists the customer's deposits, each row in sight on the phone. */
    @Test
    public void depositsTabShowsDepositRows() {
        // Opens the main activity at tab index 0, which this test treats as the Deposits tab.
        com.renlelin.enbank.ui.main.MainActivity main = com.renlelin.enbank.iban.Shown.mainTab(0);
        // awaitText returns the window's text, and that string is both the assertion's message and
        // the text searched for the balance.
        String shown = awaitText(main.getWindow().getDecorView(), "1001-10-1001001-1");
        // The balance is formatted with Locale.US grouping, so 12345678 is looked for as
        // "12,345,678"; separators from another locale would miss the row.
        assertTrue(shown, shown.contains(String.format(Locale.US, "%,d", deposit("1001-10-1001001-1").getAvailableBalance())));
    }

    /** Job 7: a deposit's screen shows it, and its spreadsheet statement is sent to an e-mail address. */
    @Test
    public void depositDetailsAndSpreadsheetStatement() {
        Deposit deposit = deposit("1001-10-1001001-1");
        // setup() takes the activity through create, start and resume, with the deposit carried in
        // the intent from DepositActivity.getIntent.
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class,
                DepositActivity.getIntent(RuntimeEnvironment.getApplication(), deposit)).setup().get();
        String shown = awaitText(a.getWindow().getDecorView(), "1001-10-1001001-1");
        assertTrue(shown, shown.contains(String.format(Locale.US, "%,d", deposit.getAvailableBalance())));
        ((RecyclerView) a.findViewById(R.id.detail_list)).scrollToPosition(1);
        BankTestSupport.idle();
        a.findViewById(R.id.primary_button).performClick();
        BankTestSupport.idle();
        // The request sheet is taken as the fragment manager's first fragment, so the click above
        // must have added it and no other fragment may come before it.
        DepositStatementSpreadSheetRequestSheet sheet = (DepositStatementSpreadSheetRequestSheet) a.getSupportFragmentManager().getFragments().get(0);
        View v = sheet.getView();
        ((TextInput) v.findViewById(R.id.input_email)).setText("ali@example.com");
        // The range is the last seven days: 7 * 86400000L is 604,800,000 ms before now, and the
        // to-date is now itself.
        long now = System.currentTimeMillis();
        ((PersianDateInputField) v.findViewById(R.id.deposit_statement_spread_sheet_from_date)).setDisplayDate(now - 7 * 86400000L);
        ((PersianDateInputField) v.findViewById(R.id.deposit_statement_spread_sheet_to_date)).setDisplayDate(now);
        // The request button lies in the sheet's dialog window, not the activity's, so the click
        // searches that decor view.
        click(sheet.getDialog().getWindow().getDecorView(), a.getString(R.string.request));
        awaitText(v.getRootView(), a.getString(R.string.spreadsheet_sent_successfully));
    }

    /** A deposit the bank lists without an IBAN: tapping the IBAN's copy icon copies nothing and leaves the screen open. */
    @Test
    public void depositWithoutIbanCopiesNothing() {
        // setDepositIban is later called on the object read back from this parcel, not on the one
        // deposit() returned.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        deposit("1001-20-1001001-1").writeToParcel(parcel, 0);
        // Reading has to start again from position 0 after the write; otherwise createFromParcel
        // would begin at the end of the written data.
        parcel.setDataPosition(0);
        Deposit deposit = Deposit.CREATOR.createFromParcel(parcel);
        deposit.setDepositIban(null);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class,
                DepositActivity.getIntent(RuntimeEnvironment.getApplication(), deposit)).setup().get();
        awaitText(a.getWindow().getDecorView(), "1001-20-1001001-1");
        // The copy icon is tapped even with no IBAN; the activity must stay open and the clipboard
        // must hold no primary clip.
        a.getWindow().getDecorView().findViewById(R.id.copy_iban).performClick();
        assertFalse(a.isFinishing());
        assertFalse(((android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    /** The deposit card shown for a deposit without an expiry date, bound again to one with it, shows the date and its label. */
    @Test
    public void reboundDepositCardShowsTheExpiryDate() {
        Deposit deposit = deposit("1001-20-1001001-1");
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class,
                DepositActivity.getIntent(RuntimeEnvironment.getApplication(), deposit)).setup().get();
        awaitText(a.getWindow().getDecorView(), "1001-20-1001001-1");
        // date and card start as the same view; the loop below walks card up the parent chain
        // until it reaches the enclosing DepositView.
        View date = a.findViewById(R.id.text_expDate), card = date;
        // The listed deposit is bound without an expiry date, so the date view starts hidden.
        assertFalse(BankTestSupport.shown(date));
        while (!(card instanceof DepositView)) card = (View) card.getParent();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        deposit.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Deposit expiring = Deposit.CREATOR.createFromParcel(parcel);
        // The L on 86400000L makes the product a long: 365 * 86400000 is 31,536,000,000 ms, far
        // beyond the int range.
        expiring.setExpireDate(System.currentTimeMillis() + 365 * 86400000L);
        ((DepositView) card).setDeposit(expiring); // as the list's holder does when it binds its view again
        // Frames run on the card so the rebind's visibility and layout changes take effect before
        // shown() is checked.
        BankTestSupport.frames(card);
        assertTrue(BankTestSupport.shown(date));
        assertTrue(a.findViewById(R.id.text_expDate_lbl).isShown()); // the layout gives the label no height
    }

    /**
     * Job 8: the current installment of a loan, opened from the Deposits tab's loan booklet, is paid from a deposit; the
     * receipt opens and the loan's remainder drops by it, also in the booklet and the loan screen opened from it.
     */
    @Test
    public void loanInstallmentPaidFromDeposit() {
        // A lambda can only assign through an effectively final local, so this one-element array
        // carries the loan list out of the wait below.
        List<Loan>[] loans = new List[1];
        // The wait ends once the data controller returns a non-null, non-empty list; the assertion
        // fails with "no loans" if that never happens.
        assertTrue("no loans", BankTestSupport.idleUntil(() -> (loans[0] = Environment.dataController(Loan.class).getAll()) != null && !loans[0].isEmpty(), 30000));
        Loan loan = loans[0].get(0);
        // The remainder before payment is the base that every later check subtracts 10,000,000
        // from.
        long remainder = loan.getRemainderAmount();
        com.renlelin.enbank.ui.main.MainActivity main = com.renlelin.enbank.iban.Shown.mainTab(0);
        click(main.getWindow().getDecorView(), main.getString(R.string.loan_booklet));
        BankTestSupport.frames(main.getWindow().getDecorView()); // the booklet turns to its loans page
        awaitText(main.getWindow().getDecorView(), String.format(Locale.US, "%,d", remainder));
        tap(main.findViewById(R.id.txtLoanDetails));
        // The loan screen is taken as the activity that the booklet's details tap started.
        LoanActivity a = (LoanActivity) opened(main);
        RecyclerView list = a.findViewById(R.id.recycler);
        LoanAdapter adapter = (LoanAdapter) list.getAdapter();
        // Twelve items are awaited: the next check's text names ten installments, and the loop
        // below reads installment i at adapter position i + 2.
        assertTrue("no installments", BankTestSupport.idleUntil(() -> adapter.getItemCount() == 12, 30000));
        awaitText(a.getWindow().getDecorView(), "4 قسط از 10 قسط پرداخت شده");
        // current is an adapter position whose installment is at current - 2. The loop skips
        // installments with nothing unpaid: if the first four have unpaid amount 0, it stops at
        // current = 6, the fifth installment.
        int current = 2;
        while (adapter.getItemAtPosition(current - 2).getUnpaidAmount() == 0) current++;
        list.scrollToPosition(current);
        BankTestSupport.idle();
        // RecyclerView returns null for a position it has not laid out, so the scroll and idle
        // above must come first.
        tap(list.findViewHolderForAdapterPosition(current).itemView);
        // Under Robolectric the tap only records the intent; the pay screen is built from that
        // intent by hand on the next lines.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayLoanInstallmentActivity.class.getName(), next.getComponent().getClassName());
        CardSwitcherActivity pay = (CardSwitcherActivity) Robolectric.buildActivity(PayLoanInstallmentActivity.class, next).setup().get();
        PayLoanInstallmentCard controller = pay.getFragment().findCardController(PayLoanInstallmentCard.class);
        View card = controller.getView();
        // A tap toggles the button, so it is tapped only when unchecked; tapping a checked one
        // would switch deposit payment off.
        if (!((CompoundButton) card.findViewById(R.id.pay_with_deposit)).isChecked()) tap(card.findViewById(R.id.pay_with_deposit));
        pick(card.findViewById(R.id.source_deposit), "1001-20-1001001-1");
        tap(controller.getCard().getPositiveButton());
        // The confirmation is the latest dialog Robolectric has seen; the message lists the
        // screen's text to show what appeared instead.
        assertNotNull("no confirmation; shown:\n" + texts(pay), ShadowDialog.getLatestDialog());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pay.getString(R.string.yes));
        // Waits for the pay screen to finish before reading the receipt intent it started.
        BankTestSupport.idleUntil(pay::isFinishing, 30000);
        Intent receipt = shadowOf(pay).getNextStartedActivity();
        assertNotNull("no receipt; shown:\n" + texts(pay), receipt);
        assertTrue(receipt.getComponent().getClassName().endsWith("ReceiptActivity"));
        // The wait's result is ignored; the assertEquals after it is what fails if the remainder
        // never drops. remainder(loan) gives -1 while the loan is missing, so the wait keeps
        // polling.
        BankTestSupport.idleUntil(() -> remainder(loan) == remainder - 10000000L, 30000);
        assertEquals(remainder - 10000000L, remainder(loan));
        // The main activity, never rebuilt, must also show the new remainder in its booklet.
        awaitText(main.getWindow().getDecorView(), String.format(Locale.US, "%,d", remainder - 10000000L));
        assertTrue(BankTestSupport.shown(main.findViewById(R.id.txtLoanDetails)));
        tap(main.findViewById(R.id.txtLoanDetails)); // the loan screen opened from the booklet again shows it
        awaitText(opened(main).getWindow().getDecorView(), String.format(Locale.US, "%,d", remainder - 10000000L));
    }

    /** A PIN top-up paid from a deposit debits it and opens the receipt with the charge code. */
    @Test
    public void pinTopUpPaidFromDeposit() {
        // Runs TopUpTest's sync step before the balance is read and the PIN screen is built.
        TopUpTest.syncs();
        long before = deposit("1001-10-1001001-1").getAvailableBalance();
        PinChargeActivity a = Robolectric.buildActivity(PinChargeActivity.class,
                PinChargeActivity.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        BankTestSupport.idle();
        View step = Screens.card(a, PinChargeStepOneCard.class).getView();
        pick(step.findViewById(R.id.pin_charge_deposits), "1001-10-1001001-1");
        // Index 0 picks the first operator and the first amount; the expected 10000 debit and the
        // 16-digit code rest on those first entries.
        pick(step.findViewById(R.id.pin_charge_operator), 0);
        pick(step.findViewById(R.id.pin_charge_amount), 0);
        Screens.next(Screens.card(a, PinChargeStepOneCard.class));
        Screens.next(Screens.card(a, PinChargeApproveCard.class));
        // The receipt is the "receipt" parcelable extra of the intent that the approve step
        // started.
        Receipt r = Screens.started(a).getParcelableExtra("receipt");
        // matches needs the whole sub-header to be exactly sixteen digits, so spaces or a
        // seventeenth digit fail it.
        assertTrue("PIN code " + r.getContentSubHeader(), r.getContentSubHeader().matches("\\d{16}"));
        assertBalance("1001-10-1001001-1", before - 10000);
    }

    /**
     * An internet package paid from a deposit debits it and opens the receipt; the deposit's statement query refuses a
     * reversed range and, once corrected to "3 days ago .. today", lists the purchase of today.
     */
    @Test
    public void internetPackagePaidFromDepositIsInTodaysStatement() {
        long before = deposit("1001-10-1001001-1").getAvailableBalance();
        PackageActivity p = Robolectric.buildActivity(PackageActivity.class,
                PackageActivity.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        BankTestSupport.idle();
        View step = Screens.card(p, PackagesCard.class).getView();
        pick(step.findViewById(R.id.spinner_account), "1001-10-1001001-1");
        Screens.type(step, R.id.phone_number, "09121111111");
        // Each of the four spinners gets its first entry.
        for (int id : new int[]{R.id.spinner_operator, R.id.spinner_sim_card_type, R.id.spinner_internet_package_duration, R.id.spinner_internet_package_type})
            pick(step.findViewById(id), 0);
        // The loading view turning GONE is taken as the price having arrived; if it never does,
        // the test fails with "no price".
        assertTrue("no price", BankTestSupport.idleUntil(() -> step.findViewById(R.id.loading).getVisibility() == View.GONE, 30000));
        Screens.next(Screens.card(p, PackagesCard.class));
        Screens.next(Screens.card(p, PackagesConfirmationCard.class));
        assertTrue(Screens.started(p).getComponent().getClassName().endsWith("ReceiptActivity"));
        assertBalance("1001-10-1001001-1", before - 54500); // costWithVat, the price with its tax

        // A new deposit screen, opened after the purchase, is where the statement query starts.
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class,
                DepositActivity.getIntent(RuntimeEnvironment.getApplication(), deposit("1001-10-1001001-1"))).setup().get();
        awaitText(a.getWindow().getDecorView(), "1001-10-1001001-1");
        ((RecyclerView) a.findViewById(R.id.detail_list)).scrollToPosition(1);
        BankTestSupport.idle();
        tap(a.findViewById(R.id.secondary_button));
        // The query sheet opened by the secondary button is looked up by its tag.
        DepositQuerySheet sheet = (DepositQuerySheet) a.getSupportFragmentManager().findFragmentByTag("DepositQuerySheet");
        PersianDateInputField from = sheet.getView().findViewById(R.id.from_date), to = sheet.getView().findViewById(R.id.to_date);
        long now = System.currentTimeMillis();
        // The range is first set backwards, with the to-date three days (259,200,000 ms) before
        // the from-date; the sheet must show its error text and stay open.
        from.setDisplayDate(now);
        to.setDisplayDate(now - 3 * 86400000L);
        click(sheet.getDialog().getWindow().getDecorView(), a.getString(R.string.find_chakad_title));
        awaitText(sheet.getView(), a.getString(R.string.error_to_date_before_from_date));
        // Swapping the dates gives a valid range, and the sheet is then expected to close, so
        // isAdded() turns false.
        from.setDisplayDate(now - 3 * 86400000L);
        to.setDisplayDate(now);
        click(sheet.getDialog().getWindow().getDecorView(), a.getString(R.string.find_chakad_title));
        assertFalse("sheet still open", sheet.isAdded());
        RecyclerView list = a.findViewById(R.id.detail_list);
        BankTestSupport.idle();
        // Scrolls one position at a time until the purchase title shows or the positions run out;
        // the awaitText after the loop still fails if it never shows.
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts(list).contains("خرید بسته اینترنت"); i++) {
            list.scrollToPosition(i); // down the newest-first statement, as a user scrolls until the purchase shows
            BankTestSupport.frames(list);
        }
        awaitText(a.getWindow().getDecorView(), "خرید بسته اینترنت");
    }

    /**
     * Reads the loan's remainder again from the data controller, matching by loan number rather
     * than by object; it returns -1 when the list is null or holds no loan with that number.
     */
    private static long remainder(Loan loan) {
        List<Loan> all = Environment.dataController(Loan.class).getAll();
        if (all != null) for (Loan l : all) if (l.getLoanNumber().equals(loan.getLoanNumber())) return l.getRemainderAmount();
        return -1;
    }
}
