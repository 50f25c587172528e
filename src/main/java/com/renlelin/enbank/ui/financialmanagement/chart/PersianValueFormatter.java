/*
 * Value formatter that returns an empty string for every entry, so bar values formatted with it
 * show no text above the bars.
 */
package com.renlelin.enbank.ui.financialmanagement.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PersianValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "";
    }
}
