package com.renlelin.enbank.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.renlelin.enbank.model.autotransfer.TermType;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner of the units of a repeat term (day, week, month), in TermType order; the first is
 * selected at the start.
 */
public class DateUnitInput extends SpinnerInput {

    public DateUnitInput(Context context) {
        this(context, null);
    }

    public DateUnitInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateUnitInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<String> units = new ArrayList<>();
        for (TermType type : TermType.values()) units.add(context.getString(type.getNameResource()));
        setAdapter(new SimpleSpinnerDataAdapter(units));
        setSelectedItem(0);
    }
}
