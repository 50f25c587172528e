/*
 * Drives the bill bookmark screen end to end under Robolectric: a bill saved by paying it in
 * BillActivity, a top-up saved through SavedChargesViewModel, and a package list that the test
 * itself never adds to. Between steps the tests call Ui.login again and reopen the screen, so each
 * list is read fresh rather than from the earlier screen's adapter. Helpers look up each tab's
 * fragment in the activity's fragment manager and read row counts from its adapter. They act
 * through long-press sheets and confirm dialogs, calling BankTestSupport.idle after each step
 * before asserting.
 */
package com.renlelin.enbank.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.ui.buttonlistsheet.ButtonListSheet;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.ui.services.bill.BillActivity;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;
import com.renlelin.enbank.ui.services.bill.BillStepTwoCard;
import com.renlelin.enbank.ui.settings.report.BillBookmarkActivity;
import com.renlelin.enbank.ui.settings.report.bill.ui.SavedBillsFragment;
import com.renlelin.enbank.ui.settings.report.bill.ui.updateBill.UpdateBillActivity;
import com.renlelin.enbank.ui.settings.report.charges.ui.SavedChargesFragment;
import com.renlelin.enbank.ui.settings.report.charges.viewModel.SavedChargesViewModel;
import com.renlelin.enbank.ui.settings.report.internetPackage.SavedPurchasePackageListFragment;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 35: saved bills, top-up numbers and internet packages (bill bookmark). */
@RunWith(RobolectricTestRunner.class)
public class BillBookmarkTest {
    /**
     * The Application Robolectric creates for the running test; Ui.login rebinds the singletons to
     * it, and every intent and string lookup here uses it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        // Runs before every test, so AppStatus, the version manager and the last-tap time are
        // reset to this test's Application before any screen opens.
        Ui.login(app);
    }

    @Test
    public void billSavedWhilePayingIsRenamedAndDeleted() {
        // Paying is the only thing that adds a bill here, so the list should hold exactly that one
        // bill.
        payBill();
        BillBookmarkActivity screen = open();
        RecyclerView bills = fragment(screen, SavedBillsFragment.class).getView().findViewById(R.id.recyclerview_saved_bills);
        assertEquals(1, rows(bills));
        assertNotNull(Ui.find(Ui.row(bills, 0), "9876543210124"));
        sheetButton(bills, R.string.edit);
        // The edit screen is launched by hand from the intent the activity recorded, since
        // Robolectric records started activities without running them.
        UpdateBillActivity edit = Ui.open(UpdateBillActivity.class, shadowOf(screen).getNextStartedActivity());
        TextInput title = edit.findViewById(R.id.title);
        title.setText("برق خانه");
        // Leaves a focused field, as a user who typed the title would; the case with nothing
        // focused is covered separately.
        shadowOf(edit).setCurrentFocus(title.getInnerEditText());
        Ui.tap(((Card) edit.findViewById(R.id.card)).getPositiveButton());
        // The edit screen finishing is the sign that the new title was accepted and saved.
        assertTrue(edit.isFinishing());

        Ui.login(app); // logging in again loads the saved bills from the server
        // A new screen after the login, so the row shows the reloaded title and not the first
        // screen's adapter.
        bills = fragment(open(), SavedBillsFragment.class).getView().findViewById(R.id.recyclerview_saved_bills);
        assertEquals(1, rows(bills));
        assertNotNull(Ui.find(Ui.row(bills, 0), "برق خانه"));
        sheetButton(bills, R.string.delete);
        Ui.confirmDialog();
        // The same adapter drops the row at once; the login and reopen below check that the
        // removal also survives a reload.
        assertEquals(0, rows(bills));
        Ui.login(app);
        assertEquals(0, rows(fragment(open(), SavedBillsFragment.class).getView().findViewById(R.id.recyclerview_saved_bills)));
    }

    /** The screen recreated (as on a rotation) with a saved bill's sheet open, and again after the bill is deleted. */
    @Test
    public void savedBillScreenRecreatedWithSheetOpenAndAfterDelete() {
        payBill();
        // Built directly rather than through Ui.open so the controller is kept, since recreate
        // needs it.
        ActivityController<BillBookmarkActivity> screen = Robolectric.buildActivity(BillBookmarkActivity.class, BillBookmarkActivity.getIntent(app)).setup();
        BankTestSupport.idle();
        // The sheet is left open when the activity is recreated.
        Ui.row(bills(screen.get()), 0).performLongClick();
        BankTestSupport.idle();
        screen.recreate();
        BankTestSupport.idle();
        // After recreation, no empty sheet may come back; the assertion allows no ButtonListSheet
        // at all.
        assertNull("a sheet without rows", BankSettingsTest.find(screen.get().getSupportFragmentManager(), ButtonListSheet.class));
        // The list is looked up again through bills because recreate replaces the activity and its
        // fragments.
        sheetButton(bills(screen.get()), R.string.delete);
        Ui.confirmDialog();
        // A second recreate after the delete must rebuild the list with zero rows.
        screen.recreate();
        BankTestSupport.idle();
        assertEquals(0, rows(bills(screen.get())));
    }

    /** Edit with the title cleared, no field focused, asks for a title. */
    @Test
    public void billEditWithoutTitleAsksForOne() {
        // Opens the edit screen straight from an intent holding one saved bill, with no payment
        // first.
        UpdateBillActivity edit = Ui.open(UpdateBillActivity.class, UpdateBillActivity.getIntent(app,
                new SavedBillPresentation("9876543210124", BillType.Electricity, 0L, "برق", "1")));
        ((TextInput) edit.findViewById(R.id.title)).setText("");
        // With the title empty and no view focused, the positive button must show the enter_title
        // message instead of finishing.
        Ui.tap(((Card) edit.findViewById(R.id.card)).getPositiveButton());
        assertNotNull(Ui.find(edit.getWindow().getDecorView(), app.getString(R.string.enter_title)));
    }

    @Test
    public void savedTopUpAndPackageAreListedAndDeleted() {
        // the direct top-up's approve card saves the number through this view model
        SavedChargesViewModel topUps = new ViewModelProvider(fragment(open(), SavedChargesFragment.class)).get(SavedChargesViewModel.class);
        // The view model comes from the first screen's charges fragment; the top-up is then read
        // back on a new screen.
        topUps.saveTopUp("09351234567", "irancell", 20000, new TopUpType("معمولی", "Normal"));
        BankTestSupport.idle();
        BillBookmarkActivity screen = open();
        SavedChargesFragment chargesTab = fragment(screen, SavedChargesFragment.class);
        RecyclerView charges = chargesTab.getView().findViewById(R.id.savedChargeLit);
        // The test saves no package, so the row expected here is one that the account already has.
        RecyclerView packages = fragment(screen, SavedPurchasePackageListFragment.class).getView().findViewById(R.id.recView);
        // Tabs 1 and 2 are turned to before reading each list, because Ui.find only matches views
        // that are shown.
        tab(screen, 1);
        assertNotNull(Ui.find(Ui.row(charges, 0), "09351234567"));
        tab(screen, 2);
        assertNotNull(Ui.find(Ui.row(packages, 0), "یک گیگابایت یک روزه"));
        // With rows in place, the packages' loading view must no longer be shown.
        assertFalse("a loading spinner over the packages", BankTestSupport.shown(((View) packages.getParent()).findViewById(R.id.loading_view)));
        // Each call asserts that its list lost exactly one row.
        delete(charges);
        delete(packages);
        // the server's lists: the charges tab loaded online, the packages as after a new login
        new ViewModelProvider(chargesTab).get(SavedChargesViewModel.class).getSavedCharges(CacheStrategy.ONLINE_FIRST);
        BankTestSupport.idle();
        // An online reload that still gives zero rows shows that the delete reached the server.
        assertEquals(0, rows(charges));
        Ui.login(app);
        assertEquals(0, rows(fragment(open(), SavedPurchasePackageListFragment.class).getView().findViewById(R.id.recView)));
    }

    /** Pays a bill from its card; paying saves the bill. */
    private void payBill() {
        // A fresh BillActivity on each call, so any earlier payment's state is not reused.
        BillActivity pay = Ui.open(BillActivity.class, BillActivity.getIntent(app, false, false));
        View root = pay.getWindow().getDecorView();
        Screens.type(root, R.id.input_utilityBill, "9876543210124");
        Screens.type(root, R.id.input_paymentId, "120000146");
        Screens.pick(root.findViewById(R.id.input_sourceBps), 0);
        // The positive button of the card that holds the payment id moves on to the confirm step.
        Ui.tap(Screens.cardOf(root.findViewById(R.id.input_paymentId)).getPositiveButton());
        BillStepTwoCard confirm = Screens.card(pay, BillStepTwoCard.class);
        ((CompoundButton) confirm.getView().findViewById(R.id.checkbox)).setChecked(true);
        Screens.next(confirm);
        Screens.authenticate(pay, "99999"); // a wrong PIN first: the bill is saved on each try, and kept once
        // The right PIN completes the payment after the failed try.
        Screens.authenticate(pay, "12345");
    }

    private RecyclerView bills(BillBookmarkActivity screen) {
        // Looked up fresh on each call, since a recreated activity holds new fragment views.
        return fragment(screen, SavedBillsFragment.class).getView().findViewById(R.id.recyclerview_saved_bills);
    }

    /** Long-presses the first bill and taps the button of the sheet that opens. */
    private void sheetButton(RecyclerView bills, int label) {
        Ui.row(bills, 0).performLongClick();
        BankTestSupport.idle();
        // The button is found by its label text in the view tree of the dialog shown last.
        Ui.tap(Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(label)));
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty, so a tab that has not loaded reads 0 instead
        // of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Long-presses the first row, taps the sheet's delete and confirms. */
    private static void delete(RecyclerView list) {
        int before = list.getAdapter().getItemCount();
        Ui.row(list, 0).performLongClick();
        BankTestSupport.idle();
        // Taps through Shown.tapText by the delete label, with the label taken from the list's own
        // context.
        Shown.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getContext().getString(R.string.delete));
        Ui.confirmDialog();
        // Checked right after confirming, so the row must already be gone by then.
        assertEquals(before - 1, list.getAdapter().getItemCount());
    }

    private BillBookmarkActivity open() {
        // Ui.open sets up the activity, idles and lays out its window, so the tabs' fragments can
        // be read at once.
        return Ui.open(BillBookmarkActivity.class, BillBookmarkActivity.getIntent(app));
    }

    /** Taps the tab at the index, as a user turns to its list. */
    private static void tab(BillBookmarkActivity screen, int index) {
        // The tab's own view is clicked, as a finger would; index 1 is the charges list and 2 the
        // packages list here.
        Ui.tap(((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tablayout_bill_bookmark)).getTabAt(index).view);
        BankTestSupport.frames(screen.getWindow().getDecorView());
    }

    private static <T extends Fragment> T fragment(BillBookmarkActivity screen, Class<T> tab) {
        T found = BankSettingsTest.find(screen.getSupportFragmentManager(), tab);
        // Fails with the fragment's class name when that tab is missing, rather than a null
        // pointer later.
        assertNotNull(tab.getSimpleName(), found);
        return found;
    }
}
