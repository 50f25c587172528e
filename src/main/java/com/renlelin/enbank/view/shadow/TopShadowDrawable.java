/*
 * Builds the opening piece of a box, which Sheet uses as its background: a solid GradientDrawable
 * with its upper corners rounded, inside a ShadowDrawable.
 */
package com.renlelin.enbank.view.shadow;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

/**
 * Box background with rounded top corners, the shadow cast upwards; for sheets and headers.
 */
public class TopShadowDrawable extends ShadowDrawable {

    public static TopShadowDrawable getBox(Context context) {
        Resources res = context.getResources();
        float r = res.getDimension(R.dimen.box_cornerradius);
        GradientDrawable content = new GradientDrawable();
        content.setColor(ContextCompat.getColor(context, R.color.box_solid));
        // The first four values are the x,y radii of top-left and top-right, and the bottom pair
        // stays square.
        content.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        TopShadowDrawable drawable = new TopShadowDrawable();
        // The offset is the negated box_shadowyoffset that BottomShadowDrawable uses, so this
        // shadow falls upward instead.
        drawable.setShadow(res.getDimension(R.dimen.box_shadowradius), 0, -res.getDimension(R.dimen.box_shadowyoffset), ContextCompat.getColor(context, R.color.box_shadow));
        drawable.setContent(content);
        return drawable;
    }
}
