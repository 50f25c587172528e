/*
 * Vertically scrolling menu box: a ScrollView holding one vertical LinearLayoutCompat, to which
 * addItem appends MenuItemView rows and marks the first one. Every constructor runs
 * setupContainer, which styles the box, builds the inner container and registers a one-shot layout
 * listener. After the first layout, if the content overflows, that listener makes every row the
 * same, taller height so the bottom visible row is cut near its middle.
 */
package com.renlelin.enbank.ui.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.background.BackgroundProvider;

public class MenuGroup extends ScrollView {
    /**
     * Sole child of the scroll view. Rows are only added through addItem, so every child is a
     * MenuItemView, which the resize loop relies on when it casts.
     */
    private LinearLayoutCompat container;

    public MenuGroup(Context context) {
        super(context);
        setupContainer();
    }

    public MenuGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupContainer();
    }

    public MenuGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupContainer();
    }

    private void setupContainer() {
        final int verticalPadding = getResources().getDimensionPixelSize(R.dimen.menugroup_container_verticalpadding);
        setPadding(0, 1, 0, 1);
        setVerticalScrollBarEnabled(false);
        setBackground(BackgroundProvider.createBoxBackground(getContext()));
        container = new LinearLayoutCompat(getContext());
        container.setOrientation(LinearLayoutCompat.VERTICAL);
        container.setPadding(0, verticalPadding, 0, verticalPadding);

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int lastLeft, int lastTop, int lastRight, int lastBottom) {
                // Only an overflowing menu is resized; if everything fits, the rows keep their
                // height. The listener removes itself at the end in both cases, so this runs once.
                if( canScrollVertically(1) ) {
                    int itemHeight = container.getChildAt(0).getHeight();
                    int heightWithoutPadding = getHeight() - verticalPadding;
                    // Resize the items so that the last visible one is cut about in half,
                    // which shows that the menu can be scrolled.
                    int fullItems = heightWithoutPadding / itemHeight;
                    // freeSpace is the leftover fraction of a row. Example: 100 px rows in 430 px
                    // give 4 full rows and 0.3. That is under 0.4, so 80 px is added, 20 per row,
                    // making rows 120 px, and the fourth row shows about 58%. Between 0.4 and 0.6
                    // nothing is added.
                    float freeSpace = (heightWithoutPadding - (fullItems * itemHeight)) / (float) itemHeight;
                    float addedHeight = 0;
                    if( freeSpace < 0.4F ) {
                        addedHeight = (0.5F + freeSpace) * itemHeight;
                    }
                    else if( freeSpace > 0.6F ) {
                        addedHeight = (freeSpace - 0.5F) * itemHeight;
                    }
                    addedHeight /= fullItems;
                    for(int i = 0; i< container.getChildCount(); i++) {
                        MenuItemView child = (MenuItemView) container.getChildAt(i);
                        child.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                (int) (itemHeight + addedHeight)
                        ));
                    }

                }
                removeOnLayoutChangeListener(this);
            }
        });
        addView(container);
    }

    /**
     * Only the first row added gets markAsFirst.
     */
    public void addItem(MenuItemView item) {
        if( container.getChildCount() == 0 )
            item.markAsFirst();
        container.addView(item);
    }
}
