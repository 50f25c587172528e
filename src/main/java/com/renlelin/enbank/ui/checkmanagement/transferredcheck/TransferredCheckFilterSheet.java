/*
 * A full-height filter sheet for transferred cheques, with from/to ranges for register date, due
 * date, pass date, amount and serial. newInstance stores the current filter in the arguments and
 * the listener in a field. onViewCreated adds the two buttons, finds the ten inputs, limits the
 * register-date pickers, styles the five groups and prefills any values from the passed filter.
 * Applying runs doFilter, which builds a TransferredChequeFilter from the filled inputs and hands
 * it to the listener. When no input is filled, or when cancel is pressed, the listener gets
 * onCleared instead.
 */
package com.renlelin.enbank.ui.checkmanagement.transferredcheck;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.renlelin.enbank.view.sheet.FilterSheet;

public class TransferredCheckFilterSheet extends FilterSheet {
    protected LoadingButton buttonDismiss;
    protected LoadingButton buttonFilter;
    private TextInput fromAmount;
    private TextInput toSerial;
    private TextInput toAmount;
    private TextInput fromSerial;
    private PersianDateInputField toRegisterDate;
    private PersianDateInputField fromPassDate;
    private PersianDateInputField fromRegisterDate;
    private PersianDateInputField fromDueDate;
    private PersianDateInputField toPassDate;
    private PersianDateInputField toDueDate;
    /**
     * May be null; every call through it is null-checked.
     */
    FilterListener filterListener;


    public static TransferredCheckFilterSheet newInstance(FilterListener filterListener, TransferredChequeFilter filter) {
        Bundle args = new Bundle();
        // The filter must be non-null here, because populateIfFilterExists throws when arguments
        // exist but hold no filter under this key.
        args.putParcelable("arg-transfer-filter-key", filter);
        TransferredCheckFilterSheet fragment = new TransferredCheckFilterSheet();
        fragment.setFilterListener(filterListener);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_transfer_check_filter;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.appbar_filter_item);

        // Applying runs doFilter before dismissing, so the listener sees the result while the
        // sheet is still attached.
        buttonFilter = addButton(getString(R.string.this_filter), 1, v -> {
            doFilter();
            dismiss();
        });

        buttonDismiss = addButton(getString(R.string.there_is_no_filter), 5, v -> dismiss());

        fromRegisterDate = view.findViewById(R.id.filter_from_registerDate);
        toRegisterDate = view.findViewById(R.id.filter_to_registerDate);
        fromDueDate = view.findViewById(R.id.filter_from_dueDate);
        toDueDate = view.findViewById(R.id.filter_to_dueDate);
        fromPassDate = view.findViewById(R.id.filter_from_passDate);
        toPassDate = view.findViewById(R.id.filter_to_passDate);
        fromAmount = view.findViewById(R.id.filter_from_amount);
        toAmount = view.findViewById(R.id.filter_to_amount);
        fromSerial = view.findViewById(R.id.filter_from_serial);
        toSerial = view.findViewById(R.id.filter_to_serial);

        // Only the register-date pickers get these min and max limits; the due-date and pass-date
        // pickers keep their defaults.
        fromRegisterDate.setMinDate(-1);
        fromRegisterDate.setMaxDate(0);
        toRegisterDate.setMinDate(-1);
        toRegisterDate.setMaxDate(0);

        setTuplesBackground(view);

        // Runs last, after every input field has been found, because it writes into them.
        populateIfFilterExists();
    }


    /**
     * Clears through the listener and closes even when no listener is set.
     */
    @Override
    protected void onFilterCancelButtonClicked() {
        if (filterListener != null)
            filterListener.onCleared();
        dismiss();
    }

    /**
     * Without arguments nothing is filled. Arguments lacking the key throw IllegalStateException,
     * and a parcelable of another type is ignored. Each field is only filled when its value is
     * present, so a filter with just fromBalance 500000 fills fromAmount with "500000" and leaves
     * the rest blank.
     */
    private void populateIfFilterExists() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable nullableFilter = arguments.getParcelable("arg-transfer-filter-key");
            if (nullableFilter == null) {
                throw new IllegalStateException("You must pass in an Instance of AchFilter as a parcelable" +
                        " with the key of : arg-transfer-filter-key");
            }
            if (nullableFilter instanceof TransferredChequeFilter) {
                TransferredChequeFilter filter = (TransferredChequeFilter) nullableFilter;
                Long fromDueDate = filter.getFromDueDate();
                if (fromDueDate != null) {
                    this.fromDueDate.setDisplayDate(fromDueDate);
                }

                Long fromPassDate = filter.getFromPassDate();
                if (fromPassDate != null) {
                    this.fromPassDate.setDisplayDate(fromPassDate);
                }

                Long fromRegisterDate = filter.getFromRegisterDate();
                if (fromRegisterDate != null) {
                    this.fromRegisterDate.setDisplayDate(fromRegisterDate);
                }

                Long fromBalance = filter.getFromBalance();
                if (fromBalance != null) {
                    fromAmount.setText(fromBalance.toString());
                }

                String fromNumber = filter.getFromNumber();
                // Serials are strings, so an empty string counts as unset just like null.
                if (!TextUtils.isEmpty(fromNumber)) {
                    fromSerial.setText(fromNumber);
                }

                Long toDueDate = filter.getToDueDate();
                if (toDueDate != null) {
                    this.toDueDate.setDisplayDate(toDueDate);
                }

                Long toPassDate = filter.getToPassDate();
                if (toPassDate != null) {
                    this.toPassDate.setDisplayDate(toPassDate);
                }

                Long toRegisterDate = filter.getToRegisterDate();
                if (toRegisterDate != null) {
                    this.toRegisterDate.setDisplayDate(toRegisterDate);
                }

                Long toBalance = filter.getToBalance();
                if (toBalance != null) {
                    toAmount.setText(toBalance.toString());
                }

                String toNumber = filter.getToNumber();
                if (!TextUtils.isEmpty(toNumber)) {
                    toSerial.setText(toNumber);
                }

            }
        }
    }

    /**
     * Each of the five groups gets its own RoundBackground, built from the theme's tuple
     * background and border colours and the border_width dimension.
     */
    private void setTuplesBackground(@NonNull View view) {
        ViewGroup registerDateTuple = view.findViewById(R.id.tuple_registerDate);
        ViewGroup dueDateTuple = view.findViewById(R.id.tuple_dueDate);
        ViewGroup passDateTuple = view.findViewById(R.id.tuple_passDate);
        ViewGroup amountTuple = view.findViewById(R.id.tuple_amount);
        ViewGroup serialTuple = view.findViewById(R.id.tuple_serial);

        registerDateTuple.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.border_width)));
        dueDateTuple.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.border_width)));
        passDateTuple.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.border_width)));
        amountTuple.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.border_width)));
        serialTuple.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBackgroundColor),
                ThemeUtil.getAttributeColor(getContext(), R.attr.tupleBorderColor),
                getResources().getDimensionPixelSize(R.dimen.border_width)));
    }

    private void doFilter() {
        // Becomes true as soon as any single input is filled. With only fromAmount "1000" filled,
        // the builder gets fromBalance 1000, and the filter is sent with every other bound unset.
        boolean canFilter = false;
        TransferredChequeFilterBuilder filterBuilder = new TransferredChequeFilterBuilder();

        if (fromRegisterDate.getSelectedDate() != null) {
            filterBuilder.setFromRegisterDate(fromRegisterDate.getSelectedDate());
            canFilter = true;
        }

        if (toRegisterDate.getSelectedDate() != null) {
            filterBuilder.setToRegisterDate(toRegisterDate.getSelectedDate());
            canFilter = true;
        }

        if (fromDueDate.getSelectedDate() != null) {
            filterBuilder.setFromDueDate(fromDueDate.getSelectedDate());
            canFilter = true;
        }

        if (toDueDate.getSelectedDate() != null) {
            filterBuilder.setToDueDate(toDueDate.getSelectedDate());
            canFilter = true;
        }

        if (fromPassDate.getSelectedDate() != null) {
            filterBuilder.setFromPassDate(fromPassDate.getSelectedDate());
            canFilter = true;
        }

        if (toPassDate.getSelectedDate() != null) {
            filterBuilder.setToPassDate(toPassDate.getSelectedDate());
            canFilter = true;
        }

        if (!TextUtils.isEmpty(fromAmount.getText())) {
            // The amount text must parse as a long; Long.valueOf throws NumberFormatException
            // otherwise.
            filterBuilder.setFromBalance(Long.valueOf(fromAmount.getText().toString()));
            canFilter = true;
        }

        if (!TextUtils.isEmpty(toAmount.getText())) {
            filterBuilder.setToBalance(Long.valueOf(toAmount.getText().toString()));
            canFilter = true;
        }

        if (!TextUtils.isEmpty(fromSerial.getText())) {
            // Serials stay as text, so leading zeros such as "0012" are kept in the filter.
            filterBuilder.setFromNumber(fromSerial.getText().toString());
            canFilter = true;
        }

        if (!TextUtils.isEmpty(toSerial.getText())) {
            filterBuilder.setToNumber(toSerial.getText().toString());
            canFilter = true;
        }

        if (canFilter) {
            if (filterListener != null) {
                filterListener.onFilterSelected(filterBuilder.createTransferredChequeFilter());
            }
        } else {
            if (filterListener != null)
                filterListener.onCleared();
            dismiss();
        }
    }

    private void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }


    /**
     * onFilterSelected receives a filter with at least one bound set. onCleared is used both for
     * an empty apply and for the cancel button.
     */
    public interface FilterListener {
        void onFilterSelected(TransferredChequeFilter filter);

        void onCleared();
    }
}
