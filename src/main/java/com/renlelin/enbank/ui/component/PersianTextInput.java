/*
 * A compound input view that inflates its own layout holding an edit field and two hint labels,
 * draws a rounded background that changes with focus, and applies the theme text color and a
 * regular font. The init sequence inflates and looks up the child views first, because every later
 * step reads those fields. A text watcher keeps one hint label visible at a time: the big one
 * while the field is empty and the small one once it holds text. Styled attributes can preset the
 * text, input type, IME options, a length cap, the edit hint, the height and max lines.
 */
package com.renlelin.enbank.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

public class PersianTextInput extends LinearLayout {

    /**
     * Child views from the inflated layout. They stay null until initializeComponents runs inside
     * init, so nothing may touch them before that.
     */
    private EditText editText;
    private TextView smallHint;
    private TextView bigHint;

    /**
     * Passes null attributes, so handleAttributes gets no layout-supplied values from this
     * constructor.
     */
    public PersianTextInput(Context context) {
        super(context);
        init(null, 0);
    }

    public PersianTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    /**
     * Order matters: inflate must come before the findViewById lookups, and the lookups must come
     * before the color, hint and font steps that dereference the fields. defStyle is handed on as
     * the default style attribute for obtainStyledAttributes.
     */
    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.persian_text_input, this);

        setInputSelectorBackground();

        initializeComponents();

        handleTextColors();

        hintVisibilityAtFirst();

        handleTypeFaces();

        // Runs after the default hint state is set, so a preset text can switch to the small hint.
        handleAttributes(attrs, defStyle);

        // The watcher is registered last, so the setText inside handleAttributes does not reach
        // it. That is why handleAttributes calls showHint itself.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty checks only length, so a single space counts as text and shows
                // the small hint.
                boolean isEmpty = TextUtils.isEmpty(editable.toString());
                showHint(isEmpty);
            }
        });
    }

    /**
     * The focused state is added first because a StateListDrawable uses the first entry that
     * matches. The empty state set matches every state, so putting it first would hide the focused
     * look.
     */
    private void setInputSelectorBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.enColorContentBackground) ,ThemeUtil.getAttributeColor(getContext(), R.attr.enColorPrimary), getResources().getDimensionPixelSize(R.dimen.round_corner_radius)));
        stateListDrawable.addState(new int[]{}, new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.roundBackgroundColor),ThemeUtil.getAttributeColor(getContext(), R.attr.roundStrokeColor), getResources().getDimensionPixelSize(R.dimen.round_corner_radius)));
        setBackground(stateListDrawable);
    }

    private void initializeComponents() {
        editText = findViewById(R.id.inputText);
        smallHint = findViewById(R.id.smallHint);
        bigHint = findViewById(R.id.bigHint);
    }

    private void handleTextColors() {
        int textColor = ThemeUtil.getAttributeColor(getContext(),R.attr.colorTextPrimary);
        editText.setTextColor(textColor);
    }

    private void hintVisibilityAtFirst() {
        smallHint.setVisibility(View.INVISIBLE);
        bigHint.setVisibility(View.VISIBLE);
    }

    private void handleTypeFaces() {
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.regular);
        editText.setTypeface(font);
        smallHint.setTypeface(font);
        bigHint.setTypeface(font);
    }

    /**
     * INVISIBLE rather than GONE keeps each label's space in the layout when the labels swap.
     */
    private void showHint(boolean isEmpty) {
        if (isEmpty) {
            smallHint.setVisibility(View.INVISIBLE);
            bigHint.setVisibility(View.VISIBLE);
        } else {
            bigHint.setVisibility(View.INVISIBLE);
            smallHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the PersianTextInput styleable by index. Each branch applies only when that attribute
     * is present, so absent ones leave the EditText defaults in place. The fallback values passed
     * to the getters are never used, because hasValue is checked first.
     */
    private void handleAttributes(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.PersianTextInput, defStyle, 0);

        if (typedArray.hasValue(0)) {
            editText.setText(typedArray.getText(0));
            // The watcher is not registered yet, so the hint state is updated by hand here.
            showHint(TextUtils.isEmpty(editText.getText()));
        }

        if (typedArray.hasValue(3)) {
            editText.setInputType(typedArray.getInt(3, 0));
        }

        if (typedArray.hasValue(4)) {
            editText.setImeOptions(typedArray.getInt(4, 0));
        }

        if (typedArray.hasValue(2)) {
            // Replaces any filters already on the field with a single length cap.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(typedArray.getInteger(2, 0));
            editText.setFilters(filters);
        }

        if (typedArray.hasValue(6)) {
            editText.setHint(typedArray.getText(6));
        }

        if (typedArray.hasValue(5)) {
            // setHeight fixes the field at an exact pixel height taken from the dimension.
            editText.setHeight(typedArray.getDimensionPixelSize(5, 0));
        }

        if (typedArray.hasValue(1)) {
            int maxLines = typedArray.getInt(1, 0);
            editText.setMaxLines(maxLines);
            editText.setMaxLines(maxLines);
        }

        // Returns the array to the shared pool, so it must not be read after this point.
        typedArray.recycle();
    }

    public String getText() {
        // Returns a String snapshot of the current content. An empty field gives "".
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        // Goes through the registered watcher, so the hint labels follow the new text.
        editText.setText(text);
    }

    /**
     * Sets only the two label views, not the EditText's own hint that the styled attribute sets.
     */
    public void setHint(CharSequence hint) {
        smallHint.setText(hint);
        bigHint.setText(hint);
    }

    /**
     * Gives callers direct access to the inner field, for example to add listeners.
     */
    public EditText getInnerEditText() {
        return editText;
    }
}
