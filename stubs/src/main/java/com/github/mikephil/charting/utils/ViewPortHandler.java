// Stand-in for MPAndroidChart (JitPack only, not served by any registry): the area of a chart that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
}
