/*
 * Builds the closing piece of a split box: a solid GradientDrawable with only its lower corners
 * rounded, inside a ShadowDrawable whose shadow is moved down by the shared y offset.
 */
package com.renlelin.enbank.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

/**
 * Box background with rounded bottom corners; the last part of a box split over several views.
 */
public class BottomShadowDrawable extends ShadowDrawable {

    public static BottomShadowDrawable getBox(Context context) {
        Resources res = context.getResources();
        float r = res.getDimension(R.dimen.box_cornerradius);
        GradientDrawable content = new GradientDrawable();
        content.setColor(ContextCompat.getColor(context, R.color.box_solid));
        // Radii come in x,y pairs clockwise from top-left, so the four zeros square the top
        // corners and the last four values round bottom-right and bottom-left by r.
        content.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
        BottomShadowDrawable drawable = new BottomShadowDrawable();
        drawable.setShadow(res.getDimension(R.dimen.box_shadowradius), 0, res.getDimension(R.dimen.box_shadowyoffset), ContextCompat.getColor(context, R.color.box_shadow));
        drawable.setContent(content);
        return drawable;
    }
}
