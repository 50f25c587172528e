/*
 * Draws a horizontal track from zero to mMax, fills it up to mAchieved and puts a circular marker
 * at each target. xOf maps every value to an x position, so the track, fill and markers share one
 * scale, which is mirrored in right-to-left layouts. calibrateBarLevels sets the numbers and
 * redraws. onTouchEvent selects the marker under a lifted finger and reports its index, and
 * invisibleDialog clears that selection.
 */
package com.renlelin.enbank.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar filled up to the achieved number, with a marker at each target level; tapping a marker
 * tells the listener which level it was and highlights it until invisibleDialog.
 */
public class ProgressBar extends View {

    public interface ProgressBarListener {
        void showOnDialog(int position);
    }

    /**
     * The track paint is the fill colour at reduced alpha; both are set in the constructor.
     */
    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG), mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private List<Long> mTargets = new ArrayList<>();
    private long mMax, mAchieved;
    /**
     * Index into mTargets of the highlighted marker, or -1 for none.
     */
    private int mSelected = -1;
    private ProgressBarListener mListener;

    public ProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mFill.setColor(ThemeUtil.getAttributeColor(context, R.attr.colorPrimary));
        mTrack.setColor(mFill.getColor());
        // setColor also sets alpha, so the alpha must be applied after the colour is copied.
        mTrack.setAlpha(0x40);
    }

    /**
     * The type (the unit of the levels) does not change the drawing.
     */
    public void calibrateBarLevels(Long max, Long achieved, List<Long> targets, String type) {
        mMax = max == null ? 0 : max;
        mAchieved = achieved == null ? 0 : achieved;
        // The caller's list is kept, not copied, so later changes to it show on the next redraw.
        mTargets = targets == null ? new ArrayList<>() : targets;
        invalidate();
    }

    public void setUpListener(ProgressBarListener listener) {
        mListener = listener;
    }

    /**
     * Unhighlights the tapped level; show is for a level to stay highlighted.
     */
    public void invisibleDialog(boolean show) {
        // With show true, only a redraw happens and the selection stays.
        if (!show) mSelected = -1;
        invalidate();
    }

    private float xOf(long value) {
        // Keeps an 8dp margin at each end. Values above mMax are clamped to the end, and with mMax
        // of zero or less every value sits at the start margin. Example at density 1 and width
        // 216: the usable width is 200, and with mMax 100 a value of 25 gives 8 + 50 = 58, or 216
        // - 58 = 158 in RTL.
        float pad = 8 * mDensity, width = getWidth() - 2 * pad;
        float x = pad + (mMax <= 0 ? 0 : width * Math.min(value, mMax) / mMax);
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - x : x;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 24dp unless the parent's spec forces another size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (24 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, h = 3 * mDensity, r = 6 * mDensity;
        // min and max order the two ends, since in RTL xOf(0) lies to the right of xOf(mMax).
        canvas.drawRect(Math.min(xOf(0), xOf(mMax)), cy - h, Math.max(xOf(0), xOf(mMax)), cy + h, mTrack);
        canvas.drawRect(Math.min(xOf(0), xOf(mAchieved)), cy - h, Math.max(xOf(0), xOf(mAchieved)), cy + h, mFill);
        for (int i = 0; i < mTargets.size(); i++) {
            // A null target is drawn at zero and counts as reached whenever mAchieved is zero or
            // more.
            long target = mTargets.get(i) == null ? 0 : mTargets.get(i);
            // The selected marker is drawn 1.4 times larger; a marker at or below mAchieved uses
            // the full colour.
            canvas.drawCircle(xOf(target), cy, i == mSelected ? r * 1.4f : r, target <= mAchieved ? mFill : mTrack);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the view keeps receiving the gesture up to ACTION_UP, which
        // is the only action handled.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float touch = 16 * mDensity;
        for (int i = 0; i < mTargets.size(); i++) {
            // Only horizontal distance counts. The first target in list order within 16dp wins,
            // and null targets can't be tapped.
            if (mTargets.get(i) != null && Math.abs(event.getX() - xOf(mTargets.get(i))) < touch) {
                mSelected = i;
                invalidate();
                if (mListener != null) mListener.showOnDialog(i);
                return true;
            }
        }
        // A tap away from every marker leaves the selection unchanged and does not call the
        // listener.
        return true;
    }
}
