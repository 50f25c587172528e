/*
 * Form for saving a new transfer destination of one type: a deposit number, an IBAN or a card
 * number, each with a title. The type comes from the intent extra written by getIntent and read in
 * setupViews, which shows only the matching number field. Submitting, either through the card's
 * button or the keyboard's done action on the title, runs onPositiveButtonClicked. That method
 * validates the number and title, checks the cached bookmarks of that type for a duplicate and
 * calls the matching add method. The add method sends the register request and, on success,
 * refreshes the cached list and closes the activity.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.PanInputFormatter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.DepositInput;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;

import java.util.List;

public class BookmarkAddActivity extends ToolbarActivity implements TextInput.OnEditorActionListener {

    private Card mCard;
    private TextInput mInputDestinationCardNumber;
    private DepositInput mInputDestinationDepositNumber;
    private IbanInput mInputDestinationIbanNumber;
    private TextInput mInputDestinationResourceTitle;
    private int mDestinationType = 0; // 0 == deposit, 1 == iban, 2 == card
    /**
     * Duplicate flags written by the loops in onPositiveButtonClicked and read by the add methods;
     * each is true when the entered number matches a stored bookmark of that type.
     */
    private boolean mIsDepositSaved = false;
    private boolean mIsIbanSaved = false;
    private boolean mIsCardSaved = false;

    /**
     * The extra key must match the one read in setupViews; pass 0, 1 or 2 as documented on
     * mDestinationType.
     */
    public static Intent getIntent(Context context, int destinationType) {
        Intent intent = new Intent(context, BookmarkAddActivity.class);
        intent.putExtra("destination_resource_type", destinationType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_add);
        mCard = findViewById(R.id.bookmark_add_card);
        mCard.removeHelpButton();
        mCard.removeDescription();
        mCard.setContent(R.layout.content_bookmark_add);
        mCard.setPositiveButton(R.string.bookmark_add);
        // The positive button and the title field's done action both lead to
        // onPositiveButtonClicked.
        mCard.setOnPositiveButtonClickListener(view -> onPositiveButtonClicked());

        mInputDestinationCardNumber = mCard.findViewById(R.id.bookmark_input_destination_card_number);
        mInputDestinationDepositNumber = mCard.findViewById(R.id.bookmark_input_destination_deposit_number);
        mInputDestinationIbanNumber = mCard.findViewById(R.id.bookmark_input_destination_iban_number);
        mInputDestinationResourceTitle = mCard.findViewById(R.id.bookmark_input_destination_resource_title);
        // Single line, so the keyboard offers an action key on the title field instead of
        // inserting newlines.
        mInputDestinationResourceTitle.getInnerEditText().setSingleLine();

        mInputDestinationCardNumber.setOnEditorActionListener(this);
        mInputDestinationDepositNumber.setOnEditorActionListener(this);
        mInputDestinationIbanNumber.setOnEditorActionListener(this);
        mInputDestinationResourceTitle.setOnEditorActionListener(this);

        mInputDestinationCardNumber.addTextChangedListener(new PanInputFormatter(this));

        setTitle(R.string.bookmark_add_new_resource);
        setRightAction(R.drawable.ic_done_white_24dp);
        setupViews();
    }

    @Override
    public boolean onEditorAction(TextInput v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (v == mInputDestinationCardNumber || v == mInputDestinationDepositNumber || v == mInputDestinationIbanNumber) {
                mInputDestinationResourceTitle.getInnerEditText().requestFocusFromTouch();
                result = true;
            }
        } else if (v == mInputDestinationResourceTitle && actionId == EditorInfo.IME_ACTION_DONE) {
            onPositiveButtonClicked();
            result = true;
        }
        return result;
    }

    /**
     * Reads the type extra, which defaults to 0 (deposit), and shows only the matching number
     * input, setting the screen title, card title and title-field label. A value other than 0, 1
     * or 2 changes nothing here, leaving mDestinationType at 0, so a submit validates the deposit
     * input.
     */
    private void setupViews() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("destination_resource_type", 0);
        if (type == 0) {
            mDestinationType = 0;
            setTitle(R.string.bookmark_menu_depositNumber);
            mCard.setTitle(R.string.bookmark_deposit);
            mInputDestinationDepositNumber.setVisibility(View.VISIBLE);
            mInputDestinationCardNumber.setVisibility(View.GONE);
            mInputDestinationIbanNumber.setVisibility(View.GONE);
            mInputDestinationResourceTitle.setTitle(R.string.bookmark_activity_transaction_number);
        } else if (type == 2) {
            mDestinationType = 2;
            setTitle(R.string.bookmark_menu_Card);
            mCard.setTitle(R.string.bookmark_card);
            mInputDestinationDepositNumber.setVisibility(View.GONE);
            mInputDestinationCardNumber.setVisibility(View.VISIBLE);
            mInputDestinationIbanNumber.setVisibility(View.GONE);
            mInputDestinationResourceTitle.setTitle(R.string.bookmark_destination_card_title);
        } else if (type == 1) {
            mDestinationType = 1;
            setTitle(R.string.bookmark_menu_shaba);
            mCard.setTitle(R.string.bookmark_shaba);
            mInputDestinationDepositNumber.setVisibility(View.GONE);
            mInputDestinationCardNumber.setVisibility(View.GONE);
            mInputDestinationIbanNumber.setVisibility(View.VISIBLE);
            mInputDestinationResourceTitle.setTitle(R.string.bookmark_activity_shaba_title);
        }
    }


    /**
     * Each type runs its checks in the same order: empty number, then invalid number, then empty
     * title. Each failed check sets an error on its field and stops. After that, the cached list
     * is scanned for a duplicate and the add method is called, and that method rejects duplicates
     * itself. The entered number is trimmed and passed through Utils.toEnglishNumber before any
     * comparison.
     */
    private void onPositiveButtonClicked() {
        String destinationNumber;
        String destinationTitle;
        // Trimmed, so a title made only of spaces counts as empty.
        destinationTitle = mInputDestinationResourceTitle.getText().toString().trim();
        if (mDestinationType != 0) {
            if (mDestinationType == 1) {
                destinationNumber = Utils.toEnglishNumber(mInputDestinationIbanNumber.getText().toString().trim());
                if (destinationNumber.isEmpty()) {
                    mInputDestinationIbanNumber.setError(R.string.iban_error_required, true);
                } else if (!mInputDestinationIbanNumber.isValid()) {
                    mInputDestinationIbanNumber.setError(R.string.iban_error_incorrect, true);
                } else {
                    mInputDestinationIbanNumber.removeError();
                    if (destinationTitle.isEmpty()) {
                        mInputDestinationResourceTitle.setError(R.string.bookmark_add_iban_title_required, true);
                    } else {
                        mInputDestinationResourceTitle.removeError();
                        // A match sets the flag and breaks the loop, and each mismatch sets it
                        // back to false, so a full scan without a match leaves it false. With a
                        // null or empty list the loop does not run, and the flag keeps its value
                        // from the previous submit.
                        List<DestinationIban> bookmarkedIban = Environment.dataController(DestinationIban.class).getAll();
                        if (bookmarkedIban != null) {
                            for (DestinationIban registeredIban : bookmarkedIban) {
                                // The first two characters of the stored IBAN are dropped before
                                // it is compared with the entered text.
                                String registeredIbanDigits = Utils.toEnglishNumber(registeredIban.getIban().substring(2));
                                if (registeredIbanDigits.equals(destinationNumber)) {
                                    mIsIbanSaved = true;
                                    break;
                                } else {
                                    mIsIbanSaved = false;
                                }
                            }
                        }
                        addDestinationIbanToBookmark(destinationNumber, destinationTitle);
                    }
                }
            } else if (mDestinationType == 2) {
                destinationNumber = Utils.toEnglishNumber(mInputDestinationCardNumber.getText().toString().trim());
                if (destinationNumber.isEmpty()) {
                    mInputDestinationCardNumber.setError(R.string.pick_resource_error_destination_card_number_empty, true);
                } else if (Utils.panNotValid(destinationNumber)) {
                    mInputDestinationCardNumber.setError(R.string.pay_bill_enter_valid_card_digits, true);
                } else {
                    mInputDestinationCardNumber.removeError();
                    if (destinationTitle.isEmpty()) {
                        mInputDestinationResourceTitle.setError(R.string.bookmark_add_card_title_required, true);
                    } else {
                        mInputDestinationResourceTitle.removeError();
                        List<DestinationCard> bookmarkedCards = Environment.dataController(DestinationCard.class).getAll();
                        if (bookmarkedCards != null) {
                            for (DestinationCard registeredCard : bookmarkedCards) {
                                // The stored PAN is compared with the entered digits formatted
                                // with '-' separators by Utils.formatPanWithMask, so a match needs
                                // the stored value in that same masked form.
                                if (Utils.toEnglishNumber(registeredCard.getPan()).equals(Utils.formatPanWithMask(destinationNumber, "-"))) {
                                    mIsCardSaved = true;
                                    break;
                                } else {
                                    mIsCardSaved = false;
                                }
                            }
                        }
                        addDestinationCardToBookmark(destinationNumber, destinationTitle);
                    }
                }
            }
        } else {
            destinationNumber = Utils.toEnglishNumber(mInputDestinationDepositNumber.getText().toString().trim());
            if (destinationNumber.isEmpty()) {
                mInputDestinationDepositNumber.setError(R.string.pick_resource_error_destination_deposit_number_empty, true);
            } else if (!mInputDestinationDepositNumber.isValid()) {
                mInputDestinationDepositNumber.setError(R.string.pick_resource_error_destination_deposit_number_incorrect, true);
            } else {
                mInputDestinationDepositNumber.removeError();
                if (destinationTitle.isEmpty()) {
                    mInputDestinationResourceTitle.setError(R.string.bookmark_add_deposit_title_required, true);
                } else {
                    mInputDestinationResourceTitle.removeError();
                    List<DestinationDeposit> destinationDeposits = Environment.dataController(DestinationDeposit.class).getAll();
                    if (destinationDeposits != null) {
                        for (DestinationDeposit registeredDeposit : destinationDeposits) {
                            // Dashes are stripped from the stored number before comparing; for
                            // example, a stored 12-34-5 becomes 12345 and matches an entered
                            // 12345.
                            String registeredDepositNumber = Utils.toEnglishNumber(registeredDeposit.getDestinationResourceNumber().replaceAll("-", ""));
                            if (registeredDepositNumber.equals(destinationNumber)) {
                                mIsDepositSaved = true;
                                break;
                            } else {
                                mIsDepositSaved = false;
                            }
                        }
                    }
                    addDestinationDepositToBookmark(destinationNumber, destinationTitle);
                }
            }
        }
    }

    /**
     * Refuses a duplicate by setting an error on the number field; otherwise disables the card and
     * sends the register request. The keyboard is hidden as soon as the request is dispatched. On
     * success the deposit cache is refreshed and the activity finishes; loading is cleared
     * whenever the request ends.
     */
    private void addDestinationDepositToBookmark(String number, String description) {
        if (mIsDepositSaved) {
            mInputDestinationDepositNumber.setError(R.string.bookmark_destination_deposit_number_exist_error_message, true);
            return;
        }
        setLoading(true);
        ApiManager.get(this).registerDestinationDeposit(number, description, new EnCallback<>(this, this, null)
                .onLoadingFinished(isCanceled -> setLoading(false))
                .onSuccess(result -> {
                    Environment.dataController(DestinationDeposit.class).refresh();
                    setLoading(false);
                    finish();
                }));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Same flow as the deposit case for IBANs; on success the IBAN cache is refreshed before the
     * activity finishes.
     */
    private void addDestinationIbanToBookmark(String number, String description) {
        if (mIsIbanSaved) {
            mInputDestinationIbanNumber.setError(R.string.bookmark_iban_number_exist_error_message, true);
            return;
        }
        setLoading(true);
        ApiManager.get(this).registerDestinationIban(number, description, new EnCallback<>(this, this, null)
                .onLoadingFinished(isCanceled -> setLoading(false))
                .onSuccess(result -> {
                    Environment.dataController(DestinationIban.class).refresh();
                    finish();
                }));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Same flow for cards; on success the card cache is refreshed before the activity finishes.
     */
    private void addDestinationCardToBookmark(String number, String description) {
        if (mIsCardSaved) {
            mInputDestinationCardNumber.setError(R.string.bookmark_card_number_exist_error_message, true);
            return;
        }
        setLoading(true);
        ApiManager.get(this).registerDestinationCard(number, description, new EnCallback<>(this, this, null)
                .onLoadingFinished(isCanceled -> setLoading(false))
                .onSuccess(result -> {
                    Environment.dataController(DestinationCard.class).refresh();
                    finish();
                }));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * Shows progress on the card and disables it while a request runs; passing false reverses
     * both.
     */
    private void setLoading(boolean loading) {
        mCard.setLoading(loading);
        mCard.setEnabled(!loading);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }
}
