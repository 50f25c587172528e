package com.renlelin.enbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.pin.activity.PinActivity;
import com.renlelin.enbank.ui.tab.Tab;
import com.renlelin.enbank.ui.tab.Tabs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        BankTestSupport.server();
        Environment.remove();
        AppStatus.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    @Test
    public void startSignUpAndLoginReachMainWithItsTabs() {
        Activity main = StartProgram.startToMain(StartProgram.QUIET);

        assertTrue(main instanceof MainActivity);
        assertTrue(Environment.get().is("client"));
        for (Tab tab : Tabs.tabs) assertNotNull(main.getString(tab.titleRes), StartProgram.text(main, tab.titleRes));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = Robolectric.buildActivity(SignUpActivity.class,
                SignUpActivity.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();

        StartProgram.login(login, BankTestSupport.CLIENT, "Wrong999");
        BankTestSupport.idle();

        assertTrue(StartProgram.dump(login).contains("نام کاربری یا رمز عبور اشتباه است"));
        assertFalse(Environment.exists());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    @Config(instrumentedPackages = "com.renlelin.enbank.LockStatus") // its clock then follows the looper's
    public void appLockAsksForThePinOnResume() {
        BankTestSupport.loginAsGuest(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup();
        BankTestSupport.idle();
        // First lock: no PIN yet, so one is chosen and repeated.
        Activity pin = answerPin(main, "1357", "1357");
        assertTrue(pin.isFinishing());

        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        main.restart().start().resume();
        pin = answerPin(main, "0000");
        assertFalse(pin.isFinishing());
        assertEquals(pin.getString(R.string.pin_error_wrong), ((EditText) pin.findViewById(R.id.pin_input)).getError().toString());
        answerPin(main, pin, "1357");
        assertTrue(pin.isFinishing());
    }

    private static Activity answerPin(ActivityController<MainActivity> main, String... pins) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), intent.getComponent().getClassName());
        Activity pin = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        answerPin(main, pin, pins);
        return pin;
    }

    /** Types the PINs; when the PIN screen closes, its result goes back to the main screen. */
    private static void answerPin(ActivityController<MainActivity> main, Activity pin, String... pins) {
        assertTrue(((TextView) pin.findViewById(R.id.pin_title)).getText().length() > 0);
        for (String p : pins) ((EditText) pin.findViewById(R.id.pin_input)).setText(p);
        if (pin.isFinishing()) shadowOf(main.get()).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), null);
    }
}
