/*
 * Builds the main screen background as a dot gradient whose two colors come from the current
 * theme. The colorBackground and colorBackgroundDark attributes are resolved to color resources
 * and then to color values, in that order.
 */
package com.renlelin.enbank.view;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.receipt.DotGradientDrawable;

import com.renlelin.enbank.util.theme.ThemeUtil;

public class MainBackgroundDrawable extends DotGradientDrawable {
    public MainBackgroundDrawable(Activity context) {
        super(context, getGradientColors(context));
    }

    private static int[] getGradientColors(Context context) {
        return new int[]{ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorBackground)),
                ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorBackgroundDark))};
    }
}
