/*
 * Builds the sheet's form (source deposit, destination IBAN, reference id and a date range),
 * prefills it from the AchFilter passed in the arguments, and turns it back into an AchFilter when
 * the filter button is pressed. onViewCreated looks up the inputs and only then calls
 * populateIfFilterExists, so prefill always writes into fields that already exist. doFilter
 * reports through the Filter listener either onFilterSelected with a new filter or onCleared when
 * every field is empty. The IBAN icon opens a destination picker whose result returns in
 * onActivityResult under request code 111 and fills the IBAN input.
 */
package com.renlelin.enbank.ui.payatransfer;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.filter.AchFilter;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.sheet.FilterSheet;

/**
 * Sheet that edits an AchFilter and reports the result to the Filter listener. The listener is
 * held only in a field, so it has to be set through newInstance; a sheet the system recreates has
 * none and reports nothing.
 */
public class ListFilterSheet extends FilterSheet {

    private static String ARG_ACH_FILTER_KEY = "arg-ach-filter-key";
    protected LoadingButton buttonDismiss;
    protected LoadingButton buttonFilter;

    private Filter filter;
    private IbanInput mInputIban;
    private PersianDateInputField dateFrom;
    private PersianDateInputField dateTo;
    private TextInput referenceId;
    private SourceDepositInput mSourceDepositInput;

    /**
     * The listener goes into a field while the filter goes into the arguments; a null achFilter
     * leaves nothing to prefill.
     */
    public static ListFilterSheet newInstance(Filter listener, AchFilter achFilter) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ACH_FILTER_KEY, achFilter);
        ListFilterSheet sheet = new ListFilterSheet();
        sheet.setFilter(listener);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ach_list_filter;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.filter_AchTransferFragment);

        // Pressing filter builds and reports the filter, then closes the sheet; when every field
        // is empty doFilter reports a clear and dismisses on its own path.
        buttonFilter = addButton(getString(R.string.filter_TransactionCategory), 1, v -> {
            doFilter();
            dismiss();
        });

        buttonDismiss = addButton(getString(R.string.action_Cancel), 5, v -> dismiss());

        ViewGroup root = view.findViewById(R.id.layout_root_list_filter_ach);
        RoundBackground roundBackground = new RoundBackground(
                getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.color_elevated_2),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.component_padding_horizontal_2));
        root.setBackground(roundBackground);

        mInputIban = view.findViewById(R.id.transactionCategoryList_source_iban);
        mInputIban.setIcon(R.drawable.ic_extractor, ThemeUtil.getAttributeColor(getContext(), R.attr.color_inherit));
        mInputIban.setIconWord(R.string.bookmark_management);
        // The picker is started for result with request code 111, the same code onActivityResult
        // checks before reading the chosen destination.
        mInputIban.setOnIconClickListener(v -> {
            startActivityForResult(
                    DestinationPickerActivity.getIntent(
                            getContext(),
                            DestinationIban.class.getName(),
                            getContext().getResources().getString(R.string.ach), R.string.filter),
                    111);
        });
        mSourceDepositInput = view.findViewById(R.id.transactionCategoryList_source_deposit);
        referenceId = view.findViewById(R.id.transactionCategoryList_referenceId);
        dateFrom = view.findViewById(R.id.transactionCategoryList_dateFrom);
        dateTo = view.findViewById(R.id.transactionCategoryList_dateTo);

        dateFrom.setMinDate(-1L);
        dateFrom.setMaxDate(0L);

        dateTo.setMinDate(-1L);
        dateTo.setMaxDate(0L);

        // Runs last because it writes into the fields looked up above.
        populateIfFilterExists();
    }

    /**
     * Clears without reading the inputs, so the listener, when set, always gets onCleared here.
     */
    @Override
    protected void onFilterCancelButtonClicked() {
        if (filter != null)
            filter.onCleared();
        dismiss();
    }

    private void populateIfFilterExists() {
        Bundle argument = getArguments();
        if (argument != null) {
            // A missing key or null value means there is no earlier filter and the form stays
            // blank; any other Parcelable type is rejected below.
            Parcelable parcelable = argument.getParcelable(ARG_ACH_FILTER_KEY);
            if (parcelable != null) {
                if (parcelable instanceof AchFilter) {
                    AchFilter achFilter = (AchFilter) parcelable;

                    Long fromDate = achFilter.getFromDate();
                    if (fromDate != null) {
                        dateFrom.setDisplayDate(fromDate);
                    }

                    Long toDate = achFilter.getToDate();
                    if (toDate != null) {
                        dateTo.setDisplayDate(toDate);
                    }
                    String sourceDepositNumber = achFilter.getSourceDepositNumber();

                    // Deposits may not be in the adapter yet, so selection waits for a data
                    // change; on each change it scans all items and selects every one whose
                    // deposit IBAN equals the saved number, so the last match stays selected when
                    // several match.
                    mSourceDepositInput.getAdapter().registerDataSetObserver(new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            super.onChanged();
                            if (!TextUtils.isEmpty(sourceDepositNumber)) {
                                int count = mSourceDepositInput.getAdapter().getCount();
                                for (int i = 0; i < count; i++) {
                                    // Casts each item to Deposit, so the adapter's data provider
                                    // is expected to hold only Deposit items.
                                    String currentDepositIban = ((Deposit) mSourceDepositInput.getAdapter().getDataProvider().getItemAtPosition(i)).getDepositIban();
                                    if (currentDepositIban.equals(sourceDepositNumber)) {
                                        mSourceDepositInput.setSelectedItem(i);
                                    }
                                }
                            }
                        }
                    });

                    if (!TextUtils.isEmpty(achFilter.getDestinationIbanNumber())) {
                        mInputIban.setIban(achFilter.getDestinationIbanNumber());
                    }

                    if (!TextUtils.isEmpty(achFilter.getReferenceId())) {
                        referenceId.setText(achFilter.getReferenceId());
                    }
                } else {
                    throw new IllegalStateException("You must pass in an Instance of AchFilter as a parcelable with the key of : " + ARG_ACH_FILTER_KEY);
                }
            }
        }
    }


    /**
     * Reads each input, sets it on the builder when non-empty and null otherwise, and records in
     * isFilterSet whether any field was given.
     */
    private void doFilter() {
        Deposit selectedSource = mSourceDepositInput.getSelectedSource();
        String sourceDepositNumber = (selectedSource == null) ? null : selectedSource.getDepositIban();

        // The text is trimmed and passed through Utils.toEnglishNumber before the emptiness check,
        // so an input of only spaces counts as empty.
        String destinationIbanNumber = Utils.toEnglishNumber(mInputIban.getText().toString().trim());
        Long fromDate = (dateFrom.getSelectedDate() == null) ? null : dateFrom.getSelectedDate();
        // Adds one day minus one millisecond, 86,399,999 ms, so a selected value d becomes d +
        // 86,399,999 and the range covers the whole 24 hours starting at d; the from date is used
        // exactly as selected.
        Long toDate = (dateTo.getSelectedDate() == null) ? null : dateTo.getSelectedDate() + 24 * 60 * 60 * 1000L - 1;
        String idreference = referenceId.getText().toString();

        AchFilter.Builder builder = new AchFilter.Builder();

        boolean isFilterSet = false;

        if (fromDate != null) {
            builder.fromDate(fromDate);
            isFilterSet = true;
        } else {
            builder.fromDate(null);
        }

        if (toDate != null) {
            builder.toDate(toDate);
            isFilterSet = true;
        } else {
            builder.toDate(null);
        }

        // The input holds the IBAN without its first two characters (see onActivityResult), so
        // "IR" is prepended here; an input of "123" puts "IR123" into the filter.
        if (!TextUtils.isEmpty(destinationIbanNumber)) {
            builder.withDestinationIbanNumber("IR" + destinationIbanNumber);
            isFilterSet = true;
        } else {
            builder.withDestinationIbanNumber(null);
        }

        if (!TextUtils.isEmpty(sourceDepositNumber)) {
            builder.withSourceDepositNumber(sourceDepositNumber);
            isFilterSet = true;
        } else {
            builder.withSourceDepositNumber(null);
        }

        if (!TextUtils.isEmpty(idreference)) {
            builder.withReferenceId(idreference);
            isFilterSet = true;
        } else {
            builder.withReferenceId(null);
        }


        // With no field set the result is reported as a clear rather than as an empty filter, so
        // the host can reset to its unfiltered state.
        if (isFilterSet) {
            AchFilter build = builder.build();
            if (filter != null)
                filter.onFilterSelected(build);
        } else {

            if (filter != null)
                filter.onCleared();
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 111 is handled; a cancelled picker leaves the
        // input unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            DestinationIban selectedItem = data.getParcelableExtra("destination");
            // Drops the first two characters of the chosen resource number; doFilter adds "IR"
            // back in front when it builds the filter.
            String substring = selectedItem.getDestinationResourceNumber().substring(2);
            mInputIban.setText(substring);
        }
    }


    private void setFilter(Filter listener) {
        this.filter = listener;
    }


    /**
     * Implemented by the sheet's host: onFilterSelected receives a filter with at least one field
     * set, while onCleared means that no field was set or that cancel was pressed.
     */
    public interface Filter {
        void onFilterSelected(AchFilter achFilter);

        void onCleared();

    }
}
