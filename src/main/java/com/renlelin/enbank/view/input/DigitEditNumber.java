/*
 * A fixed-length row of digit cells that acts as its own text editor. It claims editor status and
 * gives the keyboard a numeric input connection, so typed digits reach onKeyUp as key events,
 * which update both the text string and the cells. currentIndex marks the highlighted cell, or -1
 * for none. Tapping a cell calls selectDigit, and losing focus clears the selection. Listeners
 * hear of each content change and, once all maxLength digits are filled with no cell selected, of
 * completion; text and currentIndex survive instance-state saving.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

public class DigitEditNumber extends LinearLayout {

    /**
     * Number of cells; refreshDigits indexes digitViews from 0 to maxLength-1, so the array must
     * hold at least that many cells.
     */
    private int maxLength;
    private String text;
    /**
     * Cell being edited, or -1 after focus loss, after the last cell is filled, or after deleting
     * back past the first cell.
     */
    private int currentIndex;
    private DigitView[] digitViews;
    private OnContentChangedListener contentChangedListener;
    private OnInputClosedListener inputClosedListener;
    private OnInputCompletedListener inputCompletedListener;

    protected DigitEditNumber() {
        super(null);
    }

    public void setOnInputCompletedListener(OnInputCompletedListener listener) {
        this.inputCompletedListener = listener;
    }

    public void setOnInputClosedListener(OnInputClosedListener listener) {
        this.inputClosedListener = listener;
    }

    public void setOnContentChangedListener(OnContentChangedListener listener) {
        this.contentChangedListener = listener;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    /**
     * A tap beyond the typed text snaps to the first empty cell, capped at the last cell. Example:
     * maxLength 6, text "12", tap index 4 gives min(2, 5) = 2; tapping the already-selected cell
     * keeps it.
     */
    private void selectDigit(int index) {
        if (currentIndex != -1)
            digitViews[currentIndex].setHighlighted(false);
        if (currentIndex != index) {
            if (index < text.length())
                currentIndex = index;
            else currentIndex = Math.min(text.length(), maxLength - 1);
        }
        digitViews[currentIndex].setHighlighted(true);
        // Focus is taken before showSoftInput because the keyboard is shown only for the focused
        // view.
        requestFocusFromTouch();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this, 0);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Dropping the highlight and index on blur makes later key events with no selection fall
        // through in onKeyUp.
        if (!gainFocus && currentIndex != -1) {
            digitViews[currentIndex].setHighlighted(false);
            currentIndex = -1;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Numeric keyboard with a Done action; Done reaches onKeyUp as a key event carrying
        // FLAG_EDITOR_ACTION.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;

        // A non-full-editor BaseInputConnection turns committed text into key events instead of
        // keeping an editable buffer.
        DigitInputConnection inputConnection = new DigitInputConnection();

        outAttrs.initialSelStart = 0;
        outAttrs.initialSelEnd = 1;
        outAttrs.initialCapsMode = inputConnection.getCursorCapsMode(outAttrs.inputType);
        return inputConnection;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // sometimes user does not complete last digit entering and presses keyboard
        // DONE button. in that case, we must simply submit last state to type holder.
        if ((event.getFlags() & KeyEvent.FLAG_EDITOR_ACTION) != 0) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindowToken(), 0);
            // Completion is reported only if notifyInputCompleted's conditions hold.
            if (currentIndex != -1)
                digitViews[currentIndex].setHighlighted(false);
            notifyInputCompleted();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Delete with no selected cell closes input entirely and tells the closed listener.
            if (currentIndex == -1) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindowToken(), 0);
                if (inputClosedListener != null)
                    inputClosedListener.onInputClosed(this);
            } else if (digitViews[currentIndex].hasDigit() && currentIndex < (text.length() - 1)) {
                // A filled cell before the last typed digit is removed and later digits shift
                // left, keeping the cursor. Example: "1234" at index 1 becomes "134".
                text = (text.substring(0, currentIndex)) + (text.substring(currentIndex + 1));
                refreshDigits();
                notifyContentChanged();
            } else {
                // At the last typed digit or an empty cell, the text is cut at currentIndex and
                // the cursor moves back. Example: "12" at index 2 leaves "12" and moves to 1; at
                // index 1 it leaves "1" and moves to 0. From index 0 it reaches -1 with nothing
                // highlighted.
                digitViews[currentIndex].setHighlighted(false);
                digitViews[currentIndex].setDigit("");
                text = text.substring(0, currentIndex);
                currentIndex--;
                if (currentIndex >= 0)
                    digitViews[currentIndex].setHighlighted(true);
                notifyContentChanged();
            }
            return true;
        } else if (currentIndex == -1)
            return false;
        else {
            // Non-digit keys return false so the default handling gets them.
            char pressedNumber = event.getNumber();
            if (pressedNumber >= '0' && pressedNumber <= '9') {
                String pressedDigit = pressedNumber + "";
                digitViews[currentIndex].setDigit(pressedDigit);
                digitViews[currentIndex].setHighlighted(false);
                // The cursor equals text length when appending; otherwise the digit overwrites in
                // place. Example: "123" at index 1 with 9 becomes "193".
                if (currentIndex == text.length())
                    text += pressedDigit;
                else
                    text = text.substring(0, currentIndex) + pressedDigit +
                            text.substring(currentIndex + 1);
                currentIndex++;
                // Moving past the last cell hides the keyboard and sets -1, which lets
                // notifyInputCompleted fire just after.
                if (currentIndex >= maxLength) {
                    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getWindowToken(), 0);
                    currentIndex = -1;
                } else
                    digitViews[currentIndex].setHighlighted(true);
                notifyContentChanged();
                notifyInputCompleted();
                return true;
            } else
                return false;
        }
    }

    private void notifyInputCompleted() {
        // Requires a full-length text and no selected cell.
        if (inputCompletedListener != null && text.length() == maxLength && currentIndex == -1)
            inputCompletedListener.onInputCompleted(this, text);
    }

    public void setText(String text) {
        // No length check; refreshDigits shows only the first maxLength characters.
        this.text = text;
        refreshDigits();
        notifyContentChanged();
    }

    private void refreshDigits() {
        // Cells past the text's end are blanked, so shorter text clears stale digits.
        for (int i = 0; i < maxLength; i++)
            digitViews[i].setDigit(i < text.length() ? text.substring(i, i+1) : "");
    }

    private void notifyContentChanged() {
        if (contentChangedListener != null)
            contentChangedListener.onContentChanged();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedInstanceState savedState = new SavedInstanceState(superState);
        savedState.savedIndex = currentIndex;
        savedState.savedText = text;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The cast relies on the state having come from onSaveInstanceState.
        SavedInstanceState savedState = (SavedInstanceState) state;
        currentIndex = savedState.getSavedIndex();
        text = savedState.getSavedText();
        refreshDigits();
        // Only the highlight is restored here; the keyboard stays hidden until a cell is tapped.
        if (currentIndex >= 0)
            digitViews[currentIndex].setHighlighted(true);
    }

    /**
     * Carries currentIndex and text on top of the superclass state.
     */
    private static class SavedInstanceState extends android.view.View.BaseSavedState {

        private int savedIndex;
        private String savedText;

        public SavedInstanceState(Parcelable superState) {
            super(superState);
        }

        private SavedInstanceState(Parcel in) {
            super(in);
            // Fields are read in the same order writeToParcel writes them, after the superclass
            // state.
            this.savedIndex = in.readInt();
            this.savedText = in.readString();
        }

        /**
         * Lets the framework rebuild this state from a parcel.
         */
        public static final Parcelable.Creator<SavedInstanceState> CREATOR =
                new Parcelable.Creator<SavedInstanceState>() {
                    @Override
                    public SavedInstanceState createFromParcel(Parcel in) {
                        return new SavedInstanceState(in);
                    }

                    @Override
                    public SavedInstanceState[] newArray(int size) {
                        return new SavedInstanceState[size];
                    }
                };

        protected int getSavedIndex() {
            return savedIndex;
        }

        protected String getSavedText() {
            return savedText;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedIndex);
            out.writeString(savedText);
        }
    }

    /**
     * One cell; a tap forwards its own index to owner.selectDigit.
     */
    private class DigitView implements OnClickListener {

        private TextView textView;
        private int index;
        DigitEditNumber owner;

        @Override
        public void onClick(View v) {
            owner.selectDigit(index);
        }

        protected void setDigit(String digit) {
            textView.setText(digit);
        }

        protected boolean hasDigit() {
            // Whitespace-only content counts as empty.
            return !textView.getText().toString().trim().isEmpty();
        }

        protected void setHighlighted(boolean highlighted) {
            // Selection is shown only by the text color.
            textView.setTextColor(ContextCompat
                    .getColor(owner.getContext(), highlighted ?
                            R.color.verificationcodefield_textcolor_selected :
                            R.color.verificationcodefield_textcolor_unselected));
        }
    }

    private class DigitInputConnection extends BaseInputConnection {

        public DigitInputConnection() {
            // False selects the non-full-editor mode described above.
            super(DigitEditNumber.this, false);
        }
    }
}
