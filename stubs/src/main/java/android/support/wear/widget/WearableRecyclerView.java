// Stand-in for the support wear library (com.android.support:wear, not served by any registry): a watch list over androidx RecyclerView.
package android.support.wear.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Edge-items centering pads the top and bottom by half the list's height so the first and last items can scroll to
 * the middle. The circular scrolling gesture (rotating along a round screen's edge) is not provided: plain
 * vertical scrolling stays.
 */
public class WearableRecyclerView extends RecyclerView {
    private boolean edgeItemsCentering;

    public WearableRecyclerView(Context context) {
        super(context);
    }

    public WearableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEdgeItemsCenteringEnabled(boolean enabled) {
        edgeItemsCentering = enabled;
        setClipToPadding(!enabled);
        requestLayout();
    }

    public void setCircularScrollingGestureEnabled(boolean enabled) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (edgeItemsCentering) setPadding(getPaddingLeft(), h / 2, getPaddingRight(), h / 2);
    }
}
