/*
 * A sheet for filtering an account's transactions by a transaction type and a date range.
 * newInstance puts the type list into the arguments, and onCreate reads it back. onViewCreated
 * fills the spinner, styles the date container and adds the send and cancel buttons. Send runs
 * filter, which calls validate. If the range is valid, filter posts an
 * AccountInfoFragment.OnFilterChangedEvent through the default EventBus and closes the sheet.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account;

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

    private SpinnerInput inputAccount;
    /**
     * This stays empty until the spinner reports a selection, and filter sends whatever value it
     * holds.
     */
    private String transactionType = "";
    private List<String> transactionTypeList;

    private String sendText;
    private PersianDateInputField fromDate;
    private PersianDateInputField toDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet expects arguments, as set by newInstance, holding the list under this key.
        this.transactionTypeList = getArguments().getStringArrayList("transaction_type");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.account_cycle_title);
        inputAccount = view.findViewById(R.id.from_account_selector_sp_account);
        inputAccount.setAdapter(new SimpleSpinnerDataAdapter(transactionTypeList));
        inputAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected label is read back from the adapter at the chosen position and kept
                // for filter.
                transactionType = (String) inputAccount.getAdapter().getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        final ViewGroup maskContainer = view.findViewById(R.id.filter_period_selector_container);
        maskContainer.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), 2130969594),
                ThemeUtil.getAttributeColor(getContext(), 2130969595),
                getResources().getDimensionPixelSize(R.dimen.spacing_dp_8)));

        fromDate = view.findViewById(R.id.from_date_input);
        toDate = view.findViewById(R.id.to_date_input);

        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);
        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);

        sendText = getString(R.string.app_sharedMessage_send);
        addButton(sendText, 1, v -> filter());
        addButton(getString(R.string.cancel), 5, v -> dismiss());
    }

    private void filter() {
        if (validate()) {
            Map<String, String> filterParams = new HashMap<>();
            filterParams.put("transactionType", transactionType);
            // With no date chosen the value is an empty string; otherwise it is the selected
            // millisecond value as decimal text.
            filterParams.put("fromDate", fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate()));
            Long selectedDate = toDate.getSelectedDate();
            // The end date is moved to 23:59:59 of its day so the whole last day is inside the
            // range. Milliseconds are left as they were. For example, a selection at the start of
            // a day becomes that same day at 23:59:59.
            PersianCalendar cal = null;
            if (selectedDate != null) {
                cal = new PersianCalendar();
                cal.setTimeInMillis(selectedDate);
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
            }
            filterParams.put("toDate", cal != null ? String.valueOf(cal.getTimeInMillis()) : "");
            // Subscribers receive a map with exactly three keys: transactionType, fromDate and
            // toDate.
            EventBus.getDefault().post(new AccountInfoFragment.OnFilterChangedEvent(filterParams));
            dismiss();
        }
    }

    private boolean validate() {
        // A field that already reports an error blocks submission, and no new message is set.
        if (fromDate.hasError() || toDate.hasError()) {
            return false;
        }

        boolean isValid = true;
        final Long from = fromDate.getSelectedDate();
        final Long to = toDate.getSelectedDate();
        // The range is checked only when both dates are set, and the raw end date is used, not the
        // 23:59:59 value. Equal dates pass because before is strict: from 1000 and to 1000 is
        // valid, while to 999 sets the error on toDate.
        if (to != null && from != null) {
            isValid = !new Date(to).before(new Date(from));
        }

        if (!isValid) {
            toDate.setError(getString(R.string.cardToCard_validationMessage_beforeDateNotAllowed));
        }

        return isValid;
    }

    public static AccountCycleSheet newInstance(List<String> transactionTypeList) {

        AccountCycleSheet fragment = new AccountCycleSheet();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because Bundle.putStringArrayList takes only that
        // type.
        ArrayList<String> temp = new ArrayList<>(transactionTypeList);
        args.putStringArrayList("transaction_type", temp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_account_cycle_sheet;
    }
}
