/*
 * Shows one tile per CheckServiceModel, with the icon and title taken from its type's resources.
 * Width, height and padding come from the constructor, so every tile gets the same bounds whatever
 * the item layout declares. A tap passes the tile's type to the listener set through
 * setAdapterItemClickListener, and taps do nothing while no listener is set. The list is kept by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.renlelin.enbank.mvvm.feature.check.management.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceModel;

import java.util.List;

public class CheckServiceAdapter extends RecyclerView.Adapter<CheckServiceAdapter.ViewHolder> {

    private final List<CheckServiceModel> services;
    /**
     * These are pixel values, passed straight to ViewGroup.LayoutParams and setPadding.
     */
    private final int itemWidth;
    private final int itemHeight;
    private final int itemPadding;
    private CheckServiceAdapterListener listener;

    public CheckServiceAdapter(List<CheckServiceModel> services, int itemWidth, int itemHeight, int itemPadding) {
        this.services = services;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemPadding = itemPadding;
    }

    public void setAdapterItemClickListener(CheckServiceAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_service, parent, false);
        // Replaces the params from inflation, so the layout file's own size does not apply.
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        view.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckServiceModel service = services.get(position);
        holder.icon.setImageResource(service.getType().getIconRes());
        holder.title.setText(service.getType().getTitleRes());
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps on tiles already shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.routeToService(service.getType());
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * Looks up the icon and title views once per holder, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_check_service);
            title = itemView.findViewById(R.id.text_check_service);
        }
    }
}
