// Stand-in for MPAndroidChart (JitPack only, not served by any registry): the data of a pie chart (one data set).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public void setDataSet(PieDataSet dataSet) {
        dataSets.clear();
        dataSets.add(dataSet);
    }
}
