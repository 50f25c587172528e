/*
 * Drives the app-level settings features under Robolectric: theme choice, the call-center dialer,
 * feedback, branch search, partner sites and invitation codes. Each test starts logged in, and
 * most open their screen from the intent the matching settings row starts, as returned by
 * Ui.fromSettings. The checks read what a screen saved (AppStatus), what it started (Robolectric's
 * record of intents) or what it showed (a snack, dialog or popup). Tests that wait on delayed UI
 * work advance the main looper's clock with idleFor before checking, because the looper does not
 * run timed work on its own here.
 */
package com.renlelin.enbank.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.invite.view.InviteFriendsActivity;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeActivity;
import com.renlelin.enbank.ui.component.PersianTextInput;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.ui.settings.feedBack.FeedBackActivity;
import com.renlelin.enbank.ui.settings.map.BranchesMapActivity;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 45, 47, 48, 49, 50 and 51: theme, call center, feedback, branch search, partners, invite code. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    /**
     * The Robolectric application, used for strings, the package manager and AppStatus.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every settings screen opens for a logged-in customer.
     */
    @Before
    public void login() {
        Ui.login(app);
    }

    @Test
    public void chosenThemeIsSaved() {
        // The intent the theme row of Settings starts is opened here as the theme screen.
        ChangeThemeActivity screen = Ui.open(ChangeThemeActivity.class, Ui.fromSettings(R.string.settings_changethem));
        RecyclerView themes = screen.findViewById(R.id.themeRecyclerview);
        // Exactly two themes are listed; picking the image in row 1 and saving must store "BLACK"
        // in AppStatus and raise a dialog with the theme_result text.
        assertEquals(2, themes.getAdapter().getItemCount());
        Ui.tap(Ui.row(themes, 1).findViewById(R.id.img_app_theme));
        Ui.tap(screen.findViewById(R.id.save));
        assertEquals("BLACK", AppStatus.getInstance(app).getSelectedTheme());
        assertNotNull(Ui.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.theme_result)));
    }

    @Test
    public void callCenterDialsTheBank() {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000000"));
        // Robolectric's package manager knows no dialer, so an exported activity is registered for
        // this exact dial intent to let the call-center row resolve it.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        dialer.activityInfo.exported = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        // fromSettings returns the intent the call-center row started; its action and number must
        // match the registered dial intent.
        Intent started = Ui.fromSettings(R.string.settings_call_center);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:02100000000", started.getDataString());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        // The feedback text is set straight on the input, with no typing.
        FeedBackActivity screen = Ui.open(FeedBackActivity.class, Ui.fromSettings(R.string.settings_menuitem_feedback));
        ((PersianTextInput) screen.findViewById(R.id.feed_back_text_input_edit_text)).setText("برنامه کند است");
        // Submitting goes through the card's positive button; a snack must appear at once.
        Ui.tap(((Card) screen.findViewById(R.id.feed_back_new_card)).getPositiveButton());
        assertNotNull(Ui.snack(screen));
        // Moves the main looper clock five seconds ahead so work posted with a delay, such as
        // closing the screen, runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void branchSearchListsMatchingBranches() {
        BranchesMapActivity screen = Ui.open(BranchesMapActivity.class, Ui.fromSettings(R.string.settings_map));
        // A one-element array lets the lambda hand back the view it finds, since a local captured
        // by a lambda must be effectively final.
        EditText[] edit = new EditText[1];
        // Visits the views under the search action; if there are several EditText views, the last
        // one visited is kept.
        Ui.each(screen.findViewById(R.id.action_search), v -> {
            if (v instanceof EditText) edit[0] = (EditText) v;
        });
        edit[0].setText("مرکزی");
        // Advances the clock two seconds and then idles, so delayed search work and its reply have
        // run before the popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BankTestSupport.idle();
        // The results sit in the latest popup window the application showed; exactly one row is
        // expected, naming the branch searched for.
        RecyclerView results = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_branch_info);
        assertEquals(1, results.getAdapter().getItemCount());
        assertNotNull(Ui.find(Ui.row(results, 0), "شعبه مرکزی"));
    }

    @Test
    public void partnerDetailOpensItsSite() {
        PartnersActivity screen = Ui.open(PartnersActivity.class, Ui.fromSettings(R.string.settings_partners));
        RecyclerView partners = screen.findViewById(R.id.rv_partners);
        assertNotNull(Ui.find(Ui.row(partners, 0), "بیمه نمونه"));
        // The detail button of the first partner must start an ACTION_VIEW intent whose data is
        // that partner's site.
        Ui.tap(Ui.row(partners, 0).findViewById(R.id.button_detail));
        Intent site = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://insurance.example", site.getDataString());
    }

    @Test
    public void partnerSiteWithoutSchemeOpensAsWebLink() {
        PartnersActivity screen = Ui.open(PartnersActivity.class, Ui.fromSettings(R.string.settings_partners));
        // Calls the click handler directly with an address that has no scheme; the started
        // intent's data must gain the http scheme in front.
        screen.onButtonDetailClicked("www.insurance.example");
        assertEquals("http://www.insurance.example", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void invitationCodeOfAnotherCustomerIsRegistered() {
        InviteFriendsActivity screen = Ui.open(InviteFriendsActivity.class, Ui.fromSettings(R.string.settings_invitefriend));
        ((TabLayout) screen.findViewById(R.id.layout_invite_friends_tabs)).getTabAt(1).select();
        BankTestSupport.idle();
        ((TextInput) screen.findViewById(R.id.input_invitation_code)).setText("SARA2024");
        // After submitting, the registered-code text must show the typed code and the snack must
        // show the validation success message.
        Ui.tap(screen.findViewById(R.id.button_submit_invite_code));
        assertEquals("SARA2024", ((TextView) screen.findViewById(R.id.text_invitation_registered_code)).getText().toString());
        assertEquals(app.getString(R.string.invite_friends_validate_invitation_code_success), Ui.snack(screen));
    }
}
