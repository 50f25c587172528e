/*
 * Builds a vertical stack in code: a small title, a clickable field with a drop-down arrow, and an
 * error line shown only when set. The selected position is kept here, not in the adapter. A
 * DataSetObserver on the adapter clears it when the list shrinks past it and redraws the field. A
 * click opens a new ListPopupWindow over the adapter; a pick stores the position, redraws, clears
 * the error and then tells the listener. updateField shows the item's title, or the big title as
 * the hint when nothing is chosen.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.PopupBackgroundDrawable;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

/**
 * Labelled drop-down field: a click opens a popup list of the adapter's items; the chosen item's
 * title shows in the field. The title is android:hint in XML.
 */
public class SpinnerInput extends LinearLayout {

    /**
     * An item that names itself in the field.
     */
    public interface SpinnerInputItem {
        String getTitle(Context context);
    }

    private final TextView mTitle, mField, mError;
    private SpinnerDataAdapter mAdapter;
    /**
     * -1 means nothing is chosen; getSelectedItem returns null for it and the field shows the
     * hint.
     */
    private int mSelectedPosition = -1;
    private AdapterView.OnItemSelectedListener mListener;
    private CharSequence mBigTitle;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // With item 4 chosen and a reload down to 3 items, the choice is cleared. A smaller
            // position is kept, even if it now points at another item.
            if (mSelectedPosition >= mAdapter.getCount()) mSelectedPosition = -1;
            updateField();
        }
    };

    public SpinnerInput(Context context) {
        this(context, null);
    }

    public SpinnerInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        mTitle = new TextView(context);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.input_title_textcolor));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTitle);
        mField = new TextView(context);
        mField.setPadding(p / 2, p, p / 2, p);
        mField.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        // A click on the inner field goes through this view's performClick, so the popup logic
        // sits in one place.
        mField.setOnClickListener(v -> performClick());
        addView(mField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mError = new TextView(context);
        mError.setTextColor(ContextCompat.getColor(context, R.color.input_error_textcolor));
        mError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mError.setVisibility(GONE);
        addView(mError);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint}, defStyleAttr, 0);
        if (a.hasValue(0)) setTitle(a.getText(0));
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitleVisibility(boolean visible) {
        mTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The hint of the field while nothing is chosen.
     */
    public void setBigTitle(CharSequence title) {
        mBigTitle = title;
        updateField();
    }

    @SuppressWarnings("unchecked")
    public <A extends SpinnerDataAdapter> A getAdapter() {
        return (A) mAdapter;
    }

    public void setAdapter(SpinnerDataAdapter adapter) {
        // The observer moves from the old adapter to the new one. The selection is reset because
        // an old position means nothing in the new list. A null adapter is allowed and leaves the
        // field showing the hint.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        mSelectedPosition = -1;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        updateField();
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getSelectedItem() {
        // A position is read through getItemAtPosition, so leading rows a subclass adds give null
        // here.
        return mAdapter == null || mSelectedPosition == -1 ? null : (T) mAdapter.getItemAtPosition(mSelectedPosition);
    }

    /**
     * Selects by position; -1 clears. The listener is not told.
     */
    public void setSelectedItem(int position) {
        // Any position at or past the count becomes -1, as does every position when there is no
        // adapter. With 3 items, position 3 becomes -1.
        mSelectedPosition = mAdapter == null || position >= mAdapter.getCount() ? -1 : position;
        updateField();
    }

    /**
     * Selects the first item equal to the given one; an item not in the list clears the choice.
     */
    public void setSelectedItem(Object item) {
        int position = -1;
        // Compared with equals on the given item, so a null item or no adapter leaves -1 and
        // clears the choice.
        for (int i = 0; mAdapter != null && item != null && i < mAdapter.getCount(); i++)
            if (item.equals(mAdapter.getItemAtPosition(i))) {
                position = i;
                break;
            }
        setSelectedItem(position);
    }

    public void resetSelectedItem() {
        setSelectedItem(-1);
    }

    public void setError(CharSequence error, boolean requestFocus) {
        mError.setText(error);
        // Null or empty text makes the error line GONE, so it takes no space.
        mError.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
        if (requestFocus) requestFocus();
    }

    public void setError(int resId, boolean requestFocus) {
        setError(getResources().getText(resId), requestFocus);
    }

    public void removeError() {
        setError(null, false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mField.setEnabled(enabled);
        // The disabled look is half opacity of the whole view, title and error included.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // super.performClick runs first, so this view's click listener still fires. false means no
        // popup opened: disabled, no adapter, or an empty list.
        if (!isEnabled() || mAdapter == null || mAdapter.getCount() == 0) return false;
        // A new modal popup anchored under the field is built on each click.
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(mField);
        popup.setAdapter(mAdapter);
        popup.setModal(true);
        popup.setBackgroundDrawable(new PopupBackgroundDrawable(getContext(), PopupBackgroundAlignment.CENTER));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedPosition = position;
            updateField();
            removeError();
            popup.dismiss();
            // The listener is told last, after the field already shows the new choice. Its parent
            // and view are the popup's list and row.
            if (mListener != null) mListener.onItemSelected(parent, view, position, id);
        });
        popup.show();
        return true;
    }

    /**
     * Shows the chosen item in the field.
     */
    protected void updateText(Object value) {
        // Items that are not SpinnerInputItem show through String.valueOf, so a String item shows
        // as itself.
        mField.setText(value instanceof SpinnerInputItem ? ((SpinnerInputItem) value).getTitle(getContext()) : String.valueOf(value));
    }

    private void updateField() {
        Object item = getSelectedItem();
        // The field text is cleared so that the big title shows as its hint. A chosen item's text
        // hides the hint.
        if (item == null) {
            mField.setText(null);
            mField.setHint(mBigTitle);
        } else
            updateText(item);
    }
}
