/*
 * Wraps one numeric EditText in a FrameLayout, caps it at LENGTH characters and watches its text,
 * so the registered listener receives the whole code as soon as the last digit lands. getText and
 * setText read and replace the inner field's text. A setText whose result has exactly LENGTH
 * characters passes through the same watcher and can itself fire the listener.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Numeric field for a five-digit verification code; reports once all digits are entered.
 */
public class VerificationCodeInput extends FrameLayout {
    private static final int LENGTH = 5;
    private final EditText mEdit;
    /**
     * Null until setOnInputCompletedListener is called, and it can be replaced or cleared with
     * null at any time.
     */
    private OnInputCompletedListener mListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEdit = new AppCompatEditText(context);
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEdit.setGravity(Gravity.CENTER);
        mEdit.setLetterSpacing(0.5f);
        // Caps the text at LENGTH (5) characters, so the completion check for exactly LENGTH is
        // reached on the fifth digit and the text never goes beyond it.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addView(mEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly LENGTH characters, so deleting the
                // last digit and typing it again reports the code a second time. With no listener
                // set, completion passes silently.
                if (s.length() == LENGTH && mListener != null)
                    mListener.onInputCompleted(VerificationCodeInput.this, s.toString());
            }
        });
    }

    public void setOnInputCompletedListener(OnInputCompletedListener listener) {
        mListener = listener;
    }

    public String getText() {
        return mEdit.getText().toString();
    }

    public void setText(String text) {
        mEdit.setText(text);
        // Moves the cursor to the end of the new text so that further typing appends to it.
        mEdit.setSelection(mEdit.length());
    }
}
