package com.renlelin.enbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlelin.enbank.view.input.TextInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * The start command: runs the app as its users start it, against the stand-in bank on loopback, and prints every
 * screen it passes. Run with: mvn -B -ntp test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp") // a phone
public class StartProgram {
    static final String MOBILE = "09121111111", INVITATION_CODE = "SARA2024";

    @Test
    public void run() {
        System.out.println("Bank server: " + BankTestSupport.server().url());
        Activity main = startToMain(System.out);
        if (!(main instanceof com.renlelin.enbank.ui.main.MainActivity))
            throw new AssertionError("stopped at " + main);
    }

    /** Splash and version check, sign-up cards, login as the customer, up to the main screen. */
    static Activity startToMain(PrintStream out) {
        BankTestSupport.server();
        Activity a = show(Robolectric.buildActivity(StartupActivity.class, StartupActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get(), out);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        BankTestSupport.idle();
        a = show(next(a), out);
        if (find(a, R.id.mobile_number) != null) {
            input(a, R.id.mobile_number, MOBILE);
            show(a, out);
            click(a, R.string.get_verification_code);
            Activity s = a;
            // The SMS code comes back in the reply; the code card fills it in and sends it by itself.
            BankTestSupport.idleUntil(() -> find(s, R.id.fill_code_input) != null || shadowOf(s).peekNextStartedActivity() != null, 30000);
            if (find(a, R.id.fill_code_input) != null) {
                input(show(a, out), R.id.fill_code_input, INVITATION_CODE);
                click(a, R.string.next);
                BankTestSupport.idleUntil(() -> shadowOf(s).peekNextStartedActivity() != null, 30000);
            }
            a = show(next(a), out);
        }
        login(a, BankTestSupport.CLIENT, BankTestSupport.CLIENT_PASSWORD);
        Activity s = a;
        BankTestSupport.idleUntil(() -> shadowOf(s).peekNextStartedActivity() != null, 30000);
        return show(next(a), out);
    }

    static void login(Activity a, String customer, String password) {
        type(a, R.string.error_invalidCustomerNumber, customer);
        type(a, R.string.error_invalidPassword, password);
        a.findViewById(R.id.buttonClientLogin).performClick();
    }

    /** Types into the shown field whose title is the string resource, as a user finds it. */
    static void type(Activity a, int titleRes, String text) {
        View title = text(a, titleRes);
        if (title == null) throw new AssertionError("no field titled '" + a.getString(titleRes) + "' on\n" + dump(a));
        ((TextInput) title.getParent()).setText(text);
    }

    /** Creates, starts and resumes the activity the given one started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen:\n" + dump(from));
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            BankTestSupport.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a few frames: lists lay out their rows
            BankTestSupport.idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static View find(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && BankTestSupport.shown(v) ? v : null;
    }

    static void input(Activity a, int id, String text) {
        View v = a.findViewById(id);
        if (v instanceof TextInput) ((TextInput) v).setText(text);
        else ((TextView) v).setText(text);
    }

    /** The shown view whose text is the string resource, or null. */
    static View text(Activity a, int stringRes) {
        return withText(a.getWindow().getDecorView(), a.getString(stringRes));
    }

    private static View withText(View v, String text) {
        if (!BankTestSupport.shown(v)) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the shown button whose label is the string resource. */
    static void click(Activity a, int stringRes) {
        View v = text(a, stringRes);
        if (v == null) throw new AssertionError("no button '" + a.getString(stringRes) + "' on\n" + dump(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static Activity show(Activity a, PrintStream out) {
        out.println("== " + a.getClass().getSimpleName() + " — " + a.getTitle() + "\n" + dump(a));
        return a;
    }

    /** The texts of the activity's shown views, one a line. */
    static String dump(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!BankTestSupport.shown(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0)
            sb.append("   ").append(((TextView) v).getText().toString().trim().replace('\n', ' ')).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    static final PrintStream QUIET = new PrintStream(OutputStream.nullOutputStream());
}
