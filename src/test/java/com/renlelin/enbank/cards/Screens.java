package com.renlelin.enbank.cards;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.CardSwitcherActivity;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;

import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the card-stack screens: pick from a list, type, press a card's button. */
public final class Screens {
    private Screens() {
    }

    /**
     * Logs in as the seed customer. AppStatus is a process-wide singleton that may still hold an earlier test's
     * Application (each Robolectric test has a new one with its own preferences), so the session token is written
     * again through a fresh AppStatus of this test's Application.
     */
    public static void login() {
        BankTestSupport.loginAsClient(RuntimeEnvironment.getApplication());
        String token = com.renlelin.enbank.AppStatus.getInstance(RuntimeEnvironment.getApplication()).getSessionToken();
        try {
            java.lang.reflect.Field f = com.renlelin.enbank.AppStatus.class.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.renlelin.enbank.AppStatus.getInstance(RuntimeEnvironment.getApplication()).setClientToken(token);
    }

    public static <T> T card(CardSwitcherActivity activity, Class<T> controller) {
        return activity.getFragment().findCardController(controller);
    }

    /** Opens the field's list and taps the item at the position. */
    public static void pick(SpinnerInput input, int position) {
        BankTestSupport.idleUntil(() -> input.getAdapter() != null && input.getAdapter().getCount() > position, 30000);
        assertTrue("list is empty", input.performClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        list.performItemClick(null, position, position);
        BankTestSupport.idle();
    }

    public static void type(View root, int id, String text) {
        ((TextInput) root.findViewById(id)).setText(text);
    }

    public static void next(Object controller) {
        ((CardController) controller).getCard().getPositiveButton().performClick();
        BankTestSupport.idle();
    }

    /** Fills the second PIN and CVV2 (and the expiry when asked) of card 6274121234567890 and confirms. */
    public static void authenticate(CardSwitcherActivity activity, String pin) {
        authenticate(activity, pin, "123");
    }

    public static void authenticate(CardSwitcherActivity activity, String pin, String cvv2) {
        AuthenticationCard auth = card(activity, AuthenticationCard.class);
        View v = auth.getView();
        type(v, R.id.authentication_enter_pin, pin);
        type(v, R.id.authentication_enter_cvv2, cvv2);
        type(v, R.id.authentication_enter_card_month, "05");
        type(v, R.id.authentication_enter_card_year, "12");
        next(auth);
    }

    /** The screen the activity (or the app, for cards that start through the application) opened last. */
    public static android.content.Intent started(android.app.Activity a) {
        BankTestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 30000);
        android.content.Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was opened", i != null);
        return i;
    }

    /** Digits of a shown amount, Persian or ASCII ("۱,۵۰۰" gives 1500). */
    public static long digits(String text) {
        long v = 0;
        for (char c : text.toCharArray()) if (Character.isDigit(c)) v = v * 10 + Character.digit(c, 10);
        return v;
    }

    /** What the stand-in server prints (its SMS) while the action runs. */
    public static String printedBy(Runnable action) {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(buf, true));
        try {
            action.run();
            BankTestSupport.idle();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    /** Taps the button of the dialog shown last whose text is the given string. */
    public static void tapDialogButton(int textRes) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View button = withText(root, RuntimeEnvironment.getApplication().getText(textRes).toString(), true);
        assertTrue("no button " + RuntimeEnvironment.getApplication().getText(textRes), button != null);
        button.performClick();
        BankTestSupport.idle();
    }

    public static View withText(View v, String text) {
        return withText(v, text, false);
    }

    /** The first view showing the text (a TextView, or a LoadingButton by its label); only buttons if asked. */
    public static View withText(View v, String text, boolean button) {
        if (!BankTestSupport.shown(v)) return null;
        if (v instanceof com.renlelin.enbank.view.button.LoadingButton && text.contentEquals(String.valueOf(((com.renlelin.enbank.view.button.LoadingButton) v).getText())))
            return v;
        if (v instanceof android.widget.TextView && (!button || v instanceof android.widget.Button) && text.contentEquals(((android.widget.TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text, button);
                if (found != null) return found;
            }
        return null;
    }

    /** The card (of a card stack or a single-card fragment) that holds the view. */
    public static com.renlelin.enbank.view.group.Card cardOf(View v) {
        while (!(v instanceof com.renlelin.enbank.view.group.Card)) v = (View) v.getParent();
        return (com.renlelin.enbank.view.group.Card) v;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
