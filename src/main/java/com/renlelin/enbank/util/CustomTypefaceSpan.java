/*
 * Passes the typeface to TypefaceSpan's constructor and adds nothing else.
 */
package com.renlelin.enbank.util;

import android.graphics.Typeface;

public class CustomTypefaceSpan extends TypefaceSpan {

    public CustomTypefaceSpan(Typeface typeface) {
        super(typeface);
    }
}
