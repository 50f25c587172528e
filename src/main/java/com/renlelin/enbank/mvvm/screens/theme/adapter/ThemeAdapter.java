/*
 * Shows a list of ThemePresentation items in a RecyclerView, with one ThemeViewHolder per row
 * inflated from item_theme. The same listener is handed to every holder, which reports the tapped
 * position back. The caller can then call updateIteme to make that position the single selected
 * theme. The list is kept by reference, so the selection flags it changes reach the screen when
 * rows are bound again.
 */
package com.renlelin.enbank.mvvm.screens.theme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemePresentation;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {

    private List<ThemePresentation> themeList;
    private OnThemCellSelectedListener listener;


    public ThemeAdapter(List<ThemePresentation> themeList, OnThemCellSelectedListener listener) {
        this.themeList = themeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        // The holder sets the icon, the name and the check mark visibility from this item's
        // fields.
        holder.BindView(themeList.get(position));
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    /**
     * Sets selectedTheme to true for the given position and to false for every other item, so at
     * most one item stays selected. For example, with 4 themes and position 2, items 0, 1 and 3
     * become false. A position outside 0..size-1 clears them all without throwing, because
     * get(position) only runs when i equals position.
     */
    public void updateIteme(int position) {
        for (int i = 0; i < themeList.size(); i++) {
            if (i == position)
                themeList.get(position).setSelectedTheme(true);
            else
                themeList.get(i).setSelectedTheme(false);
        }
    }

    public ThemePresentation getItemByPosition(int position) {
        return themeList.get(position);
    }


    /**
     * The callback receives the adapter position of the tapped theme image.
     */
    public interface OnThemCellSelectedListener {
        void onThemeSelectedListener(int position);
    }

}
