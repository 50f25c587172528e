/*
 * Robolectric tests of PAYA transfers and scheduled transfers, each after the login in @Before.
 * The PAYA test makes its transfer through the network layer directly, with await turning each
 * callback into a returned value, then checks the report screen, its date filter and cancellation
 * against the source balance. The scheduled-transfer tests fill the add form, read the list and
 * its two tabs and cancel from the details screen, or leave the count empty and expect the form's
 * error. SOURCE is the source deposit in each test that uses one.
 */
package com.renlelin.enbank.deposit;

import static com.renlelin.enbank.cards.Screens.find;
import static com.renlelin.enbank.deposit.Views.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.transaction.FundTransferType;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transfer.TransferRequest;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.autotransfer.AddAutoTransferActivity;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.ui.payatransfer.ListFilterSheet;
import com.renlelin.enbank.ui.payatransfer.PayaTransferListActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ScheduledAndPayaJobsTest {
    private static final String SOURCE = "1001-20-1001001-1";

    @Before
    public void login() {
        Views.login();
    }

    /**
     * Job 13: a PAYA transfer appears in the report, also under a date filter that ends today; cancelling it from its
     * details gives the money back.
     */
    @Test
    public void payaTransferListedAndCancelled() {
        long before = deposit(SOURCE).getAvailableBalance();
        ApiManager api = ApiManager.get(RuntimeEnvironment.getApplication());
        // The request is made without the UI: await holds the test until the callback fires and
        // returns the TransferRequest whose id the approve call needs.
        TransferRequest request = await(cb -> api.transferRequest("3000000", "1", null, "IR560170000000020011555000", ResourceType.IBAN,
                deposit(SOURCE).getUniqueId(), FundTransferType.InterBankTransfer, cb));
        // Approving with an empty TransactionRequest and that id completes the transfer, so the
        // source must then be 3,000,000 lower.
        Transaction done = await(cb -> api.transferApprove(new TransactionRequest(), request.getRequestUniqueId(), cb));
        assertNotNull(done);
        assertBalance(SOURCE, before - 3000000L);
        Activity list = Robolectric.buildActivity(PayaTransferListActivity.class, PayaTransferListActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Rows are dated in Jalali form, so today's formatted date is what marks the new
        // transfer's row.
        String today = Utils.getJalaliFormattedDate(System.currentTimeMillis(), false, false);
        awaitText(list.findViewById(R.id.achTransferList_list), today);
        tap(list.findViewById(R.id.achTransferLis_filter));
        // The filter sheet is taken as the first fragment, which the tap on the filter icon must
        // have added.
        ListFilterSheet sheet = (ListFilterSheet) ((PayaTransferListActivity) list).getSupportFragmentManager().getFragments().get(0);
        ((PersianDateInputField) sheet.getView().findViewById(R.id.transactionCategoryList_dateFrom)).setDisplayDate(System.currentTimeMillis() - 2 * 86400000L);
        ((PersianDateInputField) sheet.getView().findViewById(R.id.transactionCategoryList_dateTo)).setDisplayDate(System.currentTimeMillis());
        click(sheet.getDialog().getWindow().getDecorView(), list.getString(R.string.filter_TransactionCategory));
        awaitText(list.findViewById(R.id.achTransferList_list), today);
        // Clicking the text of today's date opens that row's details screen.
        click(list.findViewById(R.id.achTransferList_list), today);
        Activity details = opened(list);
        tap(details.findViewById(R.id.button_cancelRequest));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.button_ApproveCancelAchTransfer));
        awaitText(details.getWindow().getDecorView(), details.getString(R.string.message_SuccessfulCancelAchTransfer));
        // After cancelling, the balance must equal the starting value, with the whole 3,000,000
        // returned.
        assertBalance(SOURCE, before);
    }

    /** The filter sheet that the system rebuilds with its screen (a rotation) has no listener: its filter button closes it. */
    @Test
    public void payaFilterSheetRebuiltWithItsScreenCloses() {
        ActivityController<PayaTransferListActivity> controller = Robolectric.buildActivity(PayaTransferListActivity.class,
                PayaTransferListActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        tap(controller.get().findViewById(R.id.achTransferLis_filter));
        // recreate() destroys the activity and builds a new one from saved state; the fragment
        // manager restores the open sheet into the new instance, which is why the sheet is read
        // from that manager.
        PayaTransferListActivity list = controller.recreate().get();
        BankTestSupport.idle();
        ListFilterSheet sheet = (ListFilterSheet) list.getSupportFragmentManager().getFragments().get(0);
        click(sheet.getDialog().getWindow().getDecorView(), list.getString(R.string.filter_TransactionCategory));
        // An empty fragment list after the click means the restored sheet dismissed itself.
        assertTrue(list.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Job 14: a scheduled normal transfer is created from the list's first tab (its form without the PAYA field), shows
     * in that tab (not in the PAYA one) with the count it asked for, and is cancelled from its details.
     */
    @Test
    @Config(qualifiers = "w411dp-h800dp") // a phone: the list's items and anything shown beside them lie in the window
    public void autoTransferCreatedAndCancelled() {
        Activity list = Robolectric.buildActivity(AutoTransferListActivity.class, AutoTransferListActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(list.getString(R.string.add), ((LoadingButton) list.findViewById(R.id.btn_add)).getText().toString());
        tap(list.findViewById(R.id.btn_add));
        Activity add = opened(list);
        BankTestSupport.frames(add.getWindow().getDecorView());
        // Frames run first so visibility settles; the first tab's form must not show the PAYA IBAN
        // field.
        assertFalse("the PAYA IBAN field on the normal form", BankTestSupport.shown(add.findViewById(R.id.input_destination_iban)));
        ((TextInput) add.findViewById(R.id.input_quantity)).setText("3");
        ((TextInput) add.findViewById(R.id.input_term_length)).setText("1");
        // The start date is two days ahead, 172,800,000 ms from now.
        find(add.findViewById(R.id.input_startDate), EditText.class)
                .setText(new PersianCalendar(System.currentTimeMillis() + 2 * 86400000L).getPersianShortDate());
        pick(add.findViewById(R.id.input_source_deposit), SOURCE);
        ((TextInput) add.findViewById(R.id.input_destination_deposit)).setText("1001-10-1001002-1");
        ((TextInput) add.findViewById(R.id.input_amount)).setText("700000");
        tap(add.findViewById(R.id.btn_register));
        awaitText(add.getWindow().getDecorView(), add.getString(R.string.automatic_transfer_creation_succeeded));
        // The list is built again so its items are loaded after the creation.
        list = Robolectric.buildActivity(AutoTransferListActivity.class, AutoTransferListActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        String shown = awaitText(list.getWindow().getDecorView(), "700,000");
        assertFalse(shown, shown.contains(list.getString(R.string.retry)));
        // Each item reads amount, quantity asked for and transfers made: 700,000, then 3 from the
        // quantity field, then 0, since the start date is two days away.
        assertTrue("amount, transfers asked for, transfers made\n" + shown, shown.contains("700,000\n3\n0\n"));
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        int behind = ThemeUtil.getAttributeColor(list, android.R.attr.windowBackground); // the tabs draw no fill of their own
        // A translucent text colour is blended over the window background first, so the ratio
        // measures the colour actually seen; it must exceed 3:1.
        assertTrue("unselected tab titles unreadable", ColorUtils.calculateContrast(ColorUtils.compositeColors(tabs.getTabTextColors().getDefaultColor(), behind), behind) > 3);
        assertEquals(list.getString(R.string.auto_transfer_normal), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // On the second tab, the PAYA one, the normal transfer just made must not appear.
        tap(tabs.getTabAt(1).view);
        BankTestSupport.frames(list.getWindow().getDecorView());
        assertEquals(list.getString(R.string.auto_transfer_ach), tabs.getTabAt(1).getText().toString());
        assertFalse(texts(list).contains("700,000"));
        tap(tabs.getTabAt(0).view);
        // Back on the first tab, no loading view may cover the items before their details button
        // is tapped.
        assertFalse("a loading spinner over the items", BankTestSupport.shown(list.findViewById(R.id.loadingView)));
        tap(list.findViewById(R.id.auto_transfer_item_btn_details));
        Activity details = opened(list);
        tap(details.findViewById(R.id.btn_cancel_transfer));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.yes));
        awaitText(details.getWindow().getDecorView(), details.getString(R.string.auto_transfer_canceled_successfully));
    }

    /** Job 14 with the count left empty: the form says the count is not valid instead of failing. */
    @Test
    public void autoTransferWithoutCountRefused() {
        // The count field is left empty while every other field is filled as in the creation test,
        // so the quantity is the only gap.
        Activity add = Robolectric.buildActivity(AddAutoTransferActivity.class, AddAutoTransferActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((TextInput) add.findViewById(R.id.input_term_length)).setText("1");
        find(add.findViewById(R.id.input_startDate), EditText.class)
                .setText(new PersianCalendar(System.currentTimeMillis() + 2 * 86400000L).getPersianShortDate());
        pick(add.findViewById(R.id.input_source_deposit), SOURCE);
        ((TextInput) add.findViewById(R.id.input_destination_deposit)).setText("1001-10-1001002-1");
        ((TextInput) add.findViewById(R.id.input_amount)).setText("700000");
        tap(add.findViewById(R.id.btn_register));
        assertEquals(add.getString(R.string.invalid_quantity), ((TextView) add.findViewById(R.id.text_error)).getText().toString());
    }

    /** Runs one call of the app's network layer and returns its content. */
    private static <T> T await(java.util.function.Consumer<Callback<RestResponse<T>>> call) {
        // The reference stays null until a response arrives, which the wait below polls.
        AtomicReference<Response<RestResponse<T>>> out = new AtomicReference<>();
        call.accept(new Callback<RestResponse<T>>() {
            @Override
            public void onResponse(Call<RestResponse<T>> c, Response<RestResponse<T>> r) {
                out.set(r);
            }

            @Override
            public void onFailure(Call<RestResponse<T>> c, Throwable t) {
                // A failed call is rethrown from the callback as an AssertionError rather than
                // stored.
                throw new AssertionError(t);
            }
        });
        // The wait's result is ignored; the assertNotNull after it reports a call that never
        // answered.
        BankTestSupport.idleUntil(() -> out.get() != null, 30000);
        assertNotNull("no answer", out.get());
        // The body's code must be 0, with its message as the failure text; any other code stops
        // the test before the content is returned.
        assertEquals(out.get().body().getMessage(), 0, (int) out.get().body().getCode());
        return out.get().body().getContent();
    }
}
