/*
 * Shows a paging list of AutoAchTransfer items in a RecyclerView. Each row is an
 * AutoTransferViewHolder bound with a flag that alternates by position.
 */
package com.renlelin.enbank.model.autotransfer;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.dataProvider.PagingDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.view.NoContentView;

@Deprecated
public class AutoAchTransferAdapter extends AutoTransferAdapter<AutoAchTransfer> {

    public AutoAchTransferAdapter(View contentView, NoContentView noContentView, View progress) {
        // The provider comes from the Environment data controller for AutoAchTransfer. It is cast
        // to PagingDataProvider, so that controller must supply one or this line throws
        // ClassCastException.
        super((PagingDataProvider) Environment.dataController(AutoAchTransfer.class).newDataProvider(), contentView, noContentView, progress);
        // Stable ids are off, so RecyclerView does not match rows by item id across updates.
        setHasStableIds(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull ViewGroup parent, int viewType) {
        return AutoTransferViewHolder.newInstance();
    }

    @Override
    public void onBindViewHolder2(@NonNull RecyclerView.ViewHolder holder, int position) {
        AutoTransferViewHolder item = (AutoTransferViewHolder) holder;
        // even rows are drawn differently from odd rows
        item.bind(getItemAtPosition(position), (position & 1) == 0);
    }
}
