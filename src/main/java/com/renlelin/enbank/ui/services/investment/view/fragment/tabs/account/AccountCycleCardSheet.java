/*
 * Bottom-sheet filter form where the user picks a transaction type from a spinner and an optional
 * date range, then publishes the choice as a string map. newInstance copies the type list into the
 * arguments, onCreate reads it back, and onViewCreated binds it to the spinner and wires the two
 * buttons. The apply button runs validate and, if it passes, filter posts an
 * AccountInfoCardFragment.OnFilterChangedEvent on the default EventBus and dismisses the sheet.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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

public class AccountCycleCardSheet extends Sheet {
    /**
     * Stays empty until the spinner reports a selection, so the map then carries an empty type.
     */
    private String transactionType = "";
    private String sendText;
    private PersianDateInputField fromDate;
    private PersianDateInputField toDate;
    private SpinnerInput inputAccount;
    private List<String> transactionTypeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate because the spinner adapter built in onViewCreated needs it; the key
        // must match the one newInstance writes.
        transactionTypeList = getArguments().getStringArrayList("transaction_type");
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_account_cycle_card_sheet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setTitle(R.string.filter);
        inputAccount = view.findViewById(R.id.transactionTypeSpinner);
        inputAccount.setAdapter(new SimpleSpinnerDataAdapter(transactionTypeList));
        inputAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // The item is read back from the adapter by position, so the stored value is one
                // of the strings passed in the type list.
                transactionType = (String) inputAccount.getAdapter().getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //-----------------card---------//
        ViewGroup cardView = view.findViewById(R.id.spinnerPanel);
        // Fill and border colours come from theme attributes, so the card follows the current
        // theme; the corner radius is a dimension resource.
        RoundBackground background = new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.bg_view),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bg_view_border),
                getResources().getDimensionPixelSize(R.dimen.sheet_card_radius));
        cardView.setBackground(background);
        //-----------------card---------//

        fromDate = view.findViewById(R.id.fromDate);
        toDate = view.findViewById(R.id.toDate);

        fromDate.setMinDate((long) -1);
        fromDate.setMaxDate((long) 0);

        toDate.setMinDate((long) -1);
        toDate.setMaxDate((long) 0);

        // Apply goes through filter, which dismisses only when validation passes, while discard
        // dismisses without posting anything.
        addButton(sendText = getString(R.string.apply), 1, v -> filter());
        addButton(getString(R.string.discard), 5, v -> dismiss());
    }

    private void filter() {
        if (validate()) {
            Map<String, String> queryMap = new HashMap<>();

            queryMap.put("transactionType", transactionType);
            // An unset date is sent as an empty string rather than the text null; the receiver
            // treats an empty value as no bound.
            queryMap.put("fromDate", fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate()));
            PersianCalendar toPersianCalendar = null;
            // The end date is moved to 23:59:59 of the picked day so that later records on that
            // day stay in range; a value picked at 00:00:00.000 is sent 86,399,000 ms later, and
            // its milliseconds are kept.
            if (toDate.getSelectedDate() != null) {
                toPersianCalendar = new PersianCalendar();
                toPersianCalendar.setTimeInMillis(toDate.getSelectedDate());
                toPersianCalendar.set(Calendar.HOUR_OF_DAY, 23);
                toPersianCalendar.set(Calendar.MINUTE, 59);
                toPersianCalendar.set(Calendar.SECOND, 59);
            }
            queryMap.put("toDate", toPersianCalendar == null ? "" : String.valueOf(toPersianCalendar.getTimeInMillis()));

            EventBus.getDefault().post(new AccountInfoCardFragment.OnFilterChangedEvent(queryMap));
            dismiss();
        }
    }

    /**
     * A field already showing its own error blocks apply without adding a message. Otherwise only
     * a to-date before the from-date fails. Equal dates pass because before is strict, and a null
     * date skips the range check.
     */
    private boolean validate() {
        if (fromDate.hasError() || toDate.hasError()) {
            return false;
        }
        Long from = fromDate.getSelectedDate();
        Long to = toDate.getSelectedDate();
        boolean invalid = to != null && from != null && new Date(to).before(new Date(from));
        if (invalid) {
            toDate.setError(getString(R.string.error_invalid_date_range));
        }
        return !invalid;
    }

    /**
     * The list is copied into an ArrayList because the Bundle stores that type; a null list throws
     * here.
     */
    public static AccountCycleCardSheet newInstance(List<String> list) {
        AccountCycleCardSheet fragment = new AccountCycleCardSheet();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("transaction_type", new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }
}
