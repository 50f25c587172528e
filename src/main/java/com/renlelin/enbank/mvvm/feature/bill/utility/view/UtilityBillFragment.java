/*
 * Runs a card form for paying a utility bill: the bill code and payment code are typed, scanned or
 * picked from saved bills, a deposit or card is chosen as the source, and on Next the inputs are
 * validated, an amount and company name are derived, and all values go into the shared
 * VariableManager before the stack moves forward. onViewCreated builds the view model and observes
 * its LiveData, keeping the latest successful bill types and companies in fields that validation
 * reads later. onResume refills the inputs from those variables and from the host activity's
 * intent extras.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.accubin.AccubinActivity;
import com.renlelin.accubin.core.scanResult.BarcodeScanResult;
import com.renlelin.accubin.core.scanResult.ScanResult;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.card.CardTabFragment;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.mvvm.feature.bill.pending.model.PendingBillModel;
import com.renlelin.enbank.ui.services.bill.PendingBillPickerActivity;
import com.renlelin.enbank.ui.services.bill.savedBillList.SavedBillListActivity;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillCompaniesItemPresentation;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillCompaniesListPresentation;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillType;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillTypeModel;
import com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel.UtilityBillViewModel;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.mvvm.feature.common.deposit.adapter.SourceDepositAdapter;
import com.renlelin.enbank.mvvm.feature.common.deposit.model.DepositModel;
import com.renlelin.enbank.mvvm.feature.common.usercard.adapter.SourceCardAdapter;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.UserCardModel;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.model.SavedBillModel;
import com.renlelin.enbank.old.model.Source;
import com.renlelin.enbank.util.BillUtil;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.SmsPermissionHelper;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.gms.common.util.CollectionUtils;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class UtilityBillFragment extends CardTabFragment {

    /**
     * Created in onViewCreated from the injected factory; every LiveData getter below needs it, so
     * it must exist before setupUi runs.
     */
    private UtilityBillViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * 0 means a deposit is the source and 1 a card, read from the "sourceType" variable in
     * setupSourceInput; it picks the visible spinner, the error text and the picker mode.
     */
    private int mSourceType;
    private TextInput mInputBillCode;
    private TextInput mInputPaymentCode;
    /**
     * Set by the bill code watcher, by a saved bill, or in onResume from the stored "billType"
     * name; onPositiveButtonClicked validates and stores this value rather than detecting the type
     * again from the current text.
     */
    private BillType mDetectedBillType;

    private SpinnerInput mInputSource;
    /**
     * Filled by lookUpCompanyName and cleared on each click before the lookup, so a bill with no
     * lookup passes an empty name.
     */
    private String companyName = "";
    /**
     * Null until the companies LiveData delivers a successful result, and while null
     * lookUpCompanyName finds no name.
     */
    private BillCompaniesListPresentation billCompaniesList;
    /**
     * Last bill code taken from a scan or a saved bill; a barcode shorter than 13 characters
     * leaves the previous value in place.
     */
    private String mBillCode;
    /**
     * Null until loaded, and while null isBillEnabled rejects every bill type.
     */
    private List<BillTypeModel> billTypes;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills viewModelFactory here, before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment rather than its view, so the same instance comes back after the
        // view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UtilityBillViewModel.class);
        setupUi();
        syncSavedBills();
        refreshPendingBills();
        getBillTypes();
        getBillCompanies();
    }

    private void syncSavedBills() {
        viewModel.syncSavedBills();
    }

    private void getBillTypes() {
        final LiveData<MutableViewModelModel<List<BillTypeModel>>> liveData = viewModel.getBillTypes();
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onBillTypesResult);
        }
    }
    /**
     * Only a finished, error-free, non-null result replaces billTypes; loading or failed emissions
     * keep the previous list. The parameter shadows the viewModel field.
     */
    private void onBillTypesResult(MutableViewModelModel<List<BillTypeModel>> viewModel) {
        if (!viewModel.isLoading()
                && viewModel.getThrowable() == null) {
            if (viewModel.getData() != null) {
                billTypes = viewModel.getData();
            }
        }
    }
    private void getBillCompanies() {
        final LiveData<MutableViewModelModel<BillCompaniesListPresentation>> liveData = viewModel.getBillCompanies();
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onBillCompaniesResult);
        }
    }
    /**
     * Same filter as onBillTypesResult; the kept list is what lookUpCompanyName searches.
     */
    private void onBillCompaniesResult(MutableViewModelModel<BillCompaniesListPresentation> viewModel) {
        if (!viewModel.isLoading()
                && viewModel.getThrowable() == null) {
            if (viewModel.getData() != null) {
                billCompaniesList = viewModel.getData();
            }
        }
    }

    /**
     * Order matters: initCard assigns the two text inputs that setupBillCodeInput uses, and
     * setupSourceInput assigns mInputSource before setListeners attaches a listener to it.
     */
    public void setupUi() {
        Card card = initCard();
        setupBillCodeInput();
        setupSourceInput(card);
        setListeners();
    }

    private Card initCard() {
        Card card = getCard();
        card.setTitle(R.string.cardTab_utility);
        card.setDescription(R.string.cardTab_utility_description);
        card.setContent(R.layout.widget_utility_bill);
        card.setPositiveButton(R.string.next);
        setActionButton(card);

        mInputBillCode = card.findViewById(R.id.input_billCode);
        mInputPaymentCode = card.findViewById(R.id.input_paymentCode);
        return card;
    }

    /**
     * The action button starts the barcode scan through onActionButtonClicked.
     */
    private void setActionButton(Card card) {
        card.setActionButtonBackgroundColor(ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary));
        card.setActionButtonIcon(R.drawable.vector_info);
        card.setActionButtonTitle(getString(R.string.cardTab_utility_scanning));
    }

    private void setupBillCodeInput() {
        mInputBillCode.setIcon(R.drawable.vector_list, ThemeUtil.getAttributeColor(getContext(), R.attr.colorAccent));
        // The list icon opens the saved bill list, and its result comes back under request code
        // 777 to setSavedBill.
        mInputBillCode.setOnIconClickListener(v -> goToSaveBillScreen());
        mInputBillCode.setOnEditorActionListener(mEditorActionListener);
    }

    private void goToSaveBillScreen() {
        startActivityForResult(SavedBillListActivity.getIntent(getContext()), 777);
    }

    private void setupSourceInput(Card card) {
        mSourceType = (int) getVariables().get("sourceType");
        // Only the spinner for the chosen source type stays visible and only its list is loaded;
        // that spinner becomes mInputSource.
        if (mSourceType == 0) {
            card.findViewById(R.id.input_source_card).setVisibility(View.GONE);
            mInputSource = card.findViewById(R.id.input_source_deposit);
            getDepositList();
        } else if (mSourceType == 1) {
            card.findViewById(R.id.input_source_deposit).setVisibility(View.GONE);
            mInputSource = card.findViewById(R.id.input_source_card);
            getUserCardList();
        }
    }

    private void getUserCardList() {
        final LiveData<MutableViewModelModel<List<UserCardModel>>> liveData = viewModel.getUserCards();
        if (!liveData.hasActiveObservers()) {
            // The view is the owner, so the observer is removed with this fragment's view; the
            // hasActiveObservers guard stops a duplicate observer.
            liveData.observe(getViewLifecycleOwner(), this::onUserCardListResult);
        }
    }

    private void onUserCardListResult(MutableViewModelModel<List<UserCardModel>> viewModel) {
        if (!viewModel.isLoading() && viewModel.getThrowable() == null) {
            if (viewModel.getData() != null) {
                // Each successful emission builds a new adapter, replacing the spinner's previous
                // list.
                SourceCardAdapter adapter = new SourceCardAdapter(viewModel.getData());
                mInputSource.setAdapter(adapter);
            }
        }
    }

    private void getDepositList() {
        final LiveData<MutableViewModelModel<List<DepositModel>>> liveData = viewModel.getDepositList();
        if (!liveData.hasActiveObservers()) {
            // Observed with the view as owner, the same way as the user card list.
            liveData.observe(getViewLifecycleOwner(), this::onDepositListResult);
        }
    }

    private void onDepositListResult(MutableViewModelModel<List<DepositModel>> viewModel) {
        if (!viewModel.isLoading() && viewModel.getThrowable() == null) {
            if (viewModel.getData() != null) {
                SourceDepositAdapter adapter = new SourceDepositAdapter(viewModel.getData());
                mInputSource.setAdapter(adapter);
            }
        }
    }

    private void setListeners() {

        mInputPaymentCode.setOnEditorActionListener(mEditorActionListener);

        // Each edit clears the bill code error and, when the text is a valid bill code, detects
        // mDetectedBillType again; invalid text leaves the last detected type unchanged.
        mInputBillCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                mInputBillCode.removeError();
                String billCode = mInputBillCode.getText().toString().trim();
                if (BillUtil.isBillValid(billCode)) {
                    mDetectedBillType = BillType.findByBillId(billCode);
                }
            }
        });

        mInputPaymentCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mInputPaymentCode.removeError();
            }
        });

        // Picking any source clears the no-selection error shown by sourceIsValid.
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
     * Called from onViewCreated, from onResume and after the SMS permission is granted; each
     * success updates the secondary button with the pending bill count.
     */
    private void refreshPendingBills() {
        final LiveData<MutableViewModelModel<List<PendingBillModel>>> liveData = viewModel.getPendingBills();
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onPendingBillsResult);
        }
    }
    private void onPendingBillsResult(MutableViewModelModel<List<PendingBillModel>> viewModel) {
        if (!viewModel.isLoading() && viewModel.getThrowable() == null) {
            if (viewModel.getData() != null) {
                updatePendingBillsButton(viewModel.getData().size());
            }
        }
    }

    /**
     * Reads all inputs, and only when validation passes derives the amount and company name,
     * stores everything in the variables and moves forward. Validation short-circuits in the order
     * bill code, payment code, source, so only the first failing input shows an error.
     */
    @Override
    public void onPositiveButtonClicked() {

        Source source = (Source) mInputSource.getSelectedItem();
        String billCode = mInputBillCode.getText().toString().trim();
        String paymentCode = mInputPaymentCode.getText().toString().trim();
        BillType billType = mDetectedBillType;
        // The "billSavedId" extra of the host activity, or null when there is no activity or
        // intent; it is stored as pending_bill_id.
        String pendingBillId = (getActivity() == null || getActivity().getIntent() == null) ? null : getActivity().getIntent().getStringExtra("billSavedId");
        OtpBillType otpBillType = setOtpBillType(mDetectedBillType);
        if (inputsAreValid(source, billCode, paymentCode)) {
            // Amount is the payment code without its last five digits, in thousands
            int paymentStartIndex = paymentCode.length() - 5;
            // For payment code 51000123 the start index is 3, giving "510" plus "000" = "510000".
            // Leading zeros are stripped next, so "0012345" gives "00" + "000" and ends as an
            // empty string.
            String billAmount = paymentCode.substring(0, paymentStartIndex) + "000";
            int nzero = 0;
            for (int i = 0; i < billAmount.length(); i++) {
                if (billAmount.charAt(i) == '0') {
                    nzero++;
                } else {
                    break;
                }
            }
            billAmount = billAmount.substring(nzero);

            // Only 13-digit codes with '0' at index 11 and 6-digit codes with '0' at index 4 get a
            // lookup. For any other shape, companyName stays empty.
            companyName = "";
            // For 0000000012305 the company code is "123" from indexes 8 to 10; for 012305 it is
            // "123" from indexes 1 to 3.
            if (billCode.length() == 13 && billCode.charAt(11) == '0') {
                lookUpCompanyName(billCode, 8);
            } else if (billCode.length() == 6 && billCode.charAt(4) == '0') {
                lookUpCompanyName(billCode, 1);
            }

            // Runs after the lookup, so the companyName passed here is the field's value as
            // lookUpCompanyName left it.
            setVariables(source, billCode, paymentCode, billType, otpBillType, billAmount, companyName, pendingBillId);
            getStackController().moveForward();

            // The keyboard is hidden only on success; after a failed check it stays up for
            // correction.
            Utils.hideSoftInputKeyBoard((Activity) getContext(), mInputPaymentCode);
        }
    }

    // The company code is the three digits of the bill code starting at startIndex
    private void lookUpCompanyName(String billCode, int startIndex) {
        // Concatenating onto an empty string joins the chars as text instead of adding their
        // numeric values.
        String companyCode = "" + billCode.charAt(startIndex) + billCode.charAt(startIndex + 1) + billCode.charAt(startIndex + 2);

        if (billCompaniesList != null && !billCompaniesList.getBillCompanies().isEmpty()) {

            // Each item's name is taken first and cleared again on a mismatch, so after the loop
            // companyName holds the first matching company's name or stays empty. Only the derived
            // code is trimmed; listed codes must match exactly.
            for (int i = 0; i < billCompaniesList.getBillCompanies().size(); i++) {

                companyName = ((BillCompaniesItemPresentation) billCompaniesList.getBillCompanies().get(i)).getCompanyName();
                String listedCompanyCode = ((BillCompaniesItemPresentation) billCompaniesList.getBillCompanies().get(i)).getCode();

                if (companyCode.trim().equals(listedCompanyCode)) {
                    break;
                } else {
                    companyName = "";
                }
            }

        }
    }

    private void setVariables(Source source, String billCode, String paymentCode, BillType billType, OtpBillType otpBillType, String billAmount, String companyName, String pendingBillId) {
        VariableManager variables = getVariables();
        variables.set("source", source);
        variables.set("billCode", billCode);
        variables.set("paymentCode", paymentCode);
        variables.set("billAmount", billAmount);
        // Enum names are stored as strings; onResume turns "billType" back into the enum with
        // BillType.valueOf.
        variables.set("billType", billType.name());
        variables.set("otp_bill_type", otpBillType.name());
        variables.set("company_name", companyName);
        variables.set("pending_bill_id", pendingBillId);
    }

    /**
     * Maps each listed BillType to the OtpBillType of the same name; null or any other type
     * becomes Unknown.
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
                default:
                    return OtpBillType.Unknown;
            }
        } else {
            return OtpBillType.Unknown;
        }
    }

    private boolean inputsAreValid(Source source, String billCode, String paymentCode) {
        return billCodeIsValid(billCode, mDetectedBillType)
                && paymentCodeIsValid(billCode, paymentCode)
                && sourceIsValid(source);
    }

    private boolean sourceIsValid(Source source) {
        // A null selection fails only for source types 0 and 1; any other type falls through and
        // passes.
        if (source == null) {
            if (mSourceType == 0) {
                mInputSource.setError(R.string.error_message_noDepositSelected, true);
                return false;
            } else if (mSourceType == 1) {
                mInputSource.setError(R.string.error_message_noCardSelected, true);
                return false;
            }
        }
        mInputSource.removeError();
        return true;
    }

    private boolean paymentCodeIsValid(String billCode, String paymentCode) {
        if (paymentCode.isEmpty()) {
            mInputPaymentCode.setError(R.string.error_message_noPaymentValue, true);
            return false;
        }
        if (!BillUtil.isPaymentValid(billCode, paymentCode)) {
            mInputPaymentCode.setError(R.string.error_message_wrongPaymentValue, true);
            return false;
        }
        mInputPaymentCode.removeError();
        return true;
    }

    private boolean billCodeIsValid(String billCode, BillType mDetectedBillType) {
        if (billCode.isEmpty()) {
            mInputBillCode.setError(R.string.error_message_noBillCode, true);
            return false;
        }

        if (!BillUtil.isBillValid(billCode)) {
            mInputBillCode.setError(R.string.error_message_wrongBillCode, true);
            return false;
        }

        // Passes only when the loaded bill types list the detected type as enabled; the error
        // message names that type.
        if (!isBillEnabled(mDetectedBillType)) {
            String error = getString(R.string.error_message_billTypeIsUnsupported, mDetectedBillType.getName(getContext()));
            mInputBillCode.setError(error, true);
            return false;
        }

        mInputBillCode.removeError();
        return true;
    }

    private boolean isBillEnabled(BillType billType) {
        // The first entry with the same type decides; an empty or null list, or a type that is not
        // listed, counts as disabled.
        if (!CollectionUtils.isEmpty(billTypes)) {
            for (BillTypeModel tempModel : billTypes) {
                if (billType == tempModel.getBillType()) {
                    return tempModel.isEnabled();
                }
            }
        }
        return false;
    }

    @Override
    public void onSecondaryButtonClicked() {
        // With SMS permission, opens the pending bill picker and tells it whether the source is a
        // deposit; otherwise asks for the permission under request code 234.
        if (SmsPermissionHelper.hasSmsPermission(getContext())) {
            startActivity(PendingBillPickerActivity.getIntent(getContext(), mSourceType == 0));
        } else {
            SmsPermissionHelper.showSmsPermissionDialog(getStackController().getActivity(), 234);
        }
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(),
                0, R.string.cardTab_utility_helpTitle,
                0, R.string.cardTab_utility_helpText);
    }

    @Override
    public void onActionButtonClicked() {
        launchActivity();
    }

    /**
     * Without camera permission, requests it under code 1, and onRequestPermissionsResult calls
     * back here once it is granted; with it, starts the scanner, whose result returns under code
     * 100.
     */
    public void launchActivity() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((BaseActivity) getContext(), new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivityForResult(AccubinActivity.getIntent(getContext(), "MyLicenseKey"), 100);
        }
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        mInputSource.setEnabled(false);
        mInputBillCode.setEnabled(false);
        mInputPaymentCode.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean isSuccessful) {
        super.onLoadingFinished(isSuccessful);
        mInputSource.setEnabled(true);
        mInputBillCode.setEnabled(true);
        mInputPaymentCode.setEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPendingBills();
        VariableManager variables = getVariables();
        if (variables.has("source")) {
            Source source = (Source) variables.get("source");
            mInputSource.setSelectedItem(source);
        }
        if (variables.has("billType")) {
            mDetectedBillType = BillType.valueOf((String) variables.get("billType"));
        }
        if (variables.has("billCode")) {
            mInputBillCode.setText((CharSequence) variables.get("billCode"));
        }
        if (variables.has("paymentCode")) {
            mInputPaymentCode.setText((CharSequence) variables.get("paymentCode"));
        }

        // Extras from the host activity override the restored values, and both must be present.
        // They are removed once applied, so a later resume does not overwrite the user's edits.
        // Leading zeros are cut from the payment code, so "0051000" becomes "51000".
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        String billCode = intent.getStringExtra("billId");
        String paymentCode = intent.getStringExtra("paymentId");
        if (paymentCode != null && billCode != null) {
            mInputBillCode.setText(billCode);
            while (paymentCode.startsWith("0")) {
                paymentCode = paymentCode.substring(1);
            }
            mInputPaymentCode.setText(paymentCode);
            intent.removeExtra("billId");
            intent.removeExtra("paymentId");
        }
    }

    private void updatePendingBillsButton(int pendingBillCount) {
        // Without SMS permission the button prompts for it instead of showing a count; with it, a
        // count of zero removes the button.
        if (SmsPermissionHelper.hasSmsPermission(getStackController().getActivity())) {
            if (pendingBillCount == 0) {
                getCard().removeSecondaryButton();
            } else {
                String message = getString(R.string.cardTab_utility_pendingBillsButtonMessage, String.valueOf(pendingBillCount));
                getCard().setSecondaryButton(2, message);
            }
        } else {
            getCard().setSecondaryButton(2, R.string.cardTab_utility_pendingBillsNoSmsPermission);
        }
    }

    /**
     * Next on the bill code moves focus to the payment code, and Next on the payment code opens
     * the source spinner; any other action returns false and is not consumed.
     */
    private final TextInput.OnEditorActionListener mEditorActionListener = (input, actionId, event) -> {
        if (input == mInputBillCode && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputPaymentCode.getInnerEditText().requestFocusFromTouch();
            return true;
        }
        if (input == mInputPaymentCode && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputSource.performClick();
            return true;
        }
        return false;
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are used: 100 is the barcode scanner and 777 the saved bill
        // list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                setScannedBill(data);
            } else if (requestCode == 777) {
                setSavedBill(data);
            }
        }
    }

    private void setScannedBill(Intent data) {

        if (data != null) {

            // Expects "scan_result" to be a barcode; any other ScanResult is ignored.
            ScanResult scanResult = (ScanResult) data.getSerializableExtra("scan_result");

            if (scanResult instanceof BarcodeScanResult) {
                BarcodeScanResult barcodeScanResult = (BarcodeScanResult) scanResult;
                barcodeScanResult.getBarcodeFormat();
                String barcodeValue = barcodeScanResult.getStringValue();

                // The first 13 characters are the bill code and characters 13 to 25 the payment
                // id, so 1234567890123 followed by 0000051000123 gives bill code 1234567890123 and
                // payment 51000123 once leading zeros are cut.
                if (!TextUtils.isEmpty(barcodeValue) && barcodeValue.length() >= 13) {
                    mBillCode = barcodeValue.substring(0, 13);
                }

                // Stays empty when the barcode is shorter than 26 characters, which clears the
                // payment field.
                String paymentId = "";

                if (!TextUtils.isEmpty(barcodeValue) && barcodeValue.length() >= 26) {
                    paymentId = barcodeValue.substring(13, 26);
                }

                while (paymentId.startsWith("0")) {
                    paymentId = paymentId.substring(1);
                }

                mInputBillCode.setText(mBillCode);
                mInputPaymentCode.setText(paymentId);
            }
        }
    }

    private void setSavedBill(Intent data) {

        if (data != null) {

            Bundle b = data.getExtras();
            SavedBillModel savedBillModel = (SavedBillModel) b.getParcelable("result");

            // The saved bill carries its type, so the type is set directly instead of waiting for
            // the text watcher, and the payment code is cleared for fresh entry.
            mBillCode = savedBillModel.getBillId();
            mDetectedBillType = savedBillModel.getBillType();

            mInputBillCode.setText(mBillCode);
            mInputPaymentCode.setText("");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Code 1 checks the camera permission again itself and relaunches the scanner; code 234
        // refreshes pending bills only when the first result is granted.
        if (requestCode == 1 && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchActivity();
        } else if (requestCode == 234) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshPendingBills();
            }
        }

    }

    /**
     * Takes no arguments; the source type is read from the shared variables in setupSourceInput.
     */
    public static UtilityBillFragment getInstance() {
        return new UtilityBillFragment();
    }
}
