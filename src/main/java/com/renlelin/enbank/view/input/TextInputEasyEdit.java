package com.renlelin.enbank.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Text input whose error can be set to clear itself as soon as the text is edited.
 */
public class TextInputEasyEdit extends TextInput {
    private final TextWatcher mErrorRemover = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            removeError();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public TextInputEasyEdit(Context context) {
        super(context);
    }

    public TextInputEasyEdit(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEasyEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * From now on, editing the text removes the error.
     */
    public void normalErrorCheckListener() {
        removeTextChangedListener(mErrorRemover);
        addTextChangedListener(mErrorRemover);
    }

    /**
     * Stops clearing the error on edits.
     */
    public void setRemoveTextChangedListener() {
        removeTextChangedListener(mErrorRemover);
    }
}
