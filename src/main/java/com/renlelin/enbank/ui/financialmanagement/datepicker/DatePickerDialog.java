/*
 * Shows a bottom sheet where the user picks a year and month on a Jalali wheel picker, then
 * reports that choice to a host. The two-argument getInstance stores an initial selection in the
 * fragment arguments. setupDialog inflates the layout, styles it, applies any stored selection to
 * the picker and wires the done button. On done, the host is looked up through
 * BaseFragment.findHost as an OnDateSelectedListener and given the picker's current year and
 * month, and then the sheet is dismissed.
 */
package com.renlelin.enbank.ui.financialmanagement.datepicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.jalaliwheelpicker.JalaliWheelDatePicker;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DatePickerDialog extends BottomSheetDialogFragment {

    public static DatePickerDialog getInstance() {
        return new DatePickerDialog();
    }

    /**
     * Fragment arguments are kept when the system recreates the fragment, so the initial selection
     * is restored along with it.
     */
    public static DatePickerDialog getInstance(int selectedYear, int selectedMonth) {
        DatePickerDialog fragment = getInstance();
        Bundle args = new Bundle();
        args.putInt("selected_year", selectedYear);
        args.putInt("selected_month", selectedMonth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it runs in onCreate
        // rather than in setupDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.financial_management_bottom_sheet_theme);

    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View root = LayoutInflater.from(getContext())
                .inflate(R.layout.item_profile_date_picker_field, null, false);
        dialog.setContentView(root);
        ((View) root.getParent()).setBackgroundColor(Color.TRANSPARENT);
        root.setBackground(TopShadowDrawable.getBox(getContext()));
        JalaliWheelDatePicker datePicker = (JalaliWheelDatePicker) root.findViewById(R.id.v_date_picker);
        LoadingButton buttonDone = (LoadingButton) root.findViewById(R.id.button_done);
        root.findViewById(R.id.view_deco).setBackground(new RoundBackgroundBorderLess(
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorGrey),
                getResources().getDimensionPixelSize(R.dimen.round_corner_radius)));

        Bundle args = getArguments();
        if (args != null) {
            int selectedYear = args.getInt("selected_year");
            int selectedMonth = args.getInt("selected_month");
            // Zero for both values counts as "no selection", and the picker keeps its own default.
            // For example, getInstance(0, 0) is skipped, while getInstance(1400, 0) is applied
            // because the year is nonzero.
            if (selectedYear != 0 || selectedMonth != 0) {
                datePicker.setSelectedDate(selectedYear, selectedMonth);
            }
        }
        buttonDone.setOnClickListener(v -> {
            // The host is looked up when the button is clicked, not cached. If no host implements
            // the interface, the choice is dropped, but the sheet still closes.
            OnDateSelectedListener listener = BaseFragment.findHost(OnDateSelectedListener.class, this);
            if (listener != null) {
                listener.onDateSelected(datePicker.getCurrentYear(), datePicker.getCurrentMonth());
            }
            dismiss();
        });

    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month);
    }
}
