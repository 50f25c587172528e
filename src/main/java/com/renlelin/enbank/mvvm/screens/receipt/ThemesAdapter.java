/*
 * Feeds a list of receipt themes to a RecyclerView as ThemeViewHolder cards and turns card taps
 * into theme callbacks. The list passed to the constructor is kept by reference, and addData
 * appends to that same list before a full refresh. A tap arrives from the holder as a position, is
 * checked here, is resolved against the current list, and then reaches the OnThemeClickListener
 * set through setThemeClickListener.
 */
package com.renlelin.enbank.mvvm.screens.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptThemePresentation;

import java.util.List;

public class ThemesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ReceiptThemePresentation> themes;
    private OnThemeClickListener themeClickListener;

    ThemesAdapter(Context context, List<ReceiptThemePresentation> themes) {
        this.context = context;
        this.themes = themes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_receipt_theme, parent, false);
        ThemeViewHolder viewHolder = new ThemeViewHolder(context, itemView);
        viewHolder.setViewHolderClickListener(position -> {
            // NO_POSITION (-1) is skipped because themes.get(-1) would throw. The listener field
            // is read at tap time, so it may be set after the holders already exist.
            if (themeClickListener != null && position != RecyclerView.NO_POSITION)
                themeClickListener.onThemeClicked(themes.get(position));
        });

        return viewHolder;
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ThemeViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ThemeViewHolder) holder).bind(themes.get(position));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    void addData(List<ReceiptThemePresentation> list) {
        themes.addAll(list);
        // A full refresh rather than a range insert, so every visible card rebinds and restarts
        // its thumbnail load.
        notifyDataSetChanged();
    }

    void setThemeClickListener(OnThemeClickListener themeClickListener) {
        this.themeClickListener = themeClickListener;
    }

    public interface OnThemeClickListener {
        void onThemeClicked(ReceiptThemePresentation theme);
    }

    public interface OnThemeViewHolderClickListener {
        void onThemeClicked(int position);
    }
}
