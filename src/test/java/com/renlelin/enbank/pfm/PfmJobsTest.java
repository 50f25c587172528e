package com.renlelin.enbank.pfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.payment.PaymentJobsTest;
import com.renlelin.enbank.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PfmJobsTest {

    /** Job 26: a payment made this month shows in the PFM tab's transactions. */
    @Test
    public void paymentShowsInPfmTransactions() {
        Shown.login();
        PaymentJobsTest.payById(123000);
        MainActivity main = Shown.mainTab(3);
        Shown.await(main.getWindow().getDecorView(), "123,000");
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tabs);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.pager);
        for (int i = 2; i >= 0; i--) { // each tab tapped shows the page it names, with no retry over what it loaded
            com.renlelin.enbank.settings.Ui.tap(tabs.getTabAt(i).view);
            assertEquals(tabs.getTabAt(i).getText().toString(), pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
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
}
