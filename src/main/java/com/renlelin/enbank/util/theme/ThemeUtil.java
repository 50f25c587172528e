package com.renlelin.enbank.util.theme;

import android.content.Context;
import android.util.TypedValue;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

/**
 * Reads colours from the current theme's attributes and maps the selected theme to its style.
 */
public class ThemeUtil {

    /**
     * The colour value the attribute resolves to in the context's theme.
     */
    public static int getAttributeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data;
    }

    /**
     * The colour resource the attribute points at in the context's theme.
     */
    public static int getAttributeColorResId(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static ThemeKey getSelectedThemeKey(Context context) {
        try {
            return ThemeKey.valueOf(AppStatus.getInstance(context).getSelectedTheme());
        } catch (IllegalArgumentException e) {
            return ThemeKey.ORIGINAL;
        }
    }

    /**
     * The style of the theme the user selected.
     */
    public static int getCurrentTheme(Context context) {
        switch (getSelectedThemeKey(context)) {
            case BLACK:
                return R.style.AppTheme_Black;
            case GREAT_PINK:
                return R.style.AppTheme_GreatPink;
            case BLUE_OCEAN:
                return R.style.AppTheme_BlueOcean;
            case TEALY:
                return R.style.AppTheme_Tealy;
            default:
                return R.style.AppTheme_Original;
        }
    }
}
