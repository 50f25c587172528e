/*
 * Hosts the tabbed main screen: tab and content hosts register through setTabHost and
 * setContentHost, and a FragmentBackStackManager tracks per-tab fragment depth, which decides
 * whether the right toolbar button shows Messages or Back. onCreate starts several LiveData
 * observer chains from view models (survey display, message cleanup then loading, settings badge),
 * plus a bill-sender fetch and the update or ads dialogs. A messages deep link in the intent is
 * handled by checkIntent when a host registers or on onNewIntent, and a failure falls back to
 * opening the messages popup after resume. EventBus events for logout, survey submission and
 * message errors are received from onStart until onDestroy.
 */
package com.renlelin.enbank.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.events.LogoutEvent;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.pendingbill.billsender.BillSender;
import com.renlelin.enbank.model.pendingbill.billsender.BillSenderList;
import com.renlelin.enbank.model.pendingbill.billsender.BillSenderStoredData;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.mvvm.feature.common.form.model.FormPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.FormType;
import com.renlelin.enbank.mvvm.feature.common.form.model.survey.DisplayedSurveyPresentationModel;
import com.renlelin.enbank.mvvm.feature.common.form.viewmodel.FormViewModel;
import com.renlelin.enbank.mvvm.feature.festival.view.FestivalActivity;
import com.renlelin.enbank.mvvm.feature.login.LoginCard;
import com.renlelin.enbank.mvvm.feature.message.detail.view.SingleMessageActivity;
import com.renlelin.enbank.mvvm.feature.message.list.view.GetMessagesErrorEvent;
import com.renlelin.enbank.mvvm.feature.message.list.view.MessageDialogFragment;
import com.renlelin.enbank.mvvm.feature.message.list.viewmodel.MessageViewModel;
import com.renlelin.enbank.mvvm.feature.message.model.MessageListModel;
import com.renlelin.enbank.mvvm.feature.message.model.MessageModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.mvvm.feature.survey.SurveySheet;
import com.renlelin.enbank.mvvm.feature.survey.SurveySubmitEvent;
import com.renlelin.enbank.mvvm.operation.base.OperationProcessor;
import com.renlelin.enbank.mvvm.operation.initialization.InitializeOperation;
import com.renlelin.enbank.mvvm.operation.initialization.InitializeOperationProcessor;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.advertisement.AdsShowManager;
import com.renlelin.enbank.ui.callBacks.DialogCallback;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.services.bill.PendingBillPickerActivity;
import com.renlelin.enbank.ui.settings.SettingActivity;
import com.renlelin.enbank.ui.tab.Tabs;
import com.renlelin.enbank.util.SmsPermissionHelper;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainActivity extends ToolbarActivity implements TabContentFragment.TabContentHost, MainHost, HasAndroidInjector {

    /**
     * Set by setTabHost; getOriginalTitle, the action handlers, switchTabHost and setBadgeCount
     * dereference it, so they must run only after a tab host has registered.
     */
    private TabHost mTabHost;

    /**
     * Owns the per-tab fragment stacks; its current-tab depth, where 0 means a tab's root, drives
     * the right toolbar button and Back handling.
     */
    private FragmentBackStackManager mBackStackManager;
    private ContentHost mContentHost;

    /**
     * Set when a messages deep link cannot be opened; onResume then opens the messages popup and
     * clears the flag.
     */
    private boolean mShowMessagePopupOnResume = false;
    /**
     * True while the messages popup is meant to be open; showHideMessagesPopUp toggles it and
     * onMessageDialogDismiss clears it when the dialog closes by other means.
     */
    private boolean mIsShowingPopup = false;
    /**
     * Follows onResume and onPause so the delayed popup task shows the popup only while the screen
     * is in front.
     */
    private boolean mIsResumed = false;
    /**
     * Kept only so onPause can cancel pending popup tasks.
     */
    private Handler mPopupHandler;
    /**
     * Picks the badged message icon at a tab root; set from the message list and cleared when the
     * popup opens.
     */
    private boolean shouldShowNewMessageBadge;

    private ProfileViewModel profileViewModel;
    private FormViewModel formViewModel;
    private MessageViewModel messageViewModel;
    private FormPresentation surveyForm;
    private MessageDialogFragment messageDialogFragment;

    private VersionCheckManager vcm;

    @Inject
    AdsShowManager adsShowManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    /**
     * Filled through the injected method below; initWorkers starts it once per onCreate.
     */
    private OperationProcessor<InitializeOperation> initializeOperationProcessor;

    @Inject
    public void injectInitializeOperationProcessor(InitializeOperationProcessor processor) {
        this.initializeOperationProcessor = processor;
    }

    /**
     * The fromNotification extra makes checkNotificationAction open the pending-bill picker.
     */
    public static Intent getIntent(Context context, boolean fromNotification) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("fromNotification", fromNotification);
        return intent;
    }

    /**
     * The merchant_type extra carries a tab index; onResume acts on it only when it is 0.
     */
    public static Intent getIntent(Context context, int lastTabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("merchant_type", lastTabIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before any restored
        // fragment attaches and asks this activity for its injector.
        AndroidInjection.inject(this);
        // Created before super.onCreate, which may recreate fragments that register hosts with it;
        // the saved bundle restores its stacks after recreation.
        mBackStackManager = new FragmentBackStackManager(this, this,
                savedInstanceState == null ? 
                        null : savedInstanceState.getBundle("back_stack_manager"));

        super.onCreate(savedInstanceState);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        profileViewModel = viewModelProvider.get(ProfileViewModel.class);
        formViewModel = viewModelProvider.get(FormViewModel.class);
        messageViewModel = viewModelProvider.get(MessageViewModel.class);

        // The tab and content fragments it creates run checkIntent, which needs messageViewModel.
        setContentView(R.layout.activity_main);

        vcm = VersionCheckManager.getInstance(this);

        // Each call below starts its own request or observer chain, and their results arrive later
        // through the observer callbacks.
        getSurveyForm();

        setSettingAction();

        setFestivalAction(R.drawable.ic_festivals);

        getBillSenders();

        controlRightActionClick();

        setupMessages();

        initWorkers();

        checkNotificationAction();

        // The method reference is the dismiss callback, so the SMS permission or ad check follows
        // the update dialog step.
        checkReleaseNote(MainActivity.this::checkForAds);
    }

    private void initWorkers() {
        initializeOperationProcessor.process();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Unregistering happens only in onDestroy, so on every restart after onStop the subscriber
        // is still registered; the check avoids a second register, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Events reach it also while stopped under another screen, e.g. Settings' logout.
        EventBus.getDefault().unregister(this);
    }


    //------------------------ Survey ------------------------

    private void getSurveyForm() {
        // Survey flow: fetch the form, ask whether it should be shown, record that it was
        // displayed, then show the sheet, with each step started from the previous observer's
        // callback.
        LiveData<MutableViewModelModel<FormPresentation>> data = formViewModel.getForm(FormType.SURVEY.name());
        // If the returned LiveData is already observed, no second observer is added, so a result
        // is not handled twice.
        if (!data.hasActiveObservers()) {
            data.observe(this, this::onSurveyFormResult);
        }
    }

    private void onSurveyFormResult(MutableViewModelModel<FormPresentation> result) {
        // Loading emissions are ignored; an error or empty data ends the chain quietly, and a
        // disabled form is stored but not checked further.
        if (!result.isLoading()) {
            if (result.getThrowable() == null && result.getData() != null) {
                surveyForm = result.getData();
                if (surveyForm.isEnabled()) checkShouldShowForm(surveyForm.getId());
            }
        }
    }

    private void checkShouldShowForm(String formId) {
        LiveData<MutableViewModelModel<Boolean>> data = formViewModel.checkShouldDisplaySurvey(formId);
        if (!data.hasActiveObservers()) {
            data.observe(this, this::onShouldDisplaySurveyResult);
        }
    }

    private void onShouldDisplaySurveyResult(MutableViewModelModel<Boolean> result) {
        if (!result.isLoading()) {
            // Only an explicit TRUE proceeds; FALSE, null or an error leave the survey hidden.
            if (result.getThrowable() == null && result.getData() != null && result.getData().equals(Boolean.TRUE)) {
                // Recorded as displayed but not submitted; the SurveySubmitEvent handler later
                // saves the same id with submitted set to true.
                saveDisplayedSurvey(getDisplayedSurveyModel(false));
            }
        }
    }

    private void saveDisplayedSurvey(DisplayedSurveyPresentationModel model) {
        LiveData<MutableViewModelModel<Boolean>> data = formViewModel.saveDisplayedSurvey(model);
        if (!data.hasActiveObservers()) {
            data.observe(this, this::displaySurveySheet);
        }
    }

    private void displaySurveySheet(MutableViewModelModel<Boolean> result) {
        if (!result.isLoading()) {
            if (result.getThrowable() == null && result.getData() != null) {
                // Relies on surveyForm having been set in onSurveyFormResult earlier in the chain.
                SurveySheet surveySheet = SurveySheet.newInstance(surveyForm);
                surveySheet.show(getSupportFragmentManager(), "SURVEY_SHEET");
            }
        }
    }

    private void checkNotificationAction() {
        // Called from both onCreate and onResume; resetting the extra to false afterwards makes
        // the picker open only once per notification intent.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("fromNotification")) {
            startActivity(PendingBillPickerActivity.getIntent(this));
        }
        getIntent().putExtra("fromNotification", false);
    }

    private void setSettingAction() {
        // The settings badge appears only when a newer version exists and the update badge flag is
        // set; shouldShowUpdateApp can switch that flag on first.
        if (vcm.isNewerVersionAvailable()) {

            if (vcm.shouldShowUpdateApp()) {
                vcm.setUpdateBadgeShow(true);
            }

            if (vcm.isUpdateBadgeShow()) {
                setLeftAction(R.drawable.ic_setting_badge);
            }
        }
    }

    private void checkSuggestionAnswerSeen() {
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> data = profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        if (!data.hasActiveObservers()) {
            data.observe(this, this::onProfileSummaryResult);
        }
    }

    private void onProfileSummaryResult(MutableViewModelModel<ProfileSummaryPresentationModel> result) {
        if (!result.isLoading()) {
            if (result.getThrowable() == null && result.getData() != null) {
                ProfileSummaryPresentationModel data = result.getData();
                // Only an explicit FALSE shows the badge; null and TRUE both clear it.
                if (data.getSuggestionAnswerSeen() != null && data.getSuggestionAnswerSeen().equals(Boolean.FALSE)) {
                    setLeftAction(R.drawable.ic_setting_badge);
                } else {
                    setLeftAction(R.drawable.ic_setting_no_badge);
                }
            } else {
                //in case of any error don't show badge
                setLeftAction(R.drawable.ic_setting_no_badge);
            }
        }
    }

    private void getBillSenders() {
        EnCallback.SuccessCallback<RestResponse<BillSenderList>> callback =
                result -> {
                    List<BillSender> billSenders = result.getResponse().body().getContent().getBillSenders();
                    // A null or empty list leaves the stored bill senders untouched; otherwise the
                    // whole stored list is replaced.
                    if (billSenders != null && billSenders.size() > 0) {
                        // Without a current Environment, the senders are written through
                        // BillSenderStoredData with the "client" argument instead.
                        if (Environment.get() != null) {
                            Environment.dataController(BillSender.class)
                                    .modify()
                                    .replaceAll(billSenders)
                                    .apply();
                        } else {
                            new BillSenderStoredData(this, "client").modify()
                                    .replaceAll(billSenders)
                                    .apply();
                        }
                    }
                };
        Call<RestResponse<BillSenderList>> call = ApiManager.get(this).getBillSenders();
        call.enqueue(new EnCallback<RestResponse<BillSenderList>>(this, this, null)
                .onSuccess(callback));
    }

    //------------------------ Message ------------------------

    private void setupMessages() {
        // Deleted messages are removed first, and the list is loaded only after that step
        // finishes, whether it succeeded or failed.
        LiveData<MutableViewModelModel<Boolean>> data = messageViewModel.removeDeletedMessages();
        if (!data.hasActiveObservers()) {
            data.observe(this, this::onRemoveDeletedMessagesResult);
        }
    }

    private void onRemoveDeletedMessagesResult(MutableViewModelModel<Boolean> result) {
        if (!result.isLoading()) {
            getMessages();
        }
    }

    private void getMessages() {
        LiveData<MutableViewModelModel<MessageListModel>> data = messageViewModel.getMessages();
        if (!data.hasActiveObservers()) {
            data.observe(this, this::onMessagesResult);
        }
    }

    private void onMessagesResult(MutableViewModelModel<MessageListModel> result) {
        if (!result.isLoading()) {
            if (result.getThrowable() == null && result.getData() != null) {
                // Only the badge flag is taken from the list; the toolbar buttons are then redrawn
                // to reflect it.
                shouldShowNewMessageBadge = result.getData().isShowNewMessageBadge();
                setRightActionButtons(true);
            }
        }
    }

    private void controlRightActionClick() {
        // The click fires on the finger-down event and every touch event is consumed, so the
        // button reacts on press and the normal click-on-release path never runs.
        getRightActionButtonView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.performClick();
            }
            return true;
        });
    }

    /**
     * @return The title of the current tab
     */
    @Override
    public CharSequence getOriginalTitle() {
        // Tabs.tabs is indexed by the tab host's current index, so both must list tabs in the same
        // order.
        int currentTab = mTabHost.getCurrentTab();
        return getString(Tabs.tabs[currentTab].titleRes);
    }

    @Override
    public void onLeftActionClicked(View buttonView) {
        // The current tab content gets the click first; settings opens only when there is no
        // content or it returns false, and opening settings clears the update badge flag.
        TabRootFragment currentTabRootFragment = mContentHost.getTabRootFragment(mTabHost.getCurrentTab());
        TabContentFragment currentContent = currentTabRootFragment.getCurrentContent();
        if (currentContent == null || !currentContent.onLeftActionClicked(buttonView)) {
            startActivity(SettingActivity.getIntent(this));
            vcm.setUpdateBadgeShow(false);
        }
    }

    @Override
    public void onFestivalOnClicked(View buttonView) {
        // Same delegation as the left action: FestivalActivity opens only when the content does
        // not consume the click.
        TabRootFragment currentTabRootFragment = mContentHost.getTabRootFragment(mTabHost.getCurrentTab());
        TabContentFragment currentContent = currentTabRootFragment.getCurrentContent();
        if (currentContent == null || !currentContent.onFestivalClicked(buttonView)) {
            startActivity(FestivalActivity.getIntent(this));
        }
    }

    @Override
    public void onRightActionClicked(View buttonView) {
        TabRootFragment currentTabRootFragment = mContentHost.getTabRootFragment(mTabHost.getCurrentTab());
        TabContentFragment currentContent = currentTabRootFragment.getCurrentContent();
        // At a nested depth, an unhandled click acts as Back. At the tab root it toggles the
        // messages popup.
        if (mBackStackManager.getCurrentTabDepth() != 0) {
            if (currentContent == null || !currentContent.onRightActionClicked(buttonView)) {
                onBackPressed();
            }
        } else {
            showHideMessagesPopUp();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //if the main activity already exist on top, new intent it will received here.
        setIntent(intent);
        // Deep links that arrive while the activity already exists take the same checkIntent path
        // as those seen when the hosts register.
        checkIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkNotificationAction();

        checkSettingActionChanged();

        // 100 is an absent-extra default that matches no case; only index 0 switches tabs, and the
        // extra is removed first so a later resume does not switch again.
        int extraIntent = getIntent().getIntExtra("merchant_type", 100);

        if (extraIntent == 0) {
            getIntent().removeExtra("merchant_type");
            // Both hosts switch, so onTabChanged runs twice for the same index.
            switchTabHost(extraIntent);
            switchContentHost(extraIntent);
        }

        mIsResumed = true;

        // The popup task waits 1000 ms and re-posts itself every 1000 ms while the screen is not
        // resumed; onPause cancels it through mPopupHandler, and because the flag stays set, the
        // next onResume schedules it again.
        if (mShowMessagePopupOnResume) {
            Handler mainHandler = new Handler(getMainLooper());
            mPopupHandler = mainHandler;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mIsResumed) {
                        mainHandler.post(() -> {
                            // Skips the toggle when the popup is already open, since toggling
                            // would close it.
                            if (!mIsShowingPopup) {
                                showHideMessagesPopUp();
                            }
                        });
                        mShowMessagePopupOnResume = false;
                    } else {
                        mainHandler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
    }

    //The settings action badge is shown for an available update, otherwise it depends on whether the suggestion answer was seen.
    private void checkSettingActionChanged() {
        if (vcm.isUpdateBadgeShow()) {
            setLeftAction(R.drawable.ic_setting_badge);
        }else {
            checkSuggestionAnswerSeen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
        if (mPopupHandler != null) {
            // Removes every pending popup task posted on this handler.
            mPopupHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads, so back stacks survive recreation.
        Bundle bundle = new Bundle();
        mBackStackManager.saveInstanceState(bundle);
        outState.putBundle("back_stack_manager", bundle);
    }

    @Override
    public void setTabHost(TabHost tabHost) {
        mTabHost = tabHost;
        mBackStackManager.setTabHost(tabHost);
        // Both host setters run checkIntent; because checkIntent clears the intent data it
        // handled, the second call finds nothing and a deep link opens once.
        checkIntent(getIntent());
    }

    @Override
    public void setContentHost(ContentHost contentHost) {
        mContentHost = contentHost;
        mBackStackManager.setContentHost(contentHost);
        checkIntent(getIntent());
    }

    public void switchTabHost(int index) {
        mTabHost.switchToTab(index);
        onTabChanged(index);
    }

    @Override
    public void switchContentHost(int index) {
        mContentHost.switchToTab(index);
        onTabChanged(index);
    }

    /**
     * re-click event of tab switcher will call this method.
     * @param  position position of clicked button
     */
    @Override
    public void onTabReselected(int position) {
        // After the back stack manager handles the re-selection, the right button is refreshed for
        // whatever depth results.
        mBackStackManager.onTabReselected(position);
        checkBackStackDepth();
    }

    @Override
    public void onBackPressed() {

        // The keyboard is hidden first, using the focused view's window, or the content view's
        // window when nothing has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        IBinder windowToken = null;

        if (currentFocus == null) {
            windowToken = getContentView().getWindowToken();
        } else {
            windowToken = currentFocus.getWindowToken();
        }
        if (windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }

        // An open popup closes first; otherwise a failed pop at a tab root asks to exit, and any
        // other case refreshes the toolbar, e.g. from depth 1 a successful pop reaches 0 and the
        // right button turns back into Messages.
        if (mIsShowingPopup) {
            showHideMessagesPopUp();
        } else if (!mBackStackManager.popBackStack() && mBackStackManager.getCurrentTabDepth() == 0) {
            showExitDialog();
        } else {
            checkBackStackDepth();
        }
    }

    @Override
    public void addToBackStack(Fragment fragment) {
        mBackStackManager.addToBackStack(fragment);
        // Redraws the right button, which switches to Back once the tab is no longer at its root.
        setRightActionButtons(true);
    }

    @Override
    public void setBadgeCount(int tabIndex, Class<? extends Fragment> fragmentClass) {
        mTabHost.setBadgeCount(tabIndex, fragmentClass);
    }

    // region dialog
    private void checkForAds() {
        // The SMS permission dialog takes priority and is offered only while the permission is
        // missing and the dialog has not been shown before; otherwise the ad check runs.
        if (!SmsPermissionHelper.hasSmsPermission(this) && !AppStatus.getInstance(this).getHasShownSmsPermissionDialog()) {
            SmsPermissionHelper.showSmsPermissionDialog(MainActivity.this, 0);
        } else {
            adsShowManager.checkForAdds(this, getSupportFragmentManager());
        }
    }

    private void checkReleaseNote(final DialogCallback dialogCallback) {
        if (isFinishing())
            return;

        // When no update dialog is reported as showing, showUpdateApp is called and the callback
        // is not invoked here; when one is showing, the callback runs right away.
        if (!vcm.isShowingUpdateDialog()) {
            vcm.showUpdateApp(this);
        } else if(dialogCallback != null){
            dialogCallback.OnDismissed();
        }
    }

    private void checkIntent(Intent intent) {
        Uri data = intent.getData();
        // Only URIs with a host are considered, and only the messages host is acted on.
        if (data == null || data.getHost() == null) {
            return;
        }
        if (data.getHost().equals("messages")) {
            // The data is cleared and the intent stored back before parsing, so repeated calls
            // from setTabHost, setContentHost or onNewIntent handle a link only once.
            intent.setData(null);
            setIntent(intent);
            try {
                // The last path segment is the message id, e.g. a path ending in 42 loads message
                // 42; a missing or non-numeric segment makes parseLong throw, and the messages
                // popup opens on resume instead.
                long messageId = Long.parseLong(data.getLastPathSegment());
                LiveData<MutableViewModelModel<MessageModel>> messageLiveData = messageViewModel.getMessage(messageId);
                if (!messageLiveData.hasActiveObservers()) {
                    messageLiveData.observe(this, this::onGetMessageResult);
                }
            } catch (Exception e) {
                mShowMessagePopupOnResume = true;
            }
        }
    }

    private void onGetMessageResult(MutableViewModelModel<MessageModel> result) {
        if (!result.isLoading()) {
            // A failed load also falls back to the messages popup on the next resume.
            if (result.getThrowable() != null) {
                mShowMessagePopupOnResume = true;
            } else if (result.getData() != null) {
                startActivity(SingleMessageActivity.getIntent(this, result.getData(), R.string.new_message_title));
            }
        }
    }

    private void onTabChanged(int index) {
        mBackStackManager.onTabChanged(index);
        checkBackStackDepth();
    }

    private void showExitDialog() {
        // The exit message differs when the current Environment is the "client" one.
        int bodyId = (Environment.get() != null && Environment.get().is("client")) ? R.string.msg_exit_iran_company : R.string.msg_exit;
        new EnDialog.Builder(this)
                .setTitle(R.string.action_exit)
                .setMessage(bodyId)
                .setPrimaryButton(R.string.action_exit, 2, enDialog -> {
                    exit();
                    enDialog.dismiss();
                })
                .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                .build()
                .show();
    }

    private void exit() {
        // Exiting clears the current Environment and the login auth-dialog flag, then lets
        // Coordinator pick the next screen before finishing.
        Environment.remove();
        LoginCard.setShowAuthDialogOnLogin(false);
        startActivity(Coordinator.getNextIntent(this, false));
        finish();
    }

    private void checkBackStackDepth() {
        // Active whenever the depth is non-negative; setRightActionButtons then picks Messages or
        // Back from the depth.
        setRightActionButtons(mBackStackManager.getCurrentTabDepth() >= 0);
    }
    // endregion

    private void showHideMessagesPopUp() {
        // Closes only when the flag is set and the dialog is actually showing; in every other case
        // it opens, which also covers a flag left set after the dialog vanished.
        if (mIsShowingPopup && messageDialogFragment != null && messageDialogFragment.getDialog() != null && messageDialogFragment.getDialog().isShowing()) {
            mIsShowingPopup = false;
            messageDialogFragment.dismiss();
        } else {
            mIsShowingPopup = true;

            // The dialog is built once, anchored to the right action button, and reused on later
            // openings.
            if (messageDialogFragment == null && mButtonRightAction != null) {
                messageDialogFragment = MessageDialogFragment.newInstance(mButtonRightAction, MainActivity.this::onMessageDialogDismiss);
            }

            if (messageDialogFragment != null) {
                messageDialogFragment.show(getSupportFragmentManager(), "MESSAGE_DIALOG");
                //Removing HighlightNewMessage if the user views the new message
                shouldShowNewMessageBadge = false;
                setRightActionButtons(true);
            }
        }
    }

    private void onMessageDialogDismiss() {
        mIsShowingPopup = false;
    }

    private void setRightActionButtons(boolean active) {
        if (active) {
            // At a tab root the button is labelled Messages, with the badged icon while there are
            // new messages; deeper in the stack it becomes Back.
            if (mBackStackManager.getCurrentTabDepth() == 0) {
                setRightActionWord(R.string.toolbar_messages);
                if (!shouldShowNewMessageBadge) {
                    setRightActionNoTintColor(ContextCompat.getDrawable(this, R.drawable.ic_message));
                } else {
                    setRightActionNoTintColor(ContextCompat.getDrawable(this, R.drawable.ic_message_notification_badge));
                }

            } else {
                setRightActionWord(R.string.back);
                setRightAction(R.drawable.ic_back_material);
            }
        } else {
            removeRightAction();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveySubmitEvent event) {
        // Marks the survey as submitted with the current time, using surveyForm from the earlier
        // display step.
        ENSnack.showSuccess(getContentView(), R.string.msg_survey_submit);
        formViewModel.saveDisplayedSurvey(getDisplayedSurveyModel(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetMessagesErrorEvent event) {
        ENSnack.showFailure(getContentView(), R.string.err_connection_failed, true);
    }

    private DisplayedSurveyPresentationModel getDisplayedSurveyModel(boolean submitted) {
        DisplayedSurveyPresentationModel model = new DisplayedSurveyPresentationModel();
        model.setSubmitted(submitted);
        model.setId(surveyForm.getId());
        // Display time is wall-clock milliseconds since the epoch.
        model.setDisplayTime(System.currentTimeMillis());
        return model;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Fragments injected through dagger-android obtain their injector from this activity.
        return dispatchingAndroidInjector;
    }
}
