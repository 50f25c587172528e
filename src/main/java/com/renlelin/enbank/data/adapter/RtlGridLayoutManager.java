/*
 * A GridLayoutManager that always lays items out right to left, whatever the locale, because
 * isLayoutRTL is overridden to return true.
 */
package com.renlelin.enbank.data.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

  public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public RtlGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
           // Caching span indexes lets the per-item span lookups in RTLGridItemDecoration avoid
           // recomputing; the attribute-set constructor leaves caching off.
           this.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
  }

  public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
    super(context, spanCount, orientation, reverseLayout);
           this.getSpanSizeLookup().setSpanIndexCacheEnabled(true);
  }

  @Override protected boolean isLayoutRTL() {
    return true;
  }

}
