/*
 * Drives the account settings screens under Robolectric against the test server. Each test starts
 * logged in, opens a screen either from the intent its settings row starts (Ui.fromSettings) or
 * directly, and acts on it with taps and typed text. Where the server must keep a change, the test
 * opens the screen again and checks the fresh load. The exit test keeps a stopped main screen
 * underneath Settings so it can check that logging out finishes that screen too. The password test
 * changes the password and then changes it back, so other tests still log in with the client
 * password.
 */
package com.renlelin.enbank.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.ui.settings.activesession.ActiveSessionActivity;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordActivity;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 5, 43 and 44: log out, active sessions, change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * The Robolectric application, used here as the context, the source of strings and the key for
     * AppStatus.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every screen opens on a logged-in session.
     */
    @Before
    public void login() {
        Ui.login(app);
    }

    @Test
    public void exitEndsTheSessionAndGoesToSignUp() {
        // Settings opens over the main screen, which stops under it
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, false)).setup();
        // Lets the main screen's setup work run out before it is paused and stopped, as a screen
        // under Settings would be.
        BankTestSupport.idle();
        main.pause().stop();
        SettingActivity settings = Ui.open(SettingActivity.class, SettingActivity.getIntent(app));
        // Taps the settings row whose text is the root_cancel string, then confirms the dialog it
        // raises.
        Ui.tapRow(settings.findViewById(R.id.fragment_setting_rv), app.getString(R.string.root_cancel));
        Ui.confirmDialog();
        // After logout, Environment.get() must return null and AppStatus must hold a session token
        // equal to the auth token.
        assertNull(Environment.get());
        assertEquals(AppStatus.getInstance(app).getAuthToken(), AppStatus.getInstance(app).getSessionToken());
        assertTrue(settings.isFinishing());
        // getNextStartedActivity reads Robolectric's record of intents the settings screen
        // started; the first must target SignUpActivity.
        assertEquals(SignUpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Back on that login screen finds no main screen behind it
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void expiringAnotherSessionRemovesItOnTheServer() {
        // A further login as the client on top of the one made before the test, so the session
        // list is expected to hold at least two entries.
        BankTestSupport.loginAsClient(app);
        Intent intent = Ui.fromSettings(R.string.settings_activedevices);
        ActiveSessionActivity screen = Ui.open(ActiveSessionActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.activeSession_listRnnigItem);
        // The count is taken before expiring and compared with a freshly opened screen afterwards,
        // so one fewer row reflects the server's list and not only this adapter.
        int before = list.getAdapter().getItemCount();
        assertTrue(before >= 2);
        // Expires the session in the second row after confirming; the snack must then show the
        // expire-success message.
        Ui.tap(Ui.row(list, 1));
        Ui.confirmDialog();
        assertEquals(app.getString(R.string.activeSession_dialog_expire_success_message), Ui.snack(screen));
        // Reopened with the same intent so the list is loaded again.
        RecyclerView again = Ui.open(ActiveSessionActivity.class, intent).findViewById(R.id.activeSession_listRnnigItem);
        assertEquals(before - 1, again.getAdapter().getItemCount());
    }

    /** Turning the phone keeps one list of sessions on the screen, not a second one over the first. */
    @Test
    public void turnedSessionsScreenShowsOneList() {
        // setup() takes the activity to resumed; recreate() then destroys and rebuilds it as a
        // configuration change does, and idle lets pending fragment work run before the fragments
        // are counted.
        ActivityController<ActiveSessionActivity> screen = Robolectric.buildActivity(ActiveSessionActivity.class,
                Ui.fromSettings(R.string.settings_activedevices)).setup();
        screen.recreate();
        BankTestSupport.idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void passwordChangeIsKeptByTheServer() {
        ChangeUsernameNPasswordActivity screen = Ui.open(ChangeUsernameNPasswordActivity.class,
                Ui.fromSettings(R.string.settings_changepass));
        // The snack showing token_code_sent is what marks the change as accepted.
        changePassword(screen, BankTestSupport.CLIENT_PASSWORD, "Cc1234567");
        assertEquals(app.getString(R.string.token_code_sent), Ui.snack(screen));
        // the new password is now the current one: changing it back succeeds
        screen = Ui.open(ChangeUsernameNPasswordActivity.class, new Intent(app, ChangeUsernameNPasswordActivity.class));
        // This succeeds only if the server kept the first change, and it restores the client
        // password for other tests.
        changePassword(screen, "Cc1234567", BankTestSupport.CLIENT_PASSWORD);
        assertEquals(app.getString(R.string.token_code_sent), Ui.snack(screen));
    }

    /**
     * Types the new password into both the new and repeat fields so they match, then taps the
     * change button; callers read the outcome from the snack.
     */
    private static void changePassword(ChangeUsernameNPasswordActivity screen, String current, String next) {
        ((TextInput) screen.findViewById(R.id.inputCurrentPass)).setText(current);
        ((TextInput) screen.findViewById(R.id.inputNewPass)).setText(next);
        ((TextInput) screen.findViewById(R.id.inputNewPassAgain)).setText(next);
        Ui.tap(screen.findViewById(R.id.buttonChangePass));
    }
}
