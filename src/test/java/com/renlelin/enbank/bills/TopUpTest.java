/*
 * Robolectric tests that drive the top-up and internet-package screens as a user would, through
 * the Screens helpers. Each test builds an activity and fills its first card's lists and fields.
 * It then presses each card's positive button and authenticates with the second PIN. Where a
 * purchase is expected, it reads the Receipt parcelled into the activity started next. Two tests
 * change an earlier choice after later ones were made and check that the card then lacks the
 * dependent variable. The two package tests share packageChosen, which returns the package card
 * filled, with its price loaded.
 */
package com.renlelin.enbank.bills;

import static com.renlelin.enbank.cards.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataholder.DataService;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackageActivity;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackagesConfirmationCard;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeActivity;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeApproveCard;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeStepOneCard;
import com.renlelin.enbank.ui.services.pincharge.PinChargeActivity;
import com.renlelin.enbank.ui.services.pincharge.PinChargeApproveCard;
import com.renlelin.enbank.ui.services.pincharge.PinChargeStepOneCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Before
    public void setUp() {
        // Every test here starts logged in, and login also points AppStatus at this test's fresh
        // Application.
        login();
    }

    /** Lets DataService run the syncs the app asked for (Environment.syncModels), one after another. */
    public static void syncs() {
        // getNextStartedService removes one queued Intent per call and returns null once the queue
        // is empty, so the loop runs each pending sync in turn. A service started during a sync is
        // picked up by a later pass.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // Robolectric does not run started services by itself, so onCreate and onStartCommand
            // (flags 0, start id 0) are run here on the test thread.
            DataService service = Robolectric.buildService(DataService.class, i).create().startCommand(0, 0).get();
            // A sync counts as finished only when the service calls stopSelf. idleUntil runs the
            // loopers for up to 60000 ms waiting for that, and the assertion fails the test if it
            // never happens.
            assertTrue("sync unfinished", BankTestSupport.idleUntil(() -> shadowOf(service).isStoppedBySelf(), 60000));
        }
    }

    @Test
    public void pinTopUpGivesAChargeCode() {
        // Runs the syncs before the activity is built, so its card, operator and amount lists read
        // synced data.
        syncs();
        PinChargeActivity a = Robolectric.buildActivity(PinChargeActivity.class,
                PinChargeActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BankTestSupport.idle();
        View step = card(a, PinChargeStepOneCard.class).getView();
        pick(step.findViewById(R.id.pin_charge_cards), 0);
        pick(step.findViewById(R.id.pin_charge_operator), 0);
        // Position 0 of each list means the first source card, first operator and first amount.
        pick(step.findViewById(R.id.pin_charge_amount), 0);
        next(card(a, PinChargeStepOneCard.class));
        next(card(a, PinChargeApproveCard.class));
        authenticate(a, "12345");
        // started waits up to 30000 ms for the intent opened after authentication and fails if
        // none appears.
        Receipt r = started(a).getParcelableExtra("receipt");
        assertEquals(TransactionState.Success, r.getTransactionState());
        // Java's \d matches ASCII digits only, so the sub-header must be exactly sixteen ASCII
        // digits: "1234567890123456" passes, but grouped or Persian-digit text fails.
        assertTrue("PIN code " + r.getContentSubHeader(), r.getContentSubHeader().matches("\\d{16}"));
    }

    /** An amount picked before the operator is changed is not bought for the new operator; the amount is asked again. */
    @Test
    public void changedOperatorAsksForTheAmountAgain() {
        syncs();
        PinChargeActivity a = Robolectric.buildActivity(PinChargeActivity.class,
                PinChargeActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BankTestSupport.idle();
        View step = card(a, PinChargeStepOneCard.class).getView();
        pick(step.findViewById(R.id.pin_charge_cards), 0);
        pick(step.findViewById(R.id.pin_charge_operator), 0);
        pick(step.findViewById(R.id.pin_charge_amount), 0);
        // Switching to position 1 needs at least two operators, because pick waits for the list to
        // hold more than the position.
        pick(step.findViewById(R.id.pin_charge_operator), 1);
        next(card(a, PinChargeStepOneCard.class));
        // After the positive button, the step card must not have accepted the amount picked under
        // the first operator.
        assertFalse(card(a, PinChargeStepOneCard.class).getVariables().has("chargeId"));
    }

    @Test
    public void directTopUpChargesTheTypedNumber() {
        syncs();
        DirectChargeActivity a = Robolectric.buildActivity(DirectChargeActivity.class,
                DirectChargeActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BankTestSupport.idle();
        View step = card(a, DirectChargeStepOneCard.class).getView();
        // withText returns null when no shown view carries exactly this text, so a hidden or
        // missing title fails the test.
        assertNotNull(withText(step, a.getString(R.string.select_price))); // the amount and type lists have their titles
        assertNotNull(withText(step, a.getString(R.string.select_top_up_type)));
        pick(step.findViewById(R.id.spinner_source_card), 0);
        type(step, R.id.input_phone, "09121111111");
        pick(step.findViewById(R.id.chargeTypeSpinner), 0);
        pick(step.findViewById(R.id.spinner_amount), 0);
        next(card(a, DirectChargeStepOneCard.class));
        next(card(a, DirectChargeApproveCard.class));
        authenticate(a, "12345");
        Receipt r = started(a).getParcelableExtra("receipt");
        assertEquals(TransactionState.Success, r.getTransactionState());
    }

    /** The top-up's contacts button opens the contacts sheet; on a phone that hands back no contacts it says none were found. */
    @Test
    public void contactsSheetWithoutContactsSaysNoneFound() {
        // The contacts permission is granted through the shadow application before the screen is
        // built, so the button runs with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        DirectChargeActivity a = Robolectric.buildActivity(DirectChargeActivity.class,
                DirectChargeActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BankTestSupport.idle();
        card(a, DirectChargeStepOneCard.class).getView().findViewById(R.id.button_contacts).performClick();
        BankTestSupport.idle();
        // getLatestDialog gives the last dialog shown. Its decor view is searched because the
        // sheet draws in its own window, not the activity's.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The empty-state text can appear only after loading, so the check is polled for up to
        // 30000 ms.
        assertTrue("no 'none found' text", BankTestSupport.idleUntil(() -> withText(sheet, a.getString(R.string.contact_sheet_no_content_text)) != null, 30000));
    }

    @Test
    public void internetPackageIsBought() {
        // No syncs call here; packageChosen itself waits for the price to load.
        PackageActivity a = packageChosen();
        next(card(a, PackagesCard.class));
        next(card(a, PackagesConfirmationCard.class));
        authenticate(a, "12345");
        Receipt r = started(a).getParcelableExtra("receipt");
        assertEquals(TransactionState.Success, r.getTransactionState());
    }

    /** A phone number changed after the package was chosen clears the choices, so no package is bought for it unchosen. */
    @Test
    public void changedPhoneNumberAsksForThePackageAgain() {
        PackageActivity a = packageChosen();
        type(card(a, PackagesCard.class).getView(), R.id.phone_number, "09121111112");
        next(card(a, PackagesCard.class));
        // After the number changed, pressing the positive button leaves no "phone" variable stored
        // on the card.
        assertFalse(card(a, PackagesCard.class).getVariables().has("phone"));
    }

    /** Opens the package purchase for 09121111111 and picks the first card, operator, SIM type, duration and package; waits for the price. */
    private static PackageActivity packageChosen() {
        PackageActivity a = Robolectric.buildActivity(PackageActivity.class,
                PackageActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BankTestSupport.idle();
        View step = card(a, PackagesCard.class).getView();
        pick(step.findViewById(R.id.spinner_card), 0);
        type(step, R.id.phone_number, "09121111111");
        pick(step.findViewById(R.id.spinner_operator), 0);
        pick(step.findViewById(R.id.spinner_sim_card_type), 0);
        pick(step.findViewById(R.id.spinner_internet_package_duration), 0);
        pick(step.findViewById(R.id.spinner_internet_package_type), 0);
        // The loading view turning GONE is the signal that the price has arrived. The activity is
        // returned only after that, within 30000 ms.
        assertTrue("no price", BankTestSupport.idleUntil(() -> step.findViewById(R.id.loading).getVisibility() == View.GONE, 30000));
        return a;
    }
}
