package com.renlelin.enbank.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.view.button.LoadingButton;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the settings screens: open one, tap a menu row, a dialog button, read a snack. */
public final class Ui {
    private Ui() {
    }

    /**
     * Logs in as the seed customer. AppStatus and VersionCheckManager are JVM-wide singletons holding the first test's
     * Application, whose preferences the data layer (reading the current Application's) never sees; they are bound
     * to this test's first.
     */
    public static void login(android.app.Application app) {
        try {
            java.lang.reflect.Constructor<AppStatus> create = AppStatus.class.getDeclaredConstructor(android.content.Context.class);
            create.setAccessible(true);
            java.lang.reflect.Field instance = AppStatus.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, create.newInstance(app));
            java.lang.reflect.Field versions = com.renlelin.enbank.model.version.VersionCheckManager.class.getDeclaredField("mInstance");
            versions.setAccessible(true);
            versions.set(null, null);
            // the time of the last counted tap, from an earlier test's (reset) clock
            java.lang.reflect.Field tap = com.renlelin.enbank.util.UserActionTracker.class.getDeclaredField("sLastAct");
            tap.setAccessible(true);
            tap.set(null, -500L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BankTestSupport.loginAsClient(app);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        BankTestSupport.idle();
        BankTestSupport.frames(activity.getWindow().getDecorView());
        return activity;
    }

    /** Opens Settings, taps the menu row titled with the string and returns the intent it started. */
    public static Intent fromSettings(int title) {
        SettingActivity settings = open(SettingActivity.class, SettingActivity.getIntent(RuntimeEnvironment.getApplication()));
        tapRow(settings.findViewById(R.id.fragment_setting_rv), settings.getString(title));
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Taps the row of the list that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (find(row, text) != null) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view of the list's row at the position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps like a user: later than half a second after the previous tap. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        BankTestSupport.idle();
    }

    /** Taps the primary (right, last) button of the dialog shown last. */
    public static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        BankTestSupport.frames(dialog.getWindow().getDecorView());
        LoadingButton[] last = new LoadingButton[1];
        each(dialog.getWindow().getDecorView(), v -> {
            if (v instanceof LoadingButton && BankTestSupport.shown(v)) last[0] = (LoadingButton) v;
        });
        tap(last[0]);
    }

    /** The text of the snack bar shown on the activity, or null. */
    public static String snack(Activity activity) {
        BankTestSupport.idleUntil(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null, 30000);
        TextView t = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** The first TextView under root that shows the text, or null. */
    public static TextView find(View root, String text) {
        TextView[] found = new TextView[1];
        each(root, v -> {
            if (found[0] == null && v instanceof TextView && BankTestSupport.shown(v) && text.contentEquals(((TextView) v).getText())) found[0] = (TextView) v;
        });
        return found[0];
    }

    static void each(View v, java.util.function.Consumer<View> action) {
        action.accept(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) each(((ViewGroup) v).getChildAt(i), action);
    }
}
