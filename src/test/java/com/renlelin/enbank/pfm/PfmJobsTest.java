package com.renlelin.enbank.pfm;

import com.renlelin.enbank.iban.Shown;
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
    }
}
