/*
 * Feeds a RecyclerView with festival items, picking one of two row holders for each item.
 * getItemViewType returns the item's own getViewType, which is a layout resource id.
 * onCreateViewHolder inflates that same layout and wraps it in the holder that matches. Binding
 * hands the whole item to the holder's bind, and both holders get the same listener so a row can
 * report its button URL.
 */
package com.renlelin.enbank.mvvm.screens.festival.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalItemsPresentation;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.screens.festival.viewHolders.ProgressiveFestivalViewHolder;
import com.renlelin.enbank.mvvm.screens.festival.viewHolders.UnProgressiveFestivalItemViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list is stored as given, so later changes to it by the caller only show up after the
     * adapter is told about them.
     */
    private List<FestivalItemsPresentation> items;
    private OnFestivalItemSelectedListener onFestivalItemSelectedListener;

    public FestivalAdapter(List<FestivalItemsPresentation> items, OnFestivalItemSelectedListener onFestivalItemSelectedListener) {
        this.items = items;
        this.onFestivalItemSelectedListener = onFestivalItemSelectedListener;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view type is compared to layout ids. For example, an item whose getViewType is
        // R.layout.item_festival is inflated from that layout and wrapped in
        // ProgressiveFestivalViewHolder.
        if (viewType == R.layout.item_festival) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            return new ProgressiveFestivalViewHolder(view, onFestivalItemSelectedListener);
        }
        if (viewType == R.layout.item_unprogressive_festival_item) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            return new UnProgressiveFestivalItemViewHolder(view, onFestivalItemSelectedListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Receives the action URL of a tapped row button. FestivalFragment implements it and turns the
     * URL into a screen to open.
     */
    public interface OnFestivalItemSelectedListener {
        void onFestivalButtonClickListener(String url);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

}
