/*
 * Adds a bookmark for a transfer destination of one of three kinds, chosen by an intent extra: a
 * deposit number, a card number (PAN) or an IBAN, each with a user-given title. Submitting
 * validates the number and title and checks the locally stored destinations of that kind for a
 * duplicate. It then registers the bookmark through ApiManager, refreshes the local store and
 * finishes. Deposit and IBAN checks run at once. The card path first asks the view model for the
 * bank that owns the PAN and validates only when that LiveData delivers a result. One boolean
 * field per kind carries the duplicate result from the check to the register call.
 */
package com.renlelin.enbank.ui.settings.bookmark.add.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.settings.bookmark.add.viewmodel.AddBookmarkViewModel;
import com.renlelin.enbank.util.PanInputFormatter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.DepositInput;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

public class BookmarkAddActivity extends ToolbarActivity implements TextInput.OnEditorActionListener, HasAndroidInjector {

    /**
     * Set by member injection at the start of onCreate. androidInjector() returns it so objects
     * hosted by this activity can be injected.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * onCreate uses this factory to build AddBookmarkViewModel, so it must be injected before that
     * line.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private AddBookmarkViewModel viewModel;

    private Card mCard;
    private TextInput mInputDestinationCardNumber;
    private DepositInput mInputDestinationDepositNumber;
    private IbanInput mInputDestinationIbanNumber;
    private TextInput mInputDestinationResourceTitle;

    // destination types: 0 = IBAN, 1 = card, 2 = deposit
    private int mDestinationType = 2;

    /**
     * Duplicate flags, one per kind. The duplicate scans write them, and the matching add method
     * reads them.
     */
    private boolean mIsDepositSaved = false;
    private boolean mIsIbanSaved = false;
    private boolean mIsCardSaved = false;

    /**
     * Builds the launch intent; destinationResourceType uses the same 0/1/2 codes as
     * mDestinationType.
     */
    public static Intent getIntent(Context context, final int destinationResourceType) {
        Intent intent = new Intent(context, BookmarkAddActivity.class);
        intent.putExtra("destination_resource_type", destinationResourceType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injects viewModelFactory and androidInjector first, because the view model lookup below
        // needs the factory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddBookmarkViewModel.class);

        setContentView(R.layout.activity_bookmark_add);

        mCard = findViewById(R.id.openCard);
        mCard.removeHelpButton();
        mCard.removeDescription();
        // The inputs are looked up on mCard only after its content is set, since they live in that
        // content layout.
        mCard.setContent(R.layout.layout_add_bookmark);

        mCard.setPositiveButton(R.string.bookmarkAdd_action_register);
        mCard.setOnPositiveButtonClickListener(v -> onPositiveButtonClicked());

        mInputDestinationCardNumber = mCard.findViewById(R.id.bookmarkAdd_input_cardNumber);
        mInputDestinationDepositNumber = mCard.findViewById(R.id.bookmarkAdd_input_depositeNumber);
        mInputDestinationIbanNumber = mCard.findViewById(R.id.bookmarkAdd_input_ibanNumber);
        mInputDestinationResourceTitle = mCard.findViewById(R.id.bookmarkAdd_input_title);
        // A single-line title lets the keyboard show an action key instead of a newline, which
        // onEditorAction relies on for DONE.
        mInputDestinationResourceTitle.getInnerEditText().setSingleLine();

        mInputDestinationCardNumber.setOnEditorActionListener(this);
        mInputDestinationDepositNumber.setOnEditorActionListener(this);
        mInputDestinationIbanNumber.setOnEditorActionListener(this);
        mInputDestinationResourceTitle.setOnEditorActionListener(this);

        // Only the card input gets the PAN formatter; its text is later normalised with
        // toEnglishNumber and, for duplicates, formatPanWithMask.
        mInputDestinationCardNumber.addTextChangedListener(new PanInputFormatter(this));

        setTitle(R.string.bookmarkAdd_action_addBookmark);
        setRightAction(R.drawable.ic_back);

        setupViews();
    }

    @Override
    public boolean onEditorAction(TextInput v, int actionId, KeyEvent event) {

        // NEXT from any of the three number inputs moves focus to the title, and DONE on the title
        // submits. Any other case returns false so the input handles the action itself.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {

            if (v == mInputDestinationCardNumber || v == mInputDestinationDepositNumber || v == mInputDestinationIbanNumber) {
                mInputDestinationResourceTitle.getInnerEditText().requestFocusFromTouch();
                return true;
            }

        } else if (v == mInputDestinationResourceTitle && actionId == EditorInfo.IME_ACTION_DONE) {
            onPositiveButtonClicked();
            return true;
        }

        return false;
    }

    private void setupViews() {

        // A missing extra defaults to 0, the IBAN form. A code outside 0 to 2 changes nothing,
        // leaving mDestinationType at 2 and the layout's own visibilities.
        int resourceType = getIntent().getIntExtra("destination_resource_type", 0);

        if (resourceType == 2) {
            mDestinationType = 2;
            setTitle(R.string.bookmarkAdd_type_deposit);
            mCard.setTitle(R.string.bookmarkAdd_input_depositNumber);
            mInputDestinationDepositNumber.setVisibility(View.VISIBLE);
            mInputDestinationCardNumber.setVisibility(View.GONE);
            mInputDestinationIbanNumber.setVisibility(View.GONE);
            mInputDestinationResourceTitle.setTitle(R.string.bookmarkAdd_input_deposit_title);
        } else if (resourceType == 1) {
            mDestinationType = 1;
            setTitle(R.string.bookmarkAdd_type_card);
            mCard.setTitle(R.string.bookmarkAdd_input_cardNumber);
            mInputDestinationDepositNumber.setVisibility(View.GONE);
            mInputDestinationCardNumber.setVisibility(View.VISIBLE);
            mInputDestinationIbanNumber.setVisibility(View.GONE);
            mInputDestinationResourceTitle.setTitle(R.string.bookmarkAdd_input_card_title);
        } else if (resourceType == 0) {
            mDestinationType = 0;
            setTitle(R.string.bookmarkAdd_type_iban);
            mCard.setTitle(R.string.bookmarkAdd_input_ibanNumber);
            mInputDestinationDepositNumber.setVisibility(View.GONE);
            mInputDestinationCardNumber.setVisibility(View.GONE);
            mInputDestinationIbanNumber.setVisibility(View.VISIBLE);
            mInputDestinationResourceTitle.setTitle(R.string.bookmarkAdd_input_iban_title);
        }

    }

    private void onPositiveButtonClicked() {

        // The title is trimmed, so a title of only spaces counts as empty.
        String title = mInputDestinationResourceTitle.getText().toString().trim();

        switch (mDestinationType) {

            case 1:

                // Card validation is deferred: the bank lookup runs first, even for an empty PAN,
                // and validateAndAddCardBookmark checks the input afterwards.
                String pan = Utils.toEnglishNumber(mInputDestinationCardNumber.getText().toString().trim());
                getBankByPan(pan, title);
                break;

            case 2: {
                // toEnglishNumber turns the typed digits into ASCII digits, so the comparison with
                // stored numbers below uses one digit form.
                String deposit = Utils.toEnglishNumber(mInputDestinationDepositNumber.getText().toString().trim());

                // Checks run in order: empty number, invalid number, then empty title. Each check
                // stops at its first error, and an input's earlier error is cleared once its
                // checks pass.
                if (deposit.isEmpty()) {
                    mInputDestinationDepositNumber.setError(R.string.bookmarkAdd_input_deposit_error_hint, true);
                    return;
                }

                if (!mInputDestinationDepositNumber.isValid()) {
                    mInputDestinationDepositNumber.setError(R.string.bookmarkAdd_input_deposit_error_validate, true);
                    return;
                }

                mInputDestinationDepositNumber.removeError();

                if (title.isEmpty()) {
                    mInputDestinationResourceTitle.setError(R.string.bookmarkAdd_input_deposit_title_error, true);
                    return;
                }

                mInputDestinationResourceTitle.removeError();

                List<DestinationDeposit> savedDeposite = Environment.dataController(DestinationDeposit.class).getAll();
                if (savedDeposite != null) {
                    for (DestinationDeposit savedItem : savedDeposite) {

                        // Stored numbers may contain dashes, which are stripped before comparing;
                        // for example, 123-45-678 becomes 12345678 and matches a typed 12345678.
                        String destinationResourceNumber = savedItem.getDestinationResourceNumber().replaceAll("-", "");

                        if (Utils.toEnglishNumber(destinationResourceNumber).equals(deposit)) {
                            // The scan stops at the first match. An entry that doesn't match sets
                            // the flag false, so a full scan with no match ends false.
                            mIsDepositSaved = true;
                            break;
                        } else {
                            mIsDepositSaved = false;
                        }

                    }
                }

                addDestinationDepositToBookmark(deposit, title);

            }
            break;

            case 0: {
                String iban = Utils.toEnglishNumber(mInputDestinationIbanNumber.getText().toString().trim());

                if (iban.isEmpty()) {
                    mInputDestinationIbanNumber.setError(R.string.bookmarkAdd_input_iban_error_hint, true);
                    return;
                }

                if (!mInputDestinationIbanNumber.isValid()) {
                    mInputDestinationIbanNumber.setError(R.string.bookmarkAdd_input_iban_error_validate, true);
                    return;
                }

                mInputDestinationIbanNumber.removeError();

                if (title.isEmpty()) {
                    mInputDestinationResourceTitle.setError(R.string.bookmarkAdd_input_iban_title_error, true);
                    return;
                }
                mInputDestinationResourceTitle.removeError();

                List<DestinationIban> savedIban = Environment.dataController(DestinationIban.class).getAll();
                if (savedIban != null) {
                    for (DestinationIban savedItem : savedIban) {
                        // The stored IBAN minus its first two characters is compared with the
                        // typed value. For example, a stored XX0123 matches a typed 0123.
                        if (Utils.toEnglishNumber(savedItem.getIban().substring(2)).equals(iban)) {
                            mIsIbanSaved = true;
                            break;
                        } else {
                            mIsIbanSaved = false;
                        }
                    }
                }

                addDestinationIbanToBookmark(iban, title);
            }
            break;

        }

    }

    private void getBankByPan(String pan, String title) {
        // The returned LiveData carries a MutableViewModelModel that reports a loading state, an
        // error or the bank data.
        LiveData<MutableViewModelModel<BankModel>> liveData = viewModel.getBankByPan(pan);
        // An observer is attached only when the LiveData has no active one, so a LiveData already
        // being observed is not given a second callback. The observation is tied to this
        // activity's lifecycle.
        if (!liveData.hasActiveObservers())
            liveData.observe(this, bankModelMutableViewModelModel -> onBankByPan(pan, title, bankModelMutableViewModelModel));
    }

    private void onBankByPan(String pan, String title, MutableViewModelModel<BankModel> bankModelMutableViewModelModel) {
        // Only a finished lookup with no error and a bank goes on; loading and error states are
        // dropped here without a message.
        if (!bankModelMutableViewModelModel.isLoading() && bankModelMutableViewModelModel.getThrowable() == null && bankModelMutableViewModelModel.getData() != null)
            validateAndAddCardBookmark(pan, title, bankModelMutableViewModelModel.getData());
    }

    private void validateAndAddCardBookmark(String pan, String title, BankModel bankNode) {
        if (pan.isEmpty()) {
            mInputDestinationCardNumber.setError(R.string.bookmarkAdd_input_card_hint, true);
            return;
        }
        // The PAN is checked against the bank that the lookup returned.
        if (Utils.panNotValid(pan, bankNode)) {
            mInputDestinationCardNumber.setError(R.string.bookmarkAdd_input_card_error_validate_new, true);
            return;
        }
        mInputDestinationCardNumber.removeError();

        if (title.isEmpty()) {
            mInputDestinationResourceTitle.setError(R.string.bookmarkAdd_input_card_title_error, true);
            return;
        }
        mInputDestinationResourceTitle.removeError();

        List<DestinationCard> savedPans = Environment.dataController(DestinationCard.class).getAll();
        if (savedPans != null) {
            for (DestinationCard savedPan : savedPans) {
                // Saved and typed pans are compared by their digits alone. The input's digits do
                // not depend on the loop entry.
                String savedFormatedPan = Utils.formatPanWithMask(pan, "");
                if (Utils.formatPanWithMask(savedPan.getPan(), "").equals(savedFormatedPan)) {
                    mIsCardSaved = true;
                    break;
                } else {
                    mIsCardSaved = false;
                }
            }
        }

        addDestinationCardToBookmark(pan, title);
    }

    private void addDestinationDepositToBookmark(String mInputDepositNumber, String title) {

        // A duplicate is shown as an error on the number input, and nothing is sent.
        if (mIsDepositSaved) {
            mInputDestinationDepositNumber.setError(R.string.bookmark_error_duplicate_deposit, true);
            return;
        }

        // Puts the card into its loading state for the request; onLoadingFinished takes it out
        // again.
        setLoading(true);
        ApiManager.get(this).registerDestinationDeposit(mInputDepositNumber, title,
                new EnCallback<Void>(this, this, null)
                        .onLoadingFinished(callback -> setLoading(false))
                        .onSuccess(callback -> {

                            // Refreshing the local deposit store lets later duplicate checks,
                            // which read getAll, see the new bookmark.
                            Environment.dataController(DestinationDeposit.class).refresh();

                            setLoading(false);
                            finish();

                        }).onFailure(failure -> ENSnack.showFailure(getContentView(), failure, true)));

        // The keyboard is hidden as soon as the request is sent, not when the response arrives.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    private void addDestinationIbanToBookmark(String mInputIbanNumber, String title) {

        if (mIsIbanSaved) {
            mInputDestinationIbanNumber.setError(R.string.bookmark_error_duplicate_iban, true);
            return;
        }

        setLoading(true);

        ApiManager.get(this).registerDestinationIban(mInputIbanNumber, title,
                new EnCallback<Void>(this, this, null)
                        .onLoadingFinished(callback -> setLoading(false))
                        .onSuccess(callback -> {

                            // Refreshes the local IBAN store so later duplicate scans include the
                            // new entry.
                            Environment.dataController(DestinationIban.class).refresh();

                            finish();
                        }).onFailure(failure -> ENSnack.showFailure(getContentView(), failure, true)));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    private void addDestinationCardToBookmark(String mInputPan, String title) {

        if (mIsCardSaved) {
            mInputDestinationCardNumber.setError(R.string.bookmark_error_duplicate_pan, true);
            return;
        }

        setLoading(true);

        ApiManager.get(this).registerDestinationCard(mInputPan, title,
                new EnCallback<Void>(this, this, null)
                        .onLoadingFinished(callback -> setLoading(false))
                        .onSuccess(callback -> {

                            // Refreshes the local card store so later duplicate scans include the
                            // new entry.
                            Environment.dataController(DestinationCard.class).refresh();

                            finish();
                        }).onFailure(failure -> ENSnack.showFailure(getContentView(), failure, true)));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Shows the card's loading state and disables the card together, so the two always match.
     */
    private void setLoading(boolean loading) {
        mCard.setLoading(loading);
        mCard.setEnabled(!loading);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The back icon closes the screen without saving.
        finish();
    }

    /**
     * Supplies the injected dispatcher, so objects hosted by this activity can get their own
     * injection from it.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
