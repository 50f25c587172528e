/*
 * Drives a paging list screen that shows one of three views. The progress view shows while the
 * data provider is loading, the empty-message view shows when it has no items, and the list shows
 * otherwise. Every data or loading callback from the base adapter re-runs this same check.
 */
package com.renlelin.enbank.model.autotransfer;

import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.PagingDataProvider;
import com.renlelin.enbank.view.NoContentView;

@Deprecated
public abstract class AutoTransferAdapter<T> extends PagingRecyclerAdapter<T> {

    private final View list;
    private final NoContentView noContentView;
    private final View progressbar;

    public AutoTransferAdapter(
            final PagingDataProvider<T> data,
            final View recyclerView,
            final NoContentView textNoContent,
            final View progressView) {
        super(data);
        this.list = recyclerView;
        this.noContentView = textNoContent;
        this.progressbar = progressView;
        // If loading is already under way at construction, the views keep their current visibility
        // until the base adapter reports a loading change.
        if (!isLoading()) {
            checkData();
        }
    }

    private void checkData() {
        if (isLoading()) {
            progressbar.setVisibility(View.VISIBLE);
            noContentView.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        } else {
            progressbar.setVisibility(View.GONE);
            // The empty message is set only here, so it appears once loading finishes with a count
            // of zero.
            final boolean isEmpty = getDataProvider().getCount() == 0;
            if (isEmpty) {
                noContentView.setText(R.string.auto_transfer_list_empty_message);
                noContentView.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            } else {
                noContentView.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        checkData();
    }

    @Override
    public void onLoadingChanged(final boolean loading) {
        super.onLoadingChanged(loading);
        checkData();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }
}
