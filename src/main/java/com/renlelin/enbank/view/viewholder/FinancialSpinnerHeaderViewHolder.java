/*
 * Holds the default row of a spinner-style RecyclerView list: newInstance inflates
 * item_spinner_default and passes it to the constructor, which keeps its text view.
 */
package com.renlelin.enbank.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class FinancialSpinnerHeaderViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView mTextDefaultItem;

    public static FinancialSpinnerHeaderViewHolder newInstance(ViewGroup parent) {
        // The parent is passed so the row's layout params are resolved, but it is not attached,
        // because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_default, parent, false);
        return new FinancialSpinnerHeaderViewHolder(view);
    }

    public FinancialSpinnerHeaderViewHolder(View itemView) {
        super(itemView);
        mTextDefaultItem = itemView.findViewById(R.id.item_spinner_default_text_view);
    }
}
