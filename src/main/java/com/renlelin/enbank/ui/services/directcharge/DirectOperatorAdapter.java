/*
 * Spinner adapter whose rows list AvailableDirectCharges items. Unlike the string variant, it
 * takes no provider argument and instead asks the Environment's data controller for that model
 * type to create one.
 */
package com.renlelin.enbank.ui.services.directcharge;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.directcharge.AvailableDirectCharges;
import com.renlelin.enbank.view.input.SpinnerDataAdapter;
import com.renlelin.enbank.view.viewholder.TitleValueViewHolder;

public class DirectOperatorAdapter extends SpinnerDataAdapter<AvailableDirectCharges, TitleValueViewHolder> {


    public DirectOperatorAdapter() {
        // The provider has to exist before super can run, so it is built inline in the constructor
        // call. The cast adapts it to the ListDataProvider that the base class takes.
        super((ListDataProvider) Environment.dataController(AvailableDirectCharges.class).newDataProvider());
    }

    @NonNull
    @Override
    public TitleValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return TitleValueViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleValueViewHolder holder, AvailableDirectCharges item) {
        holder.set(item);
    }
}
