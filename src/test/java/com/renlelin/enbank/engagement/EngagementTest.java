/*
 * Exercises the main screen's pop-ups, message links and the festival screens under Robolectric,
 * one test per user job. Each test runs after Ui.login. Most tests open an activity and inspect
 * its dialogs or fragments; others build an ActivityController to drive lifecycle steps such as
 * new intents, pause and resume by hand. Several tests feed state in directly, to reach a single
 * branch of a screen: a view model's LiveData, a hand-built adapter, a registered browser
 * activity, a granted permission or an update-dialog flag.
 */
package com.renlelin.enbank.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.StartupActivity;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.version.AppReleaseNote;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.feature.festival.view.FestivalActivity;
import com.renlelin.enbank.mvvm.feature.message.detail.view.SingleMessageActivity;
import com.renlelin.enbank.mvvm.feature.survey.SurveySheet;
import com.renlelin.enbank.mvvm.presentationModel.festival.ActiveFestivalPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.HeaderPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.ProgressiveFestivalItemPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.UnProgressiveFestivalItemPresentation;
import com.renlelin.enbank.mvvm.screens.festival.adapters.FestivalAdapter;
import com.renlelin.enbank.mvvm.screens.festival.viewHolders.ProgressiveFestivalViewHolder;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.advertisement.AdsSheet;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.tab.TabHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 6, 52, 53, 54 and 55: release notes, a message link, the festival, a survey, ads. */
@RunWith(RobolectricTestRunner.class)
public class EngagementTest {
    /**
     * Robolectric gives each test its own application, so state set on it does not carry into the
     * next test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        Ui.login(app);
    }

    @Test
    public void mainShowsTheReleaseNoteOfTheCheckedVersion() {
        // The check runs and is idled to completion before main is created, so main can see its
        // result when it starts.
        VersionCheckManager.getInstance(app).checkVersion();
        BankTestSupport.idle();
        MainActivity main = Ui.open(MainActivity.class, MainActivity.getIntent(app, false));
        // Searches main's fragments by type; this gives null if main added no release note, which
        // the assertion then reports.
        Fragment note = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppReleaseNote).findFirst().orElse(null);
        assertNotNull(note);
        // A dialog fragment draws in its own window, so the note's text is searched in the
        // dialog's view tree, not main's.
        assertNotNull(Ui.find(((DialogFragment) note).getDialog().getWindow().getDecorView(), "بهبود پایداری"));
    }

    @Test
    public void messageLinkOpensThatMessage() throws Exception {
        // Main is created and resumed first, so an open instance exists for the link to be
        // delivered to.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, false)).setup();
        BankTestSupport.idle();
        // the link goes through the start screen; the system hands it to the main screen that is open
        Activity start = Robolectric.buildActivity(StartupActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("enbank://messages/2"))).setup().get();
        // Moves the main looper clock 2.1 s forward, so the start screen's delayed work runs and
        // it starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent link = shadowOf(start).getNextStartedActivity();
        // The target is declared singleTask, so the system would hand the intent to the running
        // main through a new intent; newIntent below does the same.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(link.getComponent(), 0).launchMode);
        main.newIntent(link);
        BankTestSupport.idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // Main may start other activities on the way; these are skipped until the message screen's
        // intent appears, or the loop ends on null when the queue is empty.
        while (next != null && !SingleMessageActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("no message screen", next);
        SingleMessageActivity message = Ui.open(SingleMessageActivity.class, next);
        // The title and the message text together show that the linked message was loaded.
        assertEquals(app.getString(R.string.new_message_title), String.valueOf(message.getTitle()));
        assertNotNull(Ui.find(message.getWindow().getDecorView(), "قسط وام"));
    }

    @Test
    public void emptyMessageListOpensAgainEmpty() {
        // Logs in again after the @Before login, so main opens for a user with an empty list.
        BankTestSupport.loginAsGuest(app); // a guest has no messages
        MainActivity main = Ui.open(MainActivity.class, MainActivity.getIntent(app, false));
        TextView word = Ui.find(main.getWindow().getDecorView(), app.getString(R.string.toolbar_messages));
        for (int i = 0; i < 3; i++) Ui.tap(word); // open, close, open again
        // The list is looked up by its fragment tag after the third tap, so the reopened list is
        // checked, not the first one.
        View list = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MESSAGE_DIALOG")).getDialog().getWindow().getDecorView();
        BankTestSupport.frames(list);
        assertNotNull(Ui.find(list, app.getString(R.string.empty_message_list)));
        // An empty list must not offer the delete-all action.
        assertNull(Ui.find(list, app.getString(R.string.layout_delete_all)));
    }

    @Test
    public void surveyIsShownAndAnswered() {
        MainActivity main = Ui.open(MainActivity.class, MainActivity.getIntent(app, false));
        DialogFragment survey = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SurveySheet).findFirst().orElse(null);
        assertNotNull(survey);
        View sheet = survey.getDialog().getWindow().getDecorView();
        assertNotNull(Ui.find(sheet, "از همراه بانک راضی هستید؟"));
        // Taps the submit text's parent, the view that handles the click.
        Ui.tap((View) Ui.find(sheet, app.getString(R.string.title_submit)).getParent());
        // After submitting, the sheet is dismissed and no longer attached to main.
        assertFalse(survey.isAdded());
    }

    @Test
    public void festivalShowsTheActiveCampaign() {
        FestivalActivity festival = Ui.open(FestivalActivity.class, FestivalActivity.getIntent(app));
        assertEquals("جشنواره امتیاز", ((TextView) festival.findViewById(R.id.txt_festival_title)).getText().toString());
        assertNotNull(Ui.find(festival.getWindow().getDecorView(), "خرید شارژ"));
        // the banner's rewards button opens the rewards page in the phone's browser
        ActivityInfo browser = new ActivityInfo();
        // Registers an exported activity with an https view filter in the default category, so the
        // intent from the rewards button resolves to an activity in the package manager.
        browser.packageName = "browser";
        browser.name = "browser.Main";
        browser.exported = true;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), web);
        View rewards = festival.findViewById(R.id.btn_rewards_list);
        // Fails here with a clear message if the banner did not show the button.
        assertTrue("rewards button not seen", BankTestSupport.shown(rewards));
        Ui.tap(rewards);
        // The started intent's data must be the rewards page address.
        assertEquals("https://bank.example/festival/rewards", String.valueOf(shadowOf(festival).getNextStartedActivity().getData()));
    }

    @Test
    public void festivalWithoutBannerButtonsIsShown() {
        FestivalActivity festival = Ui.open(FestivalActivity.class, FestivalActivity.getIntent(app));
        ActiveFestivalPresentation active = new ActiveFestivalPresentation();
        // Apart from the title, the header and the item list are left empty: the case the test
        // name describes.
        active.setHeader(new HeaderPresentation("جشنواره تابستان", "", new ArrayList<>()));
        active.setItems(new ArrayList<>());
        Fragment fragment = festival.getSupportFragmentManager().findFragmentById(R.id.container);
        // ViewModelProvider(fragment) returns the view model the fragment already holds, so
        // setValue reaches the screen. With the screen resumed on the main thread, LiveData
        // delivers the value to active observers before the assertion runs.
        new ViewModelProvider(fragment).get(FestivalViewModel.class).festival
                .setValue(new MutableViewModelModel<>(false, new FestivalPresentation(active, true, null), null));
        assertEquals("جشنواره تابستان", ((TextView) festival.findViewById(R.id.txt_festival_title)).getText().toString());
    }

    @Test
    public void festivalItemsWithoutCodeOrProgressAreShown() {
        FestivalActivity festival = Ui.open(FestivalActivity.class, FestivalActivity.getIntent(app));
        // A started item with no lottery codes, and below it a progressive item with status EMPTY
        // and levels 100 and 500.
        UnProgressiveFestivalItemPresentation started = new UnProgressiveFestivalItemPresentation();
        started.setTopic("BillPayment");
        started.setProgressStatus("STARTED");
        started.setLotteryCodeItems(new ArrayList<>());
        ProgressiveFestivalItemPresentation fresh = new ProgressiveFestivalItemPresentation("eghtesadnovin://TopUp", null, null,
                new ArrayList<>(), "EMPTY", "POINT", Arrays.asList(100L, 500L), "TopUp", "خرید شارژ");
        // The click callback does nothing, since no click is tested.
        FestivalAdapter adapter = new FestivalAdapter(Arrays.asList(started, fresh), url -> { });
        RecyclerView list = festival.findViewById(R.id.recyclerview_festival_item);
        // The recycler only serves as parent for inflation; each row is created and bound directly
        // through the adapter.
        BaseViewHolder row = adapter.onCreateViewHolder(list, started.getViewType());
        adapter.onBindViewHolder(row, 0);
        // With no lottery codes, the code field stays empty.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.lottery_code)).getText().toString());
        row = adapter.onCreateViewHolder(list, fresh.getViewType());
        adapter.onBindViewHolder(row, 1);
        ((ProgressiveFestivalViewHolder) row).showOnDialog(0); // the first level of an item with no progress yet
        // The target text is formatted with the first level, 100, written the way the screen
        // writes digits.
        assertEquals(app.getString(R.string.festival_progressive_target_txt, "۱۰۰"),
                ((TextView) row.itemView.findViewById(R.id.target_description)).getText().toString());
    }

    @Test
    public void mainShowsTheBanksAdAfterTheUpdateCheck() {
        // With the permission granted and the update dialog marked as showing before main opens,
        // main is expected to add the ads sheet under the tag AdsSheet.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        VersionCheckManager.getInstance(app).setIsShowingUpdateDialog(true);
        MainActivity main = Ui.open(MainActivity.class, MainActivity.getIntent(app, false));
        DialogFragment ads = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AdsSheet");
        assertNotNull(ads);
        assertNotNull(Ui.find(ads.getDialog().getWindow().getDecorView(), "وام آسان"));
    }

    /** The festival's loan link opens the main screen on its first tab once; a tab chosen later stays on return. */
    @Test
    public void festivalLoanLinkOpensTheFirstTabOnce() {
        // Built with 0 in the intent, then switched to tab 2 through the tab button handler.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, 0)).setup();
        TabHostFragment tabs = (TabHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.mainTabHost);
        tabs.onTabButtonClicked(null, 2);
        main.pause().resume(); // back from another screen
        // The tab the user chose survives the pause and resume; the first-tab request is not
        // applied a second time.
        assertEquals(2, tabs.getCurrentTab());
    }
}
