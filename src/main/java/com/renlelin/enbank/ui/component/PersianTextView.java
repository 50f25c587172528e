/*
 * Text view that always draws its text in the bold app font. The font is set after the superclass
 * constructor has applied the XML attributes, so it replaces any typeface those attributes chose.
 */
package com.renlelin.enbank.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;

public class PersianTextView extends AppCompatTextView {

    public PersianTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public PersianTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PersianTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        readAttributes(attrs, defStyle);

        applyFont();
    }

    private void applyFont() {
        // Every constructor ends here, so each instance gets this font whatever style it was
        // inflated with.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.novin_bold));

    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
    }
}
