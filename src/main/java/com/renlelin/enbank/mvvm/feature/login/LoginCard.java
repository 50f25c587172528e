/*
 * Builds the login screen as a main client card plus an added guest card, and drives both login
 * paths to the next screen. Client login validates the inputs, converts them to English digits,
 * calls the bank login API and may pass through the biometric permission dialog before it stores
 * the token and sets up a client environment. Guest login sets up a guest environment directly.
 * Both paths end in onEnvironmentInitializationResult, which on success starts a batch of prefetch
 * requests and observes the view model's init use cases, and a true result from those opens the
 * next activity. Inputs and buttons stay disabled between onLoadingStarted and onLoadingFinished,
 * and the change-number button's action is settled later from the profile summary or the stored
 * user.
 */
package com.renlelin.enbank.mvvm.feature.login;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.domain.interactor.appThem.GetThemeUseCase;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.base.BaseSingleObserver;
import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageOperatorUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageUseCase;
import com.renlelin.domain.interactor.pack.GetSavedPurchasePackageUseCase;
import com.renlelin.domain.model.bill.SavedBill;
import com.renlelin.domain.model.pack.AvailableOperatorResponse;
import com.renlelin.domain.model.pack.InternetPackageBody;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.model.theme.Theme;
import com.renlelin.domain.model.theme.ThemeList;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.LockStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.login.bankLogin.BankLoginResponse;
import com.renlelin.enbank.model.user.User;
import com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.ui.card.AppendableCardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.authentication.BiometricAuthenticationManager;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.button.Button;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Login card controller; other screens can only influence it through the static
 * setShowAuthDialogOnLogin flag.
 */
public class LoginCard extends AppendableCardController {

    @Inject
    GetAvailableInternetPackageUseCase getAvailableInternetPackageUseCase;

    @Inject
    GetSavedBillsUseCase getSavedBillsUseCase;

    @Inject
    GetAvailableInternetPackageOperatorUseCase getAvailableOperatorUseCase;

    @Inject
    GetSavedPurchasePackageUseCase getSavedPurchasePackageUseCase;

    @Inject
    GetThemeUseCase getThemeUseCase;

    @Inject
    AppLogger logger;

    private TextInput inputCustomerNumber;
    private TextInput inputPassword;
    private Button buttonChangeNumber;
    private LoadingButton buttonClientLogin;
    private LoadingButton buttonGuestLogin;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BiometricAuthenticationManager authManager;

    private LoginViewModel loginViewModel;
    /**
     * Static, so it is shared by every instance. When true, onCreate opens the biometric prompt at
     * once if a password is stored. onInitUseCasesResult sets it back to true after a completed
     * login, and the setter lets other code turn off the prompt for the next time the card is
     * created.
     */
    private static boolean showAuthDialogOnLogin = true;

    public static void setShowAuthDialogOnLogin(boolean showAuthDialogOnLogin) {
        LoginCard.showAuthDialogOnLogin = showAuthDialogOnLogin;
    }

    @Override
    public void onCreate() {
        ((ENBankApplication)getContext().getApplicationContext())
                .getApplicationComponent()
                .inject(this);

        super.onCreate();
        // The view model is scoped to the activity, so its LiveData outlives this card; this is
        // why the observe calls below first check hasActiveObservers.
        loginViewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(LoginViewModel.class);

        Card card = getCard();
        initView(card);
        setListeners();
        fillInputs();
        // Built after initView because it needs the inflated card. The biometric button is shown
        // only on devices that support biometric authentication.
        authManager = new BiometricAuthenticationManager(getStackController().getActivity(), getCard());
        if (authManager.supportsBiometricAuth(getContext())) {
            setupFingerPrintButton(card);
        }

        checkProfileSummaryAvailable();

        // A deep link with the "messages" host logs in as guest right away
        Uri data = getStackController().getActivity().getIntent().getData();
        if (data != null && data.getHost() != null && data.getHost().equals("messages")) {
            loginAsGuest();
        }

    }

    /**
     * Fills the main card with the login layout and appends a second card below it in the same
     * container, spaced by the padding_20 dimension as its top margin. View lookups happen only
     * after setContent has inflated each layout: the guest button comes from the guest card and
     * every other view from the main card.
     */
    private void initView(Card card) {

        card.removeDescription();
        card.setTitle(R.string.login);
        card.setContent(R.layout.layout_login_card);

        Card guestLoginCard = new Card(getContext());
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.padding_20);
        getContainer().addView(guestLoginCard, layoutParams);

        guestLoginCard.removeDescription();
        guestLoginCard.setTitle(R.string.guestLogin_title);
        guestLoginCard.setContent(R.layout.layout_smscharge);
        guestLoginCard.setHelpButton();
        guestLoginCard.setOnHelpClickListener(view -> onHelpClicked());


        buttonGuestLogin = guestLoginCard.findViewById(R.id.buttonGuestLogin);
        buttonClientLogin = card.findViewById(R.id.buttonClientLogin);
        buttonChangeNumber = card.findViewById(R.id.buttonChangeNumber);

        inputCustomerNumber = card.findViewById(R.id.inputCustomerNumber);
        inputPassword = card.findViewById(R.id.inputPassword);

        inputCustomerNumber.setSingleLine(true);

        buttonChangeNumber.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.colorGrey), getContext().getResources().getDimensionPixelSize(R.dimen.padding_6)));
    }

    private void setListeners() {
        // The keyboard's Next action moves focus to the password field. Returning true consumes
        // the action, so the default focus handling does not also run.
        inputCustomerNumber.setOnEditorActionListener((customerNum, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                inputPassword.getInnerEditText().requestFocusFromTouch();
                return true;
            }
            return false;
        });

        // The keyboard's Done action runs the same validation as the client login button.
        inputPassword.setOnEditorActionListener((password, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkAndLogin();
                return true;
            }
            return false;
        });

        buttonGuestLogin.setOnClickListener(v -> loginAsGuest());

        buttonClientLogin.setOnClickListener(v -> checkAndLogin());
    }

    /**
     * Reads the summary cache-first. The observer is added only when none is active, so recreating
     * the card within the same activity does not register a duplicate callback.
     */
    private void checkProfileSummaryAvailable(){
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> profileSummaryLiveData = loginViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        if(!profileSummaryLiveData.hasActiveObservers()) {
            profileSummaryLiveData.observe(getStackController().getActivity(), this::onProfileSummaryResult);
        }
    }

    /**
     * Loading states are skipped. An error or missing data falls back to the locally stored User,
     * as does a summary with an empty phone number; otherwise that number is bound to the
     * change-number button.
     */
    private void onProfileSummaryResult(MutableViewModelModel<ProfileSummaryPresentationModel> mutableViewModelModel) {
        if (mutableViewModelModel.isLoading()) return;
        if(mutableViewModelModel.getThrowable() != null || mutableViewModelModel.getData() == null) {
            checkUserAvailable();
            return;
        }
        if(mutableViewModelModel.getData() != null) {
            ProfileSummaryPresentationModel profileSummaryModel = mutableViewModelModel.getData();
            if(!TextUtils.isEmpty(profileSummaryModel.getPhoneNumber()))

                onPhoneNumberAvailable(profileSummaryModel.getPhoneNumber());
            else
                checkUserAvailable();

        }
    }

    /**
     * With no stored user or no mobile number, the button is bound to null, so tapping it logs out
     * instead of opening the dialog.
     */
    private void checkUserAvailable(){
        User user = User.getInstance(getContext());
        if (user == null || TextUtils.isEmpty(user.getMobileNo())) {
            setButtonChangeNumberOnClick(null);
        }else {
            onPhoneNumberAvailable(user.getMobileNo());
        }
    }

    private void onPhoneNumberAvailable(String phoneNumber){
        setButtonChangeNumberOnClick(phoneNumber);
    }

    /**
     * The lambda captures phoneNumber. An empty or null value logs out straight away, while any
     * other value first asks for confirmation in openChangeNumberDialog.
     */
    private void setButtonChangeNumberOnClick(String phoneNumber)
    {
        buttonChangeNumber.setOnClickListener(v ->
        {
            if (TextUtils.isEmpty(phoneNumber)) {
                logout();
                return;
            }

            openChangeNumberDialog(phoneNumber);
        });
    }

    private void setupFingerPrintButton(Card card) {
        Button buttonFingerPrintLogin = card.findViewById(R.id.buttonFingerPrintLogin);
        buttonFingerPrintLogin.setVisibility(View.VISIBLE);

        setFingerprintButtonIcon(buttonFingerPrintLogin);
        setFingerprintButtonBackground(buttonFingerPrintLogin);

        // The automatic prompt needs both the static flag and a stored password. The focus request
        // is posted so it runs after the current layout pass.
        if (showAuthDialogOnLogin && authManager.hasStoredPassword()) {
            authManager.authenticate(this::loginAsClient);
            buttonClientLogin.post(() -> buttonClientLogin.requestFocusFromTouch());
        }

        // A tap authenticates with the stored password and feeds the result into loginAsClient;
        // without a stored password it shows the guide dialog instead.
        buttonFingerPrintLogin.setOnClickListener(v -> {

            if (authManager.hasStoredPassword())
                authManager.authenticate(this::loginAsClient);
            else
                authManager.showGuideDialog();
        });
    }

    private void setFingerprintButtonBackground(Button buttonFingerPrintLogin) {
        int defaultColor = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorPrimary));
        int defaultColorLighter = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorPrimaryLighter));
        buttonFingerPrintLogin.setBackground(ShadowDrawable.getButton(getContext(), defaultColor, defaultColorLighter, true));
    }

    private void setFingerprintButtonIcon(Button button) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_touch_id);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its
            // intrinsic size first. The icon goes in the right-hand slot.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            button.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void fillInputs() {
        // This key is written by loginAsClient only after a successful login, so the field shows
        // the last customer number that logged in.
        String stringCustomerNumber = SharedPrefsUtils.get(getContext(), "customerNumber");
        if (!TextUtils.isEmpty(stringCustomerNumber))
            inputCustomerNumber.setText(stringCustomerNumber);
    }

    /**
     * Clears the app status and the view model's session, then restarts navigation from
     * Coordinator's next intent and closes this activity.
     */
    private void logout() {
        AppStatus.getInstance(getContext()).logout();
        loginViewModel.logout();
        startActivity(Coordinator.getNextIntent(getContext(), false));
        getStackController().getActivity().finish();
    }

    /**
     * Shows loading on the guest button and disables the inputs. The outcome arrives later in
     * onEnvironmentInitializationResult.
     */
    private void loginAsGuest() {
        buttonGuestLogin.showLoading();
        onLoadingStarted();
        setupGuestEnvironment();
    }

    /**
     * Both values are normalized with Utils.toEnglishNumber before use. The customer number is
     * also kept in the card variables, so onResume can put it back in the field.
     */
    private void loginAsClient(final String customerNumber, final String password) {
        final String customerNumberOut = Utils.toEnglishNumber(customerNumber);
        final String passwordOut = Utils.toEnglishNumber(password);

        inputPassword.removeError();
        getVariables().set("customerNumber", customerNumberOut);

        buttonClientLogin.showLoading();
        onLoadingStarted();

        // Numeric input goes as the first login id, anything else as the second
        String customerNationalId = null;
        String customerCode = null;
        if (Utils.containsOnlyDigitsOrPersianNumbers(customerNumberOut)) {
            customerNationalId = customerNumberOut;
        } else {
            customerCode = customerNumberOut;
        }

        ApiManager.get(getContext())
                .bankLogin(customerNationalId, customerCode, passwordOut,
                        new EnCallback<BankLoginResponse>(getContext(), this, buttonGuestLogin)
                                .skipEnvironmentCheck()
                                .onLoadingFinished(this::onLoadingFinished)
                                .<RestResponse<BankLoginResponse>>onSuccess(callback -> {

                                    Response<RestResponse<BankLoginResponse>> response = callback.getResponse();
                                    // An unsuccessful HTTP response stops this handler before any
                                    // token is read or saved.
                                    if (!response.isSuccessful())
                                        return;

                                    // Deferred so the biometric permission dialog can run it after
                                    // the user answers. The customer number is persisted only when
                                    // this runs.
                                    final Runnable loginRunnable = () -> {
                                        setupClientEnvironment(response.body().getContent().getToken());
                                        SharedPrefsUtils.write(getContext(), "customerNumber", customerNumberOut);
                                    };

                                    // Chooses how to continue. Without biometric support it logs
                                    // in at once. With no stored password it shows the permission
                                    // dialog, passing the credentials and the runnable. A stored
                                    // password for a different customer number is cleared before
                                    // the same dialog is shown. A matching stored customer number
                                    // logs in directly.
                                    if (!authManager.supportsBiometricAuth(getContext())) {
                                        loginRunnable.run();
                                        return;
                                    }

                                    if (!authManager.hasStoredPassword()) {
                                        authManager.checkAndShowPermissionDialog(customerNumberOut, passwordOut, loginRunnable);
                                        return;
                                    }

                                    if (!authManager.checkCustomerNumber(customerNumberOut)) {
                                        authManager.clear();
                                        authManager.checkAndShowPermissionDialog(customerNumberOut, passwordOut, loginRunnable);
                                        return;
                                    }

                                    loginRunnable.run();

                                })
                                .onFailure(message -> {
                                    // On failure only the client button's spinner is hidden, and
                                    // the message is shown in a snackbar.
                                    buttonClientLogin.hideLoading();
                                    ENSnack.showFailure(getView(), message, true);
                                }));
    }

    /**
     * Checks the customer number first. For example, number "123" with an empty password clears
     * any error on the number field and sets the password error instead. Both fields must be
     * non-empty before loginAsClient is called.
     */
    private void checkAndLogin() {
        String stringCustomerNumber = inputCustomerNumber.getText().toString();
        if (TextUtils.isEmpty(stringCustomerNumber)) {
            inputCustomerNumber.setError(getString(R.string.error_invalidCustomerNumber), false);
            return;
        }

        String stringPassword = inputPassword.getText().toString();
        if (TextUtils.isEmpty(stringPassword)) {
            inputCustomerNumber.removeError();
            inputPassword.setError(getString(R.string.error_invalidPassword), false);
            return;
        }

        loginAsClient(stringCustomerNumber, stringPassword);
    }

    /**
     * Locks every input and button, so no second login can start while one is in flight.
     */
    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();

        inputCustomerNumber.setEnabled(false);
        inputPassword.setEnabled(false);
        buttonChangeNumber.setEnabled(false);
        buttonGuestLogin.setEnabled(false);
        buttonClientLogin.setEnabled(false);
    }

    /**
     * Re-enables the same views whether the request succeeded or not.
     */
    @Override
    public void onLoadingFinished(boolean success) {
        super.onLoadingFinished(success);

        inputCustomerNumber.setEnabled(true);
        inputPassword.setEnabled(true);
        buttonChangeNumber.setEnabled(true);
        buttonGuestLogin.setEnabled(true);
        buttonClientLogin.setEnabled(true);

    }

    @Override
    public boolean canGoBack() {
        // Returns false on every call.
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restores the customer number that loginAsClient stored in the card variables, so it is
        // back in the field on resume.
        if (getVariables().has("customerNumber")) {
            inputCustomerNumber.setText((CharSequence) getVariables().get("customerNumber"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the soft keyboard for both fields, whichever one had focus.
        Utils.hideSoftInputKeyBoard(getActivity(), inputCustomerNumber);
        Utils.hideSoftInputKeyBoard(getActivity(), inputPassword);
    }

    /**
     * Prefers the given message; when it is null, the text is built from the throwable by
     * ServerResponseHandler.
     */
    private void showError(CharSequence message, Throwable throwable) {
        if (message != null) {
            ENSnack.showFailure(getView(), message, true);
        } else {
            String errorMessage = ServerResponseHandler.getErrorMessage(throwable, getContext());
            ENSnack.showFailure(getView(), errorMessage, true);
        }
    }

    /**
     * A client environment refreshes the app unlock time. A guest environment, or no environment
     * at all, resets the lock status.
     */
    private void configLockStatus() {
        if (Environment.get() != null && Environment.get().is("client")) {
            LockStatus.getInstance().updateAppUnlockTime();
        } else {
            LockStatus.getInstance().reset();
        }
    }

    @Override
    public void onHelpClicked() {
        // Shows only the login help body text; every other argument is 0.
        HelpDialog.showHelpDialog(getContext(), 0, R.string.help_body_login, 0, 0);
    }

    /**
     * The confirmation message includes the phone number. The primary button logs out and the
     * secondary button only dismisses the dialog.
     */
    private void openChangeNumberDialog(String stringCustomerNumber) {
        String message = getContext().getString(R.string.del_message, stringCustomerNumber);

        EnDialog deleteDialog = new EnDialog.Builder(getContext())
                .setMessage(message)
                .setTitle(R.string.delete_user)
                .setPrimaryButton(R.string.del_button, 2, (enDialog) -> {
                    logout();
                })
                .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                .build();

        deleteDialog.show();
    }

    private void setupClientEnvironment(String token) {
        // Saved before environment setup starts, so its requests carry this token.
        AppStatus.getInstance(getContext()).setClientToken(token);
        // The callback receives the environment setup result and handles it like the guest path
        // does.
        Environment.setAsClient(getContext(), token, this::onEnvironmentInitializationResult);
    }

    private void setupGuestEnvironment() {
        Environment.setAsGuest(getContext(), (success, errorMessage, throwable) ->
                onEnvironmentInitializationResult(success, errorMessage, throwable));
    }

    /**
     * Ignored if the card has already closed, because the callback can arrive late. On success the
     * lock status is set first, then the requests below start. Only runInitUseCases is observed
     * here to decide navigation; the others prefetch data. On failure the error is shown.
     */
    public  void onEnvironmentInitializationResult(boolean success, CharSequence errorMessage, Throwable throwable) {
        if(!isStillOpen())
            return;

        onLoadingFinished(success);
        if (success) {

            configLockStatus();
            getProfileSummary();
            runInitUseCases();
            getThemeList();
            getAvailableOperatorInternetPackage();
            getInternetPackageList();
            getSavedCharges();
            getSavedBills();
            getSavedPurchasePackage();
            getAchReasonCode();
            return;
        }

        showError(errorMessage, throwable);
    }

    private void getProfileSummary(){
        // Requests an online-first refresh; the returned LiveData is not observed here.
        loginViewModel.getProfileSummary(CacheStrategy.ONLINE_FIRST);

    }
    private void runInitUseCases() {
        // Observed at most once, for the same reason as the profile summary observer.
        LiveData<MutableViewModelModel<Boolean>> initUseCaseLiveData = loginViewModel.runInitUseCases();
        if (!initUseCaseLiveData.hasActiveObservers()) {
            initUseCaseLiveData.observe(getStackController().getActivity(), this::onInitUseCasesResult);
        }
    }

    private void onInitUseCasesResult(MutableViewModelModel<Boolean> mutableViewModelModel) {
        // Loading states and results that arrive after the card closed are ignored. An error shows
        // the get_info snackbar. Only data equal to true opens the next activity, finishes this
        // one and rearms the biometric auto-prompt.
        if (mutableViewModelModel.isLoading() || !isStillOpen())
            return;

        hideLoading();
        if (mutableViewModelModel.getThrowable() != null) {
            ENSnack.showFailure(getCard(), getString(R.string.get_info), true);
            return;
        }

        if (mutableViewModelModel.getData() == null || !mutableViewModelModel.getData().equals(true))
            return;

        startActivity(Coordinator.getNextIntent(getContext(), false));
        getStackController().getActivity().finish();
        showAuthDialogOnLogin = true;
    }

    /**
     * Hides whichever login button is still showing its spinner.
     */
    private void hideLoading() {
        if (buttonGuestLogin.isLoading())
            buttonGuestLogin.hideLoading();

        if (buttonClientLogin.isLoading())
            buttonClientLogin.hideLoading();
    }

    private void getAvailableOperatorInternetPackage() {
        // This observer, like the other empty anonymous ones below, overrides nothing, so the
        // result only goes through BaseObserver's own handling.
        getAvailableOperatorUseCase.execute(new BaseObserver<AvailableOperatorResponse>(logger) {
        }, CacheStrategy.ONLINE_FIRST);
    }

    private void getSavedPurchasePackage() {
        getSavedPurchasePackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
        }, CacheStrategy.ONLINE_FIRST);
    }

    private void getAchReasonCode() {
        loginViewModel.getAchReasons(CacheStrategy.ONLINE_FIRST);
    }

    private void getInternetPackageList() {
        getAvailableInternetPackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
        }, new InternetPackageBody(null, null, null, null, CacheStrategy.ONLINE_FIRST));
    }

    private void getThemeList() {
        getThemeUseCase.execute(new BaseSingleObserver<ThemeList>(logger) {

            // After the base handling, recomputes whether the saved theme choice is still offered.
            @Override
            public void onSuccess(ThemeList themeList) {
                super.onSuccess(themeList);
                checkIfSelectedThemeActive(themeList);
            }
        }, "");
    }

    private void getSavedCharges() {
        loginViewModel.getSavedCharges(CacheStrategy.ONLINE_FIRST);
    }

    private void getSavedBills() {
        getSavedBillsUseCase.execute(new BaseObserver<List<SavedBill>>(logger) {
        }, CacheStrategy.ONLINE_FIRST);
    }

    /**
     * Collects the keys of every returned theme. For example, keys ["a", "b"] with selected theme
     * "b" give true, and an empty theme list always gives false. The result is saved in AppStatus.
     */
    private void checkIfSelectedThemeActive(ThemeList themeList) {
        String selectedTheme = AppStatus.getInstance(getContext()).getSelectedTheme();

        List<String> themeKeys = new ArrayList<>();
        if (!themeList.getThemes().isEmpty()) {
            for (Theme theme : themeList.getThemes()) {
                themeKeys.add(theme.getKey());
            }
        }

        boolean isSelectedThemeActive = themeKeys.contains(selectedTheme);
        AppStatus.getInstance(getContext()).updateSelectedThemeActive(isSelectedThemeActive);

    }
}
