/*
 * Shows a bottom sheet where the user picks an optional from/to date range and, when the range is
 * valid, posts it on the default EventBus as a SourceTransactionAdapter.OnQueryChangeEvent
 * carrying a string map, then closes. onViewCreated must run first, because it finds the two date
 * fields that updateQuery and validate read. The find button runs updateQuery, which calls
 * validate before it builds the map. The second button only dismisses the sheet, so nothing is
 * posted.
 */
package com.renlelin.enbank.model.deposit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.usercard.SourceTransactionAdapter;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.sheet.Sheet;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DepositQuerySheet extends Sheet {
    private PersianDateInputField fromDate, toDate;


    public static DepositQuerySheet newInstance(Bundle args) {

        DepositQuerySheet temp = new DepositQuerySheet();

        temp.setArguments(args);
        return temp;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sheet_transaction_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setTitle(R.string.entire_chakad);

        ViewGroup contentRoot = view.findViewById(R.id.content_root);

        contentRoot.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorSurface),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorDialogOverlay),
                getResources().getDimensionPixelSize(R.dimen.sheet_radius)));

        fromDate = view.findViewById(R.id.from_date);
        toDate = view.findViewById(R.id.to_date);

        fromDate.setMinDate(-1L);
        fromDate.setMaxDate(0L);

        toDate.setMinDate(-1L);
        toDate.setMaxDate(0L);


        // updateQuery dismisses the sheet only when validation passes, so an invalid range keeps
        // it open.
        addButton(getString(R.string.find_chakad_title), 1, v -> {
            updateQuery();
        });

        addButton(getString(R.string.keep_current_filters), 5, v -> {
            dismiss();
        });

    }


    private void updateQuery() {
        if (validate()) {
            Map<String, String> map = new HashMap<>();

            // An unselected date becomes an empty string rather than a missing key, so the posted
            // map always holds both keys.
            map.put("fromDate", fromDate.getSelectedDate() == null ? "" : String.valueOf(fromDate.getSelectedDate()));
            // The to-date covers its whole day: the last millisecond before the next day begins.
            map.put("toDate", toDate.getSelectedDate() == null ? "" : String.valueOf(toDate.getSelectedDate() + 24 * 60 * 60 * 1000L - 1));

            EventBus.getDefault().post(new SourceTransactionAdapter.OnQueryChangeEvent(map));

            dismiss();
        }
    }

    private boolean validate() {
        // If either field already reports an error, the method returns false without setting any
        // new error.
        if (!fromDate.hasError() && !toDate.hasError()) {
            Long fDate = fromDate.getSelectedDate();
            Long tDate = toDate.getSelectedDate();

            // a to-date without a from-date is rejected
            if (tDate != null && fDate == null) {
                return false;
            }

            // Equal dates pass, since Date.before is strict. With from on day 10 and to on day 9,
            // the to-date error is set and false is returned.
            boolean toDateBeforeError = tDate != null && fDate != null &&
                    new Date(tDate).before(new Date(fDate));

            if (toDateBeforeError) {
                toDate.setError(getString(R.string.error_to_date_before_from_date));
            }

            return !toDateBeforeError;
        }

        return false;
    }
}
