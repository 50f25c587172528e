/*
 * Spaces grid items in a right-to-left layout by setting each item's offsets from its column and
 * span size. With includeEdge, the outer edges also get spacing and only the first row gets a top
 * gap. Without it, only rows after the first get a top gap.
 */
package com.renlelin.enbank.data.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RTLGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    int totalSpanSize = 0;

    public RTLGridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view); // item position

        int column = 0; // item column
        int spanSize = 1;

        // totalSpanSize is the span count up to and including this item, derived from its row
        // and column, so it does not depend on the order of calls.
        if(position == 0) {
            totalSpanSize = 0;
        }

        if (layoutManager != null) {
            column = layoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
            // Example: spanCount 3, span group 1, column 2, span 1 gives 1*3+2+1 = 6. This exceeds
            // 3, so the item is not in the first row.
            totalSpanSize = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) * spanCount
                    + column + spanSize;
        }

        if (includeEdge) {
            // Right and left are swapped from the usual left-to-right formula because column 0
            // sits at the right. Example: spacing 12, spanCount 3, column 1, spanSize 1 gives
            // right 12-4 = 8 and left 24/3 = 8.
            outRect.right = spacing - (column * spacing / spanCount);
            outRect.left = ( ( column + spanSize) * spacing / spanCount);

            if(totalSpanSize <= spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;

        } else {
            outRect.right = column * spacing / spanCount;
            outRect.left = spacing - ((column + 1) * spacing / spanCount);

            if (totalSpanSize > spanCount) {
                outRect.top = spacing;
            }

        }
    }
}
