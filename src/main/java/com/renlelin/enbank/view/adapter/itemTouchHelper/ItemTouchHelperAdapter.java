package com.renlelin.enbank.view.adapter.itemTouchHelper;

/**
 * An adapter whose items can be reordered by dragging.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(Integer fromPosition, Integer toPosition);
}
