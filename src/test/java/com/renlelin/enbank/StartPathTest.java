package com.renlelin.enbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.UserRetrofitService;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.mvvm.feature.message.detail.view.SingleMessageActivity;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.pin.activity.PinActivity;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.ui.tab.Tab;
import com.renlelin.enbank.ui.tab.Tabs;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.input.VerificationCodeInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        // A chosen tab's icon takes the highlight of its title.
        TextView cheques = (TextView) StartProgram.text(main, R.string.tab_cheque_management);
        Ui.tap((View) cheques.getParent());
        ImageView icon = ((View) cheques.getParent()).findViewById(R.id.image_icon);
        assertEquals(cheques.getCurrentTextColor(), ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor());
        // A first install signs up with no error dialog on the way.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof EnDialog));
        // The toolbar's buttons say what they do: the one named Settings opens Settings.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the main screen started as it came up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a user taps again later than half a second
        Ui.tap(StartProgram.text(main, R.string.dialog_settings));
        assertTrue(StartProgram.next(main) instanceof SettingActivity);
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class,
                SignUpActivity.getIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        StartProgram.input(signUp, R.id.mobile_number, StartProgram.MOBILE);
        StartProgram.click(signUp, R.string.get_verification_code);
        VerificationCodeInput code = signUp.findViewById(R.id.card_validate_user_edit_text_verification_code);
        BankTestSupport.idleUntil(() -> code != null && code.isShown(), 30000);
        // The code the server sent, with its first digit changed
        code.setText((char) ('0' + (code.getText().charAt(0) - '0' + 1) % 10) + code.getText().substring(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        BankTestSupport.idle();

        assertTrue(StartProgram.dump(signUp), StartProgram.dump(signUp).contains("کد فعال سازی اشتباه است"));
        assertNull(StartProgram.find(signUp, R.id.fill_code_input));
    }

    @Test
    public void messageLinkOpensItsMessageFromAColdStart() {
        StartProgram.startToMain(StartProgram.QUIET);
        Environment.remove(); // the process ends; the device keeps its tokens and stored messages
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("enbank://messages/2"));
        ResolveInfo app = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen takes the link", app);
        assertEquals(StartupActivity.class.getName(), app.activityInfo.name);
        Activity a = Robolectric.buildActivity(StartupActivity.class, link.setClassName(app.activityInfo.packageName, app.activityInfo.name)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Activity login = StartProgram.next(a);
        BankTestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 30000);
        Activity main = StartProgram.next(login);

        Intent message = shadowOf(main).getNextStartedActivity();
        while (message != null && !SingleMessageActivity.class.getName().equals(message.getComponent().getClassName()))
            message = shadowOf(main).getNextStartedActivity();
        assertNotNull("no message screen", message);
        Activity shown = Robolectric.buildActivity(SingleMessageActivity.class, message).setup().get();
        assertTrue(StartProgram.dump(shown), StartProgram.dump(shown).contains("قسط وام"));
    }

    @Test
    public void exitAtTheMainRootOpensOneLoginScreen() {
        BankTestSupport.loginAsGuest(RuntimeEnvironment.getApplication());
        MainActivity main = Ui.open(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), false));
        main.onBackPressed();
        Ui.confirmDialog();

        assertFalse(Environment.exists());
        assertTrue(main.isFinishing());
        int logins = 0;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            if (SignUpActivity.class.getName().equals(i.getComponent().getClassName())) logins++;
        assertEquals(1, logins);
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
    public void guestLoginWithAnEndedSessionShowsTheServersMessage() {
        BankTestSupport.loginAsGuest(RuntimeEnvironment.getApplication());
        // The server ends this device's session, as when the user ends it from another device.
        new AuthorizationManager(RuntimeEnvironment.getApplication()).getRetrofit().create(UserRetrofitService.class)
                .logout().blockingAwait();
        Environment.remove();
        Activity login = Robolectric.buildActivity(SignUpActivity.class,
                SignUpActivity.getIntent(RuntimeEnvironment.getApplication(), true)).setup().get();

        login.findViewById(R.id.buttonGuestLogin).performClick();
        BankTestSupport.idle();

        assertTrue(StartProgram.dump(login), StartProgram.dump(login).contains("نشست شما معتبر نیست"));
        assertFalse(Environment.exists());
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
