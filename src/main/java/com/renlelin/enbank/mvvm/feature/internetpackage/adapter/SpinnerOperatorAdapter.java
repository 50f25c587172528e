/*
 * Turns a ListDataProvider of strings into spinner rows. Its overrides create a
 * PackageSpinnerItemViewHolder for each row and hand each string to that holder's set method,
 * which shows null or empty entries as blank text.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.adapter;

import android.view.ViewGroup;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;

public class SpinnerOperatorAdapter extends SpinnerDataAdapter<String, PackageSpinnerItemViewHolder> {

    public SpinnerOperatorAdapter(ListDataProvider<String> dataProvider) {
        super(dataProvider);
    }

    @Override
    public PackageSpinnerItemViewHolder onCreateViewHolder(ViewGroup parent) {
        return PackageSpinnerItemViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(PackageSpinnerItemViewHolder holder, String model) {
        holder.set(model);
    }
}
