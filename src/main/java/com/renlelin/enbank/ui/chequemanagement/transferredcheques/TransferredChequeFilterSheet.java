/*
 * Shows a full-height sheet of range inputs for register, due and pass dates, amount and serial,
 * and turns the filled-in ones into a TransferredChequeFilter. newInstance attaches the
 * FilterListener. The Filter button runs doFilter and then dismisses, while Cancel only dismisses.
 * Only inputs the user actually filled are copied into the builder, and the listener is called
 * only when at least one was.
 */
package com.renlelin.enbank.ui.chequemanagement.transferredcheques;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilter;
import com.renlelin.enbank.model.chequemanagement.transferredcheque.TransferredChequeFilterBuilder;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.sheet.Sheet;

public class TransferredChequeFilterSheet extends Sheet {
    protected LoadingButton buttonFilter;
    protected LoadingButton buttonDismiss;
    private PersianDateInputField fromRegisterDate;
    private PersianDateInputField toRegisterDate;
    private PersianDateInputField fromDueDate;
    private PersianDateInputField toDueDate;
    private PersianDateInputField fromPassDate;
    private PersianDateInputField toPassDate;
    private TextInput fromAmount;
    private TextInput toAmount;
    private TextInput fromSerial;
    private TextInput toSerial;
    /**
     * Set only by newInstance and not put into the arguments Bundle, which stays empty, so the
     * listener lives only as long as this sheet instance.
     */
    FilterListener filterListener;

    public static TransferredChequeFilterSheet newInstance(FilterListener filterListener) {
        Bundle args = new Bundle();
        TransferredChequeFilterSheet sheet = new TransferredChequeFilterSheet();
        sheet.setFilterListener(filterListener);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.cheque_management_filter_dialog_title);
        // doFilter reads every input and notifies the listener before the sheet is dismissed.
        buttonFilter = addButton(getString(R.string.filter), 1, v -> {
            doFilter();
            dismiss();
        });
        buttonDismiss = addButton(getString(R.string.cancel), 5, v -> dismiss());

        fromRegisterDate = view.findViewById(R.id.input_from_register_date);
        toRegisterDate = view.findViewById(R.id.input_to_register_date);

        fromDueDate = view.findViewById(R.id.input_from_due_date);
        toDueDate = view.findViewById(R.id.input_to_due_date);

        fromPassDate = view.findViewById(R.id.input_from_pass_date);
        toPassDate = view.findViewById(R.id.input_to_pass_date);

        fromAmount = view.findViewById(R.id.input_from_amount);
        toAmount = view.findViewById(R.id.input_to_amount);

        fromSerial = view.findViewById(R.id.input_from_serial);
        toSerial = view.findViewById(R.id.input_to_serial);

        // Only the two register-date fields get these min and max limits; the due and pass date
        // fields are left without them.
        fromRegisterDate.setMinDate(-1);
        fromRegisterDate.setMaxDate(0);

        toRegisterDate.setMinDate(-1);
        toRegisterDate.setMaxDate(0);
        setTuplesBackground(view);
    }

    /**
     * Gives each of the five input groups the same rounded background, built from the theme's
     * bgView and color_dark_divider attributes and the normal corner size. Each group gets its own
     * RoundBackground instance, so no drawable is shared between views.
     */
    private void setTuplesBackground(View view) {

        ViewGroup tuple_serial = view.findViewById(R.id.tuple_serial);
        ViewGroup tuple_registration_date = view.findViewById(R.id.tuple_registration_date);
        ViewGroup tuple_due_date = view.findViewById(R.id.tuple_due_date);
        ViewGroup tuple_passing_date = view.findViewById(R.id.tuple_passing_date);
        ViewGroup tuple_amount = view.findViewById(R.id.tuple_amount);

        tuple_serial.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bgView),
                ThemeUtil.getAttributeColor(getContext(), R.attr.color_dark_divider),
                getResources().getDimensionPixelSize(R.dimen.shape_corner_normal)));
        tuple_registration_date.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bgView),
                ThemeUtil.getAttributeColor(getContext(), R.attr.color_dark_divider),
                getResources().getDimensionPixelSize(R.dimen.shape_corner_normal)));
        tuple_due_date.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bgView),
                ThemeUtil.getAttributeColor(getContext(), R.attr.color_dark_divider),
                getResources().getDimensionPixelSize(R.dimen.shape_corner_normal)));
        tuple_passing_date.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bgView),
                ThemeUtil.getAttributeColor(getContext(), R.attr.color_dark_divider),
                getResources().getDimensionPixelSize(R.dimen.shape_corner_normal)));
        tuple_amount.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.bgView),
                ThemeUtil.getAttributeColor(getContext(), R.attr.color_dark_divider),
                getResources().getDimensionPixelSize(R.dimen.shape_corner_normal)));

    }

    private void doFilter() {
        // hasFilter records whether any input contributed; each branch below sets it together with
        // its builder field.
        TransferredChequeFilterBuilder filterBuilder = new TransferredChequeFilterBuilder();
        boolean hasFilter = false;

        // A date bound is used only when a date is selected. The value is read twice, once for the
        // null test and once to unbox it to a long.
        if (fromRegisterDate.getSelectedDate() != null) {
            filterBuilder.setFromRegisterDate((long) fromRegisterDate.getSelectedDate());
            hasFilter = true;
        }
        if (toRegisterDate.getSelectedDate() != null) {
            filterBuilder.setToRegisterDate((long) toRegisterDate.getSelectedDate());
            hasFilter = true;
        }

        if (fromDueDate.getSelectedDate() != null) {
            filterBuilder.setFromDueDate((long) fromDueDate.getSelectedDate());
            hasFilter = true;
        }
        if (toDueDate.getSelectedDate() != null) {
            filterBuilder.setToDueDate((long) toDueDate.getSelectedDate());
            hasFilter = true;
        }

        if (fromPassDate.getSelectedDate() != null) {
            filterBuilder.setFromPassDate((long) fromPassDate.getSelectedDate());
            hasFilter = true;
        }
        if (toPassDate.getSelectedDate() != null) {
            filterBuilder.setToPassDate((long) toPassDate.getSelectedDate());
            hasFilter = true;
        }

        // TextUtils.isEmpty treats null and empty text alike. Non-empty amount text goes through
        // Long.valueOf, which throws NumberFormatException for anything that is not a plain
        // decimal long, such as 12.5 or digits beyond Long.MAX_VALUE.
        if (!TextUtils.isEmpty(fromAmount.getText())) {
            filterBuilder.setFromBalance(Long.valueOf(fromAmount.getText().toString()));
            hasFilter = true;
        }

        if (!TextUtils.isEmpty(toAmount.getText())) {
            filterBuilder.setToBalance(Long.valueOf(toAmount.getText().toString()));
            hasFilter = true;
        }

        // Serial bounds are passed on as raw strings, so no numeric parsing or range check happens
        // here.
        if (!TextUtils.isEmpty(fromSerial.getText())) {
            filterBuilder.setFromNumber(fromSerial.getText().toString());
            hasFilter = true;
        }

        if (!TextUtils.isEmpty(toSerial.getText())) {
            filterBuilder.setToNumber(toSerial.getText().toString());
            hasFilter = true;
        }
        // Example: filling only toAmount with 500 makes hasFilter true and yields a filter whose
        // only bound is a to-balance of 500. With every input empty, the listener is not called
        // and the sheet dismisses.
        if (hasFilter) {
            if (filterListener != null) {
                filterListener.onFilterSelected(filterBuilder.createTransferredChequeFilter());
            }
        } else {
            dismiss();
        }
    }

    private void setFilterListener(FilterListener listener) {
        filterListener = listener;
    }

    /**
     * Receives the built filter. It is called at most once per Filter tap and never when all
     * inputs are empty.
     */
    public interface FilterListener {
        void onFilterSelected(TransferredChequeFilter transferredChequeFilter);
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_transferred_cheque_filter;
    }
}
