/*
 * Feeds a RecyclerView from a list of MenuPresentation rows, and picks the holder class from each
 * row's view type, which is a layout resource id. Rows whose type is R.layout.item_menu get a
 * MenuItemViewHolder that carries the click listener and the suggestion flag. Every other type
 * gets a MenuTitleViewHolder. Binding hands the row model to the holder's bind method, which casts
 * it, so each model's class must match the holder that its layout id selects.
 */
package com.renlelin.enbank.mvvm.feature.menu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuPresentation;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<MenuPresentation> items;
    private MenuAdapter.OnMenuItemSelectedListener onMenuItemSelectedListener;
    private boolean suggestionAnswerSeen;
    
    public MenuAdapter(List<MenuPresentation> items,
                       MenuAdapter.OnMenuItemSelectedListener onMenuItemSelectedListener,
                       boolean suggestionAnswerSeen) {
        this.items = items;
        this.suggestionAnswerSeen = suggestionAnswerSeen;
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is also the layout that gets inflated, so any type other than item_menu is
        // inflated and bound as a title row.
        if (viewType == R.layout.item_menu)
            return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType,
                    parent, false), onMenuItemSelectedListener, suggestionAnswerSeen);
        else
            return new MenuTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType,
                    parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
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

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(String key);
    }
}
