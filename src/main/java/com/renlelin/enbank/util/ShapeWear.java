package com.renlelin.enbank.util;

import android.content.Context;
import android.os.Build;

/**
 * Tells a round watch screen from a rectangular one. The listener hears the shape as soon as both
 * the listener is set and the shape is known.
 */
public class ShapeWear {

    public enum ScreenShape {
        ROUND, MOTO_ROUND, RECTANGLE, UNDETECTED
    }

    private static ScreenShape sShape = ScreenShape.UNDETECTED;
    private static OnShapeChangeListener sListener;

    public static void initShapeWear(Context context) {
        boolean round = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getResources().getConfiguration().isScreenRound();
        sShape = round ? ScreenShape.ROUND : ScreenShape.RECTANGLE;
        notifyListener();
    }

    public static void setOnShapeChangeListener(OnShapeChangeListener listener) {
        sListener = listener;
        notifyListener();
    }

    private static void notifyListener() {
        if (sListener != null && sShape != ScreenShape.UNDETECTED) {
            sListener.shapeDetected(sShape);
        }
    }

    public interface OnShapeChangeListener {
        void shapeDetected(ScreenShape shape);
    }
}
