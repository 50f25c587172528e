package com.renlelin.enbank.model.pendingbill;

import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.pendingbill.billsender.BillSender;
import com.renlelin.enbank.model.pendingbill.billsender.BillSenderStoredData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PendingBillProcessorServiceTest {

    @Test
    public void billSmsGivesTypeAndAmountFromItsIds() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        new BillSenderStoredData(app, "guest").modify().add(new BillSender("2020")).apply();
        String sms = "قبض برق شناسه قبض ۱۲۳۴۵۶۷۱۰۲۲۵ شناسه پرداخت 12540571";
        Robolectric.buildService(PendingBillProcessorService.class,
                PendingBillProcessorService.getIntent(app, 5L, "+982020", sms)).create().startCommand(0, 1);

        List<PendingBill> bills = new PendingBillStoredData(app, "guest").getData();
        assertEquals(1, bills.size());
        assertEquals(BillType.Electricity, BillType.findByServiceCode(bills.get(0).getBillInfo().serviceType));
        assertEquals(125000, bills.get(0).getPaymentInfo().amount);
    }
}
