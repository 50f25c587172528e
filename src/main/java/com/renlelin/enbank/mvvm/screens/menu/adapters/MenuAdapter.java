/*
 * Shows a list of menu presentation models in a RecyclerView. Each model's view type is a layout
 * resource id and picks either a clickable item row or a title row. Only item rows get the
 * selection listener.
 */
package com.renlelin.enbank.mvvm.screens.menu.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.menu.MenuPresentation;
import com.renlelin.enbank.mvvm.screens.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.screens.menu.viewholders.MenuItemViewHolder;
import com.renlelin.enbank.mvvm.screens.menu.viewholders.MenuTitleViewHolder;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<MenuPresentation> items;
    private OnMenuItemSelectedListener onMenuItemSelectedListener;

    public MenuAdapter(List<MenuPresentation> items, OnMenuItemSelectedListener onMenuItemSelectedListener) {
        this.items = items;
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is also the layout to inflate: item_menu builds a MenuItemViewHolder and
        // every other id becomes a title row, so each model must return a real layout id.
        if (viewType == R.layout.item_menu) {
            return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), onMenuItemSelectedListener);
        } else {
            return new MenuTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Receives the key of the tapped item.
     */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(String key);
    }
}
