/*
 * Wraps one inflated bottom-tab view. The constructor finds the view's icon, title and badge
 * children, loads theme colors and both icons, and registers itself as the view's click listener.
 * setSelected swaps the icon and title color, setBadgeCount shows or hides the badge, and a click
 * is passed to the listener with the tab id given at construction.
 */
package com.renlelin.enbank.ui.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackground;

public class TabButton implements View.OnClickListener {

    private Drawable mSelectedIcon;
    private Drawable mUnselectedIcon;
    private int mSelectedColor;
    private int mUnselectedColor;
    private AppCompatImageView mImageIcon;
    private TextView mTextTitle;
    private TextView badgeCount;
    private int mTab;
    private TabButton.OnTabButtonClickListener mOnClickListener;
    private Context context;

    public TabButton(int tab, TabButton.OnTabButtonClickListener onClickListener, View root, int selectedIconRes, int unselectedIconRes, int titleRes) {
        this.mTab = tab;
        this.mOnClickListener = onClickListener;
        // Registered on the whole root view, so a tap anywhere on the tab reaches onClick.
        root.setOnClickListener(this);

        context = root.getContext();
        mImageIcon = root.findViewById(R.id.image_icon);
        mTextTitle = root.findViewById(R.id.text_title);
        badgeCount = root.findViewById(R.id.badgeCount);
        // The badge background is a circle built from the theme's colorError and colorOnError
        // attributes.
        badgeCount.setBackground(new CircleBackground(context, ThemeUtil.getAttributeColor(context, R.attr.colorError), ThemeUtil.getAttributeColor(context, R.attr.colorOnError)));
        mTextTitle.setText(titleRes);
        mSelectedColor = ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorPrimary));
        mUnselectedColor = ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorGrey));
        // mutate gives these icon instances their own state, so changes made to them do not spill
        // into other views that loaded the same resource.
        mSelectedIcon = AppCompatResources.getDrawable(context, selectedIconRes).mutate();
        mUnselectedIcon = AppCompatResources.getDrawable(context, unselectedIconRes).mutate();

        // Every button starts unselected; the host highlights one later through switchToTab.
        setSelected(false);
    }

    public int getTab() {
        return mTab;
    }

    public void setSelected(boolean isSelected) {
        mImageIcon.setImageDrawable(isSelected ? mSelectedIcon : mUnselectedIcon);
        mTextTitle.setTextColor(isSelected ? mSelectedColor : mUnselectedColor);
    }

    /**
     * Only visibility changes here: 0 hides the badge, and any other value, negatives included,
     * shows it. The number itself is not written into the badge view.
     */
    public void setBadgeCount(int number) {
        if (number == 0) {
            badgeCount.setVisibility(View.GONE);
        } else {
            badgeCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the id stored at construction, not a position in any array.
        mOnClickListener.onTabButtonClicked(this, mTab);
    }

    public interface OnTabButtonClickListener {
        void onTabButtonClicked(TabButton buttonTab, int tab);
    }
}
