/*
 * Shows request summaries in a list, with an optional wait row at the end, on top of the data list
 * that BaseAdapter holds. getViewHolder treats the view type as a layout resource id and picks a
 * holder from it. Each public method changes that shared list and then sends the matching notify
 * call, so the list redraws only what changed, or everything after a full replace.
 */
package com.renlelin.enbank.ui.karpoosheh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseAdapter;
import com.renlelin.enbank.data.adapter.BaseViewHolder;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehModel;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryWaitModel;

import java.util.List;

public class KarpooshehSummeryAdapter extends BaseAdapter<KarpooshehModel> {

    public KarpooshehSummeryAdapter(List<KarpooshehModel> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder<KarpooshehModel> getViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        // The layout id is inflated directly, so each supported view type must be a real layout;
        // any other id ends in IllegalArgumentException.
        if (viewType == R.layout.item_karpoosheh) {
            View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new KarpooshehSummeryViewHolder(v);
        } else if (viewType == R.layout.item_karpoosheh_wait) {
            View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new KarpooshehWaitViewHolder(v);
        } else {
            //shouldn't be here
            throw new IllegalArgumentException();
        }
    }

    /**
     * This replaces the whole contents rather than adding to them, so a trailing wait row is
     * dropped as well, and the list is fully redrawn.
     */
    public void appendItems(List<KarpooshehModel> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void showWait() {
        int index = getLastIndex();
        // The empty check runs first, so get() is never called on an empty list. A wait row is
        // added only when the last item isn't one already, so repeated calls never stack several
        // of them.
        if (data.isEmpty() || !(data.get(index) instanceof KarpooshehSummeryWaitModel)) {
            data.add(new KarpooshehSummeryWaitModel());
            notifyItemInserted(data.size() - 1);
        }
    }

    /**
     * Returns 0 for an empty list as well as for a list of one, so callers must check for
     * emptiness before using the index.
     */
    private int getLastIndex() {
        int index = 0;
        if (!data.isEmpty()) {
            index = data.size() - 1;
        }

        return index;
    }

    /**
     * Matching goes through indexOf, that is, the model's equals. Status is copied only when the
     * incoming one is non-null, while seen is always copied. For example, an update with a null
     * status and seen true keeps the old status and marks the row seen.
     */
    public void updateItem(KarpooshehSummeryModel model) {
        int index = data.indexOf(model);
        if (index != -1) {
            KarpooshehSummeryModel item = (KarpooshehSummeryModel) data.get(index);
            if (model.getStatus() != null)
                item.setStatus(model.getStatus());
            item.setSeen(model.isSeen());
            data.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void remove(KarpooshehSummeryModel deleteItem) {
        // The position is taken before removal so notifyItemRemoved gets the row's old place;
        // remove(Object) then drops the first equal element.
        int index = data.indexOf(deleteItem);
        if (index != -1) {
            data.remove(deleteItem);
            notifyItemRemoved(index);
        }
    }
}
