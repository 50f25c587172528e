/*
 * Builds the whole sheet view in code on top of BaseSheet: a vertical LinearLayout with a
 * TopShadowDrawable background. It holds a hidden title, a frame with the subclass layout, a
 * hidden progress bar and an empty button column. Subclasses supply getContentViewId, fill the
 * content in initializeUi, which onViewCreated calls after onCreateView, and add buttons through
 * addButton. The title and button methods use fields assigned in onCreateView, so they work only
 * once the view exists. onCreateDialog asks the sheet behaviour to open expanded.
 */
package com.renlelin.enbank.view.sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.Closeable;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;

/**
 * Bottom sheet with a title, the layout of getContentViewId() and a column of buttons added
 * with addButton.
 */
public abstract class Sheet extends BaseSheet implements Closeable {
    private TextView mTitle;
    private LinearLayout mButtons;
    private ProgressBar mProgress;
    /**
     * The inflated subclass layout, assigned in onCreateView and null before then.
     */
    protected View mViewContent;

    protected abstract int getContentViewId();

    /**
     * A full-height sheet opens expanded to the screen height.
     */
    protected boolean isFullHeight() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 16 dp in pixels: at density 2.0 this gives 32 px of padding on every side.
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(TopShadowDrawable.getBox(inflater.getContext()));
        root.setPadding(p, p, p, p);
        mTitle = new TextView(inflater.getContext());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(inflater.getContext());
        // Inflating against the frame with attachToRoot false gives the layout the frame's
        // LayoutParams type before it is added.
        mViewContent = inflater.inflate(getContentViewId(), content, false);
        content.addView(mViewContent);
        // Weight 1 gives the content the height left after the title, progress bar and buttons. A
        // full-height sheet uses height 0, so the weight alone sizes it.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isFullHeight() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, 1)); // a long content shrinks (and scrolls), so the buttons stay on screen
        mProgress = new ProgressBar(inflater.getContext());
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(View.GONE);
        root.addView(mProgress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mButtons = new LinearLayout(inflater.getContext());
        mButtons.setOrientation(LinearLayout.VERTICAL);
        root.addView(mButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A full-height root asks for the full display height in pixels, and the weighted content
        // inside fills whatever the other rows leave.
        if (isFullHeight())
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels));
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // opened in full, so its buttons are in sight
        if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog)
            ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set every field, so initializeUi can already call setTitle
        // and addButton.
        initializeUi();
    }

    /**
     * Called once the sheet's views exist, to set up the content.
     */
    protected void initializeUi() {
    }

    @Override
    public boolean isStillOpen() {
        // All five checks must pass. Once state is saved, the sheet counts as not open even if it
        // is still on screen.
        return getActivity() != null && !isRemoving() && !isDetached() && !isStateSaved() && getView() != null;
    }

    public static <T> T findHost(Class<T> c, Fragment fragment) {
        // Delegates to BaseFragment.findHost, so sheets and fragments look up their host the same
        // way.
        return BaseFragment.findHost(c, fragment);
    }

    /**
     * Shows a progress bar and disables the buttons while loading.
     */
    public void showLoading(boolean loading) {
        // Returns quietly if called before onCreateView. mButtons is set in the same method, so it
        // is non-null past this check.
        if (mProgress == null) return;
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Every button in the column is toggled, so loading false enables all of them, including
        // any a caller had disabled before.
        for (int i = 0; i < mButtons.getChildCount(); i++) mButtons.getChildAt(i).setEnabled(!loading);
    }

    public void removeButton() {
        // Removes all buttons from the column, not just one. The column itself stays, and new
        // buttons can be added afterwards.
        mButtons.removeAllViews();
    }

    public void hideSoftKeyboard() {
        View view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, hence the check. Hiding uses the sheet view's window
        // token.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Lets a list inside the sheet scroll on its own instead of dragging the sheet.
     */
    public void prepareContainingRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(true);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        // The title row starts GONE. The first setTitle shows it, and it stays visible even if
        // given empty text later.
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        // getText resolves the resource through the fragment's context, so this needs an attached
        // sheet.
        setTitle(getText(resId));
    }

    /**
     * Adds a button of the given Button type below the content and returns it.
     */
    public LoadingButton addButton(CharSequence text, int type, View.OnClickListener listener) {
        // requireContext throws if the sheet is not attached, so buttons can be added only while
        // it is.
        LoadingButton button = new LoadingButton(requireContext());
        button.setText(text);
        button.setType(type);
        button.setOnClickListener(listener);
        // 48 dp button height with a top margin of one sixth: at density 2.0 a 96 px button gets
        // 16 px above it.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        lp.topMargin = h / 6;
        mButtons.addView(button, lp);
        return button;
    }
}
