/*
 * FrameLayout whose background is the shaped box from ShadowDrawable.getBox. The shorter
 * constructors chain to the three-argument one, so the background is set whichever constructor is
 * used.
 */
package com.renlelin.enbank.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * Container drawn as a rounded box with a drop shadow.
 */
public class Box extends FrameLayout {
    public Box(Context context) {
        this(context, null);
    }

    public Box(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Box(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(ShadowDrawable.getBox(context));
    }
}
