// Stand-in for MPAndroidChart (JitPack only, not served by any registry): an axis: its range, where its labels go and how they read.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class AxisBase extends ComponentBase {
    public boolean drawAxisLine = true, drawGridLines = true, drawLabels = true;
    /** NaN: taken from the data. */
    public float axisMinimum = Float.NaN, axisMaximum = Float.NaN;
    private boolean centerAxisLabels, forceLabels;
    private float granularity;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setCenterAxisLabels(boolean centerAxisLabels) {
        this.centerAxisLabels = centerAxisLabels;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** At most count labels, or exactly count (evenly spread over the range) when forced. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * Label positions over [min, max]: about range / label count rounded to one significant digit (at least the
     * granularity; 6 to 9 become 10), moved half a step when labels are centered between lines.
     */
    public float[] labelValues(float min, float max) {
        double range = max - min;
        if (range <= 0) return new float[]{min};
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) values[i] = (float) (min + range / (labelCount - 1) * i);
            return values;
        }
        double step = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        step = Math.max(granularity, Math.round(step / magnitude) * magnitude);
        magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        if (step / magnitude > 5) step = 10 * magnitude;
        double first = Math.ceil(min / step - 1e-9) * step, shift = centerAxisLabels ? step / 2 : 0;
        int count = (int) Math.floor((max - first - shift) / step + 1e-9) + 1;
        float[] values = new float[Math.max(0, count)];
        for (int i = 0; i < values.length; i++) values[i] = (float) (first + shift + step * i);
        return values;
    }

    /** The formatter's text, or the value with at most one decimal. */
    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : new DecimalFormat("#.#").format(value);
    }
}
