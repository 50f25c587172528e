/*
 * Holds one spinner row inflated from spinner_item_package and shows a single string in its title
 * view. The constructor is private, so newInstance is the only way to create a holder, which keeps
 * the inflation and the view lookup together.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class PackageSpinnerItemViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView mTextTitle;

    public static PackageSpinnerItemViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because the adapter attaches the row itself; parent is passed only
        // so the row's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_package, parent, false);
        return new PackageSpinnerItemViewHolder(itemView);
    }

    private PackageSpinnerItemViewHolder(View itemView) {
        super(itemView);
        mTextTitle = itemView.findViewById(R.id.title);
    }

    public void set(String model) {
        // Null and empty strings both become "", so a reused row never keeps an earlier title.
        mTextTitle.setText(TextUtils.isEmpty(model) ? "" : model);
    }
}
