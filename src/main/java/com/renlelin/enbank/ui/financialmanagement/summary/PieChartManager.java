/*
 * Draws a two-slice income versus expense pie chart for a PfmSummary and paints the current
 * balance onto a separate mask view shown with it. The constructor styles the chart once. Each
 * updateData call builds fresh entries through the inner PieDataOperator, which collects values
 * and colors and then pushes them to the chart in a single apply step.
 */
package com.renlelin.enbank.ui.financialmanagement.summary;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.pfm.PfmSummary;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.PieChartCenterTextDrawable;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class PieChartManager {
    private Context mContext;
    private PieChart mChart;
    private final View mChartMask;

    public PieChartManager(PieChart pPieChart, View pChartMask) {
        mChart = pPieChart;
        mChartMask = pChartMask;
        mContext = mChart.getContext();
        setupChart();
    }

    /**
     * One-time styling: no description, entry labels or legend; hole sizes come from integer
     * resources and the hole color from the theme's content background.
     */
    private void setupChart() {
        mChart.setDescription(null);
        mChart.setDrawEntryLabels(false);
        mChart.setHoleRadius(mContext.getResources().getInteger(R.integer.pie_chart_hole_radius));
        mChart.setTransparentCircleRadius(mContext.getResources().getInteger(R.integer.pie_chart_transparent_circle_radius));
        mChart.setHoleColor(ThemeUtil.getAttributeColor(mContext, R.attr.colorContentBackground));
        mChart.setTouchEnabled(true);
        mChart.setNoDataText("");
        mChart.getLegend().setEnabled(false);
    }

    /**
     * Income is always added first and expense second, so each color pairs with its slice by
     * position.
     */
    public void updateData(PfmSummary pReport) {
        PieDataOperator op = new PieDataOperator(mChart);
        int incomeColorId = ThemeUtil.getAttributeColorResId(mContext, R.attr.colorEnbleuBlue);
        int incomeColor = ContextCompat.getColor(mContext, incomeColorId);
        int expenseColorId = ThemeUtil.getAttributeColorResId(mContext, R.attr.colorEnorange);
        int expenseColor = ContextCompat.getColor(mContext, expenseColorId);

        float incomeValue;
        float expenseValue;
        // With both totals zero, the values 1 and 1 give two equal halves instead of an empty
        // chart.
        if (pReport.getTotalIncome() == 0 && pReport.getTotalExpense() == 0) {
            incomeValue = 1;
            expenseValue = 1;
        } else {
            // both values are scaled against the larger one
            long max = Math.max(Math.abs(pReport.getTotalExpense()), Math.abs(pReport.getTotalIncome()));
            // Example: income 300 and expense -150 give max 300, so income is 1.0 and expense 0.5;
            // the slices keep the same ratio as the raw totals.
            incomeValue = Math.abs(pReport.getTotalIncome()) / ((float) max);
            expenseValue = Math.abs(pReport.getTotalExpense()) / ((float) max);
        }
        op.addEntry(incomeValue, "", incomeColor);
        op.addEntry(expenseValue, "", expenseColor);
        op.apply();
        mChartMask.setBackground(new PieChartCenterTextDrawable(mContext, pReport.getCurrentBalance()));
    }

    /**
     * Keeps entries and colors in two parallel lists, so the color added with an entry colors that
     * entry's slice.
     */
    private class PieDataOperator {
        private ArrayList<PieEntry> mEntries = new ArrayList<>();
        private ArrayList<Integer> mColors = new ArrayList<>();
        private PieChart mChart;

        protected PieDataOperator(PieChart pChart) {
            mChart = pChart;
        }

        protected PieDataOperator addEntry(float pValue, String pLabel, int pColor) {
            mEntries.add(new PieEntry(pValue, pLabel));
            mColors.add(pColor);
            return this;
        }

        protected void apply() {
            // The data set has no label and its values are not drawn, so only colored slices show;
            // the chart is then given the data, animated for 1400 ms and redrawn.
            PieDataSet dataSet = new PieDataSet(mEntries, null);
            dataSet.setColors(mColors);

            PieData data = new PieData();
            data.setDataSet(dataSet);
            dataSet.setDrawValues(false);

            mChart.setData(data);
            mChart.animateX(1400, Easing.EasingOption.EaseOutBack);
            mChart.invalidate();
        }
    }
}
