// Stand-in for MPAndroidChart (JitPack only, not served by any registry): the data sets of a chart and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<?>> {
    public final List<T> dataSets = new ArrayList<>();
    public Typeface valueTypeface;
    public int valueTextColor = Color.BLACK;
    /** In dp. */
    public float valueTextSize = 9f;
    private IValueFormatter valueFormatter;

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The formatter's text, or the value with at most one decimal. */
    public String valueText(Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(entry.getY(), entry, dataSetIndex, viewPortHandler)
                : new DecimalFormat("#.#").format(entry.getY());
    }

    public boolean isEmpty() {
        for (T set : dataSets) if (!set.entries.isEmpty()) return false;
        return true;
    }
}
