/*
 * Drives one card step of a utility bill payment: the user enters a bill code and a payment code,
 * picks a payment source, and continues. The inputs can be typed, filled from a barcode scan,
 * picked from saved bills, restored from shared step variables, or filled from the host activity's
 * intent extras on resume. On continue, the inputs are validated, an amount is derived from the
 * payment code, and a company name is looked up in the bill companies list the view model loaded.
 * The results are then written to the shared VariableManager and the stack moves forward. Pending
 * bill counts reach the card's secondary button through a data observer.
 */
package com.renlelin.enbank.ui.services.bill;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.accubin.AccubinActivity;
import com.renlelin.accubin.core.scanResult.BarcodeScanResult;
import com.renlelin.accubin.core.scanResult.ScanResult;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.listener.DataObserver;
import com.renlelin.enbank.data.storeddata.StoredData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.model.SourceInput;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.pendingbill.PendingBill;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.card.CardTabFragment;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;
import com.renlelin.enbank.ui.presentaionModel.bill.companies.BillCompaniesListPresentation;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListActivity;
import com.renlelin.enbank.ui.services.billCompanies.BillCompaniesViewModel;
import com.renlelin.enbank.util.BillUtil;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.SmsPermissionHelper;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * The input fields are assigned during setup in onViewCreated, so the listeners, validation and
 * resume code all assume that setup has already run.
 */
public class UtilityBillFragment extends CardTabFragment {

    private TextInput mInputBillCode;
    private TextInput mInputPaymentCode;
    private SourceInput mInputSource;
    /**
     * Set by the bill code watcher only when the typed code is valid, by a picked saved bill, and
     * by onResume from the stored variables; otherwise it keeps its last value.
     */
    private BillType mDetectedBillType;
    /**
     * Latest bill companies list from a load that succeeded; it stays null until the first
     * successful load.
     */
    private BillCompaniesListPresentation data;
    /**
     * Trimmed bill code kept by the text watcher; onPositiveButtonClicked reads the input again
     * into a local of the same name.
     */
    private String billCode;
    /**
     * Written by the company lookup and then read by onPositiveButtonClicked, so it carries the
     * lookup's result between the two methods.
     */
    private String companyName;
    private String companyCode;

    /**
     * Read from the step variable "sourceType": 0 selects the standard source input and 1 selects
     * the alternate input filtered with the query "BLP".
     */
    private int mSourceType;
    /**
     * mBillCode and mPaymentCode hold the last values taken from a scan or a saved bill before
     * they are put into the inputs.
     */
    private String mBillCode;
    private String mPaymentCode;

    public static UtilityBillFragment getInstance() {
        return new UtilityBillFragment();
    }

    private BillCompaniesViewModel viewModel;


    /**
     * Package-private so the generated members injector can assign it directly.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that viewModelFactory is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment; getBillCompanies starts the load, and setUpObserver picks up
        // its result.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BillCompaniesViewModel.class);
        viewModel.getBillCompanies();
        setupUi();
    }

    /**
     * Order matters: initCard assigns the bill and payment inputs and setupSourceInput assigns
     * mInputSource, and setListeners needs all three.
     */
    public void setupUi() {
        Card card = initCard();
        setupBillCodeInput();
        setupSourceInput(card);
        setListeners();
        refreshPendingBills();
        setUpObserver();
    }

    private void setUpObserver(){

        // Bound to the view lifecycle. An update that is still loading or carries an error is
        // ignored, so data keeps the previous successful list.
        viewModel.billCompanies.observe(getViewLifecycleOwner(), new Observer<MutableViewModelModel<BillCompaniesListPresentation>>() {
            @Override
            public void onChanged(MutableViewModelModel<BillCompaniesListPresentation> mutableViewModelModel) {
                if(!mutableViewModelModel.isLoading() && mutableViewModelModel.getThrowable() == null) {
                    data = mutableViewModelModel.getData();

                }
            }
        });
    }

    /**
     * The inputs can only be looked up after setContent has inflated the layout into the card.
     */
    private Card initCard() {
        Card card = getCard();
        card.setTitle(R.string.utilityBill_label);
        card.setDescription(R.string.credit_label);
        card.setContent(R.layout.fragment_bill_level1);
        card.setPositiveButton(R.string.continue_label);
        setActionButton(card);

        mInputBillCode = card.findViewById(R.id.input_utilityBill);
        mInputPaymentCode = card.findViewById(R.id.input_paymentId);

        return card;
    }

    private void setActionButton(Card card) {
        card.setActionButtonBackgroundColor(ThemeUtil.getAttributeColor(getContext(), R.attr.activityBackgroundColor1));
        card.setActionButtonIcon(R.drawable.ic_scanner);
        card.setActionButtonTitle(getString(R.string.scan_bill));
    }

    private void setupBillCodeInput() {
        mInputBillCode.setIcon(R.drawable.ic_bookmark, ThemeUtil.getAttributeColor(getContext(), R.attr.iconSecondaryColor));
        mInputBillCode.setOnIconClickListener(v -> goToSaveBillScreen());
        mInputBillCode.setIconWord(R.string.title_saved_bills);
        mInputBillCode.setOnEditorActionListener(mEditorActionListener);
    }

    private void goToSaveBillScreen() {
        Intent intent = SavedBillListActivity.getIntent(getContext());
        // The request code 777 is matched in onActivityResult, which routes the result to
        // setSavedBill.
        startActivityForResult(intent, 777);
    }

    private void setupSourceInput(Card card) {
        // For any value other than 0 or 1, neither branch runs and no source input is chosen here.
        mSourceType = getVariables().get("sourceType");
        if (mSourceType == 0) {
            card.findViewById(R.id.input_sourceBps).setVisibility(View.GONE);
            mInputSource = card.findViewById(R.id.input_source);
        } else if (mSourceType == 1) {
            card.findViewById(R.id.input_source).setVisibility(View.GONE);
            mInputSource = card.findViewById(R.id.input_sourceBps);
            mInputSource.applyQuery("BLP");
        }
    }

    private void setListeners() {
        mInputPaymentCode.setOnEditorActionListener(mEditorActionListener);

        // Each edit clears the error. The detected type is recomputed only when BillUtil accepts
        // the whole code, so a partial code leaves the earlier type in place.
        mInputBillCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable input) {
                mInputBillCode.removeError();

                billCode = mInputBillCode.getText().toString().trim();

                if (BillUtil.isBillValid(billCode)) {
                    mDetectedBillType = BillType.findByBillId(billCode);
                }
            }
        });

        mInputPaymentCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable input) {
                mInputPaymentCode.removeError();
            }
        });

        mInputSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mInputSource.removeError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The keyboard's Next action moves from the bill code to the payment code, then opens the
     * source picker. Returning true consumes the action; anything else returns false so the
     * default handling applies.
     */
    private TextInput.OnEditorActionListener mEditorActionListener = (input, actionId, event) -> {
        if (input == mInputBillCode && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputPaymentCode.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (input == mInputPaymentCode && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputSource.performClick();
            return true;
        }

        return false;
    };

    /**
     * Starts a refresh and registers the observer that updates the pending bills button whenever
     * the stored data changes.
     */
    private void refreshPendingBills() {
        Environment.dataController(PendingBill.class).refresh();
        ((StoredData) Environment.dataController(PendingBill.class)).registerDataObserver(mPendingBillDataObserver);
    }

    /**
     * Returns early when no stack controller or activity is attached, because
     * updatePendingBillsButton needs the activity to check the SMS permission.
     */
    private DataObserver mPendingBillDataObserver = () -> {
        if (getStackController() == null || getStackController().getActivity() == null) {
            return;
        }

        updatePendingBillsButton(Environment.dataController(PendingBill.class).getAll().size());
    };

    @Override
    public void onPositiveButtonClicked() {
        // The OTP type is derived from mDetectedBillType before validation, and the bill type used
        // later is the same detected value.
        Source source = mInputSource.getSelectedSource();
        String billCode = mInputBillCode.getText().toString().trim();
        String paymentCode = mInputPaymentCode.getText().toString().trim();
        BillType billType = mDetectedBillType;
        OtpBillType otpBillType = setOtpBillType(mDetectedBillType);

        // If validation fails, the failing input already shows its error, so the method just
        // stops.
        if (!inputsAreValid(source, billCode, paymentCode)) {
            return;
        }

        // Amount: payment code without its last five digits, in thousands, without leading zeros
        String amountDigits = paymentCode.substring(0, paymentCode.length() - 5);

        // Example: payment code "12340160" drops its last five digits to "123", becomes "123000",
        // and has no leading zeros, so the amount is "123000". If all the leading digits are
        // zeros, as in "0012345", then "00000" is stripped to an empty amount.
        amountDigits = amountDigits + "000";
        int counter = 0;

        while (counter < amountDigits.length() && amountDigits.charAt(counter) == '0') {
            counter++;
        }
        String billAmount = amountDigits.substring(counter);

        // The company code is three digits of the bill code: indexes 8-10 for 13-digit codes with
        // '0' at index 11, or indexes 1-3 for 6-digit codes with '0' at index 4. Other shapes skip
        // the lookup, and companyName stays empty.
        companyName = "";
        if (billCode.length() == 13 && billCode.charAt(11) == '0') {
            lookUpCompanyAndSetVariables(source, billCode, paymentCode, billType, otpBillType, billAmount, 8, 9, 10);
        } else if (billCode.length() == 6 && billCode.charAt(4) == '0') {
            lookUpCompanyAndSetVariables(source, billCode, paymentCode, billType, otpBillType, billAmount, 1, 2, 3);
        }
        // Writes the variables again with whatever companyName holds after the lookup, which is
        // the matched name or "". The step then moves forward and the keyboard is hidden.
        setVariables(source, billCode, paymentCode, billType, otpBillType, billAmount, companyName);
        getStackController().moveForward();
        // Assumes the fragment's context is an Activity.
        Utils.hideSoftInputKeyBoard((Activity) getContext(), mInputPaymentCode);
    }

    /**
     * Example: for the 13-digit code "1234567890102", index 11 is '0' and indexes 8 to 10 give
     * "901". The list is scanned in order: each mismatch resets companyName to "", and a match
     * keeps the name and stops the scan. With a null or empty list, only a log line is written and
     * companyName keeps the caller's "".
     */
    private void lookUpCompanyAndSetVariables(Source source, String billCode, String paymentCode, BillType billType, OtpBillType otpBillType, String billAmount, int firstIndex, int secondIndex, int thirdIndex) {
        String companyCodeInBill = "";

        char c1 = billCode.charAt(firstIndex);
        char c2 = billCode.charAt(secondIndex);
        char c3 = billCode.charAt(thirdIndex);

        companyCodeInBill += c1;
        companyCodeInBill += c2;
        companyCodeInBill += c3;

        if (data != null && data.getBillCompanies().size() > 0) {

            for (int counter = 0; counter < data.getBillCompanies().size(); counter++) {

                companyName = data.getBillCompanies().get(counter).getCompanyName();
                companyCode = data.getBillCompanies().get(counter).getCode();

                if (companyCodeInBill.trim().equals(companyCode)) {
                    setVariables(source, billCode, paymentCode, billType, otpBillType, billAmount, companyName);
                    break;
                } else {
                    companyName = "";
                    setVariables(source, billCode, paymentCode, billType, otpBillType, billAmount, "");
                }
            }
        } else {
            Log.i("UtilityBillFragment", "onPositiveButtonClicked: it is null");

        }
    }

    /**
     * onResume reads back the keys source, billCode, paymentCode and billType. Both enum arguments
     * must be non-null because their names are stored.
     */
    private void setVariables(Source source, String billCode, String paymentCode, BillType billType, OtpBillType otpBillType, String billAmount, String name) {
        VariableManager variables = getVariables();
        variables.set("source", source);
        variables.set("billCode", billCode);
        variables.set("paymentCode", paymentCode);
        variables.set("billAmount", billAmount);
        variables.set("billType", billType.name());
        variables.set("otp_bill_type", otpBillType.name());
        variables.set("company_name", name);

    }

    /**
     * Maps each listed BillType to the OTP type of the same name; null or any unlisted type gives
     * Unknown.
     */
    private OtpBillType setOtpBillType(BillType billType) {
        if (billType != null) {
            switch (billType) {
                case Water:
                    return OtpBillType.Water;
                case Electricity:
                    return OtpBillType.Electricity;
                case Gas:
                    return OtpBillType.Gas;
                case Telephone:
                    return OtpBillType.Telephone;
                case Mobile:
                    return OtpBillType.Mobile;
                case Municipality:
                    return OtpBillType.Municipality;
                case Tax:
                    return OtpBillType.Tax;
                case TrafficPenalties:
                    return OtpBillType.TrafficPenalties;
            }
        }
        return OtpBillType.Unknown;
    }

    /**
     * The checks short-circuit in the order bill code, payment code, source, so only the first
     * failing input gets an error.
     */
    private boolean inputsAreValid(Source source, String billCode, String paymentCode) {
        return billCodeIsValid(billCode, mDetectedBillType)
                && paymentCodeIsValid(billCode, paymentCode)
                && sourceIsValid(source);
    }

    /**
     * A null source fails only when the source type is 0 or 1, each with its own message; in every
     * other case the error is cleared and the source is accepted.
     */
    private boolean sourceIsValid(Source source) {
        if (source == null) {
            if (mSourceType == 0) {
                mInputSource.setError(R.string.please_select_source, true);
                return false;
            } else if (mSourceType == 1) {
                mInputSource.setError(R.string.please_select_sourceBps, true);
                return false;
            }
        }
        mInputSource.removeError();
        return true;
    }

    /**
     * An empty payment code gets its own message before BillUtil checks it against the bill code.
     */
    private boolean paymentCodeIsValid(String billCode, String paymentCode) {
        if (paymentCode.isEmpty()) {
            mInputPaymentCode.setError(R.string.warning_emptyPaymentCode, true);
            return false;
        } else if (!BillUtil.isPaymentValid(billCode, paymentCode)) {
            mInputPaymentCode.setError(R.string.warning_invalidPaymentId, true);
            return false;
        }
        mInputPaymentCode.removeError();
        return true;
    }

    /**
     * The checks run in this order: empty code, then code validity, then whether the detected type
     * is enabled. The disabled message includes that type's display name.
     */
    private boolean billCodeIsValid(String billCode, BillType billType) {
        if (billCode.isEmpty()) {
            mInputBillCode.setError(R.string.warning_emptyBillId, true);
            return false;
        }

        BillType.findByBillId(billCode);
        if (!BillUtil.isBillValid(billCode)) {
            mInputBillCode.setError(R.string.warning_invalidBillId, true);
            return false;
        } else if (!BillUtil.isBillEnabled(billType)) {
            String message = getString(R.string.warning_billTypeDisabled, billType.getName(getContext()));
            mInputBillCode.setError(message, true);
            return false;
        }

        mInputBillCode.removeError();

        return true;
    }

    @Override
    public void onSecondaryButtonClicked() {
        // Without SMS permission, a permission request is made with code 234, which
        // onRequestPermissionsResult handles. With it, the pending bill picker opens.
        if (!SmsPermissionHelper.hasSmsPermission(getContext())) {
            SmsPermissionHelper.showSmsPermissionDialog(getStackController().getActivity(), 234);
        } else {
            startActivity(PendingBillPickerActivity.getIntent(getContext()));
        }
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.warning_bill, 0, R.string.help_billWarning);
    }

    @Override
    public void onActionButtonClicked() {
        launchActivity();
    }

    /**
     * Camera permission is requested with code 1. When it is granted, onRequestPermissionsResult
     * calls this method again, which opens the scanner with request code 100.
     */
    public void launchActivity() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((BaseActivity) getContext(),
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            Intent intent;
            intent = AccubinActivity.getIntent(getContext(), "MyLicenseKey");
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For code 1, the current camera permission is checked rather than grantResults. For code
        // 234, a refresh makes the pending bill observer redraw the button.
        if (requestCode == 1 && ActivityCompat
                .checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            launchActivity();
        } else if (requestCode == 234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Environment.dataController(PendingBill.class).refresh();
        }
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();

        // Inputs are locked while a request is loading and unlocked again in onLoadingFinished,
        // whether or not the load succeeded.
        mInputSource.setEnabled(false);
        mInputBillCode.setEnabled(false);
        mInputPaymentCode.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean success) {
        super.onLoadingFinished(success);

        mInputSource.setEnabled(true);
        mInputBillCode.setEnabled(true);
        mInputPaymentCode.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pending bill refresh runs on every resume, so the button count follows bills that
        // arrive in the meantime.
        Environment.dataController(PendingBill.class).refresh();

        // Restores the values that setVariables stored, so returning to this step shows the last
        // submitted inputs.
        VariableManager variables = getVariables();
        if (variables.has("source")) {
            Source source = variables.get("source");
            mInputSource.setSelectedSource(source);
        }

        if (variables.has("billType")) {
            // The stored string comes from BillType.name(), so valueOf receives a matching
            // constant name.
            mDetectedBillType = BillType.valueOf(variables.<String>get("billType"));
        }

        if (variables.has("billCode")) {
            mInputBillCode.setText(variables.<String>get("billCode"));
        }

        if (variables.has("paymentCode")) {
            mInputPaymentCode.setText(variables.<String>get("paymentCode"));
        }

        // Intent extras win over the restored values when both are present, and leading zeros are
        // stripped from the payment id, for example "000123" becomes "123". Removing the extras
        // keeps later resumes from applying them again.
        Intent intent = getActivity().getIntent();
        String billCode = intent.getStringExtra("billId");
        String paymentId = intent.getStringExtra("paymentId");
        if (paymentId != null && billCode != null) {
            mInputBillCode.setText(billCode);
            while (paymentId.startsWith("0")) {
                paymentId = paymentId.substring(1);
            }
            mInputPaymentCode.setText(paymentId);
            intent.removeExtra("billId");
            intent.removeExtra("paymentId");
        }
    }

    /**
     * With SMS permission, a count of 0 removes the secondary button and any other count shows it
     * in a label. Without permission, the button shows the permission prompt, which
     * onSecondaryButtonClicked handles.
     */
    private void updatePendingBillsButton(int billCount) {
        if (SmsPermissionHelper.hasSmsPermission(getStackController().getActivity())) {
            if (billCount == 0) {
                getCard().removeSecondaryButton();
            } else {
                String label = getString(R.string.multi_pendingBill, String.valueOf(billCount));
                getCard().setSecondaryButton(2, label);
            }
        } else {
            getCard().setSecondaryButton(2, R.string.grand_smsPermissionForPendingBills);
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        // Cancelled or failed results are ignored for both request codes.
        if (result != Activity.RESULT_OK) {
            return;
        }

        if (request == 100) {
            setScannedBill(intent);
        } else if (request == 777) {
            setSavedBill(intent);
        }
    }

    private void setScannedBill(Intent intent) {
        if (intent != null) {
            // The scan text must hold at least 26 characters: the first 13 are the bill code and
            // the next 13 the payment code.
            ScanResult scanResult = (ScanResult) intent.getSerializableExtra("scan_result");
            if (scanResult instanceof BarcodeScanResult) {
                BarcodeScanResult secureBarcodeScanResult = (BarcodeScanResult) scanResult;

                secureBarcodeScanResult.getBarcodeFormat();
                String stringValue = secureBarcodeScanResult.getStringValue();
                mBillCode = stringValue.substring(0, 13);
                mPaymentCode = stringValue.substring(13, 26);
                // Drops every leading zero. For example "0000012340160" becomes "12340160".
                while (mPaymentCode.startsWith("0")) {
                    mPaymentCode = mPaymentCode.substring(1);
                }
                mInputBillCode.setText(mBillCode);
                mInputPaymentCode.setText(mPaymentCode);
            }
        }
    }

    /**
     * Takes the bill id and type from the picked saved bill and clears the payment code, so a new
     * payment code must be entered.
     */
    private void setSavedBill(Intent intent) {
        if (intent != null) {

            Bundle bundle = intent.getExtras();
            SavedBillPresentation savedBill = bundle.getParcelable("result");

            mBillCode = savedBill.getBillId();
            mDetectedBillType = savedBill.getBillType();

            mInputBillCode.setText(mBillCode);
            mInputPaymentCode.setText("");
        }
    }
}
