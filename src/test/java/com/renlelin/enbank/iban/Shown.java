package com.renlelin.enbank.iban;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlelin.enbank.BankTestSupport;

import org.junit.Assert;
import org.robolectric.Robolectric;

/** What the user sees: visible texts, and the screen an action opens. */
public final class Shown {
    private Shown() {
    }

    /**
     * Logs in as the seed customer. AppStatus is a singleton that keeps the first test's Application, where it writes
     * the token; the data layer reads the current Application's preferences, so the token is copied there.
     */
    public static void login() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        BankTestSupport.loginAsClient(app);
        com.renlelin.data.cache.util.SharedPrefsUtils.write(app, "clientToken", com.renlelin.enbank.AppStatus.getInstance(app).getSessionToken());
        // A device keeps its request sequence; here each test's preferences start empty.
        com.renlelin.data.network.util.RequestSequenceHandler.setRequestSeq(app, System.currentTimeMillis());
        // What LoginCard does after a login: refresh the profile summary and load the banks' card prefixes.
        com.renlelin.enbank.mvvm.feature.login.LoginCard card = new com.renlelin.enbank.mvvm.feature.login.LoginCard();
        ((com.renlelin.enbank.ENBankApplication) app).getApplicationComponent().inject(card);
        androidx.lifecycle.ViewModelProvider.Factory factory = org.robolectric.util.ReflectionHelpers.getField(card, "viewModelFactory");
        com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel login = new androidx.lifecycle.ViewModelProvider(
                new androidx.lifecycle.ViewModelStore(), factory).get(com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel.class);
        login.getProfileSummary(com.renlelin.domain.repository.CacheStrategy.ONLINE_FIRST);
        login.runInitUseCases();
        BankTestSupport.idle();
    }

    /** Opens the main screen and taps the bottom tab at the index. */
    public static com.renlelin.enbank.ui.main.MainActivity mainTab(int tab) {
        com.renlelin.enbank.ui.main.MainActivity main = com.renlelin.enbank.settings.Ui.open(com.renlelin.enbank.ui.main.MainActivity.class,
                com.renlelin.enbank.ui.main.MainActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), false));
        ((com.renlelin.enbank.ui.tab.TabHostFragment) main.getSupportFragmentManager().findFragmentById(com.renlelin.enbank.R.id.mainTabHost))
                .onTabButtonClicked(null, tab);
        BankTestSupport.idle();
        return main;
    }

    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the activity to start another one, checks its class and brings it up. */
    public static <T extends Activity> T next(Activity a, Class<T> type) {
        android.app.Application app = a.getApplication();
        BankTestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null, 30000);
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        Assert.assertNotNull("nothing opened; screen shows:\n" + texts(a), next);
        Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        T t = Robolectric.buildActivity(type, next).setup().get();
        BankTestSupport.idle();
        return t;
    }

    /** Taps the clickable view that shows the text (or holds a text view showing it). */
    public static void tapText(View root, String text) {
        View v = com.renlelin.enbank.settings.Ui.find(root, text);
        Assert.assertNotNull("no " + text + " in:\n" + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        com.renlelin.enbank.settings.Ui.tap(v);
    }

    /** Waits until the view shows the text; returns what it shows. */
    public static String await(View root, String text) {
        BankTestSupport.frames(root.getRootView());
        BankTestSupport.idleUntil(() -> texts(root).contains(text), 30000);
        String shown = texts(root);
        Assert.assertTrue("no " + text + " in:\n" + shown, shown.contains(text));
        return shown;
    }

    private static void collect(View v, StringBuilder out) {
        if (!BankTestSupport.shown(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
