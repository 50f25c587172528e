package com.renlelin.enbank.ui.financialmanagement.chart;

import android.content.res.Resources;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;

/**
 * this class is used to show chart values in a scaled unit with a suffix for that scale.
 */
public class ScaleUtil {

    /**
     * formats the given value in millions,
     */
    public static String getTitleForValue(long value, Resources resources) {
        // The default scale is one million.
        return getTitleForValue(value, 1000000, resources);
    }

    /**
     * divides the given value by the scale and adds the suffix of that scale (billion, million and...)
     */
    public static String getTitleForValue(long value, long scale, Resources resources) {

        // Zero is shown as "00", with no suffix and no resource lookup.
        if (value == 0) return "00";
        // With the default scale, 3,000,000 gives "3", and 2,500,000 gives "2", because the long
        // division drops the fraction before Math.round sees it.
        String mValue = value % scale == 0 ? value / scale + "" : Math.round(value / scale) + "" ;

        // The suffix comes first, then the number, and each part is wrapped for left-to-right
        // display.
        return Utils.embedLTR(getSuffixForScale(scale, resources) + " " + Utils.embedLTR(mValue));
    }

    /**
     * returns the suffix for the given scale
     */
    public static String getSuffixForScale(long scale, Resources resources) {
        // The array needs at least four items: 1e9 uses index 0, 1e6 index 1, 1e3 index 2, and any
        // other scale index 3.
        String[] suffixes = resources.getStringArray(R.array.time_suffixes);
        if (scale == 1000000000) {
            return suffixes[0];
        } else if (scale == 1000000) {
            return suffixes[1];
        } else if (scale == 1000) {
            return suffixes[2];
        } else {
            return suffixes[3];
        }
    }
}
