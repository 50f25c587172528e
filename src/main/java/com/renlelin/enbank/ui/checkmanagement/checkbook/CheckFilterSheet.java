/*
 * A full-height sheet that narrows a cheque book's sheet list by serial number and status.
 * newInstance puts the book number and page count into the arguments and stores the callback.
 * onViewCreated reads these values and fills two spinners: one serial for each page, starting at
 * the book number, and a fixed status list. Each selection writes into a shared filter builder and
 * records that a filter was set. The filter button passes the built filter to the callback only if
 * a selection happened, then closes the sheet. Cancel closes it without calling back.
 */
package com.renlelin.enbank.ui.checkmanagement.checkbook;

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

public class CheckFilterSheet extends Sheet {

    protected LoadingButton buttonFilter;
    protected LoadingButton buttonDismiss;
    /**
     * Kept as a plain field set by newInstance, not in the arguments Bundle.
     */
    private Filter filter;
    /**
     * Collects the serial and status choices. A later selection in the same spinner overwrites the
     * earlier one.
     */
    private ChequeSheetFilterBuilder builder;
    /**
     * Becomes true on the first spinner selection. Until then, tapping filter sends nothing to the
     * callback.
     */
    private boolean anyFilterDidSet = false;
    private String chequeNumber;
    private int pageCount;

    private SpinnerInput serialInput, statusInput;
    private String selectedStatus, selectedSerial;

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_cheque_filter;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        builder = new ChequeSheetFilterBuilder();
        // These keys must match the ones newInstance writes. The book number must parse as an
        // integer in initSerialValues.
        chequeNumber = getArguments().getString("cheque_book_number");
        pageCount = getArguments().getInt("page_count");

        setTitle(R.string.cheque_management_title_filter_check_sheets);
        buttonFilter = addButton(getString(R.string.filter), 1, v -> {
            doFilter();
            dismiss();
        });
        buttonDismiss = addButton(getString(R.string.cancel), 5, v -> {
            dismiss();
        });

        serialInput = view.findViewById(R.id.serialInput);
        statusInput = view.findViewById(R.id.statusInput);


        List<StringSource> serialValues = Arrays.asList(initSerialValues(chequeNumber, pageCount));
        serialInput.setAdapter(new SerialAdapter(serialValues));
        serialInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected title goes through Utils.toEnglishNumber before it becomes the
                // builder's cheque number.
                selectedSerial = Utils.toEnglishNumber(((StringSource) serialInput.getAdapter().getItemAtPosition(position)).getTitle().toString());
                builder.setChequeNumber(selectedSerial);
                anyFilterDidSet = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<StringSource> statusValues = Arrays.asList(initStatusValues());
        statusInput.setAdapter(new StatusAdapter(statusValues));
        statusInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The displayed title is mapped to a status code and passed to the builder as a
                // one-element array.
                selectedStatus = ((StringSource) statusInput.getAdapter().getDataProvider().getItemAtPosition(position)).getTitle().toString();
                builder.setStatuses(new String[]{getMatchedStatusValue(selectedStatus)});
                anyFilterDidSet = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public static CheckFilterSheet newInstance(Filter filter,String chequeBookNumber,int pageCount) {
        Bundle args = new Bundle();
        args.putString("cheque_book_number",chequeBookNumber);
        args.putInt("page_count",pageCount);

        CheckFilterSheet checkFilterSheet = new CheckFilterSheet();
        checkFilterSheet.setFilter(filter);
        checkFilterSheet.setArguments(args);
        return checkFilterSheet;
    }

    /**
     * Builds one entry per page, with serials counting up from the book number. For example,
     * "1000" with pageCount 3 gives 1000, 1001, 1002. Integer.parseInt throws
     * NumberFormatException if the number is null or not numeric, and a pageCount of 0 gives an
     * empty list.
     */
    private StringSource[] initSerialValues(String number, int pageCount) {
        int filterNumber = Integer.parseInt(number);
        StringSource[] matchedValues = new StringSource[pageCount];
        for (int i = 0; i < pageCount; i++) {
            matchedValues[i] = new StringSource(String.valueOf(filterNumber + i));
        }
        return matchedValues;
    }

    /**
     * Nine titles come from string resources. The loop bound of 9 must stay equal to the length of
     * the status array, or entries are dropped or the index overflows.
     */
    private StringSource[] initStatusValues() {
        String[] status = {getString(R.string.all),getString(R.string.active), getString(R.string.blocked), getString(R.string.return_text), getString(R.string.cashed), getString(R.string.reject), getString(R.string.interBankBlock), getString(R.string.used), getString(R.string.invalid)};
        StringSource[] matchedValues = new StringSource[9];
        for (int i = 0; i < 9; i++) {
            matchedValues[i] = new StringSource(status[i]);
        }
        return matchedValues;
    }

    /**
     * Turns a displayed status title into the code used by the filter by exact string comparison.
     * A title that matches no case yields an empty string, so the resource texts must equal these
     * literals for a code to be produced.
     */
    private String getMatchedStatusValue(String chequeStatus) {
        String model = "";
        switch (chequeStatus) {
            case "ثبت مبلغ شده":
                model = "REGISTER";
                break;
            case "پرداخت قسمتی از وجه":
                model = "PAY";
                break;
            case "نقد شده":
                model = "CASH";
                break;
            case "برگشت خورده":
                model = "REJECT";
                break;
            case "ابطالی":
                model = "INVALID";
                break;
            case "عودتی":
                model = "RETURN";
                break;
            case "مسدود از اینترنت بانک":
                model = "INTERBANK_BLOCK";
                break;
            case "به بانک نرسیده":
                model = "USED";
                break;
            case "مسدود":
                model = "HOLD";
                break;
        }

        return model;
    }

    /**
     * The built filter goes to the callback only when a spinner selection happened and a callback
     * exists. The sheet closes either way.
     */
    private void doFilter() {
        if (anyFilterDidSet && filter != null) {
            filter.onFilterSelected(builder.createChequeSheetFilter());
        }
        dismiss();
    }

    private void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * Implemented by the list screen, which receives the built filter.
     */
    public interface Filter {
        void onFilterSelected(ChequeSheetFilter chequeSheetFilter);
    }

    /**
     * Spinner adapter that shows each serial in a title-value row, backed by a list data provider.
     */
    public class SerialAdapter extends SpinnerDataAdapter<StringSource, TitleValueViewHolder> {

        public SerialAdapter(List<StringSource> list) {
            super(new ListDataProvider<>(list));
        }

        @Override
        public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
            return TitleValueViewHolder.newInstance(parent);
        }

        @Override
        public void onBindViewHolder(TitleValueViewHolder viewHolder, StringSource item) {
            viewHolder.set(item);
        }
    }

    /**
     * Same shape as SerialAdapter, used for the status spinner.
     */
    public class StatusAdapter extends SpinnerDataAdapter<StringSource, TitleValueViewHolder> {

        public StatusAdapter(List<StringSource> list) {
            super(new ListDataProvider<>(list));
        }

        @Override
        public TitleValueViewHolder onCreateViewHolder(ViewGroup parent) {
            return TitleValueViewHolder.newInstance(parent);
        }

        @Override
        public void onBindViewHolder(TitleValueViewHolder viewHolder, StringSource item) {
            viewHolder.set(item);
        }
    }

}
