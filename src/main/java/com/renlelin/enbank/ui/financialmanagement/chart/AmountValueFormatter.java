/*
 * Axis label formatter that turns chart values into scaled amount text through ScaleUtil, using
 * the Resources given at construction.
 */
package com.renlelin.enbank.ui.financialmanagement.chart;

import android.content.res.Resources;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AmountValueFormatter implements IAxisValueFormatter {
    private Resources mResources;

    public AmountValueFormatter(Resources resources) {
        this.mResources = resources;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.75 becomes 2.
        return ScaleUtil.getTitleForValue((long) value, mResources);
    }
}
