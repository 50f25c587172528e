/*
 * A clickable menu row that inflates R.layout.item_menu into itself and offers setters for its
 * title, a circle drawable for the icon, and the divider's visibility. The static create method
 * builds a ready row in one call. It constructs the view, which runs init, then sets the icon from
 * menuName as the color resource and menuIcon as the id for CircleColorDrawable, sets the title,
 * and attaches the handler when one is given.
 */
package com.renlelin.enbank.ui.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.CircleColorDrawable;

public class ItemMenu extends ConstraintLayout {
    private AppCompatImageView iconView;
    private TextView textView;
    private View divider;

    public ItemMenu(Context context) {
        super(context);
        init(context);
    }

    public void setText(int textId) {
        textView.setText(textId);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void init(Context context) {

        // Inflating with attachToRoot true returns this ItemMenu itself, so lookups through v and
        // through this search the same tree.
        View v = LayoutInflater.from(context).inflate(R.layout.item_menu, this, true);
        iconView = v.findViewById(R.id.image_icon);
        textView = v.findViewById(R.id.text);
        divider = findViewById(R.id.divider);
        TypedValue typedValue = new TypedValue();
        // The theme attribute is resolved to a drawable resource id, and that drawable becomes the
        // row background so taps show the platform pressed feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        this.setBackgroundResource(typedValue.resourceId);
        this.setClickable(true);
        // With clipping off, children may draw outside the row's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);

    }

    public void setIconColor(int colorId, int textId) {
        CircleColorDrawable bkg = new CircleColorDrawable(getContext(), getResources().getColor(colorId), textId);
        iconView.setImageDrawable(bkg);
    }

    public void hideDivider() {
        // GONE also removes the divider from layout, not only from sight.
        divider.setVisibility(GONE);
    }

    public static ItemMenu create(Context context, int menuName, int menuIcon, int menuItemTitle, OnClickListener handler) {
        ItemMenu menu = new ItemMenu(context);
        menu.setIconColor(menuName, menuIcon);
        menu.setText(menuItemTitle);
        // A null handler leaves no listener, but the row stays clickable from init.
        if (handler != null) {
            menu.setOnClickListener(handler);
        }
        return menu;
    }
}
