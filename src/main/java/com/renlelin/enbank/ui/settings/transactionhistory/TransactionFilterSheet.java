/*
 * Bottom sheet that lets the user pick an optional start and end date for the transaction history
 * and publishes the choice as an OnFilterChangedEvent on the default EventBus. onViewCreated binds
 * the two date fields, adds the apply and cancel buttons, and reads the tab position and any
 * earlier filter from the arguments, so the fields open showing the current filter. Apply runs
 * validate and then filter, which posts the event and dismisses the sheet. The filter-cancel
 * button posts an event with empty dates for the same tab position, which clears the filter.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.sheet.FilterSheet;
import com.renlelin.time.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TransactionFilterSheet extends FilterSheet {

    private PersianDateInputField fromDate;
    private PersianDateInputField toDate;
    /**
     * Read from the "selected_tab_position" argument and echoed back in every posted event; stays
     * 0 when no arguments were given.
     */
    private int selectedTabPosition;

    /**
     * The bundle may carry "selected_tab_position" and an OnFilterChangedEvent under
     * "arg-transaction-filter-key"; both are read in onViewCreated.
     */
    public static TransactionFilterSheet newInstance(Bundle bundle) {
        TransactionFilterSheet transactionFilterSheet = new TransactionFilterSheet();
        transactionFilterSheet.setArguments(bundle);
        return transactionFilterSheet;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_transaction_history_filter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.transaction_filter_title);

        ((ViewGroup) view.findViewById(R.id.header)).setBackground(new RoundBackground(
                getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.round_corner_radius)
        ));

        fromDate = view.findViewById(R.id.from_date);
        toDate = view.findViewById(R.id.to_date);

        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);
        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);

        addButton(getString(R.string.transaction_filter_apply), 1, v -> filter());
        addButton(getString(R.string.button_cancel), 5, v -> dismiss());

        if (getArguments() != null) {
            selectedTabPosition =getArguments().getInt("selected_tab_position");
        }

        populateIfFilterExists();
    }

    @Override
    protected void onFilterCancelButtonClicked() {
        // Empty date strings mean no bound, the same way populateIfFilterExists skips them.
        EventBus.getDefault().post(new TransactionHistoryAdapter.OnFilterChangedEvent(selectedTabPosition,"",""));
        dismiss();
    }

    /**
     * Dates travel as decimal millisecond strings, so Long.valueOf parses them. A non-numeric
     * string throws NumberFormatException, and a parcelable of another type throws
     * IllegalStateException.
     */
    private void populateIfFilterExists() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable filter = arguments.getParcelable("arg-transaction-filter-key");
            if (filter != null) {
                if (!(filter instanceof TransactionHistoryAdapter.OnFilterChangedEvent)) {
                    throw new IllegalStateException("You must pass in an Instance of AchFilter as a parcelable with the key of : arg-transaction-filter-key");
                }
                TransactionHistoryAdapter.OnFilterChangedEvent filterEvent = (TransactionHistoryAdapter.OnFilterChangedEvent) filter;
                String from = filterEvent.getFromDate();
                if (!TextUtils.isEmpty(from)) {
                    fromDate.setDisplayDate(Long.valueOf(from));
                }

                String to = filterEvent.getToDate();
                if (!TextUtils.isEmpty(to)) {
                    toDate.setDisplayDate(Long.valueOf(to));
                }
            }
        }
    }

    private void filter() {
        if (validate()) {
            // An unset field becomes an empty string, which receivers treat as an open bound.
            String from = fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate());

            // The end date covers the whole selected day
            PersianCalendar toCalendar = null;
            if (toDate.getSelectedDate() != null) {
                toCalendar = new PersianCalendar();
                toCalendar.setTimeInMillis(toDate.getSelectedDate());
                // For example, a selection at 00:00:00 becomes 23:59:59 of that day; the
                // milliseconds keep their value from the selected time.
                toCalendar.set(Calendar.HOUR_OF_DAY, 23);
                toCalendar.set(Calendar.MINUTE, 59);
                toCalendar.set(Calendar.SECOND, 59);
            }

            String to = toCalendar == null ? "" : String.valueOf(toCalendar.getTimeInMillis());

            EventBus.getDefault().post(new TransactionHistoryAdapter.OnFilterChangedEvent(selectedTabPosition, from, to));

            dismiss();
        }
    }

    /**
     * Returns false when either field reports its own error, or when both dates are set and the
     * end is strictly before the start; equal dates pass. Only the second case sets the message on
     * the end field.
     */
    private boolean validate() {
        if (fromDate.hasError() || toDate.hasError()) {
            return false;
        }

        Long fromDateValue = fromDate.getSelectedDate();
        Long toDateValue = toDate.getSelectedDate();

        boolean isInvalid = toDateValue != null &&
                fromDateValue != null &&
                (fromDateValue == null || toDateValue == null || new Date(toDateValue).before(new Date(fromDateValue)));

        if (isInvalid) {
            toDate.setError(getString(R.string.transaction_filter_error_to_date_before_from_date));
        }

        return !isInvalid;
    }
}
