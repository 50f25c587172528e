package com.renlelin.enbank.model.autotransfer;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.renlelin.enbank.util.theme.ThemeUtil;

/**
 * Maps each status to a string resource and to colors looked up through ThemeUtil; the numeric ids
 * are used as they stand.
 */
public enum AutoNormalTransferStatus {
    FINISHED, ACTIVE, CANCELED, UNSUCCESSFUL;

    @StringRes
    public int getNameResource() {
        switch (this) {
            // default falls through into FINISHED, so an unlisted constant gets FINISHED's label
            // instead of failing, and every path returns.
            default:
            case FINISHED:
                return 2131886291;
            case ACTIVE:
                return 2131886289;
            case CANCELED:
                return 2131886290;
            case UNSUCCESSFUL:
                return 2131886292;
        }
    }

    @ColorRes
    public int getBackgroundResource(Context context) {
        // Same fallback: unlisted constants take FINISHED's value.
        switch (this) {
            default:
            case FINISHED :
                return ThemeUtil.getAttributeColorResId(context, 2130969468);
            case ACTIVE :
                return ThemeUtil.getAttributeColorResId(context, 2130969458);
            case CANCELED :
                return ThemeUtil.getAttributeColorResId(context, 2130969454);
            case UNSUCCESSFUL :
                return ThemeUtil.getAttributeColorResId(context, 2130969456);
        }
    }

    @ColorRes
    public int getColorResource(Context context) {
        // Same fallback: unlisted constants take FINISHED's value.
        switch (this) {
            default:
            case FINISHED:
                return ThemeUtil.getAttributeColorResId(context, 2130969469);
            case ACTIVE:
                return ThemeUtil.getAttributeColorResId(context, 2130969459);
            case CANCELED:
                return ThemeUtil.getAttributeColorResId(context, 2130969455);
            case UNSUCCESSFUL:
                return ThemeUtil.getAttributeColorResId(context, 2130969457);
        }
    }

    @ColorRes
    public int getColorResourceNoBackground(Context context, boolean income) {
        // income chooses between two values per status; default again falls back to FINISHED.
        switch (this) {
            default:
            case FINISHED:
                return ThemeUtil.getAttributeColorResId(context, income ? 2130969463 : 2130969467);
            case ACTIVE:
                return ThemeUtil.getAttributeColorResId(context, income ? 2130969462 : 2130969466);
            case CANCELED:
                return ThemeUtil.getAttributeColorResId(context, income ? 2130969460 : 2130969464);
            case UNSUCCESSFUL:
                return ThemeUtil.getAttributeColorResId(context, income ? 2130969461 : 2130969465);

        }
    }
}
