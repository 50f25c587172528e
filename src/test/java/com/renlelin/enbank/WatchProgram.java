package com.renlelin.enbank;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataholder.DataService;
import com.renlelin.enbank.ui.ServicesActivity;
import com.renlelin.enbank.ui.balance.BalanceResultFragment;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.PrintStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The watch companion (job 57) run here: the phone app signs in as its user does (StartProgram), then the watch
 * screens run in the same JVM and talk to the phone's WearListenerService through {@link WearableLink}, which does the
 * Wearable layer's part (no watch and no Google Play services here). It prints every watch screen: the services
 * screen, the balance screen (cards the phone sent, PIN and CVV2, the balance the phone asked the stand-in bank for)
 * and the near-branches screen (branches the phone asked the bank for near its location).
 * Run with: mvn -B -ntp test -Dtest=WatchProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp", shadows = {WearableLink.Builder.class, WearableLink.Client.class,
        WearableLink.WatchData.class, WearableLink.WatchMessages.class, WearableLink.WatchNodes.class,
        WearableLink.PhoneData.class, WearableLink.PhoneMessages.class, WearableLink.PhoneLocation.class})
public class WatchProgram {

    @Test
    public void run() {
        System.out.println("Bank server: " + BankTestSupport.server().url());
        Activity main = StartProgram.startToMain(StartProgram.QUIET);
        System.out.println("Phone: " + main.getClass().getSimpleName() + ", signed in as " + BankTestSupport.CLIENT);
        Activity services = watch(System.out);
        balance(services, "12345", "123", System.out);
        nearBranches(services, System.out);
    }

    /**
     * Lets the phone's DataService run the syncs the sign-in asked for (cards, banks...), as on a device, then joins
     * the phone's WearListenerService to the watch and opens the watch's start screen.
     */
    static Activity watch(PrintStream out) {
        for (Intent sync; (sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Service service = Robolectric.buildService(DataService.class, sync).create().startCommand(0, 0).get();
            BankTestSupport.idleUntil(() -> shadowOf(service).isStoppedBySelf(), 30000);
        }
        WearableLink.connect(Robolectric.buildService(WearListenerService.class).create().get());
        return StartProgram.show(Robolectric.buildActivity(ServicesActivity.class).setup().get(), out);
    }

    /** Balance: the first card the phone sent, its PIN and CVV2; returns the screen showing the balance. */
    static Activity balance(Activity services, String pin, String cvv2, PrintStream out) {
        services.findViewById(R.id.image_balance).performClick();
        Activity balance = StartProgram.next(services);
        RecyclerView cards = balance.findViewById(R.id.recycler);
        rows(cards);
        StartProgram.show(balance, out);
        cards.getChildAt(0).performClick();
        BankTestSupport.idle();
        ((TextInput) balance.findViewById(R.id.input_secondpass)).setText(pin);
        ((TextInput) balance.findViewById(R.id.input_cvv2)).setText(cvv2);
        StartProgram.show(balance, out);
        balance.findViewById(R.id.button_done).performClick();
        waitFor(() -> ((FragmentActivity) balance).getSupportFragmentManager().findFragmentById(R.id.container) instanceof BalanceResultFragment);
        return StartProgram.show(balance, out);
    }

    /** Near branches: the phone has the location permission and answers with the branches near it. */
    static Activity nearBranches(Activity services, PrintStream out) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        services.findViewById(R.id.image_map).performClick();
        Activity branches = StartProgram.next(services);
        RecyclerView list = branches.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null || ((TextView) branches.findViewById(R.id.text_message)).length() > 0);
        if (list.getAdapter() != null) rows(list);
        return StartProgram.show(branches, out);
    }

    /** Waits for the list's rows to be laid out. */
    private static void rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    }

    /** Lets the phone, the bank and the watch's frames run until the watch shows what is awaited (at most ~10 s). */
    private static void waitFor(BooleanSupplier shown) {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            BankTestSupport.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
