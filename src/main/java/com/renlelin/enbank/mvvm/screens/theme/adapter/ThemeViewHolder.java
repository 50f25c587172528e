/*
 * Draws one theme row: an icon chosen from the theme key, the theme name, and a check mark shown
 * only for the selected theme. The icon gets the click listener, not the whole row. A tap reports
 * the row's current adapter position to the adapter's listener and shows the check mark at once,
 * without waiting for the row to be bound again.
 */
package com.renlelin.enbank.mvvm.screens.theme.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.mvvm.presentationModel.theme.ThemePresentation;
import com.renlelin.enbank.mvvm.screens.theme.adapter.ThemeAdapter.OnThemCellSelectedListener;
import com.renlelin.enbank.util.ImageLoader;

class ThemeViewHolder extends RecyclerView.ViewHolder {

    private AppCompatImageView appThemeView;
    private OnThemCellSelectedListener listener;
    private AppCompatCheckBox checkBox;
    private TextView nameView;

    ThemeViewHolder(View itemView, OnThemCellSelectedListener listener) {
        super(itemView);
        this.listener = listener;
        appThemeView = itemView.findViewById(R.id.img_app_theme);
        checkBox = itemView.findViewById(R.id.chb_theme_selected);
        nameView = itemView.findViewById(R.id.text_theme_name);
        // The check box uses the theme_cheked_selected drawable as its button. This code only
        // shows or hides it and never changes its checked state.
        checkBox.setButtonDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.theme_cheked_selected));
    }

    void BindView(ThemePresentation item) {

        loadImage(item.getKey());
        nameView.setText(item.getName());
        if (item.isSelectedTheme())
            checkBox.setVisibility(View.VISIBLE);
        else
            checkBox.setVisibility(View.INVISIBLE);


        // The listener is set again on every bind, replacing the one from the row's previous item.
        appThemeView.setOnClickListener(v -> {
            // NO_POSITION means the row is not tied to a position at that moment, for example
            // while it is being removed, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onThemeSelectedListener(getAdapterPosition());
            checkBox.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Picks a light and a dark drawable for the key and passes both to ImageLoader. By default
     * they are brightness_7 and brightness_2. BLACK uses brightness_2 for both. TEALY, BLUE_OCEAN
     * and GREAT_PINK pass 0 as the light resource.
     */
    private void loadImage(String key) {

        int lightDrawable = R.drawable.ic_baseline_brightness_7_24;
        int darkDrawable = R.drawable.ic_baseline_brightness_2_24;

        // valueOf throws IllegalArgumentException if the key is not a ThemeKey constant name, and
        // throws NullPointerException for a null key.
        switch (ThemeKey.valueOf(key)) {
            case BLACK:
                lightDrawable = R.drawable.ic_baseline_brightness_2_24;
                break;
            case TEALY:
            case BLUE_OCEAN:
            case GREAT_PINK:
                lightDrawable = 0;
                break;
            default:
                break;
        }

        ImageLoader.loadImageFromResources(appThemeView, lightDrawable, darkDrawable, itemView.getContext(), null);
    }

}
