/*
 * Row holder for one state filter: shows the state's filter text and reports that state to the
 * adapter's listener when the text is tapped.
 */
package com.renlelin.enbank.ui.karpoosheh.filter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;

public class KarpooshehFilterViewHolder extends RecyclerView.ViewHolder {

    private KarpooshehFilterAdapter.FilterClickListener clickListener;

    private AppCompatTextView titleTextView;

    public KarpooshehFilterViewHolder(@NonNull View itemView, KarpooshehFilterAdapter.FilterClickListener listener) {
        super(itemView);
        clickListener = listener;
        titleTextView = itemView.findViewById(R.id.txt_filter);
    }

    /**
     * The click action is replaced on each bind and captures this state, so a recycled row reports
     * its new state rather than an old one.
     */
    public void BindView(KarpooshehState requestState) {
        titleTextView.setText(requestState.getPersianFilterText());
        titleTextView.setOnClickListener(v -> {
            clickListener.OnFilterClick(requestState);
        });
    }

}
