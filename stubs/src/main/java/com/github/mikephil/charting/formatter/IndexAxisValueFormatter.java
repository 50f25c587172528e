// Stand-in for MPAndroidChart (JitPack only, not served by any registry): labels axis positions 0, 1, 2... with the strings of a list.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    /**
     * The string at the value's index; "" for a value that is not a whole index of the list.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index < 0 || index >= values.size() || index != (int) value ? "" : values.get(index);
    }
}
