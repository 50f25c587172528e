/*
 * Builds a dialog view in code as a vertical column of title, message, optional custom content, an
 * optional terms check box and a row of two buttons, each hidden until set. Builder creates the
 * dialog at once and every setter changes that same instance, so build only returns it. Button
 * clicks go to OnDialogButtonClickListener with the dialog itself. The loading methods switch a
 * button's loading state while the dialog is showing.
 */
package com.renlelin.enbank.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * App dialog: title, message or custom content, an optional terms check box and up to two
 * buttons of Button types. Built with EnDialog.Builder.
 */
public class EnDialog extends AppCompatDialog {

    public interface OnDialogButtonClickListener {
        void onClick(EnDialog dialog);
    }

    private final LinearLayout mRoot;
    private final TextView mTitle, mMessage;
    private final CheckBox mTerms;
    private final LoadingButton mPrimaryButton, mSecondaryButton;
    /**
     * Custom view set by Builder.setContentView, or null.
     */
    private View mContentView;

    protected EnDialog(Context context) {
        super(context);
        // Must come before setContentView below, since window features can't be requested once
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        int p = dp(16);
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setPadding(p, p, p, p);
        mRoot.setBackground(ShadowDrawable.getBox(context));
        // text adds each view to mRoot as it is made, so the order of these calls fixes the
        // vertical order: title, message, then the terms box. Custom content is later slotted in
        // before the box.
        mTitle = text(context, 18);
        mMessage = text(context, 14);
        mTerms = new CheckBox(context);
        mTerms.setVisibility(View.GONE);
        mRoot.addView(mTerms);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, p, 0, 0);
        // Secondary is added first so it sits at the start of the row and primary at the end.
        mSecondaryButton = button(context, buttons);
        mPrimaryButton = button(context, buttons);
        mRoot.addView(buttons);
        setContentView(mRoot);
        Window window = getWindow();
        if (window != null) {
            // The window background is cleared so only the shaped box of mRoot shows, and the
            // width spans the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int v) {
        // Truncates toward zero: 16 at density 2.625 gives 42 pixels.
        return (int) (v * getContext().getResources().getDisplayMetrics().density);
    }

    private TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setVisibility(View.GONE);
        view.setPadding(0, 0, 0, dp(8));
        mRoot.addView(view);
        return view;
    }

    private LoadingButton button(Context context, LinearLayout row) {
        LoadingButton button = new LoadingButton(context);
        button.setVisibility(View.GONE);
        // Zero width with weight 1 splits the row equally between the visible buttons; when one is
        // GONE, the other takes the whole row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(44), 1);
        lp.setMargins(dp(4), 0, dp(4), 0);
        row.addView(button, lp);
        return button;
    }

    public View getContentView() {
        return mContentView;
    }

    public void setPrimaryButtonLoading(boolean loading) {
        setLoading(mPrimaryButton, loading);
    }

    public void setSecondaryButtonLoading(boolean loading) {
        setLoading(mSecondaryButton, loading);
    }

    private static void setLoading(LoadingButton button, boolean loading) {
        if (loading) button.showLoading();
        else button.hideLoading();
    }

    public static class Builder {
        /**
         * The dialog being configured. It is created in the constructor and returned as is by
         * build, so calling build twice gives the same dialog.
         */
        protected EnDialog mInstance;

        public Builder(Context context) {
            mInstance = new EnDialog(context);
        }

        public Builder setTitle(CharSequence title) {
            mInstance.mTitle.setText(title);
            mInstance.mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setTitle(int resId) {
            // getText keeps any styling in the resource string.
            return setTitle(mInstance.getContext().getText(resId));
        }

        public Builder setMessage(CharSequence message) {
            mInstance.mMessage.setText(message);
            mInstance.mMessage.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(mInstance.getContext().getText(resId));
        }

        /**
         * Custom content, placed below the message.
         */
        public Builder setContentView(View view) {
            EnDialog d = mInstance;
            // Calling again replaces the earlier content view instead of stacking them.
            if (d.mContentView != null) d.mRoot.removeView(d.mContentView);
            d.mContentView = view;
            // Inserting at the box's index puts the content below the message and above the terms
            // box and buttons.
            d.mRoot.addView(view, d.mRoot.indexOfChild(d.mTerms));
            return this;
        }

        /**
         * The secondary button works only while the box is checked.
         */
        public Builder setTermsCheckBox(int resId) {
            EnDialog d = mInstance;
            d.mTerms.setText(resId);
            d.mTerms.setVisibility(View.VISIBLE);
            // Syncs the button with the box's current state at once, since the listener below
            // fires only on later changes.
            d.mSecondaryButton.setEnabled(d.mTerms.isChecked());
            d.mTerms.setOnCheckedChangeListener((b, checked) -> d.mSecondaryButton.setEnabled(checked));
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mInstance.setCancelable(cancelable);
            return this;
        }

        public Builder setPrimaryButton(CharSequence text, int type, OnDialogButtonClickListener listener) {
            setButton(mInstance.mPrimaryButton, text, type, listener);
            return this;
        }

        public Builder setPrimaryButton(int resId, int type, OnDialogButtonClickListener listener) {
            return setPrimaryButton(mInstance.getContext().getText(resId), type, listener);
        }

        public Builder setSecondaryButton(CharSequence text, int type, OnDialogButtonClickListener listener) {
            setButton(mInstance.mSecondaryButton, text, type, listener);
            return this;
        }

        public Builder setSecondaryButton(int resId, int type, OnDialogButtonClickListener listener) {
            return setSecondaryButton(mInstance.getContext().getText(resId), type, listener);
        }

        private void setButton(LoadingButton button, CharSequence text, int type, OnDialogButtonClickListener listener) {
            button.setText(text);
            button.setType(type);
            button.setVisibility(View.VISIBLE);
            // Clicks don't dismiss the dialog; the listener gets the dialog and must dismiss it
            // itself. A null listener makes the button do nothing.
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(mInstance);
            });
        }

        /**
         * Shows the primary button as loading.
         */
        public void setLoading(boolean loading) {
            mInstance.setPrimaryButtonLoading(loading);
        }

        public EnDialog build() {
            return mInstance;
        }
    }
}
