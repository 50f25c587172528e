// Stand-in for MPAndroidChart (JitPack only, not served by any registry): easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        /** Overshoots the end a little, then settles. */
        EaseOutBack;

        public float ease(float t) {
            float s = 1.70158f;
            t -= 1f;
            return t * t * ((s + 1) * t + s) + 1f;
        }
    }
}
