/*
 * Bottom sheet that lets the user narrow a cheque book's sheet list by one serial number and one
 * status. newInstance puts the callback in a field and the book number and page count in the
 * arguments. onViewCreated reads those arguments, adds the apply and cancel buttons and fills the
 * two spinners. Each spinner selection writes into the shared ChequeSheetFilterBuilder and sets
 * anyFilterDidSet. Apply runs doFilter, which hands the built filter to the callback only if
 * something was selected.
 */
package com.renlelin.enbank.ui.chequemanagement.chequebook;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.model.chequemanagement.StringSource;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilter;
import com.renlelin.enbank.model.chequemanagement.chequesheet.ChequeSheetFilterBuilder;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.sheet.Sheet;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

import java.util.Arrays;
import java.util.List;

public class ChequeFilterSheet extends Sheet {

    protected LoadingButton buttonFilter;
    protected LoadingButton buttonDismiss;
    private SpinnerInput serialInput;
    private SpinnerInput statusInput;
    /**
     * Stays false until a spinner reports a selection, so doFilter sends nothing when the user
     * changed nothing.
     */
    private boolean anyFilterDidSet = false;

    private String selectedSerial;
    private String selectedStatus;
    private Filter filter;
    /**
     * Collects both selections and keeps only the latest serial and the latest status. It is
     * created fresh in onViewCreated, so each shown sheet starts from an empty builder.
     */
    private ChequeSheetFilterBuilder builder;
    private String chequeNumber;
    private int pageCount;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        builder = new ChequeSheetFilterBuilder();

        // Both keys are always set by newInstance, which is the expected way to create this sheet.
        chequeNumber = getArguments().getString("cheque_book_number");
        pageCount = getArguments().getInt("page_count");

        setTitle(R.string.cheque_filter_title);
        // Apply builds and delivers the filter and then closes the sheet. Cancel only closes it,
        // so the caller keeps its current filter.
        buttonFilter = addButton(getString(R.string.cheque_filter_apply), 1, view1 -> {
            doFilter();
            dismiss();
        });

        buttonDismiss = addButton(getString(R.string.cheque_filter_cancel), 5, view1 -> {
            dismiss();
        });

        serialInput = view.findViewById(R.id.input_serial);

        statusInput = view.findViewById(R.id.input_status);

        // One serial entry per sheet in the book, counted up from the book's first number.
        List<StringSource> list = Arrays.asList(initSerialValues(chequeNumber, pageCount));
        serialInput.setAdapter(new SerialAdapter(list));
        serialInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected title goes through Utils.toEnglishNumber before the builder stores
                // it as the cheque number.
                selectedSerial = Utils.toEnglishNumber(((StringSource) (serialInput.getAdapter().getItemAtPosition(position)))
                        .getTitle().toString());
                builder.setChequeNumber(selectedSerial);
                anyFilterDidSet = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        statusInput.setAdapter(new StatusAdapter(Arrays.asList(initStatusValues())));
        statusInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The title is read through the adapter's data provider and translated to a status
                // key, so the builder receives the key rather than the displayed text.
                selectedStatus = ((StringSource) statusInput.getAdapter().getDataProvider().getItemAtPosition(position)).getTitle().toString();
                builder.setStatuses(getMatchedStatusValue(selectedStatus));
                anyFilterDidSet = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The callback is set directly on the instance and is not part of the bundle. A sheet that the
     * framework recreates from its arguments therefore has a null filter, and doFilter then
     * delivers nothing.
     */
    public static ChequeFilterSheet newInstance(Filter filter, String chequeBookNumber, int pageCount) {
        Bundle arguments = new Bundle();
        arguments.putString("cheque_book_number", chequeBookNumber);
        arguments.putInt("page_count", pageCount);
        ChequeFilterSheet instance = new ChequeFilterSheet();
        instance.setFilter(filter);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Produces pageCount consecutive serials starting from serialFrom parsed as an int; for
     * example, "500" with 3 pages gives 500, 501 and 502. A non-numeric serialFrom throws
     * NumberFormatException, and a count of 0 gives an empty spinner.
     */
    private StringSource[] initSerialValues(String serialFrom, int pageCount) {
        int start = Integer.parseInt(serialFrom);
        StringSource[] serials = new StringSource[pageCount];
        for (int i = 0; i < pageCount; i++) {
            serials[i] = new StringSource(String.valueOf(start + i));
        }
        return serials;
    }

    private StringSource[] initStatusValues() {
        // The array order is the spinner order. Each title must equal one of the case labels in
        // getMatchedStatusValue for the selection to map to a key.
        String[] strings = new String[]{
                getString(R.string.cheque_filter_status_return),
                getString(R.string.cheque_filter_status_cash),
                getString(R.string.cheque_filter_status_reject),
                getString(R.string.cheque_filter_status_pay),
                getString(R.string.cheque_filter_status_register),
                getString(R.string.cheque_filter_status_invalid),
                getString(R.string.cheque_filter_status_hold),
                getString(R.string.cheque_filter_status_interbank_block),
                getString(R.string.cheque_filter_status_used)
        };

        StringSource[] strObjects = new StringSource[strings.length];
        for (int i = 0; i < strings.length; i++) {
            strObjects[i] = new StringSource(strings[i]);
        }
        return strObjects;
    }

    /**
     * The filter is delivered only when a selection happened and a callback exists, but the sheet
     * is dismissed in every case.
     */
    private void doFilter() {
        if (anyFilterDidSet && filter != null)
            filter.onFilterSelected(builder.createChequeSheetFilter());

        dismiss();
    }

    /**
     * Maps a displayed status title back to its status key by exact string comparison. These
     * literals must stay identical to the status strings loaded in initStatusValues.
     */
    private String getMatchedStatusValue(String selectedStatus) {
        String statusKey = "";
        switch (selectedStatus) {
            case "عودتی":
                statusKey = "RETURN";
                break;
            case "نقد شده":
                statusKey = "CASH";
                break;
            case "برگشت خورده":
                statusKey = "REJECT";
                break;
            case "پرداخت قسمتی از وجه":
                statusKey = "PAY";
                break;
            case "ثبت مبلغ شده":
                statusKey = "REGISTER";
                break;
            case "ابطالی":
                statusKey = "INVALID";
                break;
            case "مسدود":
                statusKey = "HOLD";
                break;
            case "مسدود از اینترنت بانک":
                statusKey = "INTERBANK_BLOCK";
                break;
            case "به بانک نرسیده":
                statusKey = "USED";
                break;
        }
        return statusKey;
    }

    @Override
    protected int getContentViewId() {
        return 2131558747;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    private void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * Implemented by ChequeSheetsListActivity, which receives the built filter when apply is
     * pressed.
     */
    public interface Filter {
        void onFilterSelected(ChequeSheetFilter filter);
    }

    /**
     * Wraps the serial list in a ListDataProvider and shows each entry with a
     * TitleValueViewHolder. StatusAdapter below does the same for the status list.
     */
    public class SerialAdapter extends SpinnerDataAdapter<StringSource, TitleValueViewHolder> {

        public SerialAdapter(List<StringSource> dataProvider) {
            super(new ListDataProvider<>(dataProvider));
        }

        @Override
        public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
            return TitleValueViewHolder.newInstance(parent);
        }

        @Override
        public void onBindViewHolder(final TitleValueViewHolder holder, StringSource item) {
            holder.set(item);
        }

    }

    public class StatusAdapter extends SpinnerDataAdapter<StringSource, TitleValueViewHolder> {

        public StatusAdapter(List<StringSource> dataProvider) {
            super(new ListDataProvider<>(dataProvider));
        }

        @Override
        public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
            return TitleValueViewHolder.newInstance(parent);
        }

        @Override
        public void onBindViewHolder(final TitleValueViewHolder holder, StringSource item) {
            holder.set(item);
        }

    }
}
