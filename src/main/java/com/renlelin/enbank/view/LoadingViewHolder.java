/*
 * A RecyclerView row made only in code: a padded, full-width frame with a centred indeterminate
 * spinner. setFooterBackground optionally gives it the bottom edge of a boxed list.
 */
package com.renlelin.enbank.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.view.shadow.BottomShadowDrawable;

/**
 * List row with a spinner, shown while more items load.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public static LoadingViewHolder newInstance(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        int p = (int) (8 * parent.getResources().getDisplayMetrics().density);
        frame.setPadding(p, p, p, p);
        // RecyclerView.LayoutParams are set up front because the frame is handed to a
        // RecyclerView; it is full width and as tall as its content.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(parent.getContext());
        progress.setIndeterminate(true);
        frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new LoadingViewHolder(frame);
    }

    /**
     * Private, so holders come only from newInstance, which builds the view this holder expects.
     */
    private LoadingViewHolder(FrameLayout view) {
        super(view);
    }

    /**
     * Closes a list drawn as a box: the row gets the box's bottom edge.
     */
    public void setFooterBackground() {
        // Replaces any background the row had.
        itemView.setBackground(BottomShadowDrawable.getBox(itemView.getContext()));
    }
}
