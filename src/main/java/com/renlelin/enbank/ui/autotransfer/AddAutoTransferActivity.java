/*
 * Collects the settings for a recurring transfer and submits it, either to a deposit number
 * (normal tab) or to an IBAN (ACH tab). The tab sets mIsAch, which decides which destination input
 * is shown, which checks validateSecondaryInputs applies and which API call is made. Edits to
 * quantity, term length, term type or start date rebuild a preview list of payment dates. A valid
 * IBAN starts an info lookup, then a bank-name lookup through the view model. Register runs both
 * validators and asks TransactionRequestCreator for a request, which may pass through a permission
 * request first; onReady sends the transfer, and success flags the auto-transfer list for refresh
 * and closes the screen.
 */
package com.renlelin.enbank.ui.autotransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.autotransfer.AutoTransferTerm;
import com.renlelin.enbank.model.autotransfer.KeyValue;
import com.renlelin.enbank.model.autotransfer.PaymentPreviewList;
import com.renlelin.enbank.model.autotransfer.TermType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.iban.IbanInfo;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonItemModel;
import com.renlelin.enbank.mvvm.feature.common.reason.model.AchReasonListModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.autotransfer.viewmodel.AddAutoTransferViewModel;
import com.renlelin.enbank.ui.component.PersianDateSimpleInput;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.ui.services.transfer.ReasonSpinnerAdapter;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.util.IbanUtils;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.DateUnitInput;
import com.renlelin.enbank.view.input.DepositInput;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.shadow.ShadowDrawable;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Serves as the creator's listener: onReady receives the built request and onPermissionNeeded asks
 * the system for permissions. It also hosts the Dagger injector for its children.
 */
public class AddAutoTransferActivity extends ToolbarActivity implements TransactionRequestCreator.OnRequestReadyListener, HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    AppLogger logger;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    SecondLevelCache secondLevelCache;
    @Inject
    TransactionRequestCreator transactionRequestCreator;

    /**
     * Mode flag, true while the ACH (IBAN) tab is active. It is seeded from the launch extra and
     * then rewritten on every tab change, so register, onActivityResult and callCreateAutoTransfer
     * read the tab currently shown.
     */
    private boolean mIsAch;
    private TextInput mInputQuantity;
    private TextInput mInputTermLength;
    private DateUnitInput mInputTermType;
    private PersianDateSimpleInput startDateInput;
    private PaymentPreviewList mListDates;
    private SourceDepositInput mInputSourceDeposit;
    private DepositInput mInputDestinationDeposit;
    private IbanInput mInputDestinationIban;
    private PaymentPreviewList mListIbanDescription;
    private TextInput mInputAmount;
    private TextInput mInputDescription;
    private LoadingButton mButtonRegister;
    private AppCompatTextView mTextError;

    /**
     * The IBAN info request in flight, kept so that an IBAN that turns invalid during typing can
     * cancel it.
     */
    private Call<RestResponse<IbanInfo>> mGetIbanDescriptionCall;
    /**
     * Result of the last IBAN lookup. It is reset to null when a lookup starts or is cancelled,
     * and ACH submission is refused while it is null, so the owner name read in
     * createAchAutoTransfer comes from a finished lookup.
     */
    private IbanInfo mIbanInfo;
    private SpinnerInput reasonCodeSpinner;

    /**
     * Owner name and deposit number rows from the last IBAN info; onBankByKey copies them and adds
     * the bank row to the copy.
     */
    private ArrayList<KeyValue> keyValues;
    private AddAutoTransferViewModel viewModel;
    /**
     * Reason chosen in the spinner; it stays null until an item is selected, and the ACH checks
     * require it.
     */
    private AchReasonItemModel selectedReason;

    /**
     * Builds the launch intent. isAch picks the first tab and is read back in onCreate under the
     * same extra key.
     */
    public static Intent getIntent(Context context, boolean isAch) {
        Intent intent = new Intent(context, AddAutoTransferActivity.class);
        intent.putExtra("extra_is_ach", isAch);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before the view model is created below, because the factory it uses is an
        // injected field.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddAutoTransferViewModel.class);
        setRightAction(R.drawable.ic_close_small);
        setContentView(R.layout.activity_add_auto_transfer);

        Intent intent = getIntent();
        // With no extra, the screen opens on the normal tab.
        mIsAch = intent.getBooleanExtra("extra_is_ach", false);

        // The title depends on mIsAch, so it is set only after the extra has been read.
        refreshTitle();
        findViewById(R.id.card_inputs).setBackground(ShadowDrawable.getBox(this));

        TabLayout tabLayout = findViewById(R.id.tl_main);
        mInputQuantity = findViewById(R.id.input_quantity);
        mInputTermLength = findViewById(R.id.input_term_length);
        mInputTermType = findViewById(R.id.input_term_type);
        startDateInput = findViewById(R.id.input_startDate);
        mTextError = findViewById(R.id.text_error);
        mListDates = findViewById(R.id.list_dates);
        mInputSourceDeposit = findViewById(R.id.input_source_deposit);
        mInputDestinationDeposit = findViewById(R.id.input_destination_deposit);
        mInputDestinationIban = findViewById(R.id.input_destination_iban);
        mListIbanDescription = findViewById(R.id.list_iban_description);
        mInputAmount = findViewById(R.id.input_amount);
        mInputDescription = findViewById(R.id.input_description);
        reasonCodeSpinner = findViewById(R.id.ach_reason_spinner);
        mButtonRegister = findViewById(R.id.btn_register);

        tabLayout.setBackground(new BottomDividerDrawable(this));
        // Tab order matters: position 0 is normal and 1 is ACH, which onTabSelected and the
        // getTabAt call below both rely on.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.normal));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.ach));
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 means a deposit destination; any other position switches to ACH.
                onTabChanged(tab.getPosition() == 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting tab 1 fires onTabSelected and so onTabChanged. Tab 0 is already selected once
        // added, so select() only reports a reselect and onTabChanged does not run for the normal
        // case; it is called below for the starting tab.
        TabLayout.Tab tab = tabLayout.getTabAt(mIsAch ? 1 : 0);
        if (tab != null) {
            tab.select();
        }
        mInputDestinationDeposit.setIcon(R.drawable.ic_book_stuck,
                ThemeUtil.getAttributeColor(AddAutoTransferActivity.this, R.attr.colorPrimary));
        mInputDestinationDeposit.setIconWord(R.string.bookmark_management);
        // Opens the deposit bookmark picker and does nothing while the input is disabled during
        // loading. Request code 2367 is shared with the IBAN picker, and onActivityResult tells
        // the two apart by mIsAch.
        mInputDestinationDeposit.setOnIconClickListener(view -> {

            if (!mInputDestinationDeposit.isEnabled()) {
                return;
            }
            startActivityForResult(
                    DestinationPickerActivity.getIntent(this
                            , DestinationDeposit.class.getName()
                            , getResources().getString(R.string.deposit_destination)
                            , R.string.title_activity_deposit_destination_picker),
                    2367);
        });

        mInputDestinationIban.setIcon(R.drawable.ic_book_stuck,
                ThemeUtil.getAttributeColor(AddAutoTransferActivity.this, R.attr.colorPrimary));
        mInputDestinationIban.setIconWord(R.string.bookmark_management);
        // Same picker flow for IBAN bookmarks, with the same request code and the same
        // disabled-input guard.
        mInputDestinationIban.setOnIconClickListener(view -> {

            if (!mInputDestinationIban.isEnabled()) {
                return;
            }
            startActivityForResult(
                    DestinationPickerActivity.getIntent(this
                            , DestinationIban.class.getName()
                            , getResources().getString(R.string.sheba_destination_picker)
                            , R.string.title_activity_iban_destination_picker),
                    2367);
        });
        // Each edit hides the old IBAN details. A valid IBAN starts a new lookup. Otherwise any
        // stored call is cancelled and the stored info dropped, so details for an earlier IBAN
        // cannot reach submission.
        mInputDestinationIban.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                mListIbanDescription.setVisibility(View.GONE);
                if (IbanUtils.validateIban(s.toString())) {
                    getIbanDescription(s.toString());
                } else {
                    if (mGetIbanDescriptionCall != null) {
                        mGetIbanDescriptionCall.cancel();
                        mGetIbanDescriptionCall = null;
                        mIbanInfo = null;
                    }
                }
            }
        });
        onTabChanged(!mIsAch);
        mButtonRegister.setOnClickListener(view -> register());

        // One watcher serves both quantity and term length, so editing either field rebuilds the
        // payment preview.
        SimpleTextWatcher termWatcher = new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                generateTermPreview();
            }
        };
        mInputQuantity.addTextChangedListener(termWatcher);
        mInputTermLength.addTextChangedListener(termWatcher);

        startDateInput.setOnDateEnteredListener(new PersianDateSimpleInput.OnDateEnteredListener() {

            @Override
            public void onDateEntered(Date date) {

                generateTermPreview();
            }

            @Override
            public void onDateCleared() {

            }
        });
        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setTime(new Date());
        persianCalendar.add(Calendar.DAY_OF_YEAR, 1);
        startDateInput.setMinDate(0);
        startDateInput.setMaxDate(-1);
        // The term type is an index into TermType values, and changing it also rebuilds the
        // preview.
        mInputTermType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                generateTermPreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reason codes are fetched on create whatever the tab, so the spinner already has its
        // items when the user switches to ACH.
        getAchReasonCode();
    }

    /**
     * Asks the view model for reasons, preferring cached data. The observer is attached only when
     * the LiveData has none active, so a repeated call does not add a second observer that would
     * rebuild the spinner again.
     */
    private void getAchReasonCode() {
        LiveData<MutableViewModelModel<AchReasonListModel>> liveData =
                viewModel.getAchReasons(CacheStrategy.CACHE_FIRST);
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this, this::onAchReasonResult);
        }
    }

    /**
     * Loading, empty and failed states are ignored, so the spinner stays without items if the
     * lookup fails. Only the getPayaItems list feeds the spinner.
     */
    private void onAchReasonResult(MutableViewModelModel<AchReasonListModel> listModelMutableViewModelModel) {

        if (listModelMutableViewModelModel.isLoading() || listModelMutableViewModelModel.getData() == null
                || listModelMutableViewModelModel.getThrowable() != null) {
            return;
        }
        List<AchReasonItemModel> data = listModelMutableViewModelModel.getData().getPayaItems();
        setUpReasonSpinner(data);
    }

    /**
     * Sets a new adapter first and then the selection listener, which reads items back from that
     * adapter.
     */
    private void setUpReasonSpinner(List<AchReasonItemModel> achReasonItemModels) {

        ReasonSpinnerAdapter adapter = new ReasonSpinnerAdapter(new ListDataProvider<>(achReasonItemModels));
        reasonCodeSpinner.setAdapter(adapter);
        setUpAmountSpinnerListener();
    }

    /**
     * Each selection hides the keyboard and stores the adapter item at that position in
     * selectedReason, which validateSecondaryInputs and createAchAutoTransfer read.
     */
    private void setUpAmountSpinnerListener() {

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                Utils.hideSoftInputKeyBoard(AddAutoTransferActivity.this, reasonCodeSpinner);
                selectedReason = (AchReasonItemModel) reasonCodeSpinner.getAdapter().getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        reasonCodeSpinner.setOnItemSelectedListener(listener);
    }

    /**
     * The only place the mode changes after onCreate: it sets mIsAch, retitles, and shows only the
     * inputs of that mode. Text typed in the hidden inputs stays, but validation and submission
     * read only the current mode's destination.
     */
    private void onTabChanged(boolean isDepositTab) {

        mIsAch = !isDepositTab;
        refreshTitle();
        if (isDepositTab) {
            mInputDestinationDeposit.setVisibility(View.VISIBLE);
            mInputDestinationIban.setVisibility(View.GONE);
            mInputDescription.setVisibility(View.GONE);
            reasonCodeSpinner.setVisibility(View.GONE);
        } else {
            mInputDestinationDeposit.setVisibility(View.GONE);
            mInputDestinationIban.setVisibility(View.VISIBLE);
            mInputDescription.setVisibility(View.VISIBLE);
            reasonCodeSpinner.setVisibility(View.VISIBLE);
        }
    }

    private void refreshTitle() {
        setTitle(mIsAch ? R.string.add_auto_ach_transfer_title : R.string.add_auto_normal_transfer_title);
    }

    /**
     * The close icon set in onCreate acts as back.
     */
    @Override
    public void onRightActionClicked(View v) {

        super.onRightActionClicked(v);
        onBackPressed();
    }

    /**
     * Parses both numeric fields with no empty check, so callers must have checked them first:
     * generateTermPreview runs it only after hasAllInputs and validateTermInputs, and the submit
     * paths only after register's validation. The term type comes by position, for example spinner
     * position 1 gives TermType.values()[1], so the spinner's item order must follow the enum's
     * declaration order.
     */
    private AutoTransferTerm getAutoTransferTerm() {

        return new AutoTransferTerm(startDateInput.getSelectedDate(), Integer.parseInt(mInputTermLength.getText().toString()),
                TermType.values()[mInputTermType.getSelectedPosition()], Integer.parseInt(mInputQuantity.getText().toString()));
    }

    /**
     * While a field is still missing, the validator does not run (the && short-circuits) and the
     * error line is cleared rather than showing a message. With every field present, the
     * validator's message is shown on failure and any old preview is cleared. For example,
     * quantity 3, length 1 and a start date tomorrow give a new preview.
     */
    private void generateTermPreview() {

        boolean hasAll = hasAllInputs();
        if (!hasAll) {
            mTextError.setText("");
        }
        if (hasAll && validateTermInputs()) {
            mTextError.setText("");
            mListDates.setAutoTransferTerm(getAutoTransferTerm());
        } else if (mListDates.getAdapter() != null && mListDates.getAdapter().getItemCount() > 0) {
            mListDates.clear();
        }
    }

    /**
     * Only presence is checked here; the values themselves are checked by validateTermInputs.
     */
    private boolean hasAllInputs() {

        return mInputQuantity.getText().length() > 0 && mInputTermLength.getText().length() > 0 &&
                startDateInput.getSelectedDate() != null;
    }

    /**
     * Term checks run first and stop the chain, so source, destination, amount and reason errors
     * appear only once the term inputs are valid.
     */
    private void register() {

        if (validateTermInputs() && validateSecondaryInputs()) {
            if (mIsAch) {
                requestAddAutoAchTransfer();
            } else {
                requestAddAutoNormalTransfer();
            }
        }
    }

    /**
     * Locks the form while a request is running. It is called with true before each lookup or
     * submission and with false from each callback's loading-finished hook.
     */
    private void showLoading(boolean loading) {

        mInputQuantity.setEnabled(!loading);
        mInputTermLength.setEnabled(!loading);
        mInputTermType.setEnabled(!loading);
        startDateInput.setEnabled(!loading);
        mInputSourceDeposit.setEnabled(!loading);
        mInputDestinationDeposit.setEnabled(!loading);
        mInputDestinationIban.setEnabled(!loading);
        mInputAmount.setEnabled(!loading);
        mInputDescription.setEnabled(!loading);
        mButtonRegister.setEnabled(!loading);
        if (loading) {
            mButtonRegister.showLoading();
        } else {
            mButtonRegister.hideLoading();
        }
    }

    /**
     * Locks the form and starts building the transaction request. Whether the normal or ACH call
     * is made is decided later, in callCreateAutoTransfer, from mIsAch.
     */
    private void requestAddAutoNormalTransfer() {
        showLoading(true);
        createRequest();
    }

    private void showSuccessAndExit() {

        // The list is flagged for refresh at once, even if the user leaves before the snack
        // callback. Finishing waits for it; isStillOpen guards against the activity having gone.
        secondLevelCache.setRefreshAutoTransfer(true);
        ENSnack.showSnack(mInputAmount, 0, R.string.automatic_transfer_creation_succeeded, () -> {
            if (isStillOpen()) {
                finish();
            }
        });
    }

    /**
     * Takes the same steps as the normal path; the branch on mIsAch happens again once the request
     * is ready.
     */
    private void requestAddAutoAchTransfer() {
        showLoading(true);
        createRequest();
    }

    /**
     * An empty or non-positive quantity is rejected, and an empty term length is an error.
     * Checks stop at the first failure, whose message goes to mTextError.
     */
    private boolean validateTermInputs() {

        String quantityStr = mInputQuantity.getText().toString().trim();
        String termLengthStr = mInputTermLength.getText().toString().trim();
        Date startDate = startDateInput.getSelectedDate();

        // parseInt runs only on non-empty text. For example "0" or "-2" fails here and "5" passes.
        if (quantityStr.isEmpty() || Integer.parseInt(quantityStr) <= 0) {
            mTextError.setText(R.string.invalid_quantity);
            return false;
        }

        // A non-positive length is reported before the empty check. Both end in false; only the
        // message differs.
        if (!termLengthStr.isEmpty() && Integer.parseInt(termLengthStr) <= 0) {
            mTextError.setText(R.string.invalid_term_length);
            return false;
        }

        if (termLengthStr.isEmpty()) {
            mTextError.setText(R.string.enter_term_length);
            return false;
        }

        if (startDate == null) {
            mTextError.setText(R.string.enter_start_date);
            return false;
        }

        // The start date must not be today
        com.renlelin.time.PersianCalendar calendar = com.renlelin.time.PersianCalendar.newInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(startDate.getTime());

        int calYear = calendar.get(Calendar.YEAR);
        int calMonth = calendar.get(Calendar.MONTH);
        int calDay = calendar.get(Calendar.DAY_OF_MONTH);

        if ((calYear == nowYear && calMonth == nowMonth && calDay == nowDay)) {
            mTextError.setText(R.string.invalid_start_date_now);
            return false;
        }

        // A start date later today is already caught above, so this catches earlier days. For
        // example, yesterday at any hour fails here. Together the two checks require a day after
        // today.
        if (startDate.getTime() < System.currentTimeMillis()) {
            mTextError.setText(R.string.invalid_start_date_passed);
            return false;
        }

        return true;
    }

    private boolean validateSecondaryInputs() {

        // Both modes need a source deposit, so it is checked before the mode branch.
        Deposit sourceDeposit = mInputSourceDeposit.getSelectedSource();
        String amountStr = mInputAmount.getText().toString();

        if (sourceDeposit == null) {
            mInputSourceDeposit.setError(R.string.enter_source_deposit, true);
            return false;
        }

        // The IBAN must be valid and its lookup finished. A null mIbanInfo returns false with no
        // new error; when the lookup failed, onFailure in getIbanDescription has already marked
        // the input.
        if (mIsAch) {
            if (!IbanUtils.validateIban(mInputDestinationIban.getPlainIban())) {
                mInputDestinationIban.setError(R.string.invalid_destination_iban, true);
                return false;
            }
            if (mIbanInfo == null) {
                return false;
            }
        } else {
            if (mInputDestinationDeposit.getText().toString().length() == 0) {
                mInputDestinationDeposit.setError(R.string.enter_destination_deposit, true);
                return false;
            }
        }

        // Zero in any spelling fails, for example "0" or "000".
        if (amountStr.length() == 0 || Long.parseLong(amountStr) == 0) {
            mInputAmount.setError(R.string.invalid_amount, true);
            return false;
        }

        if (mIsAch) {
            // A valid reason clears any earlier reason error, so a corrected choice removes the
            // message.
            if (selectedReason == null || selectedReason.getReasonTitle().isEmpty()) {
                reasonCodeSpinner.setError(R.string.reason_codes_not_found, true);
                return false;
            } else {
                reasonCodeSpinner.removeError();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use 2367, so the current mode picks which parcelable type is read under
        // "destination". The IBAN input gets the stored number without its first two characters.
        if (requestCode == 2367 && resultCode == RESULT_OK) {
            if (mIsAch) {
                DestinationIban destination = data.getParcelableExtra("destination");
                String sheba = destination.getDestinationResourceNumber().substring(2);
                mInputDestinationIban.setText(sheba);
            } else {
                DestinationDeposit destination = data.getParcelableExtra("destination");
                mInputDestinationDeposit.setText(destination.getDestinationResourceNumber());
            }
        }
    }

    /**
     * Clears old info, keeps the call so it can be cancelled, and locks the form. On success the
     * body's content goes to updateIbanInfo; on failure the IBAN input is marked. The lock is
     * released in onLoadingFinished.
     */
    private void getIbanDescription(String iban) {

        mIbanInfo = null;
        mGetIbanDescriptionCall = ApiManager.get(this).getIbanInfo(iban);
        showLoading(true);
        mGetIbanDescriptionCall.enqueue(new EnCallback<RestResponse<IbanInfo>>(this, this, mInputAmount)
                .onLoadingFinished(finished -> showLoading(false))
                .<RestResponse<IbanInfo>>onSuccess(callback -> updateIbanInfo(callback.getResponse().body().getContent()))
                .onFailure(error -> mInputDestinationIban.setError(R.string.invalid_sheba, true)));
    }

    /**
     * Builds rows for owner name and deposit number and skips empty values, then resolves the bank
     * key. The rows appear only after the bank lookup answers in onBankByKey.
     */
    private void updateIbanInfo(IbanInfo info) {

        mIbanInfo = info;
        keyValues = new ArrayList<>(3);
        if (!TextUtils.isEmpty(info.getOwnerName())) {

            String infoItem = getString(R.string.owner_name);
            keyValues.add(new KeyValue(infoItem, info.getOwnerName()));
        }
        if (!TextUtils.isEmpty(info.getDepositNumber())) {

            String infoItem = getString(R.string.source_deposit);
            String value = info.getDepositNumber();
            keyValues.add(new KeyValue(infoItem, value));
        }

        getBankByKey(info.getIbanBank());
    }

    /**
     * Attaches onBankByKey only when the returned LiveData has no active observer, the same guard
     * used for the reason codes.
     */
    private void getBankByKey(String ibanBank) {

        LiveData<MutableViewModelModel<BankModel>> bankByKey = viewModel.getBankByKey(ibanBank);
        if (!bankByKey.hasActiveObservers()) {
            bankByKey.observe(this, this::onBankByKey);
        }
    }

    /**
     * Publishes the entries from updateIbanInfo with the bank name added to a copy of them, so a
     * second answer (two lookups in flight) still shows the bank once.
     */
    private void onBankByKey(MutableViewModelModel<BankModel> bankModelMutableViewModelModel) {
        if (bankModelMutableViewModelModel.isLoading() || bankModelMutableViewModelModel.getThrowable() != null
                || bankModelMutableViewModelModel.getData() == null) {
            return;
        }
        BankModel bankModel = bankModelMutableViewModelModel.getData();
        List<KeyValue> shown = new ArrayList<>(keyValues);
        if (bankModel != null) {

            String infoItem = getString(R.string.bank);
            shown.add(new KeyValue(infoItem, bankModel.getName()));
        }
        mListIbanDescription.setKeyValueList(shown);
        mListIbanDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 223 is the code passed in onPermissionNeeded. Once the user answers, request building
        // restarts, whatever the grant results are.
        if (requestCode == 223) {
            createRequest();
        }
    }

    /**
     * Sets this activity as the listener before each build, so that onReady and onPermissionNeeded
     * reach it.
     */
    private void createRequest() {

        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(this);
    }

    /**
     * Called by the creator once the request is built.
     */
    @Override
    public void onReady(TransactionRequest request) {

        callCreateAutoTransfer(request);
    }

    /**
     * The mode is read when the request arrives, not when register ran.
     */
    private void callCreateAutoTransfer(TransactionRequest request) {

        if (mIsAch) {
            createAchAutoTransfer(request);
        } else {
            createNormalAutoTransfer(request);
        }
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        ActivityCompat.requestPermissions(this,
                permissions,
                223);
    }

    /**
     * The amount has already passed the non-empty, non-zero check. Digits in both deposit numbers
     * go through Utils.toEnglishNumber before sending.
     */
    private void createNormalAutoTransfer(TransactionRequest request) {

        long amount = Long.parseLong(mInputAmount.getText().toString());
        String sourceDepositNumber = Utils.toEnglishNumber(mInputSourceDeposit.getSelectedSource().getDepositNumber());
        String destinationDepositNumber = Utils.toEnglishNumber(mInputDestinationDeposit.getText().toString().trim());

        ApiManager.get(this).createNewAutoNormalTransferRecord(request, amount, getAutoTransferTerm(),
                destinationDepositNumber, sourceDepositNumber,
                new EnCallback<>(this, this, mInputAmount)
                        .onLoadingFinished(finished -> showLoading(false))
                        .onSuccess(callback -> showSuccessAndExit()));
    }

    /**
     * The term is built twice: once passed as it is, and once for its payment list. The owner name
     * comes from the IBAN lookup, and the reason code and title come from selectedReason, both
     * already checked as non-null by validateSecondaryInputs. Unlike the normal path, the source
     * deposit number is sent without digit conversion.
     */
    private void createAchAutoTransfer(TransactionRequest request) {

        long amount = Long.parseLong(mInputAmount.getText().toString());
        String sourceDepositNumber = mInputSourceDeposit.getSelectedSource().getDepositNumber();
        String description = mInputDescription.getText().toString();
        String sheba = Utils.toEnglishNumber(mInputDestinationIban.getPlainIban());
        String destinationDepositName = mIbanInfo.getOwnerName();

        ApiManager.get(this).createNewAutoAchTransferRecord(request, amount, getAutoTransferTerm(),
                getAutoTransferTerm().getPaymentList(),
                description, sheba, destinationDepositName, sourceDepositNumber,
                selectedReason.getReasonCode(),
                selectedReason.getReasonTitle(),
                new EnCallback<>(this, this, mInputAmount)
                        .onLoadingFinished(finished -> showLoading(false))
                        .onSuccess(callback -> showSuccessAndExit()));
    }

    /**
     * Hands the injected dispatcher to Dagger for injecting this activity's children.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
