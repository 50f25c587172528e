// Stand-in for MPAndroidChart (JitPack only, not served by any registry): a bar chart drawn with Canvas, with a left and right value axis and an x axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * The whole data range is always in view: the stand-in has no zooming or dragging. Bars grow from 0 (or the axis
 * minimum) and each bar's value text, when not empty, is drawn above it.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase(), axisRight = new AxisBase();
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    /**
     * Double-tap zoom is ignored in this stub, unlike MPAndroidChart, where enabling it makes a
     * double tap zoom the chart in.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * Dragging is ignored here, while in MPAndroidChart enabling it lets the user pan a zoomed
     * chart with a finger.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * The x-direction drag switch is ignored here too, unlike MPAndroidChart, where it allows
     * horizontal panning.
     */
    public void setDragXEnabled(boolean enabled) {
    }

    /**
     * In MPAndroidChart this moves the left edge of the visible range to the given x value; this
     * stub always shows the whole range, so the call does nothing.
     */
    public void moveViewToX(float xValue) {
    }

    /** Lets the parent scroll again. */
    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0, yMax = 0;
        for (BarDataSet set : data.dataSets) {
            for (BarEntry e : set.entries) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin -= data.barWidth / 2;
        xMax += data.barWidth / 2;
        float min = Float.isNaN(axisLeft.axisMinimum) ? yMin : axisLeft.axisMinimum;
        float max = Float.isNaN(axisLeft.axisMaximum) ? yMax : axisLeft.axisMaximum;
        if (max <= min) max = min + 1;
        float[] yValues = axisLeft.labelValues(min, max), xValues = xAxis.labelValues(xMin, xMax);

        Paint leftText = textPaint(axisLeft.textColor, axisLeft.typeface, axisLeft.textSize);
        Paint rightText = textPaint(axisRight.textColor, axisRight.typeface, axisRight.textSize);
        Paint xText = textPaint(xAxis.textColor, xAxis.typeface, xAxis.textSize);
        float xLabelWidth = 0;
        for (float v : xValues) xLabelWidth = Math.max(xLabelWidth, xText.measureText(xAxis.label(v)));
        double turn = Math.toRadians(Math.abs(xAxis.labelRotationAngle));
        float xLabelHeight = showsLabels(xAxis) ? (float) (xLabelWidth * Math.sin(turn)) + xText.getTextSize() + dp(4) : 0;
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        RectF content = viewPortHandler.contentRect;
        content.set(dp(4) + widest(axisLeft, leftText, yValues), dp(8) + (bottom ? 0 : xLabelHeight),
                getWidth() - dp(4) - widest(axisRight, rightText, yValues), getHeight() - dp(4) - (bottom ? xLabelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) return;

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStrokeWidth(dp(1));
        if (drawGridBackground) {
            line.setColor(gridBackgroundColor);
            canvas.drawRect(content, line);
        }
        line.setColor(Color.rgb(160, 160, 160));
        for (float v : yValues) {
            float y = mapY(v, min, max, content);
            if (axisLeft.enabled && axisLeft.drawGridLines) canvas.drawLine(content.left, y, content.right, y, line);
            leftText.setTextAlign(Paint.Align.RIGHT);
            if (showsLabels(axisLeft)) canvas.drawText(axisLeft.label(v), content.left - dp(4), y + leftText.getTextSize() / 3, leftText);
            if (showsLabels(axisRight)) canvas.drawText(axisRight.label(v), content.right + dp(4), y + rightText.getTextSize() / 3, rightText);
        }
        for (float v : xValues) {
            float x = mapX(v, xMin, xMax, content);
            if (xAxis.enabled && xAxis.drawGridLines) canvas.drawLine(x, content.top, x, content.bottom, line);
            if (!showsLabels(xAxis)) continue;
            float y = bottom ? content.bottom + dp(4) : content.top - xLabelHeight;
            canvas.save();
            canvas.rotate(xAxis.labelRotationAngle, x, y);
            xText.setTextAlign(xAxis.labelRotationAngle == 0 ? Paint.Align.CENTER : Paint.Align.RIGHT);
            canvas.drawText(xAxis.label(v), x, y + xText.getTextSize() * (xAxis.labelRotationAngle == 0 ? 1f : 0.35f), xText);
            canvas.restore();
        }
        if (axisLeft.enabled && axisLeft.drawAxisLine) canvas.drawLine(content.left, content.top, content.left, content.bottom, line);
        if (axisRight.enabled && axisRight.drawAxisLine) canvas.drawLine(content.right, content.top, content.right, content.bottom, line);
        float xLine = bottom ? content.bottom : content.top;
        if (xAxis.enabled && xAxis.drawAxisLine) canvas.drawLine(content.left, xLine, content.right, xLine, line);

        Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint valueText = textPaint(data.valueTextColor, data.valueTypeface, data.valueTextSize);
        valueText.setTextAlign(Paint.Align.CENTER);
        float base = mapY(Math.max(min, Math.min(max, 0)), min, max, content);
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        for (int s = 0; s < data.dataSets.size(); s++) {
            BarDataSet set = data.dataSets.get(s);
            for (int i = 0; i < set.entries.size(); i++) {
                BarEntry e = set.entries.get(i);
                float top = mapY(Math.max(min, Math.min(max, e.getY() * phaseY)), min, max, content);
                float left = mapX(e.getX() - data.barWidth / 2, xMin, xMax, content);
                float right = mapX(e.getX() + data.barWidth / 2, xMin, xMax, content);
                bar.setColor(set.color(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), bar);
                String text = set.drawValues ? data.valueText(e, s, viewPortHandler) : "";
                if (!text.isEmpty()) canvas.drawText(text, (left + right) / 2, Math.min(top, base) - dp(4), valueText);
            }
        }
        canvas.restore();
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.enabled && axis.drawLabels;
    }

    private float widest(AxisBase axis, Paint paint, float[] values) {
        float width = 0;
        if (showsLabels(axis)) for (float v : values) width = Math.max(width, paint.measureText(axis.label(v)) + dp(4));
        return width;
    }

    private static float mapX(float x, float min, float max, RectF content) {
        return content.left + (x - min) / (max - min) * content.width();
    }

    private static float mapY(float y, float min, float max, RectF content) {
        return content.bottom - (y - min) / (max - min) * content.height();
    }
}
