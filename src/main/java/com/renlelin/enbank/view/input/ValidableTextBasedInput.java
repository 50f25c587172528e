/*
 * Declares an abstract TextInput whose three constructors pass their arguments unchanged to
 * TextInput and that adds only a validity query for subclasses to implement.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * A text input that can tell whether its text is well-formed.
 */
public abstract class ValidableTextBasedInput extends TextInput {

    public ValidableTextBasedInput(Context context) {
        super(context);
    }

    public ValidableTextBasedInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidableTextBasedInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each concrete subclass supplies its own rule, and nothing in this class calls it, so callers
     * must ask.
     */
    public abstract boolean isValid();
}
