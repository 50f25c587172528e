/*
 * Binds a date field to a PersianDateInputField row. bind detaches the old listener, copies
 * limits, titles and the stored value into the widget, then attaches a listener that writes
 * entered or cleared dates back to the field and notifies the adapter. The value is kept as a
 * string of epoch milliseconds.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.DatePickerProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;

import java.util.Date;

public class DatePickerFieldViewHolder extends ProfileItemViewHolder {

    private PersianDateInputField dateInput;

    public DatePickerFieldViewHolder(@NonNull View itemView) {
        super(itemView);
        dateInput = itemView.findViewById(R.id.datePickerField);
        dateInput.setBigTitleColor(ThemeUtil.getAttributeColorResId(itemView.getContext(), R.attr.color_text_secondary));
    }

    @Override
    public void bind(ProfileFieldPresentation field) {
        DatePickerProfileFieldPresentation dateField = ((DatePickerProfileFieldPresentation) field);
        // Detached first so the previous listener, still tied to the field bound before, receives
        // no callbacks the widget may raise while fillView updates it.
        dateInput.setOnDateEnteredListener(null);
        fillView(dateField);
        setListener(dateField);
    }

    private void fillView(@NonNull DatePickerProfileFieldPresentation dateField) {
        // Each limit is set only when present; a null limit leaves whatever the widget already
        // had, possibly from an earlier bind.
        if (dateField.getMaxDate() != null) {
            dateInput.setMaxDate(dateField.getMaxDate());
        }
        if (dateField.getMinDate() != null) {
            dateInput.setMinDate(dateField.getMinDate());
        }
        dateInput.setEnabled(dateField.isEditable());
        dateInput.setSmallTitle(dateField.getTitle());
        dateInput.setBigTitle(dateField.getPlaceHolder());
        if (dateField.getValue() != null) {
            String valueStr = (String) dateField.getValue();
            if (!valueStr.isEmpty()) {
                // A value that is not a number, such as the marker strings updateValue stores for
                // a bad date, fails Long.valueOf and is skipped, leaving the widget's display as
                // it was.
                try {
                    dateInput.setDisplayDate(Long.valueOf(valueStr));
                } catch (Exception ignored) {
                }
            }
        }
    }

    private void setListener(DatePickerProfileFieldPresentation field) {
        dateInput.setOnDateEnteredListener(new PersianDateInputField.OnDateEnteredListener() {
            @Override
            public void onDateEntered(@Nullable Date date) {
                // A null date stores a non-numeric marker rather than an empty string, so an
                // invalid entry stays distinct from a cleared one, which stores "".
                if (date != null) {
                    updateValue(String.valueOf(date.getTime()), field);
                } else {
                    updateValue("not valid date", field);
                }
            }

            @Override
            public void onDateCleared() {
                updateValue("", field);
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        dateInput.setError(errorMessage);
    }

    @Override
    public void hideError() {
        dateInput.removeError();
    }


    /**
     * If setValue throws, a second marker string is stored instead; the change listener is
     * notified either way.
     */
    private void updateValue(String value, DatePickerProfileFieldPresentation field) {
        try {
            field.setValue(value);
        } catch (Exception e) {
            field.setValue("invalid date");
        }
        if (onItemChangedListener != null) {
            onItemChangedListener.onItemChanged();
        }
    }
}
