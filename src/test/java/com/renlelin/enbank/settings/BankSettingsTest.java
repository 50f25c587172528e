/*
 * Covers the settings features tied to deposits and transactions: deposit visibility and order,
 * bookmarks, transaction history with its receipts, and profile editing. Transfers and bill
 * payments are made straight through ApiManager. reply() wraps each callback so that a non-zero
 * reply code or a transport error fails the test, and BankTestSupport.idleUntil waits for the
 * reply before the history screen opens. The deposit and history lists live in nested fragments,
 * so the tests reach them through find(), which searches depth-first through child fragment
 * managers. The visibility and ordering tests undo their change so that later tests picking the
 * first deposit see it as before.
 */
package com.renlelin.enbank.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.FundTransferType;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.TextProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolderFactory;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.types.ProfileItemType;
import com.renlelin.enbank.mvvm.screens.receipt.ReceiptThemeChooserSheetDialog;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.settings.transactionhistory.DepositHistoryFragment;
import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryActivity;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.ui.settings.bookmark.add.view.BookmarkAddActivity;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.SourceDepositAdapter;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferStepOneCard;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Jobs 40, 41, 42, 46 and 56: transaction history, bookmarks, deposit settings, profile, receipt. */
@RunWith(RobolectricTestRunner.class)
public class BankSettingsTest {
    /**
     * The Robolectric application, used for intents, strings and the ApiManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every screen and API call works on a logged-in session.
     */
    @Before
    public void login() {
        Ui.login(app);
    }

    @Test
    public void hidingADepositIsKeptByTheServer() {
        // The same intent is reused so that each opened screen starts from the same settings row.
        Intent intent = Ui.fromSettings(R.string.settings_depositsettings);
        // The switch in row 0 of the deposit tab; its state before the tap decides what the
        // reopened screen must show.
        CompoundButton visible = depositSwitch(Ui.open(DepositNCardSettingActivity.class, intent));
        boolean before = visible.isChecked();
        Ui.tap(visible);
        assertNotEquals(before, visible.isChecked());
        // A newly opened screen loads again, so a flipped switch here shows the server kept the
        // change.
        DepositNCardSettingActivity again = Ui.open(DepositNCardSettingActivity.class, intent);
        assertEquals(!before, depositSwitch(again).isChecked());
        // the header counts the deposits shown
        assertNotNull(Ui.find(again.getWindow().getDecorView(), app.getString(R.string.number_of_cards, before ? 2 : 3, 3)));
        // A tap on a fresh screen flips visibility back for the tests that follow.
        Ui.tap(depositSwitch(Ui.open(DepositNCardSettingActivity.class, intent)));
    }

    /** The order saved from the settings screen is the order the deposits are listed in. */
    @Test
    public void savedDepositOrderIsTheListedOrder() {
        // Moves the first deposit to the second place; the order the adapter shows is returned.
        List<String> saved = saveOrder(0, 1);
        // A refresh followed by idle reloads the deposits, so the list compared is the loaded one
        // and not the settings adapter's.
        Environment.dataController(Deposit.class).refresh();
        BankTestSupport.idle();
        assertEquals(saved, Environment.dataController(Deposit.class).getAll().stream().map(Deposit::getDepositNumber).collect(Collectors.toList()));
        saveOrder(1, 0); // as it was, for the tests that pick the first deposit
    }

    /** Drags a deposit from one place to another on the settings screen and saves; returns the order shown. */
    private static List<String> saveOrder(int from, int to) {
        // The deposit tab is a fragment found by type inside the settings screen's fragments.
        DepositSettingFragment tab = find(Ui.open(DepositNCardSettingActivity.class, Ui.fromSettings(R.string.settings_depositsettings))
                .getSupportFragmentManager(), DepositSettingFragment.class);
        // Tapping the ordering card enters ordering mode, in which each row shows a drag handle.
        Ui.tap(tab.getView().findViewById(R.id.ordering_card));
        RecyclerView list = tab.getView().findViewById(R.id.list);
        // The handle must be laid out and shown, as a user needs it to drag.
        assertTrue("no drag handle seen", BankTestSupport.shown(Ui.row(list, from).findViewById(R.id.image_move_icon)));
        SourceDepositAdapter deposits = (SourceDepositAdapter) list.getAdapter();
        // onItemMove stands in for a touch drag; getItemOrder then gives the new order, so moving
        // 0 to 1 swaps the first two deposit numbers.
        deposits.onItemMove(from, to);
        List<String> shown = deposits.getItemOrder().stream().map(d -> d.getDepositNumber()).collect(Collectors.toList());
        Ui.tap(tab.getView().findViewById(R.id.save_order_btn));
        return shown;
    }

    /** Turning the screen after an order is saved keeps the deposit list. */
    @Test
    public void turningAfterASavedOrderKeepsTheDeposits() {
        // setup() brings the screen to resumed; the order is then saved as it stands, with no
        // move.
        ActivityController<DepositNCardSettingActivity> screen = Robolectric.buildActivity(DepositNCardSettingActivity.class,
                Ui.fromSettings(R.string.settings_depositsettings)).setup();
        BankTestSupport.idle();
        DepositSettingFragment tab = find(screen.get().getSupportFragmentManager(), DepositSettingFragment.class);
        Ui.tap(tab.getView().findViewById(R.id.ordering_card));
        Ui.tap(tab.getView().findViewById(R.id.save_order_btn));
        // recreate() rebuilds the screen as rotation does, so the fragment is looked up again
        // rather than reusing the destroyed instance.
        screen.recreate();
        BankTestSupport.idle();
        tab = find(screen.get().getSupportFragmentManager(), DepositSettingFragment.class);
        assertTrue(BankTestSupport.shown(Ui.row(tab.getView().findViewById(R.id.list), 0)));
    }

    @Test
    public void savedDepositBookmarkIsListed() {
        // The add screen is opened with its intent, and the number and title are set straight on
        // the inputs.
        BookmarkAddActivity add = Ui.open(BookmarkAddActivity.class, BookmarkAddActivity.getIntent(app, 2));
        ((TextInput) add.findViewById(R.id.bookmarkAdd_input_depositeNumber)).setText("1001-10-1001002-1");
        TextInput title = add.findViewById(R.id.bookmarkAdd_input_title);
        title.setText("حساب سارا");
        // Gives the title's inner EditText focus, as typing into it would leave it, before the
        // positive button is tapped.
        shadowOf(add).setCurrentFocus(title.getInnerEditText());
        Ui.tap(((Card) add.findViewById(R.id.openCard)).getPositiveButton());
        // A finishing screen marks the save as done; the DestinationDeposit data must then hold
        // one entry with both the title and the number.
        assertTrue(add.isFinishing());
        // what the bookmark list and the transfer pickers show
        assertTrue(Environment.dataController(DestinationDeposit.class).getAll().stream()
                .anyMatch(d -> "حساب سارا".equals(d.getTitle()) && "1001-10-1001002-1".equals(d.getDestinationResourceNumber())));
    }

    @Test
    public void historyListsAMadeTransfer() {
        // The helper below makes a 1,230,000 rial transfer from d1 and opens the history screen.
        TransactionHistoryActivity history = transferToSara();
        assertNotNull(Screens.withText(history.getWindow().getDecorView(), app.getString(R.string.filter)));
        RecyclerView list = depositHistory(history);
        // Row 0 is expected to be that transfer, with its title and the amount written with digit
        // grouping and the currency suffix.
        assertNotNull(Ui.find(Ui.row(list, 0), "انتقال وجه - سارا احمدی"));
        assertNotNull(Ui.find(Ui.row(list, 0), "1,230,000 ریـال"));
    }

    /** After a search that finds nothing is cleared, the edit button enters edit mode on the listed transactions. */
    @Test
    public void editAfterAClearedEmptySearchSelects() {
        TransactionHistoryActivity history = transferToSara();
        android.view.ViewGroup search = history.findViewById(R.id.debounceSearchInput);
        // A search text that matches nothing; the wait below ends when the empty-list placeholder
        // shows, or fails after 30000 ms.
        Screens.find(search, android.widget.EditText.class).setText("zzzz");
        View tab = find(history.getSupportFragmentManager(), DepositHistoryFragment.class).getView();
        assertTrue(BankTestSupport.idleUntil(() -> BankTestSupport.shown(tab.findViewById(R.id.placeholder)), 30000));
        Ui.tap(search.getChildAt(search.getChildCount() - 1)); // the clear button
        // Asserts the list has rows again once the search is cleared.
        depositHistory(history);
        Ui.tap(tab.findViewById(R.id.button_edit));
        // Tapping edit must show the select-all checkbox, which appears only in edit mode.
        assertTrue("not in edit mode", BankTestSupport.shown(tab.findViewById(R.id.checkbox_select_all)));
        Ui.tap(tab.findViewById(R.id.button_decline)); // edit mode is a static flag the next history would keep
    }

    /** A history row opens the transfer's receipt, whose share button sends it as an image in the theme picked. */
    @Test
    public void historyRowOpensTheTransfersReceipt() {
        TransactionHistoryActivity history = transferToSara();
        // Tapping the row starts the receipt intent, which is read from Robolectric's record and
        // opened.
        Ui.tap(Ui.row(depositHistory(history), 0));
        ReceiptActivity receipt = Ui.open(ReceiptActivity.class, shadowOf(history).getNextStartedActivity());
        assertNotNull(Ui.find(receipt.getWindow().getDecorView(), "سارا احمدی"));
        assertNotNull(Ui.find(receipt.getWindow().getDecorView(), "1,230,000 " + app.getString(R.string.currency_name)));
        View share = receipt.findViewById(R.id.image_view_share);
        assertTrue("no share seen", BankTestSupport.shown(share));
        // Share opens the theme chooser sheet; tapping its first row sends the receipt.
        Ui.tap(share);
        ReceiptThemeChooserSheetDialog themes = find(receipt.getSupportFragmentManager(), ReceiptThemeChooserSheetDialog.class);
        Ui.tap(Ui.row(Screens.find(themes.getView(), RecyclerView.class), 0)); // the green theme
        // The next started intent is a chooser whose EXTRA_INTENT must be an ACTION_SEND that
        // carries an EXTRA_STREAM, the image.
        Intent chooser = shadowOf(receipt).getNextStartedActivity();
        assertNotNull("nothing shared", chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A bill paid from a deposit names the deposit as its source in the history and on its receipt. */
    @Test
    public void billPaidFromADepositNamesIt() {
        // The callback sets this reference once the payment reply comes back with code 0.
        AtomicReference<String> done = new AtomicReference<>();
        ApiManager.get(app).payBill("300000", new TransactionRequest(), ResourceType.Deposit.name(), "d1", "5555555555156", "30000281", "Mobile",
                reply(r -> done.set("ok")));
        // Waits up to 30000 ms for the reply before opening the history.
        assertTrue(BankTestSupport.idleUntil(() -> done.get() != null, 30000));
        TransactionHistoryActivity history = Ui.open(TransactionHistoryActivity.class, Ui.fromSettings(R.string.settings_transactionshistory));
        View row = Ui.row(depositHistory(history), 0);
        // The first history row must show the expected deposit title; the row's texts serve as the
        // failure message.
        assertNotNull(Shown.texts(row), Ui.find(row, "حساب جاری"));
        Ui.tap(row);
        String receipt = Shown.texts(Ui.open(ReceiptActivity.class, shadowOf(history).getNextStartedActivity()));
        // The receipt must show the source deposit number and no literal "null" text.
        assertTrue(receipt, receipt.contains("1001-10-1001001-1") && !receipt.contains("null"));
    }

    /** The repeat button of a deposit transfer's receipt opens the transfer screen with its source, destination and amount. */
    @Test
    public void repeatOfADepositTransferOpensItFilledIn() {
        TransactionHistoryActivity history = transferToSara();
        Ui.tap(Ui.row(depositHistory(history), 0));
        ReceiptActivity receipt = Ui.open(ReceiptActivity.class, shadowOf(history).getNextStartedActivity());
        // Repeat starts the transfer screen; its first card must come filled in with source d1,
        // the destination number and the amount.
        Ui.tap(receipt.findViewById(R.id.button_repeat));
        AccountTransferActivity transfer = Ui.open(AccountTransferActivity.class, shadowOf(receipt).getNextStartedActivity());
        View one = Screens.card(transfer, AccountTransferStepOneCard.class).getView();
        assertEquals("d1", ((SourceDepositInput) one.findViewById(R.id.inputSourceDeposit)).getSelectedSource().getUniqueId());
        assertEquals("1001-10-1001002-1", ((TextInput) one.findViewById(R.id.inputDeposit)).getText().toString());
        // Screens.digits reads the number from the formatted text, for example "1,230,000" gives
        // 1230000.
        assertEquals(1230000, Screens.digits(((TextInput) one.findViewById(R.id.inputAmount)).getText().toString()));
    }

    @Test
    public void profileFormIsSubmittedFromTheSettingsHeader() {
        SettingActivity settings = Ui.open(SettingActivity.class, SettingActivity.getIntent(app));
        // The settings header must be shown with its picture before it is tapped, as a user sees
        // it.
        View header = settings.findViewById(R.id.fragment_profile_user_info_cl); // the user's picture and name
        assertTrue("no header seen", BankTestSupport.shown(header) && BankTestSupport.shown(settings.findViewById(R.id.fragment_profile_user_img_riv)));
        Ui.tap(header);
        // The profile screen opens from the intent the header tap started.
        EditProfileActivity profile = Ui.open(EditProfileActivity.class, shadowOf(settings).getNextStartedActivity());
        assertNotNull(Ui.find(profile.getWindow().getDecorView(), "اطلاعات تماس"));
        assertNotNull("no picture", ((android.widget.ImageView) profile.findViewById(R.id.imageViewProfile)).getDrawable());
        Ui.tap(profile.findViewById(R.id.button_submit_profile));
        // Advances the clock one second so delayed work after submitting, such as closing the
        // screen, runs before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(profile.isFinishing());
    }

    /** A text row reused for the next field while scrolling leaves the first field's value as it was. */
    @Test
    public void reusedProfileTextRowKeepsEachFieldsValue() throws Exception {
        EditProfileActivity profile = Ui.open(EditProfileActivity.class, EditProfileActivity.getIntent(app));
        // A text-row holder made by the factory in the profile's recycler, bound by hand to mimic
        // recycling.
        ProfileItemViewHolder row = ProfileItemViewHolderFactory.createViewHolder(ProfileItemType.TEXT, profile.findViewById(R.id.section_recycler_view));
        TextProfileFieldPresentation name = new TextProfileFieldPresentation("name", "نام", "TEXT", true, null, "علی", false, null, null, "NORMAL");
        // Binding a second field to the same holder, as scrolling reuse does, must leave the first
        // presentation's value unchanged.
        row.bind(name);
        row.bind(new TextProfileFieldPresentation("city", "شهر", "TEXT", true, null, "تهران", false, null, null, "NORMAL"));
        assertEquals("علی", name.getValue());
    }

    /** Moves 1,230,000 rials from deposit d1 to the other customer as the transfer cards do, then opens the history. */
    private TransactionHistoryActivity transferToSara() {
        // One reference receives the request id from the first step, the other marks the approval
        // reply.
        AtomicReference<String> request = new AtomicReference<>(), done = new AtomicReference<>();
        // The first step asks the server for a transfer and returns a request id; the approve call
        // needs it.
        ApiManager.get(app).transferRequest("1230000", null, null, "1001-10-1001002-1", ResourceType.Deposit, "d1",
                FundTransferType.DepositToDepositTransfer, reply(r -> request.set(r.getContent().getRequestUniqueId())));
        BankTestSupport.idleUntil(() -> request.get() != null, 30000);
        // Approves the request by its id; once the reply arrives the transfer shows in the
        // history.
        ApiManager.get(app).transferApprove(new TransactionRequest(), request.get(), reply(r -> done.set("ok")));
        assertTrue(BankTestSupport.idleUntil(() -> done.get() != null, 30000));
        return Ui.open(TransactionHistoryActivity.class, Ui.fromSettings(R.string.settings_transactionshistory));
    }

    private static RecyclerView depositHistory(TransactionHistoryActivity history) {
        // The list of the deposit history fragment, asserted non-empty so callers can take row 0.
        RecyclerView list = find(history.getSupportFragmentManager(), DepositHistoryFragment.class).getView().findViewById(R.id.list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Builds a retrofit callback that passes the reply body on only when the reply code is 0,
     * using the server's message as the failure text otherwise.
     */
    private static <T> Callback<RestResponse<T>> reply(java.util.function.Consumer<RestResponse<T>> onSuccess) {
        return new Callback<RestResponse<T>>() {
            @Override
            public void onResponse(Call<RestResponse<T>> call, Response<RestResponse<T>> response) {
                assertEquals(response.body().getMessage(), Integer.valueOf(0), response.body().getCode());
                onSuccess.accept(response.body());
            }

            @Override
            public void onFailure(Call<RestResponse<T>> call, Throwable t) {
                // A transport failure becomes an AssertionError carrying the cause.
                throw new AssertionError(t);
            }
        };
    }

    private static CompoundButton depositSwitch(FragmentActivity screen) {
        // The visibility switch in the first row of the deposit tab's list.
        RecyclerView list = find(screen.getSupportFragmentManager(), DepositSettingFragment.class).getView().findViewById(R.id.list);
        return Ui.row(list, 0).findViewById(R.id.switch_visibility);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }
}
