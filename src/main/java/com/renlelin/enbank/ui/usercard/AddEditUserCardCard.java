/*
 * Drives the card that collects a card number, name and expiry month and year. It either registers
 * a new card or edits the name and expiry of a UserCard passed in as the KEY_USER_CARD variable.
 * Each route that needs a number's bank asks the activity-scoped AddEditUserCardViewModel for a
 * LiveData and mostly reacts only to finished, error-free results. These routes are typing, a
 * PeyvandCard variable, the card scanner, the Next key and registration. The result decorates the
 * preview and may suggest a name, gated by mNewPanEntered and mNameDefined, which the text
 * watchers update. Register and edit validate fields, disable inputs, call ApiManager and finish
 * the activity on success.
 */
package com.renlelin.enbank.ui.usercard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.accubin.AccubinActivity;
import com.renlelin.accubin.AccubinConfiguration;
import com.renlelin.accubin.core.scanResult.CardScanResult;
import com.renlelin.accubin.core.scanResult.ScanResult;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.ChangeOrderNotify;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.card.PeyvandCard;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.usercard.viewmodel.AddEditUserCardViewModel;
import com.renlelin.enbank.util.PanInputFormatter;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.CardPreview;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * a {@link CardController} to handle operations for adding or editing a UserCard.
 * Can be used in both editing an existing UserCard and adding a new one.<br>
 * Takes a {@link AddEditUserCardCard#KEY_USER_CARD} variable as param<br>
 * Returns:
 * <ul>
 * <li>In editing, carry the edited UserCard in result</li>
 * <li>In addition, no result</li>
 * </ul>
 */
public class AddEditUserCardCard extends CardController implements TextInput.OnEditorActionListener {

    /**
     * A null value under this key means add mode; a UserCard means edit mode.
     */
    protected static final String KEY_USER_CARD = "usercard";

    /**
     * mNameDefined starts false and becomes true once the user edits the name more than a second
     * after the last suggestion. mNewPanEntered starts true and is re-armed when the number text
     * reaches five characters, allowing one more name suggestion.
     */
    private boolean mNameDefined, mNewPanEntered = true;
    /**
     * Milliseconds of the last name suggestion. It starts at 0, so any name edit made before a
     * suggestion counts as user-defined.
     */
    private long mLastSuggestTime = 0;

    private CardPreview mCardPreview;
    private TextInput mInputPan, mInputCardName, mInputMonth, mInputYear;
    private UserCard mUserCard;
    /**
     * Obtained from a ViewModelProvider built on the hosting activity, so it is scoped to that
     * activity rather than to this card.
     */
    private AddEditUserCardViewModel viewModel;

    /**
     * Set by the application component's inject call at the top of onCreate; it must be set before
     * the ViewModelProvider on the next lines is built.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate() {

        ((ENBankApplication)
                getContext().getApplicationContext()).getApplicationComponent().inject(this);

        // Injection has already run here, so viewModelFactory is available for the provider below.
        super.onCreate();
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(AddEditUserCardViewModel.class);


        // Null when no UserCard variable was given; editMode() depends only on this field.
        mUserCard = (UserCard) getVariables().get(KEY_USER_CARD);

        Card card = getCard();
        card.setTitle(editMode() ? String.format(getString(R.string.peyvand_card_edit_title), mUserCard.getTitle()) : getString(R.string.peyvand_card_add_title));
        card.setDescription(editMode() ? R.string.add_card_edit_description : R.string.add_card_description);
        card.setContent(R.layout.card_layout_add_card);
        card.setPositiveButton(editMode() ? R.string.peyvand_edit_positive_button : R.string.peyvand_add_positive_button);
        card.setContentHorizontalMargin(0);
        mInputPan = card.findViewById(R.id.input_pan);
        mInputCardName = card.findViewById(R.id.input_name);
        mInputMonth = card.findViewById(R.id.input_month);
        mInputYear = card.findViewById(R.id.input_year);
        mCardPreview = card.findViewById(R.id.card_preview);

        // The default label is shown only when a card was given and the environment's role name is
        // guest.
        if (mUserCard != null && Environment.get().getRoleName().equals("guest")) {
            mCardPreview.setHasDefaultLabel(mUserCard.isDefaultCard());
        } else {
            mCardPreview.setHasDefaultLabel(false);
        }

        if (editMode()) {
            // The number is locked in edit mode; editCard sends only the name and expiry.
            mInputPan.setEnabled(false);
            mInputPan.setText(mUserCard.getPan());
            mCardPreview.setCardNumber(mUserCard.getPan());
            mInputCardName.setText(mUserCard.getTitle());
            String expDate = mUserCard.getExpDate();

            // The stored expiry is year digits followed by two month digits: "0312" gives month
            // "12" and year "03", and "312" gives month "12" and year "3", padded to "03". A value
            // shorter than three characters leaves both fields empty.
            if (expDate != null && expDate.length() >= 3) {
                int l = expDate.length();
                mInputMonth.setText(expDate.substring(expDate.length() - 2, l));
                String year = expDate.substring(0, l - 2);
                mInputYear.setText(year.length() == 1 ? "0" +year : year);
            }
            mCardPreview.setCardTitle(mUserCard.getTitle());
            // In edit mode the bank is resolved only to decorate the preview; no name is
            // suggested.
            getBankByPanFromEdit(mUserCard.getPan());
            card.removeHelpButton();
            mInputCardName.getInnerEditText().requestFocusFromTouch();
        } else {
            // Only add mode offers the scan action, and the preview starts with no bank.
            card.setActionButtonTitle(getString(R.string.peyvand_card_scan_card));
            card.setActionButtonIcon(R.drawable.ic_scan_card);
            decorateCardPreview(null);
        }
        mCardPreview.shouldShowCurve(false);

        mInputPan.setOnEditorActionListener(this);
        mInputCardName.setOnEditorActionListener(this);
        mInputMonth.setOnEditorActionListener(this);
        mInputYear.setOnEditorActionListener(this);

        mInputPan.addTextChangedListener(new PanInputFormatter(getContext()));
        mInputPan.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCardPreview.setCardNumber(s.toString());

                // At five characters the name suggestion is re-armed and the preview's bank
                // cleared. At six characters a lookup may suggest a name. At sixteen it validates
                // the full number and moves focus on.
                int len = s.length();
                if (len == 5) {
                    mNewPanEntered = true;
                    decorateCardPreview(null);
                    mCardPreview.setCardNumber(s.toString());
                } else if (len == 6 || len == 16) {
                    getBankByPanFromInput(s.toString());
                }
            }
        });

        mInputCardName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes within a second of suggestCardName are taken as the suggestion's own
                // text; later ones mark the name as user-defined. For example, a suggestion at
                // 10,000 ms and an edit at 10,500 leave the flag as it was, while an edit at
                // 11,200 sets it, since 11,200 > 11,000.
                if (System.currentTimeMillis() > mLastSuggestTime + 1000) mNameDefined = true;
                mCardPreview.setCardTitle(s.toString());
            }
        });

        mInputMonth.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Checks only once two digits are present: "13" or "00" shows the invalid-month
                // error, and "07" clears it and moves focus to the year.
                if (s.length() == 2) {
                    int month = Integer.parseInt(s.toString());
                    if (month < 1 || month > 12) {
                        mInputMonth.setError(R.string.account_invalid_month, false);
                    } else {
                        mInputMonth.removeError();
                        mInputYear.getInnerEditText().requestFocusFromTouch();
                    }
                }
            }
        });

        card.setOnActionButtonClickListener(view -> {
            // Without camera permission the scan waits for onRequestPermissionsResult with request
            // code 987; otherwise it starts at once.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 987);
            } else {
                startCardScanActivity();
            }
        });

        // A PeyvandCard variable prefills the number, which also fires the number watcher. Its
        // lookup both decorates the preview and suggests a name.
        PeyvandCard peyvand = (PeyvandCard) getVariables().get("peyvandcard");
        if (peyvand != null) {
            String pan = peyvand.getPan();
            mInputPan.setText(pan);
            getBankByPanFromPeyvand(pan);
        }
    }

    // decorates the card preview with the bank of the given pan
    private void getBankByPanFromEdit(String pan) {

        // If the returned LiveData already has an active observer, none is added and this call's
        // handler never runs. Added observers follow the hosting activity's lifecycle.
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(pan);
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), result -> {
                AddEditUserCardCard.this.onBankByPanFromEditResult(result);

            });
        }

    }

    private void onBankByPanFromEditResult(@NonNull MutableViewModelModel<BankModel> result) {
        // Loading and failed results are ignored; only a finished result with data changes the
        // preview.
        if (!result.isLoading() && result.getThrowable() == null) {

            BankModel bankModel = result.getData();
            if (bankModel != null) decorateCardPreview(bankModel);

        }
    }

    // suggest name of the user card from the bank of the given pan
    private void getBankByPanFromPeyvand(String pan) {

        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(pan);
        // Same observer guard as getBankByPanFromEdit.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), result -> {
                AddEditUserCardCard.this.onBankByPanFromPeyvandResult(result);

            });
        }

    }

    private void onBankByPanFromPeyvandResult(@NonNull MutableViewModelModel<BankModel> result) {
        if (!result.isLoading() && result.getThrowable() == null) {

            BankModel bankModel = result.getData();
            if (bankModel != null) {
                decorateCardPreview(bankModel);
                // Unlike the input and scanner handlers, this suggests a name without checking
                // mNewPanEntered or mNameDefined.
                suggestCardName(bankModel);
            }

        }
    }

    // suggest name of the user card, sets the result if user didn't define a card name
    private void getBankByPanFromScanner(String pan) {
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(pan);
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), result -> {
                AddEditUserCardCard.this.onBankByPanFromScannerResult(result);

            });
        }
    }

    private void onBankByPanFromScannerResult(@NonNull MutableViewModelModel<BankModel> result) {
        if (!result.isLoading() && result.getThrowable() == null) {

            BankModel bankModel = result.getData();
            if (bankModel != null) {
                decorateCardPreview(bankModel);
                // Suggests at most once per new number, and never after the user set a name.
                // mNewPanEntered is cleared here and is re-armed only when the number text reaches
                // five characters.
                if (mNewPanEntered && !mNameDefined) {
                    mNewPanEntered = false;
                    suggestCardName(bankModel);
                }
            }


        }
    }

    // suggest name of the user card, sets the result if user didn't define a card name
    private void getBankByPanFromInput(String panInput) {
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(panInput);
        if (!liveData.hasActiveObservers()) {
            // panInput is captured so the handler knows whether the lookup came from the six- or
            // sixteen-character stage.
            liveData.observe(getStackController().getActivity(), result -> AddEditUserCardCard.this.onBankByPanFromInputResult(panInput, result));
        }
    }

    private void onBankByPanFromInputResult(String panInput, @NonNull MutableViewModelModel<BankModel> result) {
        if (!result.isLoading() && result.getThrowable() == null) {

            BankModel bankModel = result.getData();
            if (bankModel != null) {
                decorateCardPreview(bankModel);

                // Six characters suggest a name under the same gating as the scanner path. Sixteen
                // characters validate the number against the bank and, if it is valid, focus the
                // name and show the keyboard.
                if (panInput.length() == 6) {
                    if (bankModel != null && mNewPanEntered && !mNameDefined) {
                        mNewPanEntered = false;
                        suggestCardName(bankModel);
                    }
                } else if (panInput.length() == 16) {
                    if (validatePan(bankModel)) {
                        mInputCardName.getInnerEditText().requestFocusFromTouch();
                        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mInputCardName.getInnerEditText(), InputMethodManager.SHOW_IMPLICIT);
                    }
                }

            }


        }
    }

    @Override
    public void onPositiveButtonClicked() {
        if (editMode()) {
            editCard();
        } else {
            registerCard();
        }
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.peyvand_help_message, 0, 0);
    }

    /**
     * Inputs stay disabled while a request runs. onLoadingFinished re-enables them, except the
     * number in edit mode, which stays locked.
     */
    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        mInputPan.setEnabled(false);
        mInputCardName.setEnabled(false);
        mInputMonth.setEnabled(false);
        mInputYear.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean success) {
        super.onLoadingFinished(success);
        if (!editMode()) mInputPan.setEnabled(true);
        mInputCardName.setEnabled(true);
        mInputMonth.setEnabled(true);
        mInputYear.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 23009 with a CardScanResult and RESULT_OK; anything else is
        // ignored.
        if (data != null) {
            ScanResult scanResult = (ScanResult) data.getSerializableExtra("scan_result");
            if (requestCode == 23009 && scanResult instanceof CardScanResult) {
                if (resultCode == Activity.RESULT_OK) {
                    CardScanResult cardScanResult = (CardScanResult) scanResult;
                    String number = cardScanResult.getNumber();
                    String expDate = cardScanResult.getExpirationDate();
                    // Setting the number also runs the number watcher, in addition to the scanner
                    // lookup below.
                    mInputPan.setText(number);

                    // get bank by pan
                    getBankByPanFromScanner(number);

                    // last four characters hold the year followed by the month
                    if (expDate != null && expDate.length() >= 4) {
                        // A six-character value such as "202705" is cut to "2705", giving year
                        // "27" and month "05". A value shorter than four characters fills neither
                        // field.
                        expDate = expDate.substring(expDate.length() - 4);
                    }
                    if (expDate != null && expDate.length() == 4) {
                        mInputYear.setText(expDate.substring(0, 2));
                        mInputMonth.setText(expDate.substring(2, 4));
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the scanner only if the first grant result for this request is granted; a denial
        // or an empty result does nothing.
        if (requestCode == 987 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCardScanActivity();
        }
    }

    @Override
    public boolean onEditorAction(TextInput inputField, int actionId, KeyEvent event) {
        // The Next key on the number field moves to the name only when a fresh lookup validates
        // the number. This observer has no loading or error check, so it calls validatePan for
        // every emitted result with whatever data it carries. This branch still returns false.
        if (inputField == mInputPan && actionId == EditorInfo.IME_ACTION_NEXT) {
            String pan = mInputPan.getText().toString();

            LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(pan);
            if (!liveData.hasActiveObservers()) {
                liveData.observe(getStackController().getActivity(), result -> {
                    if (validatePan(result.getData())) {
                        mInputCardName.getInnerEditText().requestFocusFromTouch();
                    }

                });
            }

        } else if (inputField == mInputCardName && actionId == EditorInfo.IME_ACTION_NEXT) {
            // Returns true only after a non-empty name moves focus to the month.
            if (validateCardName()) {
                mInputMonth.getInnerEditText().requestFocusFromTouch();
                return true;
            } else {
                return false;
            }
        } else if (inputField == mInputMonth && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputYear.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (inputField == mInputYear && actionId == EditorInfo.IME_ACTION_DONE) {
            if (validateExpDate()) {
                if (editMode()) {
                    editCard();
                } else {
                    registerCard();
                }
                return true;
            }
        }
        return false;
    }

    private boolean editMode() {
        return mUserCard != null;
    }

    private void suggestCardName(BankModel bankModel) {
        // The time is recorded before setText so the name watcher, which fires during setText,
        // treats the change as a suggestion and leaves mNameDefined as it was.
        mLastSuggestTime = System.currentTimeMillis();
        mInputCardName.setText(String.format(getString(R.string.personalzied_usercard_default_name), bankModel.getName()));
    }

    private void decorateCardPreview(@Nullable BankModel bankModel) {
        if (bankModel != null) {
            mCardPreview.setBank(bankModel);
        } else {
            // A null bank clears the preview through removeUserCard.
            mCardPreview.removeUserCard();
        }
    }

    private void startCardScanActivity() {
        AccubinConfiguration configuration = new AccubinConfiguration();
        configuration.setCustomOverlay(R.layout.accubin_default_overlay);
        configuration.setDisplayHint(false);
        configuration.setDisplayFlashIcon(true);
        configuration.setDisplayDefaultMask(false);
        // The scan result returns to onActivityResult under this same request code 23009.
        Intent i = AccubinActivity.getIntent(getContext(), "1", configuration);
        startActivityForResult(i, 23009);
    }

    /**
     * An empty field is reported first; otherwise Utils.panNotValid decides against the given
     * bank, which may be null from the Next-key path. Success clears any earlier error.
     */
    private boolean validatePan(BankModel bank) {
        if (mInputPan.getText().length() == 0) {
            mInputPan.setError(R.string.peyvand_error_pan_empty, true);
            return false;
        } else if (Utils.panNotValid(mInputPan.getText().toString(), bank)) {
            mInputPan.setError(R.string.user_cards_error_pan_not_valid, true);
            return false;
        } else {
            mInputPan.removeError();
        }
        return true;
    }

    private boolean validateCardName() {
        if (mInputCardName.getText().length() == 0) {
            mInputCardName.setError(R.string.account_empty_card_name, true);
            return false;
        } else {
            mInputCardName.removeError();
        }
        return true;
    }

    private boolean validateExpDate() {
        // 0 means valid, 1 and 2 are reported errors, anything else is rejected silently
        switch (Utils.validateExpDate(getExpDate())) {
            case 0:
                return true;
            case 1:
                ENSnack.showFailure(mCardPreview, R.string.user_cards_add_date_invalid_previous, false);
                return false;
            case 2:
                ENSnack.showFailure(mCardPreview, R.string.user_cards_add_date_invalid_month_yaer, false);
                return false;
            default:
                return false;
        }
    }

    private void registerCard() {
        String pan = mInputPan.getText().toString();
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(pan);
        // Registration first resolves the bank for the current number, and the request itself is
        // sent from onBankByPanFromRegisterResult. If the LiveData already has an active observer,
        // nothing is sent from this call.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), result -> AddEditUserCardCard.this.onBankByPanFromRegisterResult(pan, result));
        }

    }

    private void onBankByPanFromRegisterResult(String pan, @NonNull MutableViewModelModel<BankModel> result) {
        if (!result.isLoading() && result.getThrowable() == null) {
            BankModel bankModel = result.getData();

            if (bankModel != null) {

                // Checks run in the order number, name, expiry and stop at the first failure, so
                // only that field's error shows.
                if (!validatePan(bankModel) || !validateCardName() || !validateExpDate()) {
                    return;
                }

                String name = mInputCardName.getText().toString();
                // Inputs are disabled before the request, and the callback's onLoadingFinished
                // re-enables them.
                onLoadingStarted();

                ApiManager.get(getContext())
                        .registerUserOwnedCard(getExpDate(), pan, name, new EnCallback<UserCard>(getContext(), this, mCardPreview)
                                .onLoadingFinished(this::onLoadingFinished)
                                .onSuccess(result1 -> {
                                    // On success a sticky ChangeOrderNotify(false) is posted and
                                    // UserCard data refreshed. The activity then finishes without
                                    // setting a result.
                                    EventBus.getDefault().postSticky(new ChangeOrderNotify(false));
                                    Environment.dataController(UserCard.class).refresh();
                                    getStackController().getActivity().finish();
                                })
                        );


            }
        }
    }

    private void editCard() {
        // The number is not validated here because it is locked; null is sent in its place in the
        // update request.
        if (!validateCardName() || !validateExpDate()) {
            return;
        }
        String name = mInputCardName.getText().toString();
        onLoadingStarted();

        ApiManager.get(getContext())
                .updateUserOwnedCard(mUserCard.getUniqueId(), getExpDate(), null, name, new EnCallback<UserCard>(getContext(), this, mCardPreview)
                        .onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(result -> {
                            Environment.dataController(UserCard.class).refresh();
                            ENSnack.showSuccess(mCardPreview, R.string.peyvand_card_account_edited);
                            Activity activity = getStackController().getActivity();
                            activity.setResult(Activity.RESULT_OK);
                            // The local UserCard takes the sent name and expiry and is returned
                            // under extra_result in the activity's own intent. This replaces the
                            // plain RESULT_OK set just above.
                            mUserCard.setTitle(name);
                            mUserCard.setExpDate(getExpDate());
                            Intent intent = activity.getIntent();
                            intent.putExtra("extra_result", mUserCard);
                            activity.setResult(Activity.RESULT_OK, intent);

                            activity.finish();
                        })
                );
    }

    /**
     * Builds the year followed by a two-digit month, the order the edit screen parses. Year "27"
     * and month "5" give "2705"; the year is used as typed, without padding.
     */
    private String getExpDate() {
        String month = mInputMonth.getText().toString();
        if (month.length() == 1) month = "0" + month;
        return mInputYear.getText().toString() + month;
    }
}
