/*
 * Lists deposits in a reorderable list whose rows carry a visibility switch. It works like the
 * card adapter: one move-mode flag covers every row, items swap only while that flag is on, and
 * getItemOrder returns the live list.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.source.DepositDomainModel;
import com.renlelin.enbank.view.adapter.itemTouchHelper.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

public class SourceDepositAdapter extends RecyclerView.Adapter<DepositVisibilityViewHolder> implements ItemTouchHelperAdapter {

    public DepositVisibilityViewHolder.DepositVisibilityChangeListener mListener;
    private List<DepositDomainModel> items;
    private Boolean moveIconVisibility = false;
    private RecyclerView.ViewHolder viewHolder;

    public SourceDepositAdapter(List<DepositDomainModel> items, DepositVisibilityViewHolder.DepositVisibilityChangeListener listener) {
        this.mListener = listener;
        this.items = items;
    }

    @Override
    public DepositVisibilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.viewHolder = DepositVisibilityViewHolder.newInstance(parent, mListener);
        return (DepositVisibilityViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(DepositVisibilityViewHolder holder, int position) {
        // The middle argument is true for even positions. Position 4 gives 4 & 1 = 0, so true;
        // position 3 gives 1, so false.
        holder.bind(items.get(position), (position & 1) == 0, moveIconVisibility);
    }

    /**
     * Every row has to be rebound to switch between the visibility switch and the move handle, so
     * the whole data set is refreshed.
     */
    public void visibleMoveIcon(Boolean mBoolean) {
        this.moveIconVisibility = mBoolean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(Integer fromPosition, Integer toPosition) {
        if (moveIconVisibility) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    public List<DepositDomainModel> getItemOrder() {
        return items;
    }

    /**
     * Refills the same list object, so results returned earlier by getItemOrder stay current.
     */
    public void updateListItems(List<DepositDomainModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
