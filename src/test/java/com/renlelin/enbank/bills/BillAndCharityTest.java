/*
 * Two Robolectric tests pay as the signed-in client, using the Screens helpers: a utility bill
 * paid from BillActivity, and a charity picked in MerchantListActivity. Each test fills its inputs
 * and moves through the step cards. It then authenticates with "12345" and checks that the Receipt
 * extra of the next started activity reports success. The bill test also checks that the receipt
 * shows the payment id that was entered.
 */
package com.renlelin.enbank.bills;

import static com.renlelin.enbank.cards.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.ui.charity.CharityPaymentActivity;
import com.renlelin.enbank.ui.charity.CharityPaymentCard;
import com.renlelin.enbank.ui.charity.CharityPaymentDescriptionCard;
import com.renlelin.enbank.ui.charity.MerchantListActivity;
import com.renlelin.enbank.ui.services.bill.BillActivity;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard;

import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillAndCharityTest {

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void utilityBillIsPaidByCard() {
        BillActivity a = Robolectric.buildActivity(BillActivity.class,
                BillActivity.getIntent(RuntimeEnvironment.getApplication(), false, false)).setup().get();
        BankTestSupport.idle();
        View root = a.getWindow().getDecorView();
        type(root, R.id.input_utilityBill, "1234567890117");
        type(root, R.id.input_paymentId, "50000176");
        // Index 0 picks the first entry the source field offers.
        pick(root.findViewById(R.id.input_sourceBps), 0);
        cardOf(root.findViewById(R.id.input_paymentId)).getPositiveButton().performClick();
        BankTestSupport.idle();
        next(card(a, BillStepTwoCard.class));
        authenticate(a, "12345");
        Receipt r = started(a).getParcelableExtra("receipt");
        assertEquals(TransactionState.Success, r.getTransactionState());
        // the receipt shows the payment id that was entered
        String paymentId = null;
        // The row is found by its label string; if no row carries that label, paymentId stays null
        // and the assertion fails reporting null.
        for (DetailRow row : r.getDetails())
            if (a.getString(R.string.bill_payment_shenase_pardakht).equals(row.getLabel())) paymentId = row.getValue();
        assertEquals("50000176", paymentId);
    }

    @Test
    public void charityChosenFromTheListIsPaid() {
        MerchantListActivity list = Robolectric.buildActivity(MerchantListActivity.class,
                MerchantListActivity.getIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        BankTestSupport.idle();
        RecyclerView items = list.findViewById(R.id.list);
        // Measuring and laying out the list by hand, at 1000 by 2000 pixels, creates its row
        // views, so getChildAt(0) returns a row instead of null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 2000);
        items.getChildAt(0).performClick();
        // The list hands back the picked charity in its result intent, and the payment screen is
        // built from that merchant.
        Merchant charity = shadowOf(list).getResultIntent().getParcelableExtra("selected_merchant");
        CharityPaymentActivity a = Robolectric.buildActivity(CharityPaymentActivity.class,
                CharityPaymentActivity.getIntent(RuntimeEnvironment.getApplication(), charity)).setup().get();
        // The first card's view is fetched once, and the card pick and the amount are set inside
        // it before the steps move on.
        View step = card(a, CharityPaymentCard.class).getView();
        pick(step.findViewById(R.id.input_user_card), 0);
        type(step, R.id.input_amount, "100000");
        next(card(a, CharityPaymentCard.class));
        next(card(a, CharityPaymentDescriptionCard.class));
        authenticate(a, "12345");
        Receipt r = started(a).getParcelableExtra("receipt");
        assertEquals(TransactionState.Success, r.getTransactionState());
    }
}
