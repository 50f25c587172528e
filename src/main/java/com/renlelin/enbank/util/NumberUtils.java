/*
 * Replaces each ASCII digit in a string with the first character of the matching entry in the
 * arrayDigit string array. The array is cached statically on first use.
 */
package com.renlelin.enbank.util;

import android.content.Context;

import com.renlelin.enbank.R;

public class NumberUtils {
    /**
     * Loaded once from the first Context passed in. Later calls ignore their context, so a later
     * resource or locale change is not reflected.
     */
    private static String[] sDigits;

    private static String[] getDigits(Context context) {
        if (sDigits == null) {
            sDigits = context.getResources().getStringArray(R.array.arrayDigit);
        }
        return sDigits;
    }

    public static String toFarsiDigits(String input, Context context) {
        String retVal = "";
        if (input != null) {
            retVal = new String(input);
            // Maps each digit to an array index, so '3' gives 3 - '0' = 3. A null input skips the
            // loop and returns an empty string.
            for (char i = '0'; i <= '9'; i++) {
                retVal = retVal.replace(i, getDigits(context)[i - '0'].charAt(0));
            }
        }
        return retVal;
    }
}
