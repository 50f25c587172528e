/*
 * Abstract spinner input for choosing a Source of type T. Each constructor runs initialize, which
 * sets the title from the sourceInputTitle attribute, or from the subclass's resource id when that
 * attribute is absent. It then installs a SourceAdapter over the subclass's data provider. The
 * adapter is bound to its data while the view is attached to a window and unbound when it is
 * detached, and the selection is read and set as typed sources through the spinner's position API.
 */
package com.renlelin.enbank.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerInput;

public abstract class SourceInput<T extends Source> extends SpinnerInput {

    public SourceInput(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public SourceInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public SourceInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * getTitleResId and getDataProvider are called from the constructor, before the subclass's own
     * field initializers run, so their implementations must not rely on those fields.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SourceInput, defStyleAttr, 0);

        if (typedArray.hasValue(R.styleable.SourceInput_sourceInputTitle))
            setTitle(typedArray.getString(R.styleable.SourceInput_sourceInputTitle));
        else
            setTitle(getTitleResId());

        // The TypedArray must be recycled once its values have been read.
        typedArray.recycle();

        setAdapter(new SourceAdapter(getDataProvider()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getAdapter().bindData();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getAdapter().unbindData();
    }


    protected abstract ListDataProvider<T> getDataProvider();

    protected abstract Class<T> getSourceClass();

    protected abstract int getTitleResId();

    public abstract void applyQuery(String query);

    @Nullable
    public T getSelectedSource() {
        int position = getSelectedPosition();
        // Position -1 means nothing is selected and yields null; any other position is cast to T
        // unchecked.
        return position == -1 ? null : (T) getAdapter().getItemAtPosition(position);
    }

    public void setSelectedSource(T source) {
        setSelectedItem(source);
    }
}
