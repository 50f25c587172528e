/*
 * Collects filter choices: a transaction type from the list passed in the arguments and an
 * optional date range. The apply button validates the range and posts an
 * AccountInfoFragment.OnFilterChangedEvent on the default EventBus. It then dismisses the sheet.
 * The event's map always has the keys transactionType, fromDate and toDate. Each date value is an
 * empty string when unset, otherwise a millisecond value as text.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.SimpleSpinnerDataAdapter;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.sheet.Sheet;
import com.renlelin.time.PersianCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountCycleSheet extends Sheet {
    private String sendText;
    private PersianDateInputField fromDate;
    private PersianDateInputField toDate;
    private SpinnerInput inputAccount;
    private List<String> transactionTypeList;
    /**
     * Stays empty unless the spinner reports a selection, and is sent as it stands.
     */
    private String transactionType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, so the sheet has to be created through newInstance.
        transactionTypeList = getArguments().getStringArrayList("transaction_type");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_account_cycle_filter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.filter);
        inputAccount = view.findViewById(R.id.inputAccount);
        SimpleSpinnerDataAdapter spinnerDataAdapter = new SimpleSpinnerDataAdapter(transactionTypeList);
        inputAccount.setAdapter(spinnerDataAdapter);
        inputAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                transactionType = (String) inputAccount.getAdapter().getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ViewGroup layoutView = view.findViewById(R.id.layoutView);
        layoutView.setBackground(new RoundBackground(
                getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.enBank_colorCard),
                ThemeUtil.getAttributeColor(getContext(), R.attr.enBank_colorDivider),
                getResources().getDimensionPixelSize(R.dimen.corner_radius_main)
        ));
        fromDate = view.findViewById(R.id.fromDate);
        toDate = view.findViewById(R.id.toDate);
        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);
        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);
        sendText = getString(R.string.apply);
        addButton(sendText, 1, v -> filter());
        addButton(getString(R.string.not_now), 5, v -> dismiss());
    }

    private void filter() {
        if (validate()) {
            Map<String, String> filterParams = new HashMap<>();
            filterParams.put("transactionType", transactionType);
            // An unset start date is sent as the empty string; a set one is sent as its raw
            // millisecond value, with no change to its time of day.
            filterParams.put("fromDate", fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate()));
            PersianCalendar toDatePerCal = null;
            if (toDate.getSelectedDate() != null) {
                // The end date is moved to 23:59:59 of its own day, leaving milliseconds as they
                // were, so entries later that day stay inside the range; e.g. a date picked at
                // 00:00:00 becomes 23:59:59 on the same day.
                toDatePerCal = new PersianCalendar();
                toDatePerCal.setTimeInMillis(toDate.getSelectedDate());
                toDatePerCal.set(Calendar.HOUR_OF_DAY, 23);
                toDatePerCal.set(Calendar.MINUTE, 59);
                toDatePerCal.set(Calendar.SECOND, 59);
            }
            filterParams.put("toDate", toDatePerCal == null ? "" : String.valueOf(toDatePerCal.getTimeInMillis()));
            EventBus.getDefault().post(new AccountInfoFragment.OnFilterChangedEvent(filterParams));
            dismiss();
        }
    }

    private boolean validate() {
        // A field that already shows an error blocks applying before the order of the dates is
        // checked.
        if (fromDate.hasError() || toDate.hasError()) {
            return false;
        }
        Long fromDateValue = fromDate.getSelectedDate();
        Long toDateValue = toDate.getSelectedDate();
        boolean after = false;
        // The order is only checked when both dates are set, so a start with no end, or an end
        // with no start, passes; equal dates also pass because before is strict.
        if (toDateValue != null && fromDateValue != null) {
            Date toFilterDate = new Date(toDateValue);
            Date fromFilterDate = new Date(fromDateValue);
            after = toFilterDate.before(fromFilterDate);
        }
        // The flag is true exactly when the end lies before the start, and the message is shown on
        // the end-date field.
        if (after)
            toDate.setError(getString(R.string.invalid_filter_input));
        return !after;
    }

    public static AccountCycleSheet newInstance(List<String> statusList) {
        AccountCycleSheet accountCycleSheet = new AccountCycleSheet();
        Bundle statusBundle = new Bundle();
        // The list is copied into an ArrayList because putStringArrayList only accepts that type.
        statusBundle.putStringArrayList("transaction_type", new ArrayList<>(statusList));
        accountCycleSheet.setArguments(statusBundle);
        return accountCycleSheet;
    }
}
