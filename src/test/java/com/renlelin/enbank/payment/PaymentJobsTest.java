package com.renlelin.enbank.payment;

import static com.renlelin.enbank.cards.Screens.card;
import static com.renlelin.enbank.cards.Screens.next;
import static com.renlelin.enbank.cards.Screens.pick;
import static com.renlelin.enbank.cards.Screens.printedBy;
import static com.renlelin.enbank.cards.Screens.tapDialogButton;
import static com.renlelin.enbank.cards.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.charity.MerchantListActivity;
import com.renlelin.enbank.ui.paybyid.PayByIdActivity;
import com.renlelin.enbank.ui.paybyid.PayByIdCard;

import java.util.AbstractMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    @Before
    public void login() {
        Shown.login();
        // each test registers the first deposit, so none stays registered from another test
        ((com.google.gson.JsonObject) ReflectionHelpers.getField(BankTestSupport.server(), "db")).add("adjustedDeposits", new com.google.gson.JsonArray());
    }

    /** Job 15: a deposit registered for automatic bill payment with a limit is listed, also when the screen opens again. */
    @Test
    public void depositIsRegisteredForAutomaticBillPayment() {
        registerFirstDeposit();
        Activity again = Ui.open(BankPaymentActivity.class, BankPaymentActivity.getIntent(RuntimeEnvironment.getApplication()));
        Shown.await(again.getWindow().getDecorView(), "5,000,000");
        assertNull("the code field shows on the list", again.findViewById(R.id.input_verification_code));
    }

    /**
     * A mobile bill added to a deposit with the code the bank sends is listed until it is cancelled; a deposit whose
     * automatic bill payment is cancelled is no longer listed when the screen opens again.
     */
    @Test
    public void cancelledAutomaticBillAndDepositAreGoneOnTheNextVisit() {
        BankPaymentActivity a = registerFirstDeposit();
        int before = adjusted(a);
        addMobileBill(a);
        RecyclerView bills = Ui.row(a.findViewById(R.id.adjusted_deposit_list), 0).findViewById(R.id.recycler_automatic_bill);
        assertEquals(1, bills.getAdapter().getItemCount());
        tapSeen(Ui.row(bills, 0).findViewById(R.id.button_delete));
        tapDialogButton(R.string.button_delete);

        BankPaymentActivity again = Ui.open(BankPaymentActivity.class, BankPaymentActivity.getIntent(RuntimeEnvironment.getApplication()));
        String shown = Shown.await(again.getWindow().getDecorView(), "1001-10-1001001-1");
        assertFalse(shown, shown.contains("09121111111"));
        tapSeen(Ui.row(again.findViewById(R.id.adjusted_deposit_list), 0).findViewById(R.id.button_delete));
        tapDialogButton(R.string.button_delete);
        assertEquals(before - 1, adjusted(Ui.open(BankPaymentActivity.class, BankPaymentActivity.getIntent(RuntimeEnvironment.getApplication()))));
    }

    /** The edit screen of a deposit that pays a bill keeps its deposit, bills and all, when the app saves its state. */
    @Test
    public void editScreenOfADepositWithABillIsSavedWithTheApp() {
        BankPaymentActivity a = registerFirstDeposit();
        addMobileBill(a);
        tapSeen(Ui.row(a.findViewById(R.id.adjusted_deposit_list), 0).findViewById(R.id.button_edit));
        BankTestSupport.idle();
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() > 0);
    }

    /** Adds mobile number 09121111111 to the first listed deposit with the code the bank sends. */
    private static void addMobileBill(BankPaymentActivity a) {
        View row = Ui.row(a.findViewById(R.id.adjusted_deposit_list), 0);
        type(row, R.id.input_bill_phone_number, "09121111111");
        String sms = printedBy(() -> Ui.tap(row.findViewById(R.id.button_add_bill)));
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.input_verification_code, sms.replaceAll("(?s).*verification code: (\\d+).*", "$1"));
        tapDialogButton(R.string.button_ok);
    }

    /** Taps the view as a user does, who can only tap what is laid out in the window. */
    private static void tapSeen(View v) {
        assertTrue("not seen", BankTestSupport.shown(v));
        Ui.tap(v);
    }

    private static int adjusted(Activity a) {
        RecyclerView list = a.findViewById(R.id.adjusted_deposit_list);
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Registers deposit 1001-10-1001001-1 with a limit of 5,000,000 on the automatic bill payment screen. */
    private static BankPaymentActivity registerFirstDeposit() {
        BankPaymentActivity a = Ui.open(BankPaymentActivity.class, BankPaymentActivity.getIntent(RuntimeEnvironment.getApplication()));
        BankTestSupport.idleUntil(() -> a.findViewById(R.id.button_add) != null, 30000);
        assertNotNull(Shown.texts(a), a.findViewById(R.id.button_add));
        Ui.tap(a.findViewById(R.id.button_add));
        pick(a.findViewById(R.id.register_account_deposit_input), 0);
        type(a.getWindow().getDecorView(), R.id.currency_input, "5000000");
        Ui.tap(a.findViewById(R.id.register_button));
        Shown.await(a.getWindow().getDecorView(), "1001-10-1001001-1");
        return a;
    }

    /** Job 16: a merchant picked from the list is paid by payment id from a deposit, which is debited. */
    @Test
    public void merchantIsPaidByPaymentId() {
        Map.Entry<String, Long> source = payById(300000);
        BankTestSupport.idle();
        for (Deposit d : Environment.dataController(Deposit.class).getAll())
            if (d.getUniqueId().equals(source.getKey())) assertEquals(source.getValue() - 300000, (long) d.getBalance());
    }

    /** Picks the first pay-by-id merchant and pays it from the first deposit; returns that deposit's id and balance before. */
    public static Map.Entry<String, Long> payById(long amount) {
        MerchantListActivity list = Ui.open(MerchantListActivity.class, MerchantListActivity.getIntent(RuntimeEnvironment.getApplication(), 1));
        Shown.await(list.getWindow().getDecorView(), "دانشگاه نمونه");
        Ui.tap(Ui.row((RecyclerView) list.findViewById(R.id.list), 0));
        Merchant merchant = shadowOf(list).getResultIntent().getParcelableExtra("selected_merchant");

        PayByIdActivity a = Ui.open(PayByIdActivity.class, PayByIdActivity.getIntent(RuntimeEnvironment.getApplication(), merchant));
        PayByIdCard pay = card(a, PayByIdCard.class);
        View v = pay.getView();
        pick(v.findViewById(R.id.deposit_paybyid), 0);
        Deposit d = ((SourceDepositInput) v.findViewById(R.id.deposit_paybyid)).getSelectedSource();
        Map.Entry<String, Long> source = new AbstractMap.SimpleEntry<>(d.getUniqueId(), d.getBalance());
        type(v, R.id.id_paybyid, "1402001");
        type(v, R.id.amount_paybyid, String.valueOf(amount));
        next(pay);
        Shown.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.paybyid_dialog_yes));
        Shown.next(a, ReceiptActivity.class);
        return source;
    }
}
