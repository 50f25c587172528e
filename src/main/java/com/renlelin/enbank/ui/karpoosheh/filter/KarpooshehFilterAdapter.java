/*
 * Shows a fixed list of request states as filter rows. The adapter passes its single click
 * listener to each holder when the holder is created, so binding only sets the label and the click
 * action.
 */
package com.renlelin.enbank.ui.karpoosheh.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;

import java.util.List;

public class KarpooshehFilterAdapter extends RecyclerView.Adapter<KarpooshehFilterViewHolder> {
    public interface FilterClickListener {
        /**
         * Receives the state of the row the user tapped.
         */
        void OnFilterClick(KarpooshehState request);
    }

    private final List<KarpooshehState> mKarpooshehList;
    private final FilterClickListener clickListener;

    public KarpooshehFilterAdapter(List<KarpooshehState> list, FilterClickListener listener) {
        mKarpooshehList = list;
        clickListener = listener;
    }

    @NonNull
    @Override
    public KarpooshehFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates the same filter layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_karpoosheh_filter, parent, false);
        return new KarpooshehFilterViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull KarpooshehFilterViewHolder holder, int position) {
        // Rows are read directly from the list passed in, so any change to that list by the caller
        // needs a notify call to appear.
        holder.BindView(mKarpooshehList.get(position));
    }

    @Override
    public int getItemCount() {
        return mKarpooshehList.size();
    }

}
