/*
 * Shows a bottom sheet of tappable rows, each with an icon, a text and an optional colour. Builder
 * collects the rows, and build copies them into a new sheet's list. onCreateView then turns each
 * row, in that order, into a full-width TextView inside a vertical LinearLayout. A tap calls that
 * row's listener with the sheet and the row's position. Rows live only in memory, so a sheet
 * recreated from saved state dismisses itself.
 */
package com.renlelin.enbank.ui.buttonlistsheet;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with one row per action: an icon, a text, and what a tap does. Rows come from
 * the Builder in the order they were added.
 */
public class ButtonListSheet extends BottomSheetDialogFragment {

    /**
     * The index is the row's zero-based position in the order the rows were added, so one listener
     * can serve several rows. The sheet is passed so the listener can dismiss it.
     */
    public interface OnButtonClickListener {
        void onClick(ButtonListSheet sheet, int buttonIndex);
    }

    /**
     * Filled only by Builder.build before the sheet is shown. onCreateView reads it each time the
     * view is made.
     */
    private final List<ButtonItem> mItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows hold their callers' listeners and are not saved, so a sheet the system recreates
        // from saved state has none, and closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, used for all four paddings and for the gap between icon and text; on a
        // density of 2.0 it is 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < mItems.size(); i++) {
            ButtonItem item = mItems.get(i);
            TextView button = new TextView(requireContext());
            button.setText(item.text);
            button.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            button.setPadding(padding, padding, padding, padding);
            button.setCompoundDrawablePadding(padding);
            // Relative placement puts the icon on the start side, which is the right-hand side in
            // a right-to-left layout.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            // Null for rows added without a colour; those keep the default text colour and an
            // untinted icon.
            if (item.color != null) {
                button.setTextColor(item.color);
                TextViewCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(item.color));
            }
            // A per-row copy of the loop counter, which the click lambda captures in place of the
            // changing i.
            final int index = i;
            button.setOnClickListener(v -> item.listener.onClick(this, index));
            list.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    private static class ButtonItem {
        private final int iconRes;
        private final CharSequence text;
        /**
         * Boxed so that null can mean "no colour"; the overload taking an int colour autoboxes it.
         */
        private final Integer color;
        private final OnButtonClickListener listener;

        private ButtonItem(int iconRes, CharSequence text, Integer color, OnButtonClickListener listener) {
            this.iconRes = iconRes;
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public static class Builder {
        /**
         * The builder's own list: build copies its entries into the sheet, so rows added to the
         * builder afterwards do not reach a sheet already built.
         */
        private final List<ButtonItem> mItems = new ArrayList<>();

        /**
         * A row in the sheet's default text colour.
         */
        public Builder addButtonItem(@DrawableRes int iconRes, CharSequence text, OnButtonClickListener listener) {
            mItems.add(new ButtonItem(iconRes, text, null, listener));
            return this;
        }

        /**
         * A row whose text and icon take the given colour.
         */
        public Builder addButtonItem(@DrawableRes int iconRes, CharSequence text, int color, OnButtonClickListener listener) {
            mItems.add(new ButtonItem(iconRes, text, color, listener));
            return this;
        }

        public ButtonListSheet build() {
            ButtonListSheet sheet = new ButtonListSheet();
            sheet.mItems.addAll(mItems);
            return sheet;
        }
    }
}
