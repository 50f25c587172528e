/*
 * Runs the first step of a direct mobile top-up: it collects a funding source, phone number,
 * operator, top-up type and amount, then validates them and writes them into the stack's shared
 * variables before moving forward. Typing a number picks the operator by prefix. Picking an
 * operator rebuilds the top-up type list, and picking a type rebuilds the amount list. Repeat mode
 * comes from an intent extra or a posted SavedChargePresentation and is held in
 * retryDirectPinCharge, which stops these resets and restores the saved values until the user
 * picks an amount. onCreate must run first; onResume and onPause register and unregister with the
 * EventBus.
 */
package com.renlelin.enbank.ui.services.directcharge;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.SourceInput;
import com.renlelin.enbank.model.charge.SavedChargePresentation;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsSheet;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.model.directcharge.TopupType;
import com.renlelin.enbank.model.operator.Operator;
import com.renlelin.enbank.model.operator.OperatorUtil;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.directcharge.savedChargeList.SavedChargeListActivity;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryDirectPinCharge;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives contacts picked in the ContactsSheet that the contacts button opens, with this card set
 * as the sheet's host.
 */
public class DirectChargeStepOneCard extends CardController implements ContactsSheet.OnContactsSelectedListener {

    private AppCompatImageButton mButtonContacts;
    private AppCompatImageButton mButtonList;
    private TextInput mInputPhoneNumber;
    private SpinnerInput mSpinnerAmount;
    private SourceInput mSpinnerSource;
    private SpinnerInput mSpinnerOperator;
    private AdapterView.OnItemSelectedListener mSpinnerOperatorListener;
    /**
     * Only one of mSelectedDeposit and mSelectedUserCard is used, chosen by mSourceType; each
     * stays null until the source spinner reports a selection, and confirm rejects null.
     */
    private Deposit mSelectedDeposit = null;
    private UserCard mSelectedUserCard = null;
    /**
     * Read once from the "sourceType" variable in setUpSourceInput; 0 means deposit and any other
     * value is treated as card by the listener and confirm.
     */
    private int mSourceType;
    /**
     * The text watcher compares this by reference with entries from the data controller to decide
     * whether the amount must be cleared.
     */
    private AvailableDirectCharges mSelectedOperator = null;
    /**
     * Zero means no amount is chosen, and confirm treats zero as missing.
     */
    private long mSelectedChargeAmount = 0;
    private AdapterView.OnItemSelectedListener mSpinnerSourceListener;
    private AdapterView.OnItemSelectedListener mSpinnerAmountListener;
    private DirectChargeAmountAdapter chargeAmountAdapter;
    private DirectOperatorAdapter directOperatorAdapter;
    /**
     * Holds the subscriptions started by the type listener and setChargeType; onPause clears it,
     * which disposes them but leaves the container usable for later subscriptions.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Null until a type is picked or restored from repeat data; confirm rejects null and
     * resetChargeTypeSpinner sets it back to null.
     */
    private TopupType chargeType = null;
    private SpinnerInput spinnerChargeType;
    /**
     * Non-null means repeat mode. While it is set, operator selection keeps the type spinner, and
     * the amount and type adapters' observers reselect the saved values. A user-picked amount
     * clears it.
     */
    private RetryDirectPinCharge retryDirectPinCharge = null;
    private AdapterView.OnItemSelectedListener chargeTypeSpinnerListener;
    @Override
    public void onCreate() {
        super.onCreate();

        Card card = getCard();
        card.setTitle(R.string.title_direct_charge);
        card.setDescription(R.string.text_description_direct_charge);
        card.setContent(R.layout.step_direct_charge_one);
        card.setPositiveButton(R.string.next);

        // setUpSourceInput must come first, because it assigns mSpinnerSource, which the listener
        // setup uses.
        setUpSourceInput(card);
        setUpSourceInputListener();
        mSpinnerOperator = card.findViewById(R.id.spinner_operator);
        mInputPhoneNumber = card.findViewById(R.id.input_phone);
        mButtonContacts = card.findViewById(R.id.button_contacts);
        mButtonContacts.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.ensap_control_highlighted), getContext().getResources().getDimensionPixelSize(R.dimen.default_radius)));
        mButtonList = card.findViewById(R.id.button_list);
        mButtonList.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.ensap_control_highlighted), getContext().getResources().getDimensionPixelSize(R.dimen.default_radius)));
        mSpinnerAmount = card.findViewById(R.id.spinner_amount);
        spinnerChargeType = card.findViewById(R.id.chargeTypeSpinner);
        setupButtonsIcon();
        setUpPhoneNumberEditorAction();

        // Only the operator adapter exists at this point; the amount and type adapters are created
        // later by the type listener and setChargeType, so their getAdapter calls below can return
        // null.
        directOperatorAdapter = new DirectOperatorAdapter();
        mSpinnerOperator.setAdapter(directOperatorAdapter);
        phoneNumberInputTextChangeListener();
        setUpOperatorSpinnerListener();
        setUpAmountSpinnerListener();
        setUpChargeTypeListener();

        mSpinnerOperator.getAdapter().bindData();
        if (mSpinnerAmount.getAdapter()!=null){
            mSpinnerAmount.getAdapter().bindData();
        }
        if (spinnerChargeType.getAdapter() != null) {
            spinnerChargeType.getAdapter().bindData();
        }

        // Must come after the operator adapter is bound, since repeat mode registers an observer
        // on its data provider.
        populateViewsOnRepeatMode();
        compositeDisposable = new CompositeDisposable();
    }

    private void setUpChargeTypeListener() {
        // Position indexes mSelectedOperator.getTopupTypes(), which lines up with the spinner
        // because setChargeType builds the type names from that same list in the same order.
        chargeTypeSpinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chargeType = mSelectedOperator.getTopupTypes().get(position);

                ArrayList<Long> prices = new ArrayList<>();
                // Emission is subscribed on the io scheduler, while onNext and onComplete are
                // observed on the main thread, so prices is filled and the adapter is built on the
                // main thread.
                Observable.just(chargeType)
                        .flatMapIterable(TopupType::getAmounts)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                prices.add(aLong);

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Each type choice replaces the amount adapter, so the previous
                                // amount selection is cleared and mSelectedChargeAmount goes back
                                // to zero.
                                chargeAmountAdapter = new DirectChargeAmountAdapter(new ListDataProvider<>(prices));
                                mSpinnerAmount.setAdapter(chargeAmountAdapter);

                                mSpinnerAmount.resetSelectedItem();
                                mSelectedChargeAmount = 0;
                                mSpinnerAmount.setTitleVisibility(false);
                                mSpinnerAmount.setBigTitle(getString(R.string.select_price));

                                // When the new amount data reports a change in repeat mode, it
                                // reselects the saved amount. mSelectedChargeAmount is taken only
                                // if the spinner actually found that amount.
                                mSpinnerAmount.getAdapter().registerDataSetObserver(new DataSetObserver() {
                                    @Override
                                    public void onChanged() {
                                        super.onChanged();
                                        if (retryDirectPinCharge != null) {
                                            mSpinnerAmount.setSelectedItem(retryDirectPinCharge.getAmount());
                                            if (mSpinnerAmount.getSelectedItem() != null)
                                                mSelectedChargeAmount = retryDirectPinCharge.getAmount();
                                        }
                                    }
                                });
                            }
                        });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        spinnerChargeType.setOnItemSelectedListener(chargeTypeSpinnerListener);
    }


    private void setUpAmountSpinnerListener() {
        mSpinnerAmountListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is a Long price, unboxed into the field. A price of 0 would
                // still count as no selection in confirm.
                mSelectedChargeAmount = (Long) mSpinnerAmount.getAdapter().getItemAtPosition(position);
                // The user's own pick ends the repeat mode, so the repeat data no longer overrides it.
                retryDirectPinCharge = null;
                // Replaces the type spinner's adapter with a fresh one built from the current
                // operator. It requires mSelectedOperator to be set, since Observable.just rejects
                // null.
                setChargeType();
                // The cast needs the card's context to be a BaseActivity.
                Utils.hideSoftInputKeyBoard(((BaseActivity) getContext()), mSpinnerAmount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        mSpinnerAmount.setOnItemSelectedListener(mSpinnerAmountListener);
    }

    private void setUpSourceInputListener() {
        mSpinnerSourceListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds Deposit items for source type 0 and UserCard items otherwise,
                // so the cast follows mSourceType.
                if (mSourceType == 0) {
                    mSelectedDeposit = (Deposit) mSpinnerSource.getAdapter().getItemAtPosition(position);
                } else {
                    mSelectedUserCard = (UserCard) mSpinnerSource.getAdapter().getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        mSpinnerSource.setOnItemSelectedListener(mSpinnerSourceListener);
    }

    private void setUpSourceInput(Card card) {
        // The cast unboxes the value, so "sourceType" must already hold an Integer in the stack
        // variables.
        mSourceType = (int) getVariables().get("sourceType");
        // 0: deposit source, 1: card source
        switch (mSourceType) {
            case 0:
                card.findViewById(R.id.spinner_source_card).setVisibility(View.INVISIBLE);
                mSpinnerSource = card.findViewById(R.id.spinner_source);
                break;
            case 1:
                card.findViewById(R.id.spinner_source).setVisibility(View.INVISIBLE);
                mSpinnerSource = card.findViewById(R.id.spinner_source_card);
                mSpinnerSource.applyQuery("TUPUR");
                break;
        }
    }

    private void setUpOperatorSpinnerListener() {
        mSpinnerOperatorListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AvailableDirectCharges item = (AvailableDirectCharges) mSpinnerOperator.getAdapter().getItemAtPosition(position);
                Operator selectedOperator = OperatorUtil.findOperatorByKey(item.getOperator());
                String phoneNumber = mInputPhoneNumber.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Operator operator = OperatorUtil.findOperatorByPhoneNumber(phoneNumber);
                    if (operator != null && selectedOperator != null && operator.getKey() != null && !operator.getKey().equals(selectedOperator.getKey())) {
                        showPortabilityDialog();
                        return;
                    }
                }
                mSelectedOperator = item;
                // In repeat mode the type spinner is kept, so the saved top-up type is not wiped
                // when the operator is restored.
                if (retryDirectPinCharge == null)
                    resetChargeTypeSpinner();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        mSpinnerOperator.setOnItemSelectedListener(mSpinnerOperatorListener);
    }

    private void phoneNumberInputTextChangeListener() {
        mInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fewer than 4 characters are ignored, so detection starts only once a prefix can
                // match.
                if (editable.toString().length() < 4)
                    return;
                Operator operator = getOperator(editable.toString());
                if (operator != null) {
                    List<AvailableDirectCharges> allAvailableDirectCharges = Environment.dataController(AvailableDirectCharges.class).getAll();
                    int index = 0;

                    // There is no break, so if several entries match the operator key, the last
                    // one stays selected.
                    for (AvailableDirectCharges availableDirectCharges : allAvailableDirectCharges) {
                        if (availableDirectCharges.getOperator().equals(operator.getKey())) {
                            // The amount is cleared only when the detected entry differs from the
                            // current one, so retyping a number for the same operator keeps the
                            // chosen amount.
                            if (mSelectedOperator != availableDirectCharges) {
                                mSpinnerAmount.resetSelectedItem();
                                mSelectedChargeAmount = 0;
                                mSpinnerAmount.setTitleVisibility(false);
                                mSpinnerAmount.setBigTitle(getString(R.string.select_price));
                            }
                            mSpinnerOperator.setSelectedItem(availableDirectCharges);
                            mSelectedOperator = availableDirectCharges;
                            // Passes the index in the data controller's full list as the spinner
                            // position, which the listener reads back from the spinner adapter, so
                            // both lists must share the same order.
                            mSpinnerOperatorListener.onItemSelected(null, getView(), index, index);
                            // Runs even in repeat mode. Through setChargeType this then restores
                            // the saved type and amount while retryDirectPinCharge is set.
                            resetChargeTypeSpinner();
                        }
                        index++;

                    }


                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saved-charge events are delivered only between onResume and onPause, since registration
        // and unregistration are paired here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        compositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SavedChargePresentation savedChargePresentation) {
        // The user card is passed as null, so populateDepositCardSpinner returns at once for
        // charges that arrive this way.
        retryDirectPinCharge = new RetryDirectPinCharge(null, savedChargePresentation.getMobileOperatorType(), savedChargePresentation.getMobileNo(), savedChargePresentation.getTopupType(), savedChargePresentation.getPrice());
        populateAmountAndOperatorSpinners(retryDirectPinCharge);
        populateDepositCardSpinner(retryDirectPinCharge);
    }

    private void resetChargeTypeSpinner() {
        // Clears the visible selection and chargeType, then rebuilds the type list for the current
        // operator through setChargeType.
        spinnerChargeType.resetSelectedItem();
        spinnerChargeType.setTitleVisibility(false);
        spinnerChargeType.setBigTitle(getString(R.string.select_top_up_type));
        chargeType = null;
        setChargeType();
    }

    @Override
    public void onPositiveButtonClicked() {
        confirm();
    }

    @Override
    public void onContactsSelected(List<Contact> contactList) {
        // Null or empty lists are ignored, and only the first contact is used. Setting the text
        // fires the phone watcher, which detects the operator.
        if (contactList == null || contactList.size() < 1)
            return;
        Contact contact = contactList.get(0);
        mInputPhoneNumber.setText(contact.phoneNumber);
    }

    private void confirm() {
        String phoneNumber = mInputPhoneNumber.getText().toString();

        // Every field is checked, and its error is set or cleared, before deciding, so all
        // problems show at once instead of stopping at the first.
        boolean valid = true;
        if (mSourceType == 0) {
            if (mSelectedDeposit != null) {
                mSpinnerSource.removeError();
            } else {
                mSpinnerSource.setError(R.string.please_select_source, false);
                valid = false;
            }
        } else {
            if (mSelectedUserCard != null) {
                mSpinnerSource.removeError();
            } else {
                mSpinnerSource.setError(R.string.please_select_card, false);
                valid = false;
            }
        }

        if (!Utils.validateMobileNumber(phoneNumber)) {
            mInputPhoneNumber.setError(R.string.please_enter_valid_phone_number, false);
            valid = false;
        } else {
            mInputPhoneNumber.removeError();
        }

        if (mSelectedOperator == null) {
            mSpinnerOperator.setError(R.string.please_select_operator, false);
            valid = false;
        } else {
            mSpinnerOperator.removeError();
        }

        if (mSelectedChargeAmount == 0) {
            mSpinnerAmount.setError(R.string.please_select_amount, false);
            valid = false;
        } else {
            mSpinnerAmount.removeError();
        }

        if (chargeType == null) {
            spinnerChargeType.setError(R.string.please_select_top_up_type, false);
            valid = false;
        } else {
            spinnerChargeType.removeError();
        }

        // The step moves forward only when all checks pass, and it stores values under "source",
        // "operator", "chargeAmount", "phone" and "charge_type" for the later steps of the stack.
        if (valid) {
            if (mSourceType == 0)
                getVariables().set("source", mSelectedDeposit);
            else
                getVariables().set("source", mSelectedUserCard);
            getVariables().set("operator", mSelectedOperator);
            getVariables().set("chargeAmount", mSelectedChargeAmount);
            getVariables().set("phone", phoneNumber);
            getVariables().set("charge_type",chargeType);
            getStackController().moveForward();
        }

    }

    private void showPortabilityDialog() {
        new EnDialog.Builder(getContext())
                .setTitle(R.string.title_mobile_portability)
                .setMessage(R.string.text_portability_warning)
                .setPrimaryButton(R.string.okay, 1, (dialog) -> {
                    // Puts the spinner back on the last accepted operator, which the listener left
                    // unchanged when it raised this dialog.
                    mSpinnerOperator.setSelectedItem(mSelectedOperator);
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.title_help_direct_charge, 0,
                R.string.text_help_direct_charge);
    }

    public RetryDirectPinCharge getRepeatData() {
        // Reads the extra fresh on every call and returns null when it is missing or is not a
        // RetryDirectPinCharge.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("extra-repeat-key")) {
            Parcelable savedState = getActivity().getIntent().getParcelableExtra("extra-repeat-key");
            if (savedState instanceof RetryDirectPinCharge) {
                return (RetryDirectPinCharge) savedState;
            }
        }
        return null;
    }

    private void populateDepositCardSpinner(RetryDirectPinCharge retryDirectPinCharge) {
        // Only card sources with a saved card are restored. Each position whose card equals the
        // saved one is selected, and the listener is called directly so mSelectedUserCard is set
        // even without a spinner callback.
        if (mSourceType == 0 || retryDirectPinCharge.getUserCard() == null)
            return;
        int count = mSpinnerSource.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            UserCard userCard = (UserCard) mSpinnerSource.getAdapter().getItemAtPosition(i);
            if (retryDirectPinCharge.getUserCard().equals(userCard)) {
                mSpinnerSource.setSelectedSource(userCard);
                mSpinnerSourceListener.onItemSelected(null, null, i, -1);
            }
        }
    }

    private void populateAmountAndOperatorSpinners(RetryDirectPinCharge retryDirectPinCharge) {
        int count = mSpinnerOperator.getAdapter().getCount();
        // Setting the phone first fires the text watcher, which detects the operator before the
        // saved operator title is matched below.
        mInputPhoneNumber.setText(retryDirectPinCharge.getPhone());
        for (int i = 0; i < count; i++) {
            // Matches the trimmed saved title against each adapter title in the current context;
            // for each match it stores the repeat data, selects the entry and fires the listener
            // directly.
            if (retryDirectPinCharge.getOperatorTitle().trim().equals(directOperatorAdapter.getItemAtPosition(i).getTitle(getContext()))) {
                this.retryDirectPinCharge = retryDirectPinCharge;
                mSpinnerOperator.setSelectedItem(i);
                mSpinnerOperatorListener.onItemSelected(null, null, i, -1);
                // Builds a new listener object and attaches it to the spinner in place of the one
                // just called.
                setUpOperatorSpinnerListener();
            }
        }
    }

    public void populateViewsOnRepeatMode() {
        retryDirectPinCharge = getRepeatData();
        if (retryDirectPinCharge != null) {
            // The operator spinner is empty until its data provider loads, so repeat values are
            // applied in onDataChanged. Each data change repopulates from the intent again.
            mSpinnerOperator.getAdapter().getDataProvider().registerObserver(new LoadableDataObserver() {
                @Override
                public void onDataChanged() {
                    populateAmountAndOperatorSpinners(getRepeatData());
                    populateDepositCardSpinner(getRepeatData());
                }

                @Override
                public void onLoadingChanged() {

                }
            });
        }
    }

    /**
     * @param number a phone number passed in order to find the operator corresponding to the number
     * @return the operator whose longest matching pre-code prefixes the number, or null if none matches
     */
    private Operator getOperator(String number) {
        List<Operator> operatorList = Environment.dataController(Operator.class).getAll();
        ArrayList<Operator> operators = new ArrayList<>();
        ArrayList<Integer> numbers = new ArrayList<>();
        // An operator is added once for each of its pre-codes that prefixes the number, together
        // with that pre-code's length.
        for (int i = 0; i < operatorList.size(); i++) {
            Operator operator = operatorList.get(i);
            for (int j = 0; j < operator.getPreCodes().size(); j++) {
                if (number.startsWith(operator.getPreCodes().get(j))) {
                    operators.add(operator);
                    numbers.add(operator.getPreCodes().get(j).length());
                }
            }
        }
        if (operators.size() == 0)
            return null;
        else {
            // Picks the longest matching pre-code. For example, pre-codes "091" and "0912" against
            // "09121234567" give lengths [3, 4], so index 1 wins. The strict comparison keeps the
            // first entry on ties.
            int max = 0;
            for (int i = 0; i < numbers.size(); i++) {
                if (numbers.get(i) > numbers.get(max))
                    max = i;
            }
            return operators.get(max);
        }
    }

    private void setChargeType() {
        // There are no schedulers here, so the list is built and onSuccess runs on the calling
        // thread before setChargeType returns.
        Observable.just(mSelectedOperator)
                .flatMapIterable(AvailableDirectCharges::getTopupTypes)
                .map(TopupType::getFarsiName)
                .toList()
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<String> toppupType) {
                        spinnerChargeType.setAdapter(new DirectChargeTypeAdapter(new ListDataProvider<>(toppupType)));
                        // In repeat mode, the saved amount and type are copied into the fields at
                        // once, so confirm can pass even before the spinners show them.
                        if (retryDirectPinCharge != null) {
                            mSelectedChargeAmount = retryDirectPinCharge.getAmount();
                            chargeType = retryDirectPinCharge.getChargeType();
                            // When the new type data reports a change, it selects the saved type
                            // by name and fires the type listener for each matching index. That
                            // rebuilds the amount list, whose own observer then reselects the
                            // saved amount.
                            spinnerChargeType.getAdapter().registerDataSetObserver(new DataSetObserver() {
                                @Override
                                public void onChanged() {
                                    super.onChanged();
                                    if (retryDirectPinCharge != null && retryDirectPinCharge.getChargeType() != null) {
                                        spinnerChargeType.setSelectedItem(retryDirectPinCharge.getChargeType().getFarsiName());
                                        for (int i = 0; i < mSelectedOperator.getTopupTypes().size(); i++) {
                                            if (mSelectedOperator.getTopupTypes().get(i).getFarsiName().equals(retryDirectPinCharge.getChargeType().getFarsiName())){
                                                chargeTypeSpinnerListener.onItemSelected(null, null, i, -1);
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    private void setupButtonsIcon() {
        Drawable contactIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_person_add_24px);
        // SRC_IN tints the icon with the theme's primary content color while keeping its shape.
        contactIcon.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.ensap_control_primary_content), PorterDuff.Mode.SRC_IN);
        mButtonContacts.setImageDrawable(contactIcon);

        Drawable listIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_list_24px);
        listIcon.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.ensap_control_primary_content), PorterDuff.Mode.SRC_IN);
        mButtonList.setImageDrawable(listIcon);
        // Click listeners are attached only here, so the buttons react only after setupButtonsIcon
        // has run in onCreate.
        setOnClickListener();
    }

    private void setUpPhoneNumberEditorAction() {
        mInputPhoneNumber.setOnEditorActionListener((input, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                // The IME "next" action opens the amount spinner and consumes the event; any other
                // action is passed on.
                mSpinnerAmount.performClick();
                return true;
            }
            return false;
        });
    }

    public void setOnClickListener() {
        mButtonContacts.setOnClickListener(view -> {
            FragmentManager fm = getStackController().getActivity().getSupportFragmentManager();
            ContactsSheet contactsSheet = ContactsSheet.instantiate();
            // This card is set as the sheet's host, so the picked contacts come back through
            // onContactsSelected.
            contactsSheet.setHost(this);
            contactsSheet.show(fm, null);
        });
        mButtonList.setOnClickListener(view -> {
            startActivity(SavedChargeListActivity.getIntent(getContext()));
        });
    }

}
