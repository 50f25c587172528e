/*
 * Sheet that lets the user pick an order type and a from/to date range for the order list. The
 * order types arrive in the arguments bundle and fill the spinner, whose selection is copied into
 * orderType. The send button runs filter(), which calls validate() and, only when that passes,
 * posts an OrderListFragment.OnFilterChangedEvent on the default EventBus and closes the sheet.
 * The cancel button only closes it. No result is returned directly, so the list sees the filter
 * only while it is registered on EventBus.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.orders;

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

public class OrderFilterSheet extends Sheet {

    private SpinnerInput inputOrderType;
    private List<String> orderTypes;
    /**
     * Stays empty until the spinner reports a selection, and the list treats an empty value as no
     * type filter.
     */
    private String orderType = "";
    private PersianDateInputField fromDate;
    private PersianDateInputField toDate;
    private String sendText;

    /**
     * The types are copied into an ArrayList for the bundle and read back in onCreate, so they
     * survive when the system recreates the sheet.
     */
    public static OrderFilterSheet newInstance(List<String> orderTypes) {
        OrderFilterSheet sheet = new OrderFilterSheet();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("order_types", new ArrayList<>(orderTypes));
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderTypes = getArguments().getStringArrayList("order_types");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_order_list_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setTitle(R.string.filter);

        inputOrderType = view.findViewById(R.id.input_order_type);
        inputOrderType.setAdapter(new SimpleSpinnerDataAdapter(orderTypes));
        inputOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                orderType = (String) inputOrderType.getAdapter().getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //nothing to do!
            }
        });

        ViewGroup inputsContainer = view.findViewById(R.id.inputs_container);
        inputsContainer.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.themeBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.themeDividerColor),
                getResources().getDimensionPixelSize(R.dimen.dimen_material_4)
        ));

        fromDate = view.findViewById(R.id.fromDate);
        toDate = view.findViewById(R.id.toDate);

        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);
        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);

        sendText = getString(R.string.filter_send_button);

        addButton(sendText, 1, v -> {
            filter();
        });

        addButton(getString(R.string.cancel), 5, v -> {
            dismiss();
        });
    }

    private void filter() {
        if (validate()) {
            Map<String, String> queryList = new HashMap<>();
            queryList.put("orderType", orderType);
            // An unset date is sent as an empty string, and OrderListFragment turns it back into
            // null.
            queryList.put("fromDate", (fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate())));
            Long toTime = toDate.getSelectedDate();
            PersianCalendar toDateCal = null;
            if (toTime != null) {
                // end of the selected day
                toDateCal = new PersianCalendar();
                // Only the to-date is moved to the end of its day. Example: a to-date picked at
                // any hour of a day is sent as 23:59:59 of that same day, while the from-date is
                // sent exactly as selected.
                toDateCal.setTimeInMillis(toTime);
                toDateCal.set(Calendar.HOUR_OF_DAY, 23);
                toDateCal.set(Calendar.MINUTE, 59);
                toDateCal.set(Calendar.SECOND, 59);
            }
            queryList.put("toDate", (toDateCal == null ? "" : String.valueOf(toDateCal.getTimeInMillis())));

            EventBus.getDefault().post(new OrderListFragment.OnFilterChangedEvent(queryList));
            dismiss();
        }
    }

    /**
     * Fails if either field already shows an error. Otherwise it fails only when both dates are
     * set and the to-date is strictly earlier, comparing the raw selected times before the
     * end-of-day change. Two equal times pass because before() is strict. On failure the message
     * goes on the to-date field and the sheet stays open.
     */
    private boolean validate() {
        if (fromDate.hasError() || toDate.hasError()) {
            return false;
        }
        final Long fromTime = fromDate.getSelectedDate();
        final Long toTime = toDate.getSelectedDate();
        boolean error = false;
        if (toTime != null && fromTime != null) {
            error = new Date(toTime).before(new Date(fromTime));
        }

        if (error) {
            toDate.setError(getString(R.string.to_date_greater_date_error));
        }
        return !error;
    }

}
