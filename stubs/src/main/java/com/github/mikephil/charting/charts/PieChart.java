// Stand-in for MPAndroidChart (JitPack only, not served by any registry): a pie chart drawn with Canvas; slices start at the top and go clockwise.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    /** Percent of the radius. */
    private float holeRadius = 50f, transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.dataSets.get(0);
        float total = 0;
        for (PieEntry entry : set.entries) total += Math.abs(entry.getY());
        if (total == 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) - dp(4);
        RectF oval = viewPortHandler.contentRect;
        // This stub writes the pie's square into the viewport's content rectangle itself and sizes
        // it from the whole view less 4 dp, unlike MPAndroidChart, which keeps a separate circle
        // box inside the content area, where offsets and the legend have already been taken out.
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint text = textPaint(data.valueTextColor, data.valueTypeface, data.valueTextSize);
        text.setTextAlign(Paint.Align.CENTER);
        float angle = 270f, labelRadius = radius * (1 + holeRadius / 100f) / 2;
        float[] starts = new float[set.entries.size()], sweeps = new float[starts.length];
        for (int i = 0; i < starts.length; i++) {
            starts[i] = angle;
            sweeps[i] = Math.abs(set.entries.get(i).getY()) / total * 360f * phaseX;
            paint.setColor(set.color(i));
            canvas.drawArc(oval, angle, sweeps[i], true, paint);
            angle += sweeps[i];
        }
        for (int i = 0; i < starts.length; i++) {
            PieEntry entry = set.entries.get(i);
            double middle = Math.toRadians(starts[i] + sweeps[i] / 2);
            float x = cx + (float) Math.cos(middle) * labelRadius, y = cy + (float) Math.sin(middle) * labelRadius;
            if (set.drawValues) canvas.drawText(data.valueText(entry, 0, viewPortHandler), x, y, text);
            if (drawEntryLabels && entry.label != null) canvas.drawText(entry.label, x, y + text.getTextSize(), text);
        }
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
    }
}
