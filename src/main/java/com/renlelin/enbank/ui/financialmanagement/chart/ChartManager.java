/*
 * Turns a list of PFM categories into two MPAndroidChart bar charts, one for income and one for
 * expense. updateData resets the stored entries, labels and maxima, splits the categories by type
 * into the two series, then calls apply for each chart. apply builds a gradient-colored data set,
 * configures both axes and sizes the chart from the container width. It also reports through
 * OnChartHavingNoData whether every bar is zero. setupChart sets the parts of each chart's look
 * that do not depend on data, once, from the constructor.
 */
package com.renlelin.enbank.ui.financialmanagement.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.category.PfmCategoryType;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartManager {
    /**
     * Largest value added since the last resetCharts; apply uses it as the left axis maximum. It
     * starts at 0, so negative income amounts never raise it.
     */
    private float mIncomeMaxValue = 0;
    private float mExpenseMaxValue = 0;

    private ArrayList<Integer> mIncomeColors;
    private ArrayList<Integer> mExpenseColors;

    /**
     * Entry i and label i describe the same category, because addIncomeEntry grows both lists
     * together; IndexAxisValueFormatter relies on that pairing to label the bar at x=i.
     */
    private ArrayList<BarEntry> mIncomeEntries = new ArrayList<>();
    private ArrayList<BarEntry> mExpenseEntries = new ArrayList<>();

    private ArrayList<String> mIncomeLabels = new ArrayList<>();
    private ArrayList<String> mExpenseLabels = new ArrayList<>();

    private BarChart mIncomeChart;
    private BarChart mExpenseChart;

    private OnChartHavingNoData mOnChartHavingNoData = null;
    private ViewGroup mContainer;
    private Context mContext;
    /**
     * Null until updateData runs; apply hands it to AmountValueFormatter, so apply depends on
     * updateData having set it first.
     */
    private Resources mResources;

    private int mChartsWidth;

    public ChartManager(BarChart incomeChart, BarChart expenseChart, ViewGroup container, OnChartHavingNoData chartHavingNoData) {
        this.mIncomeChart = incomeChart;
        this.mExpenseChart = expenseChart;
        this.mContainer = container;
        this.mOnChartHavingNoData = chartHavingNoData;

        // Theme colors, fonts and gradient ends are read from the expense chart's context; it must
        // be set before setupChart, which reads it.
        mContext = mExpenseChart.getContext();

        setupChart(mIncomeChart);
        setupChart(mExpenseChart);
    }


    /**
     * Next x position for each series; resetCharts sets both back to 0 so the first bar of each
     * load sits at x=0.
     */
    float xIncome = 0;
    float xExpense = 0;


    protected void addIncomeEntry(float va, String label) {
        mIncomeEntries.add(new BarEntry(xIncome++, va));
        mIncomeLabels.add(label);
        if (mIncomeMaxValue < va) mIncomeMaxValue = va;
    }

    private void addExpenseEntry(float va, String label) {
        mExpenseEntries.add(new BarEntry(xExpense++, va));
        mExpenseLabels.add(label);
        if (mExpenseMaxValue < va) mExpenseMaxValue = va;
    }


    /**
     * builds the income chart when chartType is 0, otherwise the expense chart
     */
    protected void apply(int chartType) {

        // 0 selects income; any other value builds the expense chart, as the apply(1) call in
        // updateData does.
        if (chartType == 0) { // create income
            boolean isIncomeNoData = true;
            for (BarEntry e : mIncomeEntries) {
                // A chart counts as having data if any bar is non-zero. An empty list or all zeros
                // reports no data, yet the chart is still built below.
                if (e.getY() != 0) { // there are some items with non-zero values
                    isIncomeNoData = false;
                    break;
                }
            }
            if (isIncomeNoData) {
                mOnChartHavingNoData.onIncomeNoData(true);
            } else {
                mOnChartHavingNoData.onIncomeNoData(false);
            }
            BarDataSet set = new BarDataSet(mIncomeEntries, null);
            // One color per bar, fading from the theme's start color toward its end color across
            // the bars in x order.
            mIncomeColors = createGradientColor(ThemeUtil.getAttributeColor(mContext, R.attr.chartColorIncomeGradineStart), ThemeUtil.getAttributeColor(mContext, R.attr.chartColorIncomeGradineEnd), mIncomeEntries.size());
            set.setColors(mIncomeColors);
            BarData barData = new BarData(set);

            // Appearing

            barData.setValueTypeface(ResourcesCompat.getFont(mContext, R.font.sf_ui_display_bold));
            barData.setValueTextColor(ContextCompat.getColor(mContext, ThemeUtil.getAttributeColorResId(mContext, R.attr.labelColor)));
            // PersianValueFormatter returns an empty string, so the value text above the bars is
            // empty despite the typeface, color and size set here.
            barData.setValueFormatter(new PersianValueFormatter());
            barData.setValueTextSize(15);

            // X-Axis

            mIncomeChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mIncomeLabels));
            // Granularity 1 with one label per entry gives every bar its own category name from
            // IndexAxisValueFormatter, rotated -45 degrees.
            mIncomeChart.getXAxis().setGranularity(1);
            mIncomeChart.getXAxis().setCenterAxisLabels(false);
            mIncomeChart.getXAxis().setLabelCount(mIncomeLabels.size(), false);
            mIncomeChart.getXAxis().setLabelRotationAngle(-45);

            //Y-Axis
            mIncomeChart.getAxisLeft().setAxisMinimum(0);
            // The axis top is the largest bar, so the tallest bar reaches the top; with all values
            // 0 the range is 0 to 0.
            mIncomeChart.getAxisLeft().setAxisMaximum(mIncomeMaxValue);
            mIncomeChart.getAxisLeft().setGranularity(1);
            mIncomeChart.getAxisLeft().setCenterAxisLabels(false);
            // Labels are scaled to millions by ScaleUtil, using the mResources stored by
            // updateData.
            mIncomeChart.getAxisLeft().setValueFormatter(new AmountValueFormatter(mResources));


            mIncomeChart.setData(barData);

            // Width Value
            FrameLayout.LayoutParams params;
            // Per-bar width is (container width - 120) / 8, using integer division; if the whole
            // chart would be narrower than 120 px, the margin is dropped and width / 8 is used.
            // Example: a container of 1080 gives 120 per bar, so 3 bars make 360. A container of
            // 600 with 1 bar gives 60 < 120, so 75 is used. With no entries the product is 0 and
            // the chart gets width 0.
            if ( (( this.mChartsWidth = (mContainer.getWidth()-120)/8)) * mIncomeEntries.size()< 120 ){
                this.mChartsWidth = (mContainer.getWidth())/8;
                // The width grows with the bar count, so the surrounding HorizontalScrollView
                // scrolls when bars overflow.
                params = new FrameLayout.LayoutParams(mChartsWidth * mIncomeEntries.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            }else{
                params = new FrameLayout.LayoutParams(mChartsWidth * mIncomeEntries.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mIncomeChart.setLayoutParams(params);

            // Animation

            mIncomeChart.animateY(1000);
            // The bars grow along Y over 1000 ms; invalidate forces a redraw with the new data.
            mIncomeChart.invalidate();
        } else  { // create expense
            // Same steps as the income branch, differing in gradient colors, bar width 0.7, one
            // extra x-axis label slot and left-axis granularity 5.
            boolean isExpenseNoData = true;
            for (BarEntry e : mExpenseEntries) {
                if (e.getY() != 0) { // there are some items with non-zero values
                    isExpenseNoData = false;
                    break;
                }
            }
            if (isExpenseNoData) {
                mOnChartHavingNoData.onExpenseNoData(true);
            } else {
                mOnChartHavingNoData.onExpenseNoData(false);
            }
            BarDataSet set = new BarDataSet(mExpenseEntries, null);
            mExpenseColors = createGradientColor(ThemeUtil.getAttributeColor(mContext, R.attr.chartColorExpenseGradienStart), ThemeUtil.getAttributeColor(mContext, R.attr.chartColorExpenseGradienEnd), mExpenseEntries.size());
            set.setColors(mExpenseColors);
            BarData barData = new BarData(set);

            // Appearing

            barData.setValueTypeface(ResourcesCompat.getFont(mContext, R.font.sf_ui_display_bold));
            barData.setValueTextColor(ContextCompat.getColor(mContext, ThemeUtil.getAttributeColorResId(mContext, R.attr.labelColor)));
            barData.setValueFormatter(new PersianValueFormatter());
            barData.setValueTextSize(15);
            barData.setBarWidth(0.7f);

            // X-Axis
            mExpenseChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(mExpenseLabels));
            mExpenseChart.getXAxis().setGranularity(1);
            mExpenseChart.getXAxis().setCenterAxisLabels(false);
            mExpenseChart.getXAxis().setLabelCount(mExpenseLabels.size() + 1, false);
            mExpenseChart.getXAxis().setLabelRotationAngle(-45);

            // Y-Axis
            mExpenseChart.getAxisLeft().setAxisMinimum(0);
            mExpenseChart.getAxisLeft().setAxisMaximum(mExpenseMaxValue);
            mExpenseChart.getAxisLeft().setGranularity(5);
            mExpenseChart.getAxisLeft().setCenterAxisLabels(false);
            mExpenseChart.getAxisLeft().setValueFormatter(new AmountValueFormatter(mResources));

            mExpenseChart.setData(barData);

            // Width Value
            FrameLayout.LayoutParams params;
            // Same width rule as the income chart, applied to the expense entry count.
            if ( (( this.mChartsWidth = (mContainer.getWidth()-120)/8)) * mExpenseEntries.size()< 120 ){
                this.mChartsWidth = (mContainer.getWidth())/8;
                params = new FrameLayout.LayoutParams(mChartsWidth * mExpenseEntries.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            }else{
                params = new FrameLayout.LayoutParams(mChartsWidth * mExpenseEntries.size(), ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mExpenseChart.setLayoutParams(params);

            // Animation

            barData.setBarWidth(.7f);
            mExpenseChart.animateY(1000);
            mExpenseChart.invalidate();
        }

    }


    private void setupChart(BarChart barChart) {
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setGridBackgroundColor(ThemeUtil.getAttributeColor(mContext, R.attr.pfm_chart_background));
        // Touch is disabled on the chart; the existing comment in apply leaves horizontal movement
        // to the surrounding HorizontalScrollView.
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setDragXEnabled(true);
        barChart.setDescription(null);
        barChart.getLegend().setEnabled(false);
        barChart.enableScroll();
        barChart.moveViewToX(0);

        // Y-Axis

        barChart.getAxisLeft().setDrawAxisLine(false);
        barChart.getAxisLeft().setDrawGridLines(true);
        barChart.getAxisLeft().setDrawLabels(true);
        barChart.getAxisLeft().setTypeface(ResourcesCompat.getFont(mContext, R.font.sf_ui_display_medium));
        // apply turns centered labels off again for each chart.
        barChart.getAxisLeft().setCenterAxisLabels(true);
        barChart.getAxisLeft().setTextColor(ContextCompat.getColor(mContext, ThemeUtil.getAttributeColorResId(mContext, R.attr.graph_value_Text_Color)));
        // Minimum 0 matches apply; updateData makes expense amounts non-negative before they reach
        // the axis.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisLeft().setTextSize(13);


        //Y-Axis Right

        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisRight().setDrawAxisLine(false);

        // X-Axis

        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawLabels(true);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setTypeface(ResourcesCompat.getFont(mContext, R.font.sf_ui_display_medium));
        barChart.getXAxis().setTextColor(ContextCompat.getColor(mContext, ThemeUtil.getAttributeColorResId(mContext, R.attr.graph_value_Text_Color)));
    }

    /**
     * Builds count opaque colors stepping linearly from start toward end in each RGB channel,
     * ignoring the alpha bits; count <= 0 yields an empty list, as for a chart with no entries.
     */
    private ArrayList<Integer> createGradientColor(int start, int end, int count) {
        ArrayList<Integer> listOfColors = new ArrayList<>(count);
        if (count <= 0) {
            return listOfColors;
        }
        int startColors[] = new int[3], endColors[] = new int[3], interval[] = new int[3], currentColor[] = new int[3];
        // Shifts and masks pull the red, green and blue bytes out of each packed ARGB int.
        startColors[0] = (start >> 16) & 0xFF;
        startColors[1] = (start >> 8) & 0xFF;
        startColors[2] = (start >> 0) & 0xFF;
        endColors[0] = (end >> 16) & 0xFF;
        endColors[1] = (end >> 8) & 0xFF;
        endColors[2] = (end >> 0) & 0xFF;
        for (int i = 0; i < 3; i++) {
            // Step per bar, truncated by integer division. Example: red 200 to 100 over 4 bars
            // gives a step of 25, so the bars get 200, 175, 150 and 125; with 1 bar the only color
            // is start.
            interval[i] = (startColors[i] - endColors[i]) / count;
        }
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < 3; j++) {
                currentColor[j] = startColors[j] - (interval[j] * i);
            }
            listOfColors.add(Color.rgb(currentColor[0], currentColor[1], currentColor[2]));
        }
        return listOfColors;

    }


    /**
     * renew chart data in order to most recent data.
     */
    public void updateData(Resources mResources, List<PfmCategory> mDataSet) {
        // Stored before apply builds the axis formatters that need it.
        this.mResources = mResources;
        // Clears the previous load's entries, labels, x counters and maxima so the new data does
        // not append to the old.
        resetCharts();
        // A null list puts both charts behind their no-data text and returns before apply.
        if (mDataSet == null) {
            mOnChartHavingNoData.onIncomeNoData(true); // no data to show
            mOnChartHavingNoData.onExpenseNoData(true); // no data to show
            return;
        } else {
            // An empty list skips the loop but still reaches apply, which reports no data for both
            // charts.
            if (mDataSet.size() > 0) { // we have the items we can show charts
                for (int i = 0; i < mDataSet.size(); i++) {
                    PfmCategory pfmCategory = mDataSet.get(i);
                    // Only Income goes to the income chart. Every other type, null included, is
                    // drawn as expense with its absolute amount, so -2500 becomes a bar of 2500.
                    if (PfmCategoryType.Income == pfmCategory.getType()) {
                        addIncomeEntry(pfmCategory.getTotalAmount(), pfmCategory.getTitle());
                    } else {
                        addExpenseEntry(Math.abs(pfmCategory.getTotalAmount()), pfmCategory.getTitle());
                    }
                }
            }
        }
        // Income is built first, then expense; each call notifies OnChartHavingNoData for its own
        // chart.
        apply(0);
        apply(1);
    }

    /**
     * reset the list of charts in order to provide new chart
     */
    private void resetCharts() {
        mIncomeEntries.clear();
        mExpenseEntries.clear();
        mIncomeLabels.clear();
        mExpenseLabels.clear();
        xExpense = 0;
        xIncome = 0;
        mIncomeMaxValue = 0;
        mExpenseMaxValue = 0;
    }

    /**
     * bridge to interact with fragment on chart not having data, in order to fallback on charts
     */
    public interface OnChartHavingNoData {
        /**
         * called to tell whether the expense chart has data to show
         *
         * @param isNoData flag to show whether chart has data or not
         */
        void onExpenseNoData(boolean isNoData);

        /**
         * called to tell whether the income chart has data to show
         *
         * @param isNoData flag to show whether chart has data or not
         */
        void onIncomeNoData(boolean isNoData);
    }
}
