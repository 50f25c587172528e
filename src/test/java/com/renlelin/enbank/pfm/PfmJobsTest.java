package com.renlelin.enbank.pfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.bills.TopUpTest;
import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.payment.PaymentJobsTest;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.financialmanagement.transaction.AddEditTransactionActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PfmJobsTest {

    /**
     * Job 26: a payment made this month shows in the PFM tab's transactions, every row with its amount, also when the
     * tab opens from the Cards tab while the deposits' PFM list still reloads (as after the payment).
     */
    @Test
    public void paymentShowsInPfmTransactions() {
        Shown.login();
        PaymentJobsTest.payById(123000);
        MainActivity main = Shown.mainTab(1);
        Environment.dataController(Deposit.class).refresh(); // as the payment did: the deposits and their PFM list reload
        ((com.renlelin.enbank.ui.tab.TabHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainTabHost)).onTabButtonClicked(null, 3);
        Shown.await(main.getWindow().getDecorView(), "123,000");
        androidx.recyclerview.widget.RecyclerView rows = main.findViewById(R.id.fragment_transactions_history_transactions_recycler_view);
        for (int i = 1; i <= Environment.dataController(PfmTransaction.class).getAll().size(); i++) { // row 0 is the header
            String row = Shown.texts(com.renlelin.enbank.settings.Ui.row(rows, i));
            assertTrue(row, row.contains("ریال"));
        }
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabs);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 2; i >= 0; i--) { // each tab tapped shows the page it names, with no retry over what it loaded
            com.renlelin.enbank.settings.Ui.tap(tabs.getTabAt(i).view);
            assertEquals(tabs.getTabAt(i).getText().toString(), pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
            if (i == 2) Shown.await(main.getWindow().getDecorView(), "- 123,000"); // the summary's feed, signed once
            assertFalse(Shown.await(pager, "").contains(main.getString(R.string.retry)));
        }
    }

    /**
     * The deposit filter lists the customer's deposits and names the default one, also when the deposits change while
     * the filter's list is loading (each change of the deposits reloads it).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void depositFilterListsTheDepositsAfterLogin() {
        Shown.login();
        OnlineData<Long, Deposit> deposits = (OnlineData<Long, Deposit>) Environment.dataController(Deposit.class);
        Environment.dataController(PfmResource.class).refresh();
        deposits.hotUpdate(deposits.getAll().get(0)); // the deposits' reply lands before the filter's list
        MainActivity main = Shown.mainTab(3);
        assertNotNull(Environment.dataController(PfmResource.class).getAll());
        assertEquals(3, Environment.dataController(PfmResource.class).getAll().size());
        assertEquals("1001-10-1001001-1", ((TextView) main.findViewById(R.id.hello)).getText().toString());
    }

    /** Job 26: editing a payment's PFM transaction (an editable one) saves the amount typed; its date, left as shown, is read. */
    @Test
    public void editedPfmTransactionSavesTheTypedAmount() {
        Shown.login();
        TopUpTest.syncs(); // the PFM categories the edit screen lists
        PaymentJobsTest.payById(123000);
        MainActivity main = Shown.mainTab(3);
        Shown.await(main.getWindow().getDecorView(), "123,000");
        Ui.tap(Ui.row(main.findViewById(R.id.fragment_transactions_history_transactions_recycler_view), 1));
        Shown.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.viewDes));
        AddEditTransactionActivity edit = Shown.next(main, AddEditTransactionActivity.class);
        ((TextInput) edit.findViewById(R.id.input_amount)).setText("150000");
        Screens.pick(edit.findViewById(R.id.spinner_category), 0);
        Ui.tap(((Card) edit.findViewById(R.id.card)).getPositiveButton());
        assertTrue(Shown.texts(edit), edit.isFinishing());
        Supplier<List<Long>> amounts = () -> Environment.dataController(PfmTransaction.class).getAll() == null ? List.of()
                : Environment.dataController(PfmTransaction.class).getAll().stream().map(PfmTransaction::getAmount).collect(Collectors.toList());
        BankTestSupport.idleUntil(() -> amounts.get().contains(-150000L), 30000);
        assertTrue(String.valueOf(amounts.get()), amounts.get().contains(-150000L));
    }

    /** The PFM tab shows again after the main screen is recreated (as on rotation) while its summary has no uncategorized payment. */
    @Test
    public void pfmTabSurvivesARecreatedMainScreen() {
        Shown.login();
        org.robolectric.android.controller.ActivityController<MainActivity> main = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), false)).setup();
        ((com.renlelin.enbank.ui.tab.TabHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.mainTabHost)).onTabButtonClicked(null, 3);
        com.renlelin.enbank.BankTestSupport.frames(main.get().getWindow().getDecorView());
        main.recreate();
        com.renlelin.enbank.BankTestSupport.frames(main.get().getWindow().getDecorView());
        assertEquals("1001-10-1001001-1", ((TextView) main.get().findViewById(R.id.hello)).getText().toString());
    }
}
