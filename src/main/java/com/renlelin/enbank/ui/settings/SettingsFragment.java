/*
 * Shows the settings menu under a profile header and turns each tapped menu entry into a screen,
 * dialog or external intent. On resume it observes the profile summary; every finished result
 * fills the header and calls getSettingsMenu, which asks the settings use case for items matching
 * the current role and theme and installs a new MenuAdapter with this fragment as its listener.
 * Taps come back through onMenuItemSelected as SettingsItemKey names. Logout goes through a
 * confirmation dialog whose OK button runs exit, which clears session state and lets Coordinator
 * pick the next screen.
 */
package com.renlelin.enbank.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.GlideUrl;
import com.renlelin.data.entity.menu.SettingsItemKey;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.settings.GetSettingsItemUseCase;
import com.renlelin.domain.model.menu.MenuList;
import com.renlelin.domain.model.menu.MenuRequest;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.events.LogoutEvent;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.SettingType;
import com.renlelin.enbank.model.version.AppReleaseNote;
import com.renlelin.enbank.model.version.OptionalUpdateSheet;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.ui.settings.feedBack.FeedBackActivity;
import com.renlelin.enbank.mvvm.feature.invite.view.InviteFriendsActivity;
import com.renlelin.enbank.mvvm.feature.login.LoginCard;
import com.renlelin.enbank.mvvm.feature.menu.adapter.MenuAdapter;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuPresentation;
import com.renlelin.enbank.mvvm.screens.partners.PartnersActivity;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.screens.profile.EditProfileActivity;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.mvvm.screens.theme.ChangeThemeActivity;
import com.renlelin.enbank.mvvm.mapper.menu.MenuPresentationMapper;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.pin.activity.PinActivity;
import com.renlelin.enbank.ui.settings.activesession.ActiveSessionActivity;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BookmarkActivity;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameNPasswordActivity;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity;
import com.renlelin.enbank.ui.settings.map.BranchesMapActivity;
import com.renlelin.enbank.ui.settings.report.BillBookmarkActivity;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryIbanOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.TransactionHistoryActivity;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundHalfTop;
import com.joooonho.SelectableRoundedImageView;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends BaseFragment
        implements MenuAdapter.OnMenuItemSelectedListener {

    @Inject
    AppLogger logger;

    /**
     * Marks the PIN-check activity launched for CHANGE_PIN, so onActivityResult can recognise its
     * result and open the change-PIN screen only after a successful check.
     */
    private static final int CHANGE_PIN_REQUEST_CODE = 101;

    @Inject
    GetSettingsItemUseCase getSettingsItemUseCase;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Built in onCreate with this fragment as the ViewModelStoreOwner, so it lives as long as the
     * fragment's ViewModel store.
     */
    private ProfileViewModel profileViewModel;

    @Inject
    MenuPresentationMapper settingsMapper;

    /**
     * Header and list views are looked up in onCreateView; they are null before it runs, and
     * setAdapter and setUserData rely on them being set.
     */
    private TextView userName;
    private SelectableRoundedImageView userImageView;
    private RecyclerView settingsRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs first so viewModelFactory is already set when the ViewModel is fetched
        // just below.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        profileViewModel =
                new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ConstraintLayout userInfoView = rootView.findViewById(R.id.fragment_profile_user_info_cl);
        // The header gets a background with rounded top corners in the theme's colorPrimary, using
        // the default round-background radius.
        userInfoView.setBackground(new RoundBackgroundHalfTop(
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary),
                getResources().getDimensionPixelSize(R.dimen.round_background_default_radius)));

        userImageView = rootView.findViewById(R.id.fragment_profile_user_img_riv);
        userName = rootView.findViewById(R.id.fragment_profile_user_name);
        settingsRecyclerView = rootView.findViewById(R.id.fragment_setting_rv);
        // Taps on the header open the profile editor only while UserActionTracker reports a user
        // action; otherwise the tap is ignored.
        userInfoView.setOnClickListener(v -> {
            if (!UserActionTracker.isUserAct()) {
                return;
            }
            startActivity(EditProfileActivity.getIntent(getContext()));
        });
        // Vertical and not reversed, so items appear top to bottom in the order the adapter holds
        // them.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false);
        settingsRecyclerView.setLayoutManager(llm);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a MenuRequest from the current role name and selected theme and runs the use case;
     * the flag is forwarded unchanged to the adapter. It is called only from setUserData, so the
     * menu is rebuilt each time a finished profile result arrives.
     */
    private void getSettingsMenu(boolean b_suggestionAnswerSeen) {
        String role = Environment.get().getRoleName();
        String theme = AppStatus.getInstance(getContext()).getSelectedTheme();
        MenuRequest request = new MenuRequest(role, theme);
        getSettingsItemUseCase.execute(new BaseObserver<MenuList>(logger) {
            @Override
            public void onNext(MenuList menuList) {
                super.onNext(menuList);
                // Each emission maps the raw MenuList to presentation items and replaces the whole
                // adapter rather than updating the existing one.
                setAdapter(settingsMapper.toPresentation(menuList).getItems(),
                        b_suggestionAnswerSeen);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After passing the error to the base observer, the failure is shown as a snackbar
                // carrying the exception message.
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, request);
    }

    /**
     * A new MenuAdapter is created on every call, with this fragment receiving selections through
     * OnMenuItemSelectedListener.
     */
    private void setAdapter(List<MenuPresentation> items, boolean b_suggestionAnswerSeen) {
        MenuAdapter adapter = new MenuAdapter(items, this, b_suggestionAnswerSeen);
        settingsRecyclerView.setAdapter(adapter);
    }

    private void showLogoutDialog() {
        // Returns early when no environment is set, since the message choice below reads it.
        if (Environment.get() == null) {
            return;
        }
        // The client role gets the personal logout text; any other role gets the corporation
        // wording.
        int message = Environment.get().is("client")
                ? R.string.dialog_message_logout
                : R.string.dialog_message_logout_corporation;
        // OK runs exit with the dialog; cancel only dismisses it.
        new EnDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_logout)
                .setMessage(message)
                .setPrimaryButton(R.string.common_ok_button, 2,
                        this::exit)
                .setSecondaryButton(R.string.common_cancel_button,
                        5, Dialog::dismiss)
                .build()
                .show();
    }

    /**
     * Environment, client token and host activity are cleared before Coordinator.getNextIntent
     * runs, so the next intent is chosen with the session already gone. The logout event finishes
     * MainActivity, which stays registered while stopped under Settings.
     */
    private void exit(Dialog dialog) {
        // The dialog is dismissed first so it is not left showing over the activity that is
        // finished a few steps later.
        dialog.dismiss();
        Environment.remove();
        removeClientToken();
        // The host is cast to BaseActivity so setSecurityCheck can be called on it before it is
        // finished.
        BaseActivity fragmentActivity = ((BaseActivity) getActivity());
        fragmentActivity.setSecurityCheck();
        fragmentActivity.finish();
        // Stops the next login from showing the auth dialog, then clears the cached card, deposit
        // and IBAN history before the next screen starts.
        LoginCard.setShowAuthDialogOnLogin(false);
        resetOnlineData();
        startActivity(Coordinator.getNextIntent(getContext(), false));
        EventBus.getDefault().post(new LogoutEvent());
    }

    private void removeClientToken() {
        AppStatus.getInstance(getContext()).removeClientToken();
    }

    /**
     * Clears the three singletons holding card, deposit and IBAN history data, each obtained
     * through getInstance with this fragment's context.
     */
    private void resetOnlineData() {
        HistoryCardOnlineData.getInstance(getContext()).remove();
        HistoryDepositOnlineData.getInstance(getContext()).remove();
        HistoryIbanOnlineData.getInstance(getContext()).remove();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
    }

    private void updateUserInfo() {
        // Returns early when there is no environment, leaving the header and menu as they are.
        if (Environment.get() == null) {
            return;
        }
        // The observer is bound to the view lifecycle, and a new one is added only when this
        // LiveData has no active observer, so repeated resumes do not stack duplicate callbacks on
        // it.
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> getUserLiveData =
                profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        if (!getUserLiveData.hasActiveObservers()) {
            getUserLiveData
                    .observe(getViewLifecycleOwner(), this::setUserData);
        }
    }

    private void setUserData(
            MutableViewModelModel<ProfileSummaryPresentationModel> mutableViewModelModel) {
        // Loading emissions are skipped; the header and menu change only on a finished result.
        if (mutableViewModelModel.isLoading()) {
            return;
        }

        // On an error or empty result the header keeps its previous content, but the menu is still
        // built with the suggestion flag set to true.
        if (mutableViewModelModel.getThrowable() != null
                || mutableViewModelModel.getData() == null) {
            getSettingsMenu(true);
            return;
        }
        ProfileSummaryPresentationModel model = mutableViewModelModel.getData();
        // The picture's Glide URL is built from the profile's media unique id and loaded into the
        // header image, with the default user image resource passed to the loader.
        GlideUrl imageUrl = Utils
                .getGlideUrl(model.getProfilePictureMediaUniqueId(), true);
        ImageLoader
                .loadBitmapImage(getContext(), imageUrl, R.drawable.ic_defult_userimage,
                        userImageView);
        userName.setText(model.getFullName(getContext()));
        // A null suggestionAnswerSeen counts as true: null gives true, false gives false and true
        // gives true, and the result goes to the menu adapter.
        getSettingsMenu(Objects.nonNull(model.getSuggestionAnswerSeen()) ?
                model.getSuggestionAnswerSeen() : true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the PIN-check result is handled: RESULT_OK opens the change-PIN screen, while a
        // cancelled result or any other request code does nothing here.
        switch (requestCode) {
            case CHANGE_PIN_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    startActivity(PinActivity.getChangePinIntent(getContext()));
                }
                break;
        }
    }

    @Override
    public void onMenuItemSelected(String selectedItemKey) {

        // The key must be the exact name of a SettingsItemKey constant; valueOf throws
        // IllegalArgumentException for any other string and NullPointerException for null.
        switch (SettingsItemKey.valueOf(selectedItemKey)) {
            case APP_VERSION: {
                VersionCheckManager versionCheckManager =
                        VersionCheckManager.getInstance(getContext());
                // When a newer version is available the optional update sheet is shown, otherwise
                // the release notes; showNow commits the sheet at once on the host activity's
                // fragment manager.
                if (versionCheckManager.isNewerVersionAvailable()) {
                    OptionalUpdateSheet optionalUpdateSheet =
                            OptionalUpdateSheet.newInstance();
                    optionalUpdateSheet
                            .showNow(getActivity().getSupportFragmentManager(), null);
                } else {
                    AppReleaseNote newInstance = AppReleaseNote.newInstance();
                    newInstance.showNow(getActivity().getSupportFragmentManager(), null);
                }
            }
            break;
            case TRANSACTIONS_HISTORY:
                startActivity(TransactionHistoryActivity.getIntent(getContext()));

                break;
            case DEPOSIT_SETTINGS:
                // The client role opens this screen in deposit mode; any other role opens it in
                // card mode.
                startActivity(DepositNCardSettingActivity
                        .getIntent(getContext(),
                                Environment.get().is("client") ? SettingType.DEPOSIT_TYPE :
                                        SettingType.CARD_TYPE));
                break;
            case BOOKMARK:
                startActivity(BookmarkActivity.getIntent(getContext()));
                break;
            case BILL_BOOKMARK:
                startActivity(BillBookmarkActivity.getIntent(getContext()));
                break;
            case ACTIVE_DEVICES:
                Intent intent = new Intent(getContext(), ActiveSessionActivity.class);
                startActivity(intent);
                break;
            case CHANGE_PIN:
                // Launched for a result so the PIN is verified before the change-PIN screen opens;
                // onActivityResult continues the flow.
                startActivityForResult(PinActivity.getCheckPinIntent(getContext()),
                        CHANGE_PIN_REQUEST_CODE);
                break;
            case CHANGE_PASS:
                startActivity(new Intent(getContext(), ChangeUsernameNPasswordActivity.class));
                break;
            case CHANGE_THEM:
                startActivity(new Intent(getContext(), ChangeThemeActivity.class));
                break;
            case SUPPORT:
                startActivity(SupportActivity.getIntent(getContext()));
                break;
            case USER_FEEDBACK:
                startActivity(FeedBackActivity.getIntent(getContext()));
                break;
            case CALL_CENTER:
                // The dial, Instagram and website entries all go through showIntent, which first
                // checks that some app can handle the URI.
                showIntent(Intent.ACTION_DIAL, "tel:02100000000");
                break;
            case INSTAGRAM:
                showIntent(Intent.ACTION_VIEW,
                        "https://www.instagram.com/sample_account");
                break;
            case WEB_SITE:
                showIntent(Intent.ACTION_VIEW, "https://www.portal.example");
                break;
            case MAP:
                startActivity(BranchesMapActivity.getIntent(getContext()));
                break;
            case PARTNERS:
                startActivity(PartnersActivity.getIntent(getContext()));
                break;
            case INVITE_FRIEND:
                startActivity(InviteFriendsActivity.getIntent(getContext()));
                break;
            case EXIT:
                // This only opens the confirmation dialog; the logout itself happens when OK is
                // pressed.
                showLogoutDialog();
                return;
        }
    }

    /**
     * Builds an intent for the given action and URI, marks it to start in a new task, and shows a
     * failure snackbar instead of launching when no usable activity resolves it.
     */
    private void showIntent(String action, String url) {
        Intent intent = new Intent(action, Uri.parse(url));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //verify it resolves
        PackageManager packageManager = requireActivity().getPackageManager();
        ActivityInfo info = intent.resolveActivityInfo(packageManager, intent.getFlags());
        // A null result means no app handles the intent; a non-exported match cannot be started
        // from another app, so both cases stop here.
        if (info == null || !info.exported) {
            ENSnack.showFailure(this.getView(), R.string.there_is_no_browser_, false);
            return;
        }
        startActivity(intent);
    }
}
