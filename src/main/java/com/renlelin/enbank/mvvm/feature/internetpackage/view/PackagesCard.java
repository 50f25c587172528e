/*
 * Drives one card in a stacked purchase flow that collects what is needed to buy a mobile internet
 * package: a payment source, a mobile number, an operator, a SIM type, a duration and a package
 * description. The choices form a cascade through shared fields. Operator and SIM type lists load
 * at creation. Once both are chosen, durations are fetched; a duration fetches descriptions, and a
 * description fetches the price, SIM card type and package id, then hides the loading view. A
 * saved purchase received over EventBus fills the number and SIM type and reruns the cascade with
 * isSaved set, so each stage selects the saved value by itself. Submitting validates every field
 * and, only if all pass, writes them into the flow's shared variables and moves forward.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageOperatorUseCase;
import com.renlelin.domain.interactor.pack.GetAvailableInternetPackageUseCase;
import com.renlelin.domain.model.pack.AvailableOperatorResponse;
import com.renlelin.domain.model.pack.InternetPackageBody;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.SourceInput;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsSheet;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.operator.Operator;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.internetpackage.adapter.SpinnerOperatorAdapter;
import com.renlelin.enbank.mvvm.feature.internetpackage.saved.SavedPurchaseActivity;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.PhoneUtil;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackagesCard extends CardController implements ContactsSheet.OnContactsSelectedListener {
    /**
     * 0 means the payment source is a deposit and 1 means a card. It is read once from the
     * "sourceType" variable and decides which selected-source field confirm checks.
     */
    private int mSourceType;
    private TextInput mInputPhoneNumber;
    private SourceInput mSpinnerSource;
    private SpinnerInput spinnerOperator;
    private SpinnerInput spinnerSimCardType;
    private SpinnerInput spinnerInternetPackageDuration;
    private SpinnerInput spinnerInternetPackageType;

    private Card card;
    private AppCompatImageButton mButtonContacts;
    private AppCompatImageButton mButtonList;

    /**
     * These cascade selections start as null, and null means "not chosen". confirm rejects the
     * form while any of operatorType, packageType, packageDuration or packageInfo is still null.
     */
    private String operatorType = null;
    private String packageType = null;
    private String packageDuration = null;
    private String packageInfo = null;
    private String simCardType = null;
    /**
     * simCardType, packageId and packageAmount are never picked by the user. They are copied from
     * the first result of the price lookup in getPackagePrice.
     */
    private String packageId = null;
    /**
     * Saved purchase last received by onMessageEvent. The isSaved branches match spinner entries
     * against its duration and description, so those branches need it to be set first.
     */
    private PackageResponse data;
    private Long packageAmount = null;
    /**
     * Set to true only when the typed number's operator also matches an entry in the operator
     * spinner. It is cleared on every qualifying text change.
     */
    boolean operatorIsValid = false;
    private LoadingView loadingView;

    @Inject
    GetAvailableInternetPackageOperatorUseCase getAvailableOperatorUseCase;
    @Inject
    GetAvailableInternetPackageUseCase getAvailableInternetPackageUseCase;
    @Inject
    AppLogger logger;

    private Deposit mSelectedDeposit = null;
    private UserCard mSelectedUserCard = null;


    /**
     * Injection runs before anything else, so the use case fields are filled before initUi starts
     * the operator request.
     */
    @Override
    public void onCreate() {

        ((ENBankApplication) getContext().getApplicationContext())
                .getApplicationComponent()
                .inject(this);

        super.onCreate();
        card = setupCardWidget();
        // The source input is set up before initUi, and phoneNumberListener runs last because
        // mInputPhoneNumber is only assigned inside initUi.
        setUpSourceInput(card);
        initUi(card);
        setupListeners();
        phoneNumberListener();
    }

    private Card setupCardWidget() {
        Card card = getCard();
        card.setTitle(getString(R.string.add_internet_package));
        card.setDescription(getString(R.string.inquiry_internet_package));
        card.setContent(R.layout.view_card_internet_package);
        card.setHelpButton();
        card.setPositiveButton(R.string.submit);
        return card;
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.dialog_help_title_internet_package,
                0, R.string.account_selection_help_summary_internet_package);
    }

    private void initUi(Card card) {
        mInputPhoneNumber = card.findViewById(R.id.phone_number);
        mButtonContacts = card.findViewById(R.id.button_add_phone_number);
        mButtonList = card.findViewById(R.id.button_phone_number_list);
        spinnerOperator = card.findViewById(R.id.spinner_operator);
        spinnerSimCardType = card.findViewById(R.id.spinner_sim_card_type);
        spinnerInternetPackageDuration = card.findViewById(R.id.spinner_internet_package_duration);
        spinnerInternetPackageType = card.findViewById(R.id.spinner_internet_package_type);
        loadingView = card.findViewById(R.id.loading);

        // Both buttons get the same rounded background, colored from the theme attribute and sized
        // by the shared round-radius dimension.
        mButtonContacts.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.backgroundAddCard), getContext().getResources().getDimensionPixelSize(R.dimen.icon_add_bill_round_radius)));
        mButtonList.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.backgroundAddCard), getContext().getResources().getDimensionPixelSize(R.dimen.icon_add_bill_round_radius)));

        // This starts the asynchronous operator and SIM type load. Those spinners stay without
        // adapters until it succeeds.
        getAvailableOperators();
        setupButtonsIcon();
    }

    private void setUpSourceInput(Card card) {
        // 0: pay from deposit, 1: pay from card
        mSourceType = (Integer) getVariables().get("sourceType");
        switch (mSourceType) {
            case 0:
                card.findViewById(R.id.spinner_card).setVisibility(View.INVISIBLE);
                mSpinnerSource = card.findViewById(R.id.spinner_account);
                break;
            case 1:
                card.findViewById(R.id.spinner_account).setVisibility(View.INVISIBLE);
                mSpinnerSource = card.findViewById(R.id.spinner_card);
                // Only the card spinner gets this query applied. The deposit spinner is used as it
                // is.
                mSpinnerSource.applyQuery("TUPUR");
                break;
        }
        setUpSourceInputListener();
    }

    private void setUpSourceInputListener() {
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the field matching the source type is updated, so confirm reads only that
                // field.
                if (mSourceType == 0) {
                    mSelectedDeposit = (Deposit) mSpinnerSource.getAdapter().getItemAtPosition(position);
                } else {
                    mSelectedUserCard = (UserCard) mSpinnerSource.getAdapter().getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // unused method
            }
        };
        mSpinnerSource.setOnItemSelectedListener(spinnerListener);
    }

    private void setUpSimCardTypeSpinner(List<String> packageTypes) {
        // Each call builds a new adapter over the given list and then attaches the selection
        // listener.
        SpinnerOperatorAdapter spinnerOperatorAdapter = new SpinnerOperatorAdapter(new ListDataProvider<>(packageTypes));
        spinnerSimCardType.setAdapter(spinnerOperatorAdapter);
        setUpSimCardTypeSpinnerListener();
    }

    private void setUpOperatorSpinner(List<String> operators) {
        SpinnerOperatorAdapter spinnerOperatorAdapter = new SpinnerOperatorAdapter(new ListDataProvider<>(operators));
        spinnerOperator.setAdapter(spinnerOperatorAdapter);
        setUpOperatorSpinnerListener();
    }

    private void getAvailableOperators() {
        // CACHE_FIRST is passed, so the result may come from a cache. On success, the single
        // response feeds both the operator spinner and the SIM type spinner; on error, its message
        // is shown in a snackbar.
        getAvailableOperatorUseCase.execute(new BaseObserver<AvailableOperatorResponse>(logger) {
            @Override
            public void onNext(AvailableOperatorResponse availableOperatorResponse) {
                super.onNext(availableOperatorResponse);
                setUpOperatorSpinner(availableOperatorResponse.getOperators());
                setUpSimCardTypeSpinner(availableOperatorResponse.getPackageTypes());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, CacheStrategy.CACHE_FIRST);
    }

    private void setupListeners() {
        this.mButtonContacts.setOnClickListener(view -> {
            // The sheet gets this card as its host, and picked contacts come back through
            // onContactsSelected.
            FragmentManager fragmentManager = getStackController().getActivity().getSupportFragmentManager();
            ContactsSheet contactsSheet = ContactsSheet.instantiate();
            contactsSheet.setHost(this);
            contactsSheet.show(fragmentManager, null);
        });

        this.mButtonList.setOnClickListener(view -> {
            // The saved-purchase screen is started without a result callback. This card receives
            // PackageResponse objects only through onMessageEvent while it is registered.
            startActivity(SavedPurchaseActivity.getIntent(getContext()));
        });
    }

    private void confirm() {
        String phoneNumber = mInputPhoneNumber.getText().toString();

        // Every check runs even after one fails, so all invalid fields show their errors together
        // instead of stopping at the first.
        boolean isValid = true;

        if (mSourceType == 0) {
            if (mSelectedDeposit != null) {
                mSpinnerSource.removeError();
            } else {
                mSpinnerSource.setError(R.string.dialog_source_deposit_invalid, false);
                isValid = false;
            }
        } else {
            if (mSelectedUserCard != null) {
                mSpinnerSource.removeError();
            } else {
                mSpinnerSource.setError(R.string.dialog_source_card_invalid, false);
                isValid = false;
            }
        }

        if (!Utils.validateMobileNumber(phoneNumber)) {
            mInputPhoneNumber.setError(R.string.phone_number_invalid, false);
            isValid = false;
        } else
            mInputPhoneNumber.removeError();

        if (operatorType == null) {
            spinnerOperator.setError(R.string.select_operator, false);
            isValid = false;
        } else
            spinnerOperator.removeError();


        // The null check is on packageType, but the error is shown on the SIM card type spinner,
        // which is the spinner that sets packageType.
        if (packageType == null) {
            spinnerSimCardType.setError(R.string.select_internet_package_type, false);
            isValid = false;
        } else
            spinnerSimCardType.removeError();


        if (packageDuration == null) {
            spinnerInternetPackageDuration.setError(R.string.select_internet_package_duration, false);
            isValid = false;
        } else
            spinnerInternetPackageDuration.removeError();


        if (packageInfo == null) {
            spinnerInternetPackageType.setError(R.string.select_internet_package_info, false);
            isValid = false;
        } else
            spinnerInternetPackageType.removeError();


        // Keys written here are what later steps read. "package_type" holds the chosen description
        // (packageInfo), and "sim_card_type" holds the type returned by the price lookup, not the
        // spinner's value.
        if (isValid) {
            if (mSourceType == 0)
                getVariables().set("source", mSelectedDeposit);
            else
                getVariables().set("source", mSelectedUserCard);
            getVariables().set("operator", operatorType);
            getVariables().set("package_type", packageInfo);
            getVariables().set("sim_card_type", simCardType);
            getVariables().set("package_id", packageId);
            getVariables().set("phone", phoneNumber);
            // This converts the price fetched in getPackagePrice to a string. packageAmount is
            // null until a lookup has returned a non-empty result.
            getVariables().set("package_price", packageAmount.toString());
            getVariables().set("billType",  "");


            // Moving forward happens only when every check above passed. On failure, the errors
            // stay visible on the card.
            getStackController().moveForward();

        }
    }

    private void phoneNumberListener() {
        mInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below four characters, nothing happens. At four or more, every edit clears all
                // four selections and resets the four spinners before the operator is detected
                // again. For example, typing a fifth digit wipes a duration that was already
                // chosen.
                if (s.toString().length() >= 4) {
                    operatorIsValid = false;
                    operatorType = packageType = packageDuration = packageInfo = null;

                    spinnerInternetPackageDuration.resetSelectedItem();
                    spinnerInternetPackageType.resetSelectedItem();
                    spinnerSimCardType.resetSelectedItem();
                    spinnerOperator.resetSelectedItem();

                    Operator temp = getOperator(s.toString());
                    if (temp != null) {
                        // The detected operator counts only if its getNameFa text equals an
                        // operator spinner entry. On a match, operatorType is set directly and the
                        // method returns at once.
                        for (int i = 0; i < spinnerOperator.getAdapter().getCount(); i++) {
                            if (spinnerOperator.getAdapter().getItemAtPosition(i).equals(temp.getNameFa())) {
                                spinnerOperator.setSelectedItem(i);
                                operatorType = (String) spinnerOperator.getAdapter().getItemAtPosition(i);
                                operatorIsValid = true;
                                return;
                            }
                        }
                        // Reached when a prefix matched an operator but no spinner entry carries
                        // its name, so operatorIsValid is still false here.
                        if (!operatorIsValid) {
                            spinnerOperator.resetSelectedItem();
                            mInputPhoneNumber.setError(R.string.operator_not_found, true);
                        } else
                            mInputPhoneNumber.removeError();
                    } else {
                        // No operator prefix matched. PhoneUtil's check decides whether the number
                        // is flagged as invalid or the error is cleared.
                        if (!PhoneUtil.isPhoneNumberValid(mInputPhoneNumber.getText().toString())) {
                            spinnerOperator.resetSelectedItem();
                            mInputPhoneNumber.setError(R.string.phone_number_invalid2, true);
                        } else
                            mInputPhoneNumber.removeError();
                    }
                }
            }
        });
    }

    /**
     * Scans every pre-code of every stored operator. An operator appears in the candidates once
     * for each of its pre-codes that the phone starts with, each paired with that pre-code's
     * length.
     */
    private Operator getOperator(String phone) {
        List<Operator> operators = Environment.dataController(Operator.class).getAll();
        ArrayList<Operator> candidate = new ArrayList<>();
        ArrayList<Integer> length = new ArrayList<>();
        for (int i = 0; i < operators.size(); i++) {
            Operator operator = operators.get(i);
            for (int j = 0; j < operator.getPreCodes().size(); j++) {
                if (phone.startsWith(operator.getPreCodes().get(j))) {
                    candidate.add(operator);
                    length.add(operator.getPreCodes().get(j).length());
                }
            }
        }
        // If no pre-code is a prefix of the phone, null is returned, and the text watcher then
        // falls back to the PhoneUtil check.
        if (candidate.size() == 0) {
            return null;
        } else {
            // prefer the operator with the longest matching prefix
            int searchIndex = 0;
            // A strict greater-than keeps the earliest candidate on ties. For example, with phone
            // "09121234567", candidates A("09", length 2) and B("0912", length 4) give lengths
            // [2,4], searchIndex moves to 1, and B is returned.
            for (int i = 0; i < length.size(); i++) {
                if (length.get(i) > length.get(searchIndex))
                    searchIndex = i;
            }
            return candidate.get(searchIndex);
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        // The superclass handling runs first, then the form is validated and possibly submitted.
        super.onPositiveButtonClicked();
        confirm();
    }

    private void setupButtonsIcon() {
        Drawable img = ContextCompat.getDrawable(getContext(), R.drawable.ic_source_input_account);
        // SRC_IN tints the icon's opaque pixels with the theme's colorAccentDark, so both buttons
        // match the theme.
        img.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccentDark), PorterDuff.Mode.SRC_IN);
        mButtonContacts.setImageDrawable(img);

        img = ContextCompat.getDrawable(getContext(), R.drawable.ic_select_number);
        img.setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccentDark), PorterDuff.Mode.SRC_IN);
        mButtonList.setImageDrawable(img);
    }

    @Override
    public void onContactsSelected(List<Contact> selectedContacts) {
        // Null or empty selections are ignored. With several contacts, only the first contact's
        // number is used.
        if (selectedContacts != null && selectedContacts.size() >= 1)
            mInputPhoneNumber.setText(selectedContacts.get(0).phoneNumber);
    }

    private void setUpOperatorSpinnerListener() {
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String temp = (String) spinnerOperator.getAdapter().getItemAtPosition(position);
                // A change of operator resets the duration and description spinners. Reselecting
                // the same operator keeps them, but durations are still fetched again whenever
                // both operator and SIM type are set.
                if (!TextUtils.equals(operatorType, temp)) {
                    operatorType = temp;
                    spinnerInternetPackageDuration.resetSelectedItem();
                    spinnerInternetPackageType.resetSelectedItem();
                }
                if (packageType != null && operatorType != null) {
                    getInternetPackageList(operatorType, packageType, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // unused method
            }
        };
        spinnerOperator.setOnItemSelectedListener(spinnerListener);
    }

    private void setUpSimCardTypeSpinnerListener() {
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This mirrors the operator listener, with packageType as the changing value.
                String temp = (String) spinnerSimCardType.getAdapter().getItemAtPosition(position);
                if (!TextUtils.equals(packageType, temp)) {
                    packageType = temp;
                    spinnerInternetPackageDuration.resetSelectedItem();
                    spinnerInternetPackageType.resetSelectedItem();
                }

                if (packageType != null && operatorType != null) {
                    getInternetPackageList(operatorType, packageType, false);
                }
                // Assumes the card's context is a BaseActivity; any other context makes this cast
                // throw ClassCastException.
                Utils.hideSoftInputKeyBoard((BaseActivity) getContext(), spinnerSimCardType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // unused method
            }
        };
        spinnerSimCardType.setOnItemSelectedListener(spinnerListener);
    }

    /**
     * Requests packages filtered only by operator and SIM type, with duration and description
     * passed as null. isSaved is only carried through to the duration spinner setup.
     */
    private void getInternetPackageList(String operatorType, String packageType, boolean isSaved) {
        getAvailableInternetPackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
            @Override
            public void onNext(List<PackageResponse> packageResponses) {
                super.onNext(packageResponses);
                // A HashSet removes repeats, so three packages lasting "30 days", "30 days" and "7
                // days" give two spinner entries. The order follows the set's iteration order, not
                // the response order.
                Set<String> durations = new HashSet<>();
                for (PackageResponse packageResponse : packageResponses) {
                    durations.add(packageResponse.getDuration());
                }
                setUpInternetPackageDurationSpinner(new ArrayList<>(durations), isSaved);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, new InternetPackageBody(operatorType, packageType, null, null, CacheStrategy.CACHE_FIRST));
    }

    /**
     * This is the same request with the duration added, collecting the distinct descriptions for
     * that operator, SIM type and duration.
     */
    private void getInternetPackageDescription(String operatorType, String packageType, String duration, boolean isSaved) {
        getAvailableInternetPackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
            @Override
            public void onNext(List<PackageResponse> packageResponses) {
                super.onNext(packageResponses);
                Set<String> descriptions = new HashSet<>();
                for (PackageResponse packageResponse : packageResponses) {
                    descriptions.add(packageResponse.getDescription());
                }
                setUpInternetPackageTypeSpinner(new ArrayList<>(descriptions), isSaved);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, new InternetPackageBody(operatorType, packageType, duration, null, CacheStrategy.CACHE_FIRST));
    }

    private void setUpSpinnerInternetPackageDurationListener() {
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String temp = (String) spinnerInternetPackageDuration.getAdapter().getItemAtPosition(position);
                // Only a changed duration resets the description spinner. Descriptions are fetched
                // again on every selection once operator, SIM type and duration are all set.
                if (!TextUtils.equals(packageDuration, temp)) {
                    packageDuration = temp;
                    spinnerInternetPackageType.resetSelectedItem();
                }

                if (packageType != null && operatorType != null && packageDuration != null) {
                    getInternetPackageDescription(operatorType, packageType, packageDuration, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // unused method
            }
        };
        spinnerInternetPackageDuration.setOnItemSelectedListener(spinnerListener);
    }

    private void setUpInternetPackageDurationSpinner(List<String> durations, boolean isSaved) {
        // Each result replaces the adapter and attaches the listener again.
        SpinnerOperatorAdapter spinnerOperatorAdapter = new SpinnerOperatorAdapter(new ListDataProvider<>(durations));
        spinnerInternetPackageDuration.setAdapter(spinnerOperatorAdapter);
        setUpSpinnerInternetPackageDurationListener();
        // Only on the saved path: the entry equal to the saved duration is selected and
        // descriptions are fetched directly with isSaved kept true. Since the entries come from a
        // set, at most one of them matches.
        if(isSaved) {
            for (int i = 0; i < spinnerInternetPackageDuration.getAdapter().getCount(); i++) {
                if (spinnerInternetPackageDuration.getAdapter().getItemAtPosition(i).equals(data.getDuration())) {
                    spinnerInternetPackageDuration.setSelectedItem(i);
                    packageDuration = data.getDuration();
                    getInternetPackageDescription(operatorType, packageType, packageDuration, isSaved);
                }
            }
        }
    }

    private void setUpInternetPackageTypeSpinnerListener() {
        AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection asks for a price. The request receives the description after
                // Utils.toEnglishNumber, while packageInfo keeps the text exactly as shown in the
                // spinner.
                packageInfo = (String) spinnerInternetPackageType.getAdapter().getItemAtPosition(position);
                getPackagePrice(operatorType, packageType, packageDuration, Utils.toEnglishNumber(packageInfo));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // unused method
            }
        };
        spinnerInternetPackageType.setOnItemSelectedListener(spinnerListener);
    }

    private void setUpInternetPackageTypeSpinner(List<String> descriptions, boolean isSaved) {
        SpinnerOperatorAdapter spinnerOperatorAdapter = new SpinnerOperatorAdapter(new ListDataProvider<>(descriptions));
        spinnerInternetPackageType.setAdapter(spinnerOperatorAdapter);
        setUpInternetPackageTypeSpinnerListener();
        // Saved path: the entry equal to the saved description is selected and its price is
        // fetched. This is the last automatic step of the saved cascade.
        if(isSaved) {
            for (int i = 0; i < spinnerInternetPackageType.getAdapter().getCount(); i++) {
                if (spinnerInternetPackageType.getAdapter().getItemAtPosition(i).equals(data.getDescription())) {
                    spinnerInternetPackageType.setSelectedItem(i);
                    packageInfo = data.getDescription();
                    getPackagePrice(operatorType, packageType, packageDuration, Utils.toEnglishNumber(packageInfo));
                }
            }
        }
    }

    /**
     * With all four filters set, only the first result is used. An empty result leaves the
     * previous price, type and id unchanged and keeps the loading view shown.
     */
    private void getPackagePrice(String operatorType, String packageType, String duration, String description) {
        getAvailableInternetPackageUseCase.execute(new BaseObserver<List<PackageResponse>>(logger) {
            @Override
            public void onNext(List<PackageResponse> packageResponses) {
                super.onNext(packageResponses);
                if (!packageResponses.isEmpty()) {
                    packageAmount = packageResponses.get(0).getCostWithVat();
                    simCardType = packageResponses.get(0).getPackageType();
                    packageId = packageResponses.get(0).getPackageId();
                    // Runs only after a non-empty price result. It is the one place that hides the
                    // loading view and makes the submit button clickable.
                    hideLoading();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, new InternetPackageBody(operatorType, packageType, duration, description, CacheStrategy.CACHE_FIRST));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card is subscribed only between onResume and onPause, so a non-sticky event posted
        // while it is paused is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers the event on the thread that posted it. This handler changes views, so it
     * expects to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PackageResponse packageResponse) {
        data = packageResponse;
        mInputPhoneNumber.setText((data.getMobileNo()));
        // packageInfo is taken from the saved purchase at once. The SIM type is only taken if an
        // equal entry exists in the SIM type spinner.
        packageInfo = data.getDescription();
        for (int i = 0; i < spinnerSimCardType.getAdapter().getCount(); i++) {
            if (spinnerSimCardType.getAdapter().getItemAtPosition(i).equals(data.getPackageType())) {
                spinnerSimCardType.setSelectedItem(i);
                packageType = data.getPackageType();
            }
        }
        // This restarts the cascade with isSaved set to true, using the operatorType and
        // packageType current at this point.
        setUpSpinners();
    }

    private void setUpSpinners() {
        getInternetPackageList(operatorType, packageType, true);
    }

    private void hideLoading() {
        // The submit button becomes clickable here, once a price result has arrived.
        loadingView.setVisibility(View.GONE);
        card.getPositiveButton().setClickable(true);
    }
}
