/*
 * Builds the text from the format resource, then colours and sizes the value inside it.
 */
package com.renlelin.enbank.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Fills a format string with a value and shows the value in its own colour and size.
 */
public class ValueSpan {

    public static void setValue(TextView textView, int formatResId, String value, int color, float textSize) {
        String text = textView.getContext().getString(formatResId, value);
        SpannableString spannable = new SpannableString(text);
        // Only the first match is styled, so a format whose fixed text already contains the value
        // styles that part instead. When the value is not found, the text is shown without spans.
        int start = text.indexOf(value);
        if (start != -1) {
            int end = start + value.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // textSize is truncated to whole pixels, e.g. 14.7 becomes 14.
            spannable.setSpan(new AbsoluteSizeSpan((int) textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
