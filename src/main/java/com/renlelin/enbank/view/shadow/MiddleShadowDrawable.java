/*
 * Builds an inner piece of a split box: a solid GradientDrawable with all four corners square,
 * inside a ShadowDrawable with zero x and y offset.
 */
package com.renlelin.enbank.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

/**
 * Box background with square corners; a middle part of a box split over several views.
 */
public class MiddleShadowDrawable extends ShadowDrawable {

    public static MiddleShadowDrawable getBox(Context context) {
        Resources res = context.getResources();
        GradientDrawable content = new GradientDrawable();
        content.setColor(ContextCompat.getColor(context, R.color.box_solid));
        content.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        MiddleShadowDrawable drawable = new MiddleShadowDrawable();
        // Uses the same shadow radius and colour as the top and bottom pieces, so the stacked
        // parts look alike. Only the offset is zero here.
        drawable.setShadow(res.getDimension(R.dimen.box_shadowradius), 0, 0, ContextCompat.getColor(context, R.color.box_shadow));
        drawable.setContent(content);
        return drawable;
    }
}
