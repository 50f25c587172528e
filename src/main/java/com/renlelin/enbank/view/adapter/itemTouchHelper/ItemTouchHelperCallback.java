/*
 * Sets up a RecyclerView ItemTouchHelper for vertical drags only. Long-press dragging is off, so a
 * drag has to be started from code, and swiping is off. Each move is passed to the adapter as
 * source and target adapter positions. View holders that implement ItemTouchHelperViewHolder are
 * told when a non-idle action picks them up and when the helper clears them.
 */
package com.renlelin.enbank.view.adapter.itemTouchHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets items be dragged up and down (started by ItemTouchHelper.startDrag) and passes moves to the
 * adapter; with a null adapter nothing can be dragged. No swiping.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;

    public ItemTouchHelperCallback(@Nullable ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With no adapter, both the drag and swipe flags are zero, so no item can move.
        return makeMovementFlags(mAdapter == null ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        if (mAdapter == null) return false;
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move was applied, so it keeps moving the item as the
        // drag goes on.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder)
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The holder is told only after the base clearView has reset the item's view.
        if (viewHolder instanceof ItemTouchHelperViewHolder) ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
    }
}
