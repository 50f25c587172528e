/*
 * Sets up a single-line, centred button whose text size and horizontal padding come from dimension
 * resources and whose top and bottom padding are zero. Each constructor calls the superclass
 * constructor first and then the same initialisation, which also reads an optional type value from
 * the Button styleable and passes it to setType.
 */
package com.renlelin.enbank.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.renlelin.enbank.R;

public class ButtonLessPadding extends Button {
    public ButtonLessPadding(Context context) {
        super(context);

        initialize(context, null, 0, 0);
    }

    public ButtonLessPadding(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs, 0, 0);
    }

    public ButtonLessPadding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs, defStyleAttr, 0);
    }

    private void initialize(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to keep the size
        // from being scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.button_textsize));
        setGravity(Gravity.CENTER);
        setClickable(true);
        setSingleLine();

        int p = getResources().getDimensionPixelSize(R.dimen.button_lesspadding_padding_horizontal);
        // Both sides get the same pixel amount and top and bottom get zero, replacing any padding
        // set before this call.
        setPadding(p, 0, p, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, defStyleRes);

        // first attribute of the Button styleable: the button type
        if (a.hasValue(0))
            setType(a.getInt(0, 0));

        // The TypedArray is only read above, so it is recycled straight away.
        a.recycle();
    }
}
