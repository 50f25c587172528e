/*
 * Bottom sheet that collects an order type and an optional date range for the order list. The
 * order types come in through the arguments built by newInstance and fill a spinner. Pressing send
 * validates the dates, packs the choices into a string map, and posts it on the default EventBus
 * as an OnFilterChangedEvent; OrderListCardFragment picks that event up and reloads. The sheet
 * then dismisses itself, whether or not anyone received the event.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders;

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

public class OrderFilterCardSheet extends Sheet {
    private SpinnerInput inputOrderType;
    private PersianDateInputField fromDate, toDate;
    /**
     * orderType stays empty until the spinner reports a selection, and an empty value is sent as
     * is.
     */
    private String sendText, orderType = "";
    private List<String> orderTypes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the list that newInstance stored under the same key, so the sheet expects to be
        // created through newInstance.
        orderTypes = getArguments().getStringArrayList("order_types");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_bottom_sheet_filter_order_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setTitle(R.string.filterTitle);

        inputOrderType = view.findViewById(R.id.inputFilterOrderType);
        inputOrderType.setAdapter(new SimpleSpinnerDataAdapter(orderTypes));
        inputOrderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the text of the chosen item, which is the one sent under orderType.
                orderType = (String) inputOrderType.getAdapter().getItemAtPosition(position);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ViewGroup filter = view.findViewById(R.id.filter_order_status);
        filter.setBackground(new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor), ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor), getResources().getDimensionPixelSize(R.dimen.dimenBorderWidth)));


        fromDate = view.findViewById(R.id.inputFilterOrderList_fromDate);
        toDate = view.findViewById(R.id.inputFilterOrderList_toDate);

        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);

        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);

        sendText = getString(R.string.send);
        addButton(sendText, 1, v -> filter());
        addButton(getString(R.string.cancel), 5, v -> dismiss());

    }

    private void filter() {

        // Stops on any date error and leaves the sheet open so the user can correct it.
        if (!validate()) {
            return;
        }

        // Keys must match what OrderListCardFragment looks for: orderType, fromDate and toDate. A
        // missing date is sent as an empty string, never left out.
        Map<String, String> queryList = new HashMap<>();


        queryList.put("orderType", orderType);

        // The start date is sent as the selected millisecond value, unchanged.
        queryList.put("fromDate", fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate()));

        // The end date covers the whole selected day
        PersianCalendar calForTo = null;
        // Only hour, minute and second are raised; milliseconds keep whatever the picked value
        // had. For a pick at 00:00:00.000 the sent value is 86,399,000 ms later, at 23:59:59.000
        // on the same day.
        if (toDate.getSelectedDate() != null) {
            calForTo = new PersianCalendar();
            calForTo.setTimeInMillis(toDate.getSelectedDate());
            calForTo.set(Calendar.HOUR_OF_DAY, 23);
            calForTo.set(Calendar.MINUTE, 59);
            calForTo.set(Calendar.SECOND, 59);
        }
        queryList.put("toDate", calForTo == null ? "" : String.valueOf(calForTo.getTimeInMillis()));


        // Posted rather than returned, so the sheet holds no reference to the list fragment.
        EventBus.getDefault().post(new OrderListCardFragment.OnFilterChangedEvent(queryList));

        dismiss();
    }


    /**
     * Fails if either field already reports an error, or if both dates are set and the end is
     * strictly before the start, in which case the error is shown on the end field. Equal dates
     * pass, and a missing date skips the comparison. For example, from 1000 and to 500 fails. The
     * comparison uses the raw picks, before the end is moved to the end of its day.
     */
    private boolean validate() {
        if (fromDate.hasError()) {
            return false;
        }

        if (toDate.hasError()) {
            return false;
        }


        Long fromDates = fromDate.getSelectedDate();
        Long toDates = toDate.getSelectedDate();
        boolean inValid = false;
        if (toDates != null && fromDates != null) {
            inValid = new Date(toDates).before(new Date(fromDates));
        }

        if (inValid) {
            toDate.setError(getString(R.string.inputcompare_toDate_before_fromDate));
        }

        return !inValid;
    }

    public static OrderFilterCardSheet newInstance(List<String> orderTypes) {
        OrderFilterCardSheet orderFilterCardSheet = new OrderFilterCardSheet();

        Bundle args = new Bundle();
        // Copied into an ArrayList because Bundle stores string lists only in that type.
        args.putStringArrayList("order_types", new ArrayList<>(orderTypes));
        orderFilterCardSheet.setArguments(args);
        return orderFilterCardSheet;
    }
}
