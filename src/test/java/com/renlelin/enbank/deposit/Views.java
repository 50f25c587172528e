package com.renlelin.enbank.deposit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.renlelin.data.network.util.RequestSequenceHandler;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.cards.Screens;
import com.renlelin.enbank.LockStatus;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.login.bankLogin.BankLoginResponse;
import com.renlelin.enbank.mvvm.feature.login.LoginCard;
import com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.SpinnerInput;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** What a user does and sees on the deposit screens, and the state the login screen leaves behind. */
public final class Views {
    private Views() {
    }

    /** All visible texts under the view, one per line. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Logs in as the seed customer and runs the fetches the login card starts right after login (bank list, ACH
     * reasons), which later screens read from the cache.
     */
    static void login() {
        Context app = RuntimeEnvironment.getApplication();
        BankTestSupport.loginAsClient(app);
        String token = AppStatus.getInstance(app).getSessionToken();
        freshAppStatus();
        AppStatus.getInstance(app).setClientToken(token);
        continueRequestSequence(app);
        LoginCard card = new LoginCard();
        ((ENBankApplication) app).getApplicationComponent().inject(card);
        try {
            Field f = LoginCard.class.getDeclaredField("viewModelFactory");
            f.setAccessible(true);
            ViewModelStore store = new ViewModelStore();
            LoginViewModel vm = new ViewModelProvider(() -> store, (ViewModelProvider.Factory) f.get(card)).get(LoginViewModel.class);
            LiveData<?> banks = vm.runInitUseCases(), reasons = vm.getAchReasons(CacheStrategy.ONLINE_FIRST);
            BankTestSupport.idleUntil(() -> !((MutableViewModelModel<?>) banks.getValue()).isLoading()
                    && !((MutableViewModelModel<?>) reasons.getValue()).isLoading(), 30000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * AppStatus is a singleton that keeps the Application it first saw (one per process on a device, one per test
     * here); in later tests it writes the token into a finished test's preferences, where the data layer does not look.
     */
    private static void freshAppStatus() {
        try {
            Field f = AppStatus.class.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as another seed customer the way BankTestSupport logs in the first one. */
    public static void loginAs(String customer, String password) {
        Context app = RuntimeEnvironment.getApplication();
        AtomicReference<String> token = new AtomicReference<>();
        ApiManager.get(app).bankLogin(customer, null, password, new Callback<RestResponse<BankLoginResponse>>() {
            @Override
            public void onResponse(Call<RestResponse<BankLoginResponse>> call, Response<RestResponse<BankLoginResponse>> r) {
                token.set(r.body() != null && r.body().getContent() != null ? r.body().getContent().getToken() : "");
            }

            @Override
            public void onFailure(Call<RestResponse<BankLoginResponse>> call, Throwable t) {
                token.set("");
            }
        });
        BankTestSupport.idleUntil(() -> token.get() != null, 30000);
        if (token.get() == null || token.get().isEmpty()) throw new AssertionError("login of " + customer + " failed");
        Environment.remove();
        freshAppStatus();
        AppStatus.getInstance(app).setClientToken(token.get());
        AtomicReference<Boolean> done = new AtomicReference<>();
        Environment.setAsClient(app, token.get(), (success, message, t) -> done.set(success));
        BankTestSupport.idleUntil(() -> done.get() != null, 30000);
        if (!Boolean.TRUE.equals(done.get())) throw new AssertionError("environment of " + customer + " not set");
        LockStatus.getInstance().updateAppUnlockTime();
        continueRequestSequence(app);
    }

    /** A device's request counter only grows; here every test starts with new preferences, so it goes on from the clock. */
    private static void continueRequestSequence(Context app) {
        RequestSequenceHandler.setRequestSeq(app, System.currentTimeMillis());
    }

    /** Runs the main looper with its clock moving (so layout frames and posted work run) until the view shows the text. */
    static String awaitText(View v, String text) {
        long end = System.currentTimeMillis() + 30000;
        while (!texts(v).contains(text) && System.currentTimeMillis() < end) {
            v.getRootView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            BankTestSupport.idle();
        }
        String shown = texts(v);
        if (!shown.contains(text)) throw new AssertionError("no " + text + " in\n" + shown);
        return shown;
    }

    static Deposit deposit(String number) {
        BankTestSupport.idleUntil(() -> balance(number) != -1, 30000);
        for (Deposit d : Environment.dataController(Deposit.class).getAll())
            if (number.equals(d.getDepositNumber())) return d;
        throw new AssertionError("no deposit " + number);
    }

    /** Reloads the deposits from the server and waits until the deposit's available balance is the expected one. */
    static void assertBalance(String number, long expected) {
        Environment.dataController(Deposit.class).refresh();
        BankTestSupport.idleUntil(() -> balance(number) == expected, 30000);
        if (balance(number) != expected) throw new AssertionError("balance " + balance(number) + ", expected " + expected);
    }

    private static long balance(String number) {
        List<Deposit> all = Environment.dataController(Deposit.class).getAll();
        if (all != null) for (Deposit d : all) if (number.equals(d.getDepositNumber())) return d.getAvailableBalance();
        return -1;
    }

    /** Builds the activity that the screen started last, as the system would open it. */
    static Activity opened(Activity from) {
        BankTestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 30000);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing opened; shown:\n" + texts(from));
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the field's list and taps the deposit with the number (as a user picks the source). */
    static void pick(SpinnerInput input, String depositNumber) {
        BankTestSupport.idleUntil(() -> input.getAdapter() != null && input.getAdapter().getCount() > 0, 30000);
        for (int i = 0; i < input.getAdapter().getCount(); i++)
            if (depositNumber.equals(((Deposit) input.getAdapter().getItem(i)).getDepositNumber())) {
                pick(input, i);
                return;
            }
        throw new AssertionError("no " + depositNumber + " in the list");
    }

    static void pick(SpinnerInput input, int position) {
        BankTestSupport.idleUntil(() -> input.getAdapter() != null && input.getAdapter().getCount() > position, 30000);
        Screens.pick(input, position);
    }

    /** Taps a view as a user would, past the app's guard against double taps. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        BankTestSupport.idle();
    }

    /** Taps the button (or clickable row) whose text starts with the text. */
    static void click(View root, CharSequence text) {
        View v = find(root, text.toString(), true);
        if (v == null) v = find(root, text.toString(), false);
        if (v == null) throw new AssertionError("nothing shows " + text + " in\n" + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        tap(v);
    }

    private static View find(View v, String text, boolean buttons) {
        if (!BankTestSupport.shown(v)) return null;
        if (v instanceof LoadingButton && ((LoadingButton) v).getText().toString().startsWith(text)
                || !buttons && v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, buttons);
                if (found != null) return found;
            }
        return null;
    }

    private static void collect(View v, StringBuilder out) {
        if (!BankTestSupport.shown(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
