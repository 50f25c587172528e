package com.renlelin.enbank.util;

import com.renlelin.enbank.model.pincharge.PinCharge;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.model.transaction.LoanPaymentTransactionDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** Amounts, digits and dates as the receipts and lists show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShownTextTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    // 2024-03-20 14:30 in Tehran, the first day of 1403.
    private List<DetailRow> loanReceiptRows() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        return LoanPaymentTransactionDetails.getReceiptContent(TransactionState.Failure, "0101", "bank", 1710932400000L,
                "77", null, null, "-1250000", "L1", "", null, RuntimeEnvironment.getApplication()).getDetails();
    }

    @Test
    public void amountsAreGroupedByThousands() {
        PinCharge charge = new PinCharge();
        charge.setAmount(1000000);
        assertEquals("1,000,000 ریال", charge.getTitle().toString());
        assertEquals("-1,250,000 ریال", loanReceiptRows().get(2).getValue());
    }

    @Test
    public void digitsAreShownInPersian() {
        assertEquals("۱,۲۵۰,۰۰۰ ریال", TextFormatter.formatText(loanReceiptRows().get(2).getValue().substring(1)));
        assertEquals("۱۲", TextFormatter.localizeDigits(12));
        assertEquals("", TextFormatter.formatText(null));
    }

    @Test
    public void receiptDateIsJalali() {
        assertEquals("۱۴۰۳/۰۱/۰۱ ۱۴:۳۰", loanReceiptRows().get(0).getValue());
        assertEquals("1402/12/29", Utils.getJalaliFormattedDate(1710880140000L, false, false));
    }
}
